/*
 * Shows the referral code and summary and shares an invite link. onCreate sets the presenter first
 * and then builds the views, which ask the presenter for the referral info. The presenter answers
 * through showInviteFriendsInfo and showReferralSummary. Each share button records its target app
 * in sharePackage and asks the presenter to share. The presenter's replies arrive in
 * onGenerateDeepLinkUrl, which builds a Branch short link and hands the URL back, and then in
 * showReferralShareDialog, which reads and clears sharePackage. Long-pressing the code copies it,
 * and the options menu opens ReferralStatusActivity.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsStateName;
import com.jalvanex.consumer.databinding.InviteFriendsBinding;
import com.jalvanex.consumer.mvp.contracts.InviteFriendsMvp;
import com.jalvanex.consumer.mvp.models.InviteFriendsFeatureModel;
import com.jalvanex.consumer.mvp.presenters.InviteFriendsPresenter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ShareIntentUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;

/**
 * Variant "A" of the invite screen: the referral code with one share button each for Facebook,
 * Messenger and LINE plus one for any other app. Analytics calls pass "A" so this variant is
 * reported apart from InviteFriendsActivity_B.
 */
public class InviteFriendsActivity extends BaseActivity implements InviteFriendsMvp.View {

    /**
     * Package names passed to setPackage in showReferralShareDialog, so the send intent goes to
     * that one app.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca";
    /**
     * Id of the single menu item added in onCreateOptionsMenu. onOptionsItemSelected matches on
     * it.
     */
    private static final int MENU_REFERRAL_STATUS = 1;

    private InviteFriendsMvp.Presenter presenter;
    private InviteFriendsBinding binding;
    /**
     * The app picked with a share button, read by the next showReferralShareDialog; null means
     * the general share sheet.
     */
    private String sharePackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews calls presenter.onInitReferralInfo, so the presenter comes first.
        setPresenter();
        initViews();
        AnalyticsTracker.getInstance().setAnalyticStateInviteFriends(AnalyticsStateName.InviteFriends, "A");
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.menu_promotion));

        binding.ibFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is only the name sent to analytics.
                share(FACEBOOK_PACKAGE, "Facebook");
            }
        });
        binding.ibFacebookMessengerShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(FACEBOOK_MESSENGER_PACKAGE, "Messenger");
            }
        });
        binding.ibLineShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(Consts.LINE_APP_PACKAGE_NAME, "Line");
            }
        });
        View.OnClickListener shareOther = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(null, "Others");
            }
        };
        binding.ibShareOther.setOnClickListener(shareOther);
        // Tapping the referral code row does the same as the "other" share button, which opens the
        // share sheet.
        binding.rlReferralCode.setOnClickListener(shareOther);
        // Returning true consumes the long press, so the code row does not also start sharing.
        binding.rlReferralCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyReferralCode();
                return true;
            }
        });

        presenter.onInitReferralInfo();
    }

    private void share(String packageName, String trackingName) {
        // The tap is tracked with variant "A" before the presenter is asked to share.
        AnalyticsTracker.getInstance().trackShareCodeButton(trackingName, "A");
        // The target is kept in a field rather than passed on, because the presenter's answer
        // comes back later through showReferralShareDialog, which reads it there.
        sharePackage = packageName;
        presenter.onReferralClicked();
    }

    private void copyReferralCode() {
        // Copies whatever the code view shows at that moment, as last set by showInviteFriendsInfo
        // or showReferralSummary.
        String referralCode = binding.tvReferralCode.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", referralCode));
            // The copied code is formatted into the confirmation message.
            Toast.makeText(this, String.format(getString(R.string.message_invite_code_copied), referralCode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The only menu item is added in code, with no menu resource. Returning true shows the
        // menu.
        menu.add(Menu.NONE, MENU_REFERRAL_STATUS, Menu.NONE, R.string.title_referral_status);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_REFERRAL_STATUS) {
            startActivity(new Intent(this, ReferralStatusActivity.class));
            return true;
        }
        // Other items, such as the home button, are left to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGenerateDeepLinkUrl(InviteFriendsFeatureModel inviteFriendsFeatureModel) {
        // With no model there is nothing to share, so only the progress indicator is cleared.
        if (inviteFriendsFeatureModel == null) {
            hideProgress();
            return;
        }

        // The link carries the code shown in tvReferralCode, which the summary has set by now.
        ShareIntentUtils.getBranchObject(
                inviteFriendsFeatureModel.getShareTitle(), inviteFriendsFeatureModel.getShareDescription())
                .generateShortUrl(this, ShareIntentUtils.getLinkProperties(inviteFriendsFeatureModel.getShareImageUrl(),
                        binding.tvReferralCode.getText().toString()), new Branch.BranchLinkCreateListener() {
                    @Override
                    public void onLinkCreate(String url, BranchError error) {
                        // On an error the URL is dropped and no message is shown; only the
                        // progress indicator is hidden below.
                        if (error == null)
                            presenter.onDeepLinkCreated(url);
                        // Runs whether or not the link was created, so the progress indicator
                        // never stays on.
                        hideProgress();
                    }
                });
    }

    @Override
    public void showInviteFriendsInfo(String referralCode, String title, String content, Bitmap bitmap) {
        binding.tvHeading.setText(title);
        binding.tvDescriptionBig.setText(content);
        binding.tvReferralCode.setText(referralCode);
        binding.ivInviteFriend.setImageBitmap(bitmap);
    }

    /**
     * A share button sends the text straight to its app; if that app is not installed, the share
     * sheet opens with every app. The "other" button opens the sheet without the apps that have
     * their own buttons.
     */
    @Override
    public void showReferralShareDialog(String dialogTitle, String shareMessage, String shareLink, ArrayList<String> excludedAppList) {
        // The target is read and then cleared, so every share request starts again from null. For
        // example, after the Facebook button packageName is "com.facebook.katana", the field
        // returns to null, and a later "other" tap sees null and opens the sheet.
        String packageName = sharePackage;
        sharePackage = null;
        if (packageName != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, dialogTitle);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            shareIntent.setPackage(packageName);
            try {
                // Returning here keeps the share sheet from opening as well.
                startActivity(shareIntent);
                return;
            } catch (ActivityNotFoundException e) {
                // With no exclusion list, the sheet below lists every app that can take the text.
                excludedAppList = null;
            }
        }
        // The link goes to the chooser helper on its own, separate from the message text.
        startActivity(ShareIntentUtils.getIntentChooser(dialogTitle, shareMessage, excludedAppList, shareLink));
    }

    @Override
    public void showReferralSummary(String shareCode, String totalDiscount, String inviteSuccess, String invitePending) {
        binding.tvReferralCode.setText(shareCode);
        // The subtitle becomes visible only once a summary has arrived.
        binding.customActionBar.tvAbSubtitle.setVisibility(View.VISIBLE);
        // The format arguments are the total discount, the count of successful invites and the
        // count of pending ones, in that order.
        binding.customActionBar.tvAbSubtitle.setText(
                String.format(getString(R.string.text_referral_summary), totalDiscount, inviteSuccess, invitePending));
    }

    @Override
    public void setPresenter() {
        // A presenter already held for this contract is reattached instead of a new
        // InviteFriendsPresenter being made.
        presenter = PresenterHolder.getInstance().getPresenter(InviteFriendsMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new InviteFriendsPresenter(this, this);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The toast is skipped when isActive reports the activity as inactive.
        if (isActive()) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending callbacks before the base class is destroyed.
        if (presenter != null)
            presenter.cancelCallBack();
        super.onDestroy();
    }
}
