/*
 * Runs the invite-friends screen for variant "B", the tag it reports to analytics. It fills the
 * title, content, image, referral code and referral counts through the view methods the presenter
 * calls. The presenter comes from PresenterHolder and is reattached, or is created new, and
 * initViews then asks it for referral info. Sharing starts from a tap on the code row or the share
 * button and goes to the presenter. onGenerateDeepLinkUrl builds a Branch short link from the
 * model and the on-screen code, then gives the url back to the presenter. showReferralShareDialog
 * opens the system chooser, and a long press copies the code.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsStateName;
import com.jalvanex.consumer.databinding.ActivityInviteFriendsBBinding;
import com.jalvanex.consumer.mvp.contracts.InviteFriendsMvp;
import com.jalvanex.consumer.mvp.models.InviteFriendsFeatureModel;
import com.jalvanex.consumer.mvp.presenters.InviteFriendsPresenter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ShareIntentUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

public class InviteFriendsActivity_B extends BaseActivity implements InviteFriendsMvp.View {

    private InviteFriendsMvp.Presenter presenter;
    private ActivityInviteFriendsBBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInviteFriendsBBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Binds the @OnClick and @OnLongClick handlers below. It must follow setContentView
        // because the views are looked up under the window's decor view.
        ButterKnife.bind(this);
        // setPresenter must run before initViews, which calls presenter.onInitReferralInfo().
        setPresenter();
        initViews();
        AnalyticsTracker.getInstance().setAnalyticStateInviteFriends(AnalyticsStateName.InviteFriends,"B");
    }

    private void initViews(){
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);

        }
        presenter.onInitReferralInfo();
    }

    @Override
    public void onGenerateDeepLinkUrl(InviteFriendsFeatureModel inviteFriendfeatModel) {
        // A null model produces no link; the progress indicator is still hidden so it does not
        // stay on screen.
        if(inviteFriendfeatModel == null){
            hideProgress();
            return;
        }

        // The referral code is read back from tvReferralCode. The link therefore carries whichever
        // code showInviteFriendsInfo or showReferralSummary wrote last.
        ShareIntentUtils.getBranchObject(
                inviteFriendfeatModel.getShareTitle(),inviteFriendfeatModel.getShareDescription())
                .generateShortUrl(this, ShareIntentUtils.getLinkProperties(inviteFriendfeatModel.getShareImageUrl(),
                binding.tvReferralCode.getText().toString()), new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                // On a failed link creation the presenter is not called, but the progress
                // indicator is hidden either way.
                if(error == null)
                    presenter.onDeepLinkCreated(url);
                hideProgress();
            }
        });
    }

    @OnClick(R.id.cv_referral) public void onReferralStatusClicked(){
        startActivity(new Intent(this, ReferralStatusActivity.class));
    }

    /**
     * Returning true consumes the long press, so the click handler bound to the same view does not
     * fire after it.
     */
    @OnLongClick(R.id.rl_referral_code) public boolean onReferralLongClicked() {
        String referralCode = binding.tvReferralCode.getText().toString();
        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", referralCode);
        // The code is copied and the toast is shown only when the clipboard service is available.
        // The code is inserted into the message_invite_code_copied format string.
        if(clipboard != null){
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this,String.format(getString(R.string.message_invite_code_copied),referralCode), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Both the referral-code row and the share button end up here, tagged "Others" and variant "B"
     * for analytics.
     */
    @OnClick({R.id.rl_referral_code, R.id.btn_share}) public void onReferralClicked(){
        AnalyticsTracker.getInstance().trackShareCodeButton("Others","B");
        presenter.onReferralClicked();
    }



    /**
     * Also writes tvReferralCode, as showReferralSummary does; the later of the two calls decides
     * which code is shown and shared.
     */
    @Override
    public void showInviteFriendsInfo(String referralCode,String title,String content,Bitmap bitmap) {
        binding.tvInviteFriendTitle.setText(title);
        binding.tvInviteFriendContent.setText(content);
        binding.tvReferralCode.setText(referralCode);
        binding.ivInviteFriend.setImageBitmap(bitmap);


    }

    @Override
    public void showReferralShareDialog(String dialogTitle,String shareMessage,String shareLink,ArrayList<String> excludedAppList) {
        startActivity(ShareIntentUtils.getIntentChooser(dialogTitle,shareMessage,excludedAppList,shareLink));
    }

    @Override
    public void showReferralSummary(String shareCode ,String totalFreeRide, String inviteSuccess, String invitedPending) {
        binding.tvReferralCode.setText(shareCode);
        binding.tvTotalDiscount.setText(totalFreeRide);
        binding.tvFriendsReferred.setText(inviteSuccess);
        binding.tvFriendsPending.setText(invitedPending);
    }

    /**
     * Reuses a presenter held by PresenterHolder and attaches this view to it. Otherwise it builds
     * a new InviteFriendsPresenter with this activity as both context and view.
     */
    @Override
    public void setPresenter() {
        this.presenter = PresenterHolder.getInstance().getPresenter(InviteFriendsMvp.Presenter.class);
        if(this.presenter != null){
            this.presenter.attachView(this);
        }
        else{
            this.presenter = new InviteFriendsPresenter(this,this);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The toast is shown only while isActive() reports true.
        if(isActive()){
            Toast.makeText(this,errorMessage,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's callbacks before super.onDestroy. The null check covers
        // destruction before setPresenter ran.
        if(presenter != null)
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
