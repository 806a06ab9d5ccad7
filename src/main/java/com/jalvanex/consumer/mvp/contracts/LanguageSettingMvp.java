/*
 * A two-step language change: a tapped language goes to the Presenter, and the View asks for
 * confirmation with the language name and code. The confirmed code then returns to the Presenter,
 * and the View can restart the app.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface LanguageSettingMvp {

    interface View extends BaseView {
        void promptChangeLanguageConfirmation(String language, String languageCode);

        void restartApp();
    }

    interface Model {
    }

    interface Presenter extends BasePresenter {
        void onUserTapOnDifferentLanguage(String selectedLanguage);

        void onUserConfirmChangeLanguage(String selectedLanguageCode);
    }
}
