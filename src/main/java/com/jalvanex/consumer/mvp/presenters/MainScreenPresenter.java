/*
 * Drives the main screen: it loads the account for the nav header and stores it through
 * PreferenceHelper, counts ongoing bookings, finds completed but unrated tasks to prompt a rating,
 * builds an issue-report intent, and passes unread inbox counts and referral success messages to
 * the view. Each network call goes through Api() with a SimpleCallback whose result is pushed back
 * through view(). The inbox field is set by getUnreadInboxMessage and read by the change callback
 * to get the unread count. cancelCallBack cancels pending requests and detaches that callback.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.MainScreenMvp;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GetHistoryResponseModel;
import com.jalvanex.consumer.mvp.models.GetOngoingResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.TimeConverterUtil;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumInbox;
import com.leanplum.callbacks.InboxChangedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainScreenPresenter extends BasePresenterImpl<MainScreenMvp.View> implements MainScreenMvp.Presenter {

    /**
     * Set only by getUnreadInboxMessage and read by inboxChangedCallback and cancelCallBack;
     * cancelCallBack null-checks it because the handler may never have been registered.
     */
    private LeanplumInbox inbox;

    public MainScreenPresenter(MainScreenMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void fetchUserInfo() {
        Api().getUserInfo(new SimpleCallback<GetAccountInfoResponseModel>() {
            @Override
            public void onSuccess(GetAccountInfoResponseModel getAccountInfo) {
                // The view is updated first, then the same model is stored through
                // PreferenceHelper so it can be read later without another request.
                view().setupNavHeader(getAccountInfo);
                PreferenceHelper.setUserInfo(getAccountInfo);
            }

            @Override
            public void onFailure(NetworkError error) {
                // A parsed API error carries a server message to show; without one, such as when
                // there is no response, the generic connection error is shown instead.
                if (error.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(),error.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
            }
        });
    }

    @Override
    public void fetchRatingTasks() {
        // A zero stamp means no rating check has run yet. Seeding it with the current UTC time
        // makes the first query start from now, so tasks completed before that are not offered for
        // rating.
        if (PreferenceHelper.getLastSeenRating() == 0){
            PreferenceHelper.setLastSeenRating(TimeConverterUtil.getCurrentDateLongUTCFormat());
        }

        view().showProgress();
        // The query asks for completed tasks that are not yet rated and finished since the
        // last-seen stamp, at most 5 per page.
        Map<String, Object> map = new HashMap<>();
        map.put("since", PreferenceHelper.getLastSeenRating());
        map.put("status", "completed");
        map.put("per_page", 5);
        map.put("rated",false);

        Api().getBookingHistory(map, new SimpleCallback<GetHistoryResponseModel>() {
            @Override
            public void onSuccess(GetHistoryResponseModel getHistoryResponseModel) {
                view().hideProgress();
                // A null or empty list leaves the stamp unchanged, so the next call queries the
                // same window again.
                if (getHistoryResponseModel.getTask() != null && getHistoryResponseModel.getTask().size() >0){
                    ArrayList<String> entityId = new ArrayList<>();
                    for (int i = 0; i < getHistoryResponseModel.getTask().size(); i++){
                        entityId.add(getHistoryResponseModel.getTask().get(i).getTaskId());
                    }

                    // The stamp moves to now only once tasks were found. For example, three
                    // unrated tasks give three IDs to the rating screen, and the next call only
                    // looks at tasks completed after this moment.
                    PreferenceHelper.setLastSeenRating(TimeConverterUtil.getCurrentDateLongUTCFormat());
                    view().showRatingScreen(entityId);
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                view().hideProgress();
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void constructErrorReportFormat() {

        String myVersion = android.os.Build.VERSION.RELEASE;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        Context context = JalvaNexApplication.getContext();

        // If the version name lookup fails, it falls back to an empty string so the template
        // placeholder is still replaced.
        String gBikeVer;
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            gBikeVer = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            gBikeVer = "";
        }

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String mDeviceName  = manufacturer + " - " + model;
        
        // LINE is used for the report when the LINE app is installed, e-mail otherwise
        boolean installed = context.getPackageManager().getLaunchIntentForPackage("jp.naver.line.android") != null;
        
        // Without the chat app, the report goes out as an e-mail built from a string template with
        // device details filled in.
        if (!installed) {
            String subject= getString(R.string.title_report_issue);
            String message = getString(R.string.message_report_error_body);
            // Each placeholder token in the template is swapped for its value; a token missing
            // from the template makes its replace a no-op.
            message = message.replace("@myVersion" ,myVersion);
            message = message.replace("@sdkVersion", String.valueOf(sdkVersion));
            message = message.replace("@gBikeVer", gBikeVer);
            message = message.replace("@mDeviceName",mDeviceName);

            //Create the intent to show the chooser (options) for sharing the provided media.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The message/rfc822 type narrows the chooser to apps that handle e-mail.
            sendIntent.setType("message/rfc822");

            Intent chooserIntent = Intent.createChooser(sendIntent, getString(R.string.message_choose_email_client));
            view().sendErrorReport(chooserIntent);

        } else {
            // The stored chat id is appended to the profile URL and opened as a plain view intent.
            String lineId = "http://line.me/ti/p/~"+PreferenceHelper.getJalvaNexLineId();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lineId));
            view().sendErrorReport(sendIntent);
        }
    }

    @Override
    public void getBookingCount() {
        Api().getOnGoingTasks(new SimpleCallback<GetOngoingResponseModel>() {
            @Override
            public void onSuccess(GetOngoingResponseModel getOngoingResponseModel) {
                // A positive count updates the badge; zero or a negative value calls
                // noBookingCount instead.
                if (getOngoingResponseModel.getCount() > 0){
                    view().updateBookingCount(getOngoingResponseModel.getCount());
                }else {
                    view().noBookingCount();
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                // hide progress
                view().hideProgress();
                // show error message
                view().showError(getString(R.string.message_connection_error));
            }
        });
    }

    @Override
    public void getUnreadInboxMessage() {

        // A content update is forced first so the inbox counts reflect the latest server state.
        Leanplum.forceContentUpdate();

        inbox = Leanplum.getInbox();
        // Removing before adding keeps exactly one registration of the handler, even when this
        // method is called repeatedly.
        inbox.removeChangedHandler(inboxChangedCallback);
        inbox.addChangedHandler(inboxChangedCallback);
    }

    @Override
    public void onRetrieveReferralNotification(){

        onFilterReferralNotification(PreferenceHelper.getReferralSuccessMessage());
    }

    @Override
    public void onFilterReferralNotification(String json){
        // An empty or missing stored message shows nothing.
        if (json == null || json.isEmpty())
            return;

        try {
            JSONObject jsonObject = new JSONObject(json);
            String safeData ="";

            // A Thai locale reads the "th" key and any other language reads "en". optString
            // returns an empty string when the key is absent, so the dialog is skipped; for
            // example, an "en"-only object on a Thai device shows no dialog.
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("th")){
                safeData = jsonObject.optString("th");
            }else{
                safeData = jsonObject.optString("en");
            }

            // alert dialog
            if (safeData != null && !safeData.isEmpty()){
                view().showReferralSuccessDialog(safeData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs whenever the inbox content changes. The view check stops it from updating a view that
     * is already gone, since the handler stays registered until cancelCallBack.
     */
    InboxChangedCallback inboxChangedCallback = new InboxChangedCallback() {
        @Override
        public void inboxChanged() {
            if (view()!= null)
                view().updateMenuInboxCounter(inbox.unreadCount());
        }
    };


    @Override
    public void cancelCallBack() {
        // Pending requests are cancelled and the inbox handler is detached.
        Api().cancelRequests();
        if (inbox != null) {
            inbox.removeChangedHandler(inboxChangedCallback);
        }
    }
}
