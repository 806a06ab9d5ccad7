/*
 * Runs the settings screen. fetchUserProfile loads the account from the API, shows it and caches
 * it through PreferenceHelper. onUserLogout clears cached session data only after the server
 * confirms the logout. Both network methods show progress first and hide it at the start of each
 * callback. The other methods hand the view a title resource and address to open, format the
 * installed version name, or cancel requests still in flight through the shared Api() client.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.login.LoginManager;
import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.SettingMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.LocaleManager;
import com.jalvanex.consumer.utils.PreferenceHelper;

public class SettingPresenter extends BasePresenterImpl<SettingMvp.View> implements SettingMvp.Presenter {

	public SettingPresenter(SettingMvp.View view, Context context) {
		super(view, context);
	}

	@Override
	public void fetchUserProfile() {
		view().showProgress();

		Api().getUserInfo(new SimpleCallback<GetAccountInfoResponseModel>() {
			@Override
			public void onSuccess(GetAccountInfoResponseModel getAccountInfoResponseModel) {
				view().hideProgress();
				view().displayUserProfile(getAccountInfoResponseModel);
				// The profile is cached only after a successful fetch, so a failure leaves the
				// stored user info as it was.
				PreferenceHelper.setUserInfo(getAccountInfoResponseModel);
			}

			@Override
			public void onFailure(NetworkError error) {
				view().hideProgress();
				// A structured API error is shown as its server message; without one, the failure
				// is reported as a connection problem.
				if(error.getApiError() != null) {
					view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
				} else {
					view().showError(getString(R.string.message_connection_error));
				}
			}
		});
	}

	@Override
	public void onUserLogout() {
		view().showProgress();

		Api().logOut(new SimpleCallback<CommonResponseModel>() {
			@Override
			public void onSuccess(CommonResponseModel commonResponseModel) {
				view().hideProgress();
				// Local session data is wiped only on a successful logout response, so on failure
				// the stored session stays in place.
				onClearPreferenceData();
				// The Facebook SDK logout is skipped whenever the application reports it is
				// running in unit tests.
				if (!JalvaNexApplication.getInstance().isInUnitTests()) {
					LoginManager.getInstance().logOut();
				}
				LocaleManager.resetToSystemLanguage(getContext());
				view().redirectToSignUp();
			}

			@Override
			public void onFailure(NetworkError error) {
				view().hideProgress();
				view().showError(getString(R.string.message_connection_error));
			}
		});
	}

	/**
	 * String keys become empty strings, object values become null and flags become false, so the
	 * next sign-in starts without the previous user's data.
	 */
	private void onClearPreferenceData() {
		PreferenceHelper.setHashKey("");
		PreferenceHelper.setFacebookId("");
		PreferenceHelper.setLineId("");
		PreferenceHelper.setProfilePhotoUrl("");
		PreferenceHelper.setRecentAddress(null);
		PreferenceHelper.setSentToServer(false);
		PreferenceHelper.setLastSelectedPaymentProfile(null);
		PreferenceHelper.setLastSelectedWalletProfile(null);
		PreferenceHelper.setWalletIsPrimaryOption(false);
		PreferenceHelper.setReferralSuccessMessage(null);
		PreferenceHelper.setUserInfo(null);
	}

	@Override
	public void openTermsAndCondition() {
		view().openLink(R.string.text_terms_of_service,"http://rideshare.example/terms");
	}

	@Override
	public void openPrivacyLink() {
		view().openLink(R.string.text_privacy_policy,"http://rideshare.example/privacy");
	}

	@Override
	public void openFaceBookLink() {
		view().openLink(R.string.text_like_us_facebook,"https://www.facebook.com/RideShareApp/");
	}

	@Override
	public void openWebSiteLink() {
		view().openLink(R.string.text_our_website,"http://rideshare.example");
	}

	@Override
	public void setAppVersion() {
		try {
			// Reads versionName of the app's own installed package; a NameNotFoundException is
			// only logged, so no version is displayed in that case.
			String versionName = JalvaNexApplication.getContext().getPackageManager()
					.getPackageInfo(JalvaNexApplication.getContext().getPackageName(), 0).versionName;
			view().displayAppVersion(String.format(getString(R.string.title_app_version), versionName));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void cancelCallBack() {
		Api().cancelRequests();
	}
}
