/*
 * Runs the sign-up details form. initView restores a RegisterRequestModel from the bundle, picks
 * the sign-up mode and records it in mStateName. The form then goes through onFormSubmit for local
 * checks, checkAccountExistence for the server duplicate check, updateRegisterModel to copy the
 * fields into the model, and register to create the account. The selected country and phone codes
 * live both in fields and in the model, and the code field decides how phone numbers are expanded.
 * Most methods expect initView to have stored a model first.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.SignUpDetailsMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.mvp.models.RegisterResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.ui.activities.VerifySmsActivity;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpDetailsPresenter extends BasePresenterImpl<SignUpDetailsMvp.View>
		implements SignUpDetailsMvp.Presenter {
	/**
	 * Stays null until initView finds "REGISTER_MODEL" in the bundle; updateRegisterModel returns
	 * early while it is null.
	 */
	private RegisterRequestModel mRegisterRequestModel = null;
	/**
	 * When null, phone numbers are expanded with getFullThaiPhoneNumber instead of
	 * getFullPhoneNumber, and updateRegisterModel then fills in "TH" and "66".
	 */
	private String selectedCountryCode;
	private String selectedCountryPhoneCode;

	public SignUpDetailsPresenter(SignUpDetailsMvp.View view, Context context) {
		super(view, context);
	}

	@Override
	public void initView(Bundle bundle) {
		view().initSignUpToolbarView(getString(R.string.button_sign_up));

		// The model arrives as Gson JSON under the same key that getVerifySMSCodeIntent writes, so
		// both sides must use the same key and format.
		if (bundle.get("REGISTER_MODEL") != null) {
			mRegisterRequestModel = new Gson().fromJson(bundle.getString("REGISTER_MODEL"), RegisterRequestModel.class);
			selectedCountryCode = mRegisterRequestModel.getCountryCode();
			selectedCountryPhoneCode = mRegisterRequestModel.getCountryPhoneCode();

			// Prefill with branch referral code if existed
			if (Branch.getInstance() != null && Branch.getInstance().getLatestReferringParams() != null) {
				JSONObject sessionReferringParams = Branch.getInstance().getLatestReferringParams();
				try {
					// org.json getString throws JSONException when the key is absent, so a session
					// without a referral code ends in the catch block and nothing is prefilled.
					String referralCode = sessionReferringParams.getString("referral_code");
					if (referralCode != null && !referralCode.isEmpty()) {
						view().prefillReferralCode(referralCode);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// The modes are tested in a fixed order: Facebook id, getLineId, non-empty email,
			// non-empty phone. A model with both an email and a Facebook id becomes a Facebook
			// sign-up, and if none match, no mode view is set up and mStateName is left unchanged.
			if (mRegisterRequestModel.getFacebookId() != null) {
				mStateName = "Facebook";
				mRegisterRequestModel.setRegisterType("f");
				view().initSocialMediaSignUpView(mRegisterRequestModel.getName(), mRegisterRequestModel.getEmail(),
						getString(R.string.text_facebook));
			} else if (mRegisterRequestModel.getLineId() != null) {
				mStateName = "Line";
				mRegisterRequestModel.setRegisterType("l");
				view().initSocialMediaSignUpView(mRegisterRequestModel.getName(), mRegisterRequestModel.getEmail(),
						getString(R.string.text_line));
			} else if (mRegisterRequestModel.getEmail() != null && !mRegisterRequestModel.getEmail().isEmpty()) {
				mStateName = "Email";
				mRegisterRequestModel.setRegisterType("e");
				view().initEmailSignUpView(mRegisterRequestModel.getEmail());
			} else if (mRegisterRequestModel.getPhoneNumber() != null
					&& !mRegisterRequestModel.getPhoneNumber().isEmpty()) {
				mStateName = "Phone";
				mRegisterRequestModel.setRegisterType("p");
				view().initPhoneSignUpView(mRegisterRequestModel.getPhoneNumber());
			}
		}
	}

	@Override
	public void getTermsAndConditionsLink(final Activity activity) {
		// Builds two HTML anchors from string resources and substitutes them into the agreement
		// template, terms first and privacy second, so the template's two placeholders must expect
		// that order.
		String termsAndCondition = "<a href=\"" + activity.getString(R.string.jalvanex_term) + "\">"
				+ activity.getString(R.string.text_terms) + "</a>";
		String privacy = "<a href=\"" + activity.getString(R.string.jalvanex_privacy) + "\">"
				+ activity.getString(R.string.text_privacy_policy) + "</a>";

		final String str = String.format(activity.getString(R.string.text_term_agreement), termsAndCondition,
				privacy);

		view().initTnC(str);
	}

	@Override
	public void getSpannableString(Context context, String str) {
		String longString = context.getString(R.string.text_you_are_signing_up_with);
		// The placeholder index is taken before formatting, and text before it is unchanged, so
		// str ends up at i to i + str.length(). For example, with "%s" at index 20 and str
		// "Email", the bold and colour spans cover 20 to 25. This needs "%s" in the template with
		// no other specifier before it.
		int i = longString.indexOf("%s");
		longString = String.format(longString, str);
		int strLength = str.length();

		SpannableString spannableStr = new SpannableString(longString);

		StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
		spannableStr.setSpan(boldSpan, i, i + strLength, 0);

		spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i,
				i + strLength, 0);

		view().updateTextLabel(spannableStr);
	}

	@Override
	public void onTextInputFocusChanged(View v, boolean hasFocus) {
	}

	@Override
	public void onFormSubmit() {
		// Checks run in the order phone, email, password and stop at the first failure, each shown
		// on its own field. Phone validity is checked only when a model exists, because it uses
		// the model's country code.
		if (mRegisterRequestModel != null && view().getPhoneNumber() != null && !view().getPhoneNumber().isEmpty()) {
			if (!SupportUtils.isValidPhoneNumber(mRegisterRequestModel.getCountryCode(), view().getPhoneNumber())) {
				AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_Signup,
						mRegisterRequestModel.getRegisterType(), "Phone");

				view().showInvalidPhone(getString(R.string.message_1001510));
				return;
			}
		}

		if (view().getEmail() != null && !view().getEmail().isEmpty()) {
			if (!SupportUtils.isEmail(view().getEmail())) {
				AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_Signup,
						mRegisterRequestModel.getRegisterType(), "Email");
				view().showInvalidEmail(getString(R.string.message_1001500));
				return;
			}
		}

		// A null password passes; only an empty string blocks submission.
		if (view().getPassword() != null && view().getPassword().isEmpty()) {
			view().showInvalidPassword(getString(R.string.message_fill_up_pass));
			return;
		}

		view().clearInputFocus();
		checkAccountExistence(view().getEmail(), view().getPhoneNumber());
	}

	@Override
	public void checkAccountExistence(String email, String phoneNumber) {
		// An empty email is treated as absent, but an empty phone number stays a non-null "" and
		// still triggers the request.
		if (email != null && email.isEmpty()) {
			email = null;
		}

		// With neither value present there is nothing to check, so the form completes without a
		// request.
		if (email != null || phoneNumber != null) {
			if (phoneNumber != null && !phoneNumber.isEmpty()) {
				if (selectedCountryCode == null) {
					phoneNumber = SupportUtils.getFullThaiPhoneNumber(phoneNumber);
				} else {
					phoneNumber = SupportUtils.getFullPhoneNumber(selectedCountryCode, phoneNumber);
				}
			}
			Api().checkAccountExistence(phoneNumber, email, new SimpleCallback<CommonResponseModel>() {
				@Override
				public void onSuccess(CommonResponseModel commonResponseModel) {
					AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_Signup,
							mRegisterRequestModel.getRegisterType(), null);
					view().validateFormComplete();
				}

				@Override
				public void onFailure(NetworkError error) {
					if (error.getApiError() != null && view() != null) {

						// Each returned message is handled separately, so several codes can
						// produce several errors. The codes for an existing email or phone mark
						// their fields, and any other code shows the combined server message.
						// Resource names are "message_" plus the code, for example
						// "message_1001200".
						for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
							int errorResourceId = ResourceUtil.getStringId(getContext(),
									"message_" + error.getApiError().getMessage().get(i).getCode());
							switch (error.getApiError().getMessage().get(i).getCode()) {
							// email already exists
							case "1001100":
								view().showInvalidEmail(getString(errorResourceId));
								break;
							// phone number already exists
							case "1001200":
								view().showInvalidPhone(getString(errorResourceId));
								break;
							default:
								view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(),
										error.getApiError()));
								break;
							}
						}
					} else {
						view().showError(getString(R.string.message_connection_error));
					}
					// Progress is hidden only on this failure path.
					view().hideProgress();
				}
			});
		} else {
			view().validateFormComplete();
		}
	}

	@Override
	public void validateReferrerCode(String referralCode) {
		Map<String, String> params = new HashMap<>();
		params.put("referral_code", referralCode);

		// Success changes nothing. On failure, code 1001560 marks the referral field, other codes
		// show the combined server message, and a missing API error shows the connection message.
		Api().validateReferrerCode(params, new SimpleCallback<CommonResponseModel>() {
			@Override
			public void onSuccess(CommonResponseModel commonResponseModel) {

			}

			@Override
			public void onFailure(NetworkError error) {
				if (error.getApiError() != null) {
					for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
						int errorResourceId = ResourceUtil.getStringId(getContext(),
								"message_" + error.getApiError().getMessage().get(i).getCode());
						switch (error.getApiError().getMessage().get(i).getCode()) {
						// referrer code does not exist
						case "1001560":
							view().showInvalidReferrerCode(getString(errorResourceId));
							break;
						default:
							view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(),
									error.getApiError()));
							break;
						}
					}
				} else {
					view().showError(getString(R.string.message_connection_error));
				}
			}
		});
	}

	@Override
	public void updateRegisterModel(String fullName, String phoneNumber, String email, String password,
			String referralCode) {
		if (mRegisterRequestModel == null) {
			return;
		}

		// The getLineId check runs before the Facebook one, so a model with both ids ends up with
		// type "f", matching the order used in initView.
		if (mRegisterRequestModel.getLineId() != null) {
			mRegisterRequestModel.setRegisterType("l");
		}

		if (mRegisterRequestModel.getFacebookId() != null) {
			mRegisterRequestModel.setRegisterType("f");
		}

		// All arguments must be non-null. Empty values leave the matching model field unchanged,
		// except an empty referral code, which clears the one given before.
		if (!email.isEmpty()) {
			// Email and phone set the type only when none is set yet, so an existing type is kept;
			// for example, a Facebook model given a phone number keeps "f".
			if (mRegisterRequestModel.getRegisterType() == null) {
				mRegisterRequestModel.setRegisterType("e");
			}
			mRegisterRequestModel.setEmail(email);
		}

		if (!phoneNumber.isEmpty()) {
			if (mRegisterRequestModel.getRegisterType() == null) {
				mRegisterRequestModel.setRegisterType("p");
			}
			// With no country chosen, the number is expanded by getFullThaiPhoneNumber and the
			// fields default to "TH" and "66", so later calls use getFullPhoneNumber with that
			// code.
			if (selectedCountryCode == null) {
				phoneNumber = SupportUtils.getFullThaiPhoneNumber(phoneNumber);
				selectedCountryCode = "th".toUpperCase();
				selectedCountryPhoneCode = "66";

			} else {
				phoneNumber = SupportUtils.getFullPhoneNumber(selectedCountryCode, phoneNumber);
			}
			// The number and both codes are written together so the model holds codes that match
			// the expanded number.
			mRegisterRequestModel.setPhone(phoneNumber);
			mRegisterRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
			mRegisterRequestModel.setCountryCode(selectedCountryCode);
		}

		if (!fullName.isEmpty()) {
			mRegisterRequestModel.setName(fullName);
		}

		if (!password.isEmpty()) {
			mRegisterRequestModel.setPassword(password);
		}

		mRegisterRequestModel.setReferralCode(referralCode.isEmpty() ? null : referralCode);

		// The view is notified even when no field changed.
		view().updateRegisterModelComplete();
	}

	@Override
	public void register() {
		view().showProgress();

		// Pass through the branch referrer params if existed
		JSONObject referrerParams = Branch.getInstance().getFirstReferringParams();
		// The first referring params of the Branch session supply an optional "referrer" value,
		// which is sent with the registration.
		if (referrerParams != null && referrerParams.has("referrer")) {
			try {
				mRegisterRequestModel.setReferrerSource(referrerParams.get("referrer"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		Api().register(mRegisterRequestModel, new SimpleCallback<RegisterResponseModel>() {
			@Override
			public void onSuccess(RegisterResponseModel responseModel) {
				// A response carrying messages is not treated as success: nothing is stored and no
				// navigation happens, but progress is still hidden.
				if (responseModel.getMessage().isEmpty()) {
					Branch branch = Branch.getInstance();
					branch.setIdentity(responseModel.getReferralCode());
					branch.userCompletedAction("register");
					PreferenceHelper.setHashKey(responseModel.getHashkey());
					PreferenceHelper.setReferralCode(responseModel.getReferralCode());
					PreferenceHelper.setUserName(responseModel.getMemberName());
					PreferenceHelper.setUserEmail(mRegisterRequestModel.getEmail());
					PreferenceHelper.setUserPhone(mRegisterRequestModel.getPhoneNumber());
					if (mRegisterRequestModel != null && mRegisterRequestModel.getFacebookId() != null) {
						PreferenceHelper.setFacebookId(mRegisterRequestModel.getFacebookId());
					}
					if (mRegisterRequestModel != null && mRegisterRequestModel.getLineId() != null) {
						PreferenceHelper.setLineId(mRegisterRequestModel.getLineId());
					}
					if (mRegisterRequestModel.getPhotoUrl() != null && !mRegisterRequestModel.getPhotoUrl().isEmpty()) {
						PreferenceHelper.setProfilePhotoUrl(mRegisterRequestModel.getPhotoUrl());
					}
					// The Branch identity ends up as the referral code just saved to preferences.
					Branch.getInstance().setIdentity(PreferenceHelper.getReferralCode());
					view().startRegistrationService();
					view().showSuccessFragment();
				}
				view().hideProgress();
			}

			@Override
			public void onFailure(NetworkError error) {

				if (error.getApiError() != null) {

					for (int i = 0; i < error.getApiError().getMessage().size(); i++) {
						int errorResourceId = ResourceUtil.getStringId(getContext(),
								"message_" + error.getApiError().getMessage().get(i).getCode());
						// SMS OTP not sent yet
						if (error.getApiError().getMessage().get(i).getCode()
								.equals("1001540")) {

							AnalyticsTracker.getInstance().trackRegisterEvent(AnalyticsEventName.Event_Register_OTP,
									mRegisterRequestModel.getRegisterType(), "Otp");
						} else {
							// Every code except 1001540 shows its own resource string, found as
							// "message_" plus the code.
							view().showError(getString(errorResourceId));
						}
					}
				} else {
					view().showError(getString(R.string.message_connection_error));
				}
				view().hideProgress();
			}
		});
	}

	@Override
	public void getVerifySMSCodeIntent(Activity activity) {
		Intent intent = new Intent(activity, VerifySmsActivity.class);
		// Passes the current model, including fields set by updateRegisterModel and register, to
		// the verification screen as Gson JSON.
		intent.putExtra("REGISTER_MODEL", new Gson().toJson(mRegisterRequestModel));
		view().redirectToVerifySMSActivity(intent);
	}

	@Override
	public void cancelCallBack() {
		Api().cancelRequests();
	}

	@Override
	public void setSelectedCountryCode(String selectedCountryCode) {
		// Keeps the field and the model in step; the field alone decides phone expansion in
		// checkAccountExistence and updateRegisterModel.
		if (mRegisterRequestModel != null) {
			mRegisterRequestModel.setCountryCode(selectedCountryCode);
		}
		this.selectedCountryCode = selectedCountryCode;
	}

	@Override
	public String getSelectedCountryCode() {
		return selectedCountryCode;
	}

	@Override
	public void setSelectedCountryPhoneCode(String selectedCountryPhoneCode) {
		if (mRegisterRequestModel != null) {
			mRegisterRequestModel.setCountryPhoneCode(selectedCountryPhoneCode);
		}
		this.selectedCountryPhoneCode = selectedCountryPhoneCode;
	}

	@Override
	public String getSelectedPhoneCode() {
		return selectedCountryPhoneCode;
	}

	@Override
	public void setUserState() {
		// Maps the mode recorded by initView to the analytics form state, and any other value sets
		// nothing. mStateName must already be set, since equals is called on it.
		if (mStateName.equals("Email")) {
			AnalyticsTracker.getInstance().setStateRegisterForm("Email");
		} else if (mStateName.equals("Phone")) {
			AnalyticsTracker.getInstance().setStateRegisterForm("Phone");
		} else if (mStateName.equals("Facebook")) {
			AnalyticsTracker.getInstance().setStateRegisterForm("Facebook");
		} else if (mStateName.equals("Line")) {
			AnalyticsTracker.getInstance().setStateRegisterForm("Line");
		}
	}
}
