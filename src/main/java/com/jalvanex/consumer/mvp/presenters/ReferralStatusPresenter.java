/*
 * Loads one kind of referral list, chosen by a type string, and shows either the entries or an
 * empty state that matches that type. onInitReferralType must be called before
 * onFetchReferralList, because the fetch sends the stored type and compares it again when the
 * reply arrives.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.ReferralStatusMvp;
import com.jalvanex.consumer.mvp.models.ReferralListModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

public class ReferralStatusPresenter extends BasePresenterImpl<ReferralStatusMvp.View>
    implements ReferralStatusMvp.Presenter {
    private String mType;

    public ReferralStatusPresenter(ReferralStatusMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void onInitReferralType(String type) {
        mType = type;
    }

    @Override
    public String getReferralType() {
        return mType;
    }

    @Override
    public void onFetchReferralList() {
        view().showProgress();
        Api().getReferralList(getReferralType(), new SimpleCallback<ReferralListModel>() {
            @Override
            public void onSuccess(ReferralListModel response) {
                // A null or empty list counts as empty, and the empty state is then chosen by
                // type.
                if (response.getReferrals() != null && response.getReferrals().size() != 0) {
                    view().refreshReferralList(response.getReferrals(), getReferralType());

                } else {
                    // An exact, case-sensitive match, so any value other than pending, such as
                    // Pending, gets the completed empty view.
                    if (getReferralType().equals("pending"))
                        view().showEmptyReferralPending();
                    else
                        view().showEmptyReferralCompleted();
                }
                // Progress is hidden after the list or empty state is shown, on both result paths.
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError error) {
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper
                        .getErrorMessageFromErrorResponse(null, error.getApiError()));
                } else {
                    // Uses the application context for the string instead of the presenter's own
                    // context.
                    view().showError(JalvaNexApplication.getContext().getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }
}
