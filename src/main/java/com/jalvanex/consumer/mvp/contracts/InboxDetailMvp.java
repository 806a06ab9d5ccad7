/*
 * Contracts for a single inbox message screen. The Presenter is seeded from a Bundle in
 * initMessageDetail and offers applying the message's promo and removing the message. The View
 * shows subject, message and date as strings, switches between news and promotion detail, and
 * shows errors.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface InboxDetailMvp {

    interface View extends BaseView {
        void setNewsMessageDetail();

        void setPromotionMessageDetail();

        void setMessageDetail(String subject, String message, String date);

        /**
         * The promo is handed to the View as an int id plus the code string.
         */
        void onApplyPromo(int id, String promoCode);

        void showDeleteAlertDialog();

        void showUnexpectedError(String errorMessage);
    }

    interface Presenter extends BasePresenter {
        void initMessageDetail(Bundle bundle);

        void applyPromo();

        void removeMessage();
    }

    interface Model {
    }
}
