/*
 * Handles a language choice in two steps. A tap builds the confirmation text and asks the view to
 * confirm. Confirmation applies the choice through LocaleManager and restarts the app. The value
 * "default_language" means following the system language; any other value is treated as a language
 * code.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.LanguageSettingMvp;
import com.jalvanex.consumer.utils.LocaleManager;

import java.util.Locale;

public class LanguageSettingPresenter extends BasePresenterImpl<LanguageSettingMvp.View> implements LanguageSettingMvp.Presenter {

    public LanguageSettingPresenter(LanguageSettingMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void onUserTapOnDifferentLanguage(String languageCode) {

        String textToShow = this.getString(R.string.dialog_use_system_language_confirmation);
        if (!languageCode.equals("default_language")) {
            // For example, "fr" gives the language name in the default locale, such as "French" on
            // an English device, and that name fills the confirmation format string.
            Locale locale = new Locale(languageCode);
            textToShow = String.format(this.getString(R.string.dialog_change_language_confirmation), locale.getDisplayLanguage());
        }

        view().promptChangeLanguageConfirmation(textToShow, languageCode);
    }

    @Override
    public void onUserConfirmChangeLanguage(String languageCode) {
        if (languageCode.equals("default_language")) {
            // Resetting to the system language replaces the explicit-locale path below, and the
            // app restarts in both cases.
            LocaleManager.resetToSystemLanguage(getContext());
            view().restartApp();
        } else {
            // The system-language indicator is cleared and the new locale stored before restartApp
            // is called.
            LocaleManager.setIsUseSystemLanguageIndicator(getContext(), false);
            LocaleManager.setNewLocale(getContext(), languageCode);
            view().restartApp();
        }
    }

    @Override
    public void cancelCallBack() {

    }
}
