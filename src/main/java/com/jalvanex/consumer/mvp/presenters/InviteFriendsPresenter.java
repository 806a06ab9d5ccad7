/*
 * Builds the invite-friends screen from three sources: the feature model stored in preferences, an
 * image from a Leanplum file variable, and the referral summary from the API. onInitReferralInfo
 * first loads the feature model, then registers a handler that shows the heading, description,
 * stored referral code and decoded image once the file is ready, and finally starts the summary
 * request. The view is asked to generate a deep link from the feature model whether that request
 * succeeds or fails. onDeepLinkCreated stores the link, and onReferralClicked adds it to the share
 * text.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.InviteFriendsMvp;
import com.jalvanex.consumer.mvp.models.InviteFriendsFeatureModel;
import com.jalvanex.consumer.mvp.models.ReferralSummaryResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ShareIntentUtils;
import com.leanplum.Var;
import com.leanplum.callbacks.VariableCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class InviteFriendsPresenter extends BasePresenterImpl<InviteFriendsMvp.View> implements InviteFriendsMvp.Presenter {

    private InviteFriendsFeatureModel inviteFriendsFeatureModel;
    /**
     * Stays empty until onDeepLinkCreated runs, so sharing before then gives text that ends in a
     * bare newline.
     */
    private String deepLinkUrl = "";

    public InviteFriendsPresenter(InviteFriendsMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        // Cancels pending API requests, including the referral summary request.
        Api().cancelRequests();
    }

    @Override
    public void onDeepLinkCreated(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    @Override
    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    @Override
    public InviteFriendsFeatureModel getInviteRequestModel() {
        return inviteFriendsFeatureModel;
    }

    @Override
    public void onInitReferralInfo() {
        // This is set before the file handler is registered and before the request starts, because
        // both callbacks read it through getInviteRequestModel.
        inviteFriendsFeatureModel = PreferenceHelper.getInviteFriendsFeature();

        final Var<String> imageAsset = LeanplumVariables.getInviteFriendImage();

        imageAsset.addFileReadyHandler(new VariableCallback<String>() {
            @Override
            public void handle(Var<String> var) {

                // The stream is closed in finally, so it is released even if the view call throws;
                // a close failure is ignored.
                InputStream stream = imageAsset.stream();
                try {
                    view().showInviteFriendsInfo(
                            PreferenceHelper.getReferralCode(),
                            getInviteRequestModel().getHeading(),
                            getInviteRequestModel().getDescriptionBig(),
                            BitmapFactory.decodeStream(stream));
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

            }
        });
        onFetchReferralSummary();
    }

    private void onFetchReferralSummary() {

        view().showProgress();

        Api().getReferralSummary(new SimpleCallback<ReferralSummaryResponseModel>() {
            @Override
            public void onSuccess(ReferralSummaryResponseModel object) {

                // The summary is shown only when both the response and its nested summary are
                // present. This view uses the referral code from the response, while the image
                // handler and sharing use the stored code.
                if (object != null && object.getReferralSummary() != null) {

                    ReferralSummaryResponseModel.ReferralSummary referralSummary =
                            object.getReferralSummary();

                    view().showReferralSummary(
                            object.getReferralCode(),
                            referralSummary.getDisplayAmount(),
                            String.valueOf(referralSummary.getTotalSuccessCount()),
                            String.valueOf(referralSummary.getTotalPendingCount()));
                }
                // The deep link is requested on both the success and the failure path, so sharing
                // can get a link even when the summary fails.
                view().onGenerateDeepLinkUrl(getInviteRequestModel());
            }

            @Override
            public void onFailure(NetworkError error) {

                // An API error body gives a server-derived message; without one, for example on a
                // network failure, the generic connection message is shown.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(null, error.getApiError()));
                } else {
                    view().showError(JalvaNexApplication.getContext().getString(R.string.message_connection_error));
                }
                view().onGenerateDeepLinkUrl(getInviteRequestModel());
            }
        });
    }

    @Override
    public void onReferralClicked() {

        ArrayList<String> appsToExclude = ShareIntentUtils.getIntentWithFbLine();

        // String.replace changes every "%@". For example, share text "Use %@ to join" with code
        // ABC123 and link L becomes "Use ABC123 to join\nL".
        String shareText =
                getInviteRequestModel().getShareText()
                        .replace("%@", PreferenceHelper.getReferralCode())
                        + "\n" + deepLinkUrl;

        view().showReferralShareDialog(
                getInviteRequestModel().getHeading(),
                shareText,
                getDeepLinkUrl(),
                appsToExclude);
    }
}
