/*
 * Validates and formats the fields of a payment-card form, then turns a saved card into a token
 * that is sent to the server. As the number changes, getCardNumberType looks up the brand, updates
 * the brand icon and records in isValidCardType whether a brand was recognised.
 * onFocusChangeValidation later combines that flag with the number, security-code and expiry
 * checks to show mandatory or format errors on the matching field. formatExpiryDate edits the
 * expiry text in place toward MM/YY. onSaveClicked asks PaymentManager for a token and on success
 * hands it to postTokenToServer, with progress shown at the start and hidden on each of the three
 * possible endings.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import co.omise.android.models.CardBrand;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.PaymentCardEntryMvp;
import com.jalvanex.consumer.mvp.models.CreditCardModel;
import com.jalvanex.consumer.mvp.models.CreditCardResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentCardEntryPresenter extends BasePresenterImpl<PaymentCardEntryMvp.View> implements PaymentCardEntryMvp.Presenter {

    /**
     * Set only by getCardNumberType, so the card-number check in onFocusChangeValidation reflects
     * the text last passed there, and it is false before that first call.
     */
    private boolean isValidCardType;

    public PaymentCardEntryPresenter(PaymentCardEntryMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void getCardNumberType(CharSequence s) {
        // The text is trimmed before lookup. A null brand means nothing matched, and the else
        // branch then shows the drawable for brand code 0 and clears the flag.
        CardBrand cardNumberType = PaymentManager.getCardBrand(s.toString().trim());
        if (cardNumberType != null) {
            int cardTypeInt = PaymentManager.getCardBrandInteger(cardNumberType.getName());
            // A brand whose integer code is 0 is treated like no brand: the flag is cleared, so
            // the number later fails validation even when its digits pass.
            isValidCardType = cardTypeInt != 0;
            view().updateCardTypeResourceId(PaymentManager.getCardBrandDrawable(cardTypeInt, true));
        } else {
            view().updateCardTypeResourceId(PaymentManager.getCardBrandDrawable(0, true));
            isValidCardType = false;
        }
    }

    @Override
    public boolean isValidateCardNumber(String cardNumber) {

        // Length is measured on the normalised number, but the pattern below runs on the raw
        // input, so the raw text may hold only digits and spaces. Anything shorter than 15
        // characters after normalising is rejected without the pattern being tried.
        String cardNumberTrim = PaymentManager.normaliseCardNumber(cardNumber);
        if (cardNumberTrim.length() >= 15) {
            Pattern p = Pattern.compile("[0-9 ]+");
            Matcher m = p.matcher(cardNumber);
            return m.matches();
        }
        return false;
    }

    @Override
    public boolean isValidateSecurityCode(CharSequence securityCode) {

        // Only the length is tested, so any three or more characters pass, such as "123" or
        // "1234", and two or fewer fail.
        if (securityCode.length() >= 3) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isValidateExpiryDate(CharSequence expiryDate) {
        // Exactly five characters are required to match MM/YY, so "1/30" or "01/2030" fail before
        // any parsing.
        if (expiryDate.length() != 5) {
            return false;
        } else {
            try {
                // Without a slash only one element exists, so S[1] throws
                // ArrayIndexOutOfBoundsException, and non-digit parts make parseInt throw
                // NumberFormatException; both are caught below and end in false. The year gets a
                // "20" prefix, so "08/27" gives month 8 and year 2027.
                String S[] = (expiryDate.toString()).split("/");
                int month = Integer.parseInt(S[0]);
                int year = Integer.parseInt("20" + S[1]);
                Calendar now = Calendar.getInstance();
                int currentYear = now.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based while the entered month runs 1 to 12, so within the
                // current year the current month itself passes: in March the index is 2, so 03
                // passes and 02 fails.
                int currentMonthTemp = now.get(Calendar.MONTH);

                // A later year passes for any month from 1 to 12, and the second test decides only
                // when the year is the current one; earlier years fail both tests.
                if ((month >= 1) && (month <= 12) &&
                        ((year > currentYear) || (year >= currentYear && month > currentMonthTemp))) {
                    return true;
                }

            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {

            }
            return false;
        }
    }

    @Override
    public boolean isValidCardType() {
        return isValidCardType;
    }

    @Override
    public void onFocusChangeValidation(int editTextId, String editTextValue) {

        // Each field gets the mandatory error when empty and otherwise a format error when its
        // check fails. Other ids are ignored, and nothing here clears an earlier error.
        switch (editTextId) {
            case R.id.et_card_number:
                if (editTextValue.isEmpty()) {
                    view().showCardNumberError(R.string.text_mandatory_field);
                } else {
                    //Regex is used to set the validation for credit card.
                    if (!isValidateCardNumber(editTextValue) || !isValidCardType()) {
                        // Either a bad format or the brand flag from getCardNumberType fails the
                        // number, and both cases show one message.
                        view().showCardNumberError(R.string.text_invalid_card_format);
                    }
                }
                break;
            case R.id.et_card_name:
                // The holder name is only checked for being non-empty.
                if (editTextValue.isEmpty()) {
                    view().showCardNameError(R.string.text_mandatory_field);
                }
                break;
            case R.id.et_card_cvv:
                if (editTextValue.isEmpty()) {
                    view().showSecurityCodeError(R.string.text_mandatory_field);
                } else {
                    if (!isValidateSecurityCode(editTextValue)) {
                        view().showSecurityCodeError(R.string.text_invalid_cvv_format);
                    }
                }
                break;
            case R.id.et_card_expiration_date:
                if (editTextValue.isEmpty()) {
                    view().showExpiryError(R.string.text_mandatory_field);
                } else {
                    if (!isValidateExpiryDate(editTextValue)) {
                        view().showExpiryError(R.string.text_invalid_date_format);
                    }
                }
                break;
        }
    }

    @Override
    public void formatExpiryDate(Editable editable) {
        //Add a leading zero for the month
        if (editable.length() > 0 && editable.length() == 1) {
            // A first digit from 2 to 9 cannot start a two-digit month, so a zero goes before it:
            // "5" becomes "05", while "1" waits for a second digit.
            char enteredChar = editable.charAt(editable.length() - 1);
            if (Character.isDigit(enteredChar)) {
                if (Character.getNumericValue(enteredChar) >= 2) {
                    editable.insert(editable.length() - 1, "0");
                }
            }
        }

        //Remove a slash typed after the month
        if (editable.length() > 0 && (editable.length() % 3) == 0) {
            // At length 3, 6 and so on, a typed slash is dropped, so "05/" becomes "05" and only
            // the step below adds a slash.
            final char c = editable.charAt(editable.length() - 1);
            if ('/' == c) {
                editable.delete(editable.length() - 1, editable.length());
            }
        }

        //Add a slash after entering a month
        if (editable.length() > 0 && (editable.length() % 3) == 0) {
            // At length 3 with no slash and a digit last, a slash goes before that digit, so "053"
            // becomes "05/3".
            char c = editable.charAt(editable.length() - 1);
            if (!editable.toString().contains("/") &&
                    Character.isDigit(c) &&
                    TextUtils.split(editable.toString(), "/").length <= 2) {
                editable.insert(editable.length() - 1, "/");
            }
        }
    }

    @Override
    public void onSaveClicked(String cardHolderName, String cardNumber, String expiryDate, final String securityCode) {
        // Progress stays up until a token failure, a server success or a server failure hides it.
        view().showProgress();
        String ccNumber = PaymentManager.normaliseCardNumber(cardNumber);

        // Expects MM/YY as checked by isValidateExpiryDate. A value without a slash or with
        // non-digits throws here because nothing catches it. For "07/29" the token gets month 7
        // and year 2029.
        String[] expiryDateString = expiryDate.split("/");
        int expiryMonth = Integer.parseInt(expiryDateString[0]);
        int expiryYear = Integer.parseInt("20" + expiryDateString[1]);

        PaymentManager.generateToken(cardHolderName, ccNumber, expiryMonth, expiryYear, securityCode, new PaymentManager.TokenListener() {
                    @Override
                    public void onTokenSuccess(CreditCardModel creditCardModel) {
                        // The token step chains into the server call, which then takes over hiding
                        // progress.
                        postTokenToServer(creditCardModel);
                    }

                    @Override
                    public void onFailure() {
                        // NEED TO SHOW INVALID DIALOG
                        view().showInvalidCardDialog();
                        view().hideProgress();
                    }
                }
        );
    }

    @Override
    public void postTokenToServer(CreditCardModel token) {
        Api().postTokenToServer(token, new SimpleCallback<CreditCardResponseModel>() {
            @Override
            public void onSuccess(CreditCardResponseModel creditCardResponseModel) {
                view().showValidCardAndFinish(creditCardResponseModel.getCardId());
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                // A parsed API error gives a server message; without one, the generic
                // connection-error string is shown.
                if (networkError.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }

}
