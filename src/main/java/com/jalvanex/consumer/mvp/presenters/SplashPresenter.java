/*
 * Runs the splash screen flow: onFetchAppInfo loads the app info, saves its settings through
 * PreferenceHelper and passes the model to checkAppUpdate. checkAppUpdate picks one outcome: the
 * force-update dialog, maintenance, an announcement, or redirectApp. redirectApp sends the user to
 * sign-up, the main screen or a deep link, using the intent stored by onNewIntent, so that intent
 * must arrive before the redirect for a deep link to open. onNotificationIntentAction is a
 * separate route that picks the target screen from notification extras.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.SplashMvp;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.gson.Gson;

public class SplashPresenter extends BasePresenterImpl<SplashMvp.View>
    implements SplashMvp.Presenter {

  /**
   * Last intent given to onNewIntent; while null, a signed-in user is sent to the main screen.
   */
  private Intent mIntent;

  public SplashPresenter(SplashMvp.View view, Context context) {
    super(view, context);
  }

  @Override
  public void checkAppUpdate(AppInfoResponseModel response) {

    // Force update wins over maintenance and announcement, because the method returns before those
    // checks.
    if (response.getIsForceUpdateRequired()) {
      view().showAppUpdateDialog();
      return;
    }

    if (response.getMaintenance()) {
      view().showSystemMaintenance();
    } else if (response.getAnnouncement() != null && !response
        .getAnnouncement()
        .isEmpty()) {
      view().showAnnouncementView(response.getAnnouncement());
    } else {
      redirectApp();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    this.mIntent = intent;
  }

  @Override
  public void onFetchAppInfo() {
    Api().fetchAppInfo(new SimpleCallback<AppInfoResponseModel>() {
      @Override
      public void onSuccess(AppInfoResponseModel model) {
        Gson gson = new Gson();
        // Every setting is stored before checkAppUpdate, so any screen opened next reads fresh
        // values; the services list and the invite-friends feature are kept as Gson JSON strings.
        PreferenceHelper.setRefreshRate(model.getAppRefreshRate());
        PreferenceHelper.setServiceList(gson.toJson(model.getServices()));
        PreferenceHelper.setInviteFriendsFeature(
            gson.toJson(model.getInviteFriendsFeature()));
        PreferenceHelper.setPickUpRadius(model.getPickupRadius());
        PreferenceHelper.setDropOffRadius(model.getDropoffRadius());
        PreferenceHelper.setJalvaNexLineId(model.getLineId());
        PreferenceHelper.setCountDownTime(model.getCountdownSeconds());
        PreferenceHelper.setSupportCallNum(model.getSupportCallNum());
        PreferenceHelper.setMapRefreshTime(model.getMapRefreshRate());
        PreferenceHelper.setExtendedTimeOutMinute(model.getExtendedTimeOut());
        PreferenceHelper.setExtendedSearchEnabled(model.getExtendedSearchEnabled());
        PreferenceHelper.setGoMartOverTimeDescription(
            model.getGoMartOverTImeDescription());
        PreferenceHelper.setGoPayEnabled(model.isGoPayEnabled());
        PreferenceHelper.setToggleLoginByOtp(model.isToggle_login_by_otp());
        PreferenceHelper.setAddCreditCardAsPaymentOptionEnabled(
            model.isAddCreditCardAsPaymentOptionEnabled());
        checkAppUpdate(model);
      }

      @Override
      public void onFailure(NetworkError error) {
        // A failed call may still carry an API error body with the force-update flag; only then is
        // the dialog shown instead of the error message.
        CommonResponseModel commonResponseModel = error.getApiError();
        if (commonResponseModel != null) {
          if (commonResponseModel.getIsForceUpdateRequired()) {
            view().showAppUpdateDialog();
            return;
          }
        }

        view().showError(error.getMessage());
      }
    });
  }

  @Override
  public void cancelCallBack() {
    Api().cancelRequests();
  }

  @Override
  public void redirectApp() {
    // An empty stored hash key is the only case that opens sign-up.
    if (PreferenceHelper.getHashKey().isEmpty()) {
      view().openSignUpScreen();
    } else {
      if (mIntent == null) {
        view().openMainScreen();
        return;
      } else {
        Uri uri = mIntent.getData();
        if (uri == null || uri.toString().contains("jalvanex://open")) {
          view().openMainScreen();
          return;
        } else {
          view().openDeepLinkUri(uri);
        }
      }
    }

    // Reached only after the sign-up or deep-link branches; both main-screen branches return
    // before this, so this presenter does not finish the activity in those cases.
    view().finishCurrentActivity();
  }

  @Override
  public void onNotificationIntentAction(Bundle bundle, String action) {
    // Examples: action "NOTIFICATION_CLICKED" with type "REFERRED_SUCCESS_HOME" opens the main
    // activity with the task id and type; any other non-empty type goes to
    // redirectNotificationIntent; a null or empty type passes only the task id; a missing bundle,
    // action or other action passes nulls.
    if (bundle != null && action != null && action.equalsIgnoreCase("NOTIFICATION_CLICKED")) {
      String type = bundle.getString("NOTIFICATION_ACTION_EXTRA");
      String taskId = bundle.getString("NOTIFICATION_EXTRA");
      if (type != null && !type.isEmpty()) {
        if (type.equals("REFERRED_SUCCESS_HOME")) {
          view().redirectToMainActivity(taskId, type);
        } else {
          view().redirectNotificationIntent(type);
        }
      } else {
        view().redirectToMainActivity(taskId, null);
      }
    } else {
      view().redirectToMainActivity(null, null);
    }
  }
}
