/*
 * Declares the contract for referral status lists. Presenter extends BasePresenter; it stores a
 * referral type, returns it and fetches the list. View extends BaseView and receives the referrals
 * together with that type, or one of two empty states. Only View and Presenter are declared.
 */
package com.jalvanex.consumer.mvp.contracts;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.ReferralListModel;

import java.util.ArrayList;

public interface ReferralStatusMvp {
    interface View extends BaseView {
        /**
         * The referral type is passed along with the list, so the view can tell which list it is
         * refreshing.
         */
        void refreshReferralList(ArrayList<ReferralListModel.Referrals> referrals,String referralType);

        /**
         * Pending and completed each have their own empty-state method.
         */
        void showEmptyReferralPending();

        void showEmptyReferralCompleted();
    }

    interface Presenter extends BasePresenter {
        void onInitReferralType(String referralType);

        String getReferralType();

        void onFetchReferralList();
    }
}
