/*
 * Turns card details into Omise tokens and converts wallet and card data from the server into the
 * PaymentProfile list the screens display. It also maps card brands and statuses to icon and text
 * resources, and remembers the last chosen payment profile per service type through
 * PreferenceHelper. Tokenization is asynchronous, and its result reaches the caller only through a
 * TokenListener. Every method is static, and the class keeps no state of its own; the remembered
 * choice and the wallet-primary flag live in PreferenceHelper.
 */
package com.jalvanex.consumer.utils;

import co.omise.android.CardNumber;
import co.omise.android.Client;
import co.omise.android.TokenRequest;
import co.omise.android.TokenRequestListener;
import co.omise.android.models.CardBrand;
import co.omise.android.models.Token;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.CreditCardModel;
import com.jalvanex.consumer.mvp.models.PaymentMethodsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.WalletModel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class PaymentManager {

    /**
     * Receives the result of generateToken from inside the Omise request callback, so it can run
     * after generateToken has returned.
     */
    public interface TokenListener {
        void onTokenSuccess(CreditCardModel creditCardModel);

        void onFailure();
    }

    public static void generateToken(String cardholderName, String cardNumber, int expiryMonth, int expiryYear, String securityCode, TokenListener listener) {
        try {
            generateOmiseToken(cardNumber, cardholderName, expiryMonth, expiryYear, securityCode, listener);
        } catch (GeneralSecurityException e) {
            // The exception is only printed here, so neither listener method is called and the
            // caller gets no result for this request.
            e.printStackTrace();
        }
    }

    private static void generateOmiseToken(String cardNumber, String cardholderName, int expiryMonth, int expiryYear, String securityCode, final TokenListener listener) throws GeneralSecurityException {
        // A new client is built on every call from the public key string resource, so the
        // application context must already be available.
        Client client = new Client(JalvaNexApplication.getContext().getString(R.string.omise_public_key));
        TokenRequest request = new TokenRequest();
        request.number = cardNumber;
        request.name = cardholderName;
        request.expirationMonth = expiryMonth;
        request.expirationYear = expiryYear;
        request.securityCode = securityCode;
        client.send(request, new TokenRequestListener() {
            @Override
            public void onTokenRequestSucceed(TokenRequest request, Token response) {
                // A missing token is reported as a failure, the same way a failed request is.
                if (response == null) {
                    listener.onFailure();
                } else {
                    listener.onTokenSuccess(new CreditCardModel(response));
                }
            }

            @Override
            public void onTokenRequestFailed(TokenRequest request, Throwable failure) {
                listener.onFailure();
            }
        });
    }

    public static String normaliseCardNumber(String cardNumber) {
        return CardNumber.normalize(cardNumber);
    }

    public static CardBrand getCardBrand(String cardNumber) {
        return CardNumber.brand(cardNumber);
    }

    // Brand codes: 1 = Visa, 2 = Mastercard, 3 = Amex, 0 = other
    public static int getCardBrandInteger(String brandString) {
        // Matching ignores case, so "VISA" and "visa" both give Consts.VISA; a null brandString
        // throws NullPointerException before the switch.
        switch (brandString.toLowerCase()) {
            case "visa":
                return Consts.VISA;
            case "mastercard":
                return Consts.MASTERCARD;
            case "amex":
                return Consts.AMEX;
        }
        return 0;
    }

    // Payment method 3 is a wallet, 1 is cash (not stored as last selected)
    public static void updateLastPaymentProfile(int typeId, PaymentProfile paymentProfile) {
        // Services that disable payment method choice store nothing, so their selection never
        // replaces the remembered one.
        if (isServiceDisablePaymentMethod(typeId)) return;
        if (paymentProfile == null) return;
        int paymentMethod = paymentProfile.getPaymentMethod();
        // For wallet-capable services a wallet choice is saved apart from the card profile and
        // marks the wallet as primary, leaving the remembered card as it was; any other choice
        // replaces the card profile and clears that flag.
        if (supportWalletPayment(typeId)) {
            if (paymentMethod == Consts.WALLET) {
                PreferenceHelper.setLastSelectedWalletProfile(paymentProfile);
                PreferenceHelper.setWalletIsPrimaryOption(true);
            } else {
                // Choosing cash stores null, which forgets the remembered card.
                PreferenceHelper.setLastSelectedPaymentProfile(paymentMethod == Consts.CASH_PAYMENT ? null : paymentProfile);
                PreferenceHelper.setWalletIsPrimaryOption(false);
            }
        } else {
            // Services without wallet support leave the wallet-primary flag untouched.
            PreferenceHelper.setLastSelectedPaymentProfile(paymentMethod == Consts.CASH_PAYMENT ? null : paymentProfile);
        }
    }

    public static void deleteLastSelectedPaymentProfileIfApply(PaymentProfile paymentProfile) {
        boolean isWalletPrimary = PreferenceHelper.isWalletIsPrimaryPaymentOption();
        PaymentProfile lastSelectedPaymentProfile = PreferenceHelper.getLastSelectedPaymentProfile();
        // While the wallet is primary, the remembered card is kept even when it matches the
        // profile being deleted.
        if (paymentProfile == null || lastSelectedPaymentProfile == null || isWalletPrimary) return;
        if (paymentProfile.isEqual(lastSelectedPaymentProfile)) {
            PreferenceHelper.setLastSelectedPaymentProfile(null);
        }
    }

    /**
     * The result lists wallets first and credit cards after them, each group in server order; a
     * null response or list throws.
     */
    public static ArrayList<PaymentProfile> mapPaymentMethodsToPaymentModel(PaymentMethodsResponseModel paymentMethodsResponseModel, boolean editable) {
        ArrayList<PaymentProfile> tempPaymentProfiles = new ArrayList<>();
        // Wallets are added only when editable is true; otherwise the list holds credit cards
        // alone.
        if (editable) {
            for (int i = 0; i < paymentMethodsResponseModel.getWallets().size(); i++) {
                PaymentProfile paymentProfile = mapWalletToPaymentModel(paymentMethodsResponseModel.getWallets().get(i));
                tempPaymentProfiles.add(paymentProfile);
            }
        }
        for (int i = 0; i < paymentMethodsResponseModel.getCreditCards().size(); i++) {
            PaymentProfile paymentProfile = mapCreditCardToPaymentModel(paymentMethodsResponseModel.getCreditCards().get(i));
            tempPaymentProfiles.add(paymentProfile);
        }
        return tempPaymentProfiles;
    }

    public static CreditCardModel mapPaymentModelToCreditCard(PaymentProfile paymentProfile) {
        return new CreditCardModel(paymentProfile.getCardId(), paymentProfile.getStatus(), paymentProfile.getLastDigits(), paymentProfile.getBrand(), paymentProfile.getFullName(), paymentProfile.getFullExpiryDate());
    }

    public static PaymentProfile mapCreditCardToPaymentModel(CreditCardModel creditCardModel) {
        return new PaymentProfile(creditCardModel.getId(), creditCardModel.getStatus(), creditCardModel.getBrand(), creditCardModel.getFullName(), creditCardModel.getLastDigits(), creditCardModel.getFullExpiryDate());
    }

    public static PaymentProfile mapWalletToPaymentModel(WalletModel walletModel) {
        // The wallet's display name is the stored user's merchant name, or "-" when no user info
        // has been saved.
        String cardName = PreferenceHelper.getUserInfo() != null ? PreferenceHelper.getUserInfo().getMerchantName() : "-";
        return new PaymentProfile(walletModel.getId(), cardName, walletModel.getBalance(), walletModel.getCurrency());
    }

    public static int getCardBrandDrawable(int brand, boolean isActive) {
        switch (brand) {
            case Consts.AMEX:
                return isActive ? R.drawable.ic_amex_active : R.drawable.ic_amex_inactive;
            case Consts.MASTERCARD:
                return isActive ? R.drawable.ic_master_active : R.drawable.ic_master_inactive;
            case Consts.VISA:
                return isActive ? R.drawable.ic_visa_active : R.drawable.ic_visa_inactive;
            default:
                // Any other brand code, including 0 from getCardBrandInteger, gets the generic
                // card icon whatever isActive is.
                return R.drawable.ic_card;
        }
    }

    // Card status 0 is invalid, 2 is expired
    public static int getFormattedStatus(int status) {
        // Any status other than 0 or 2 returns 0, which is not a valid resource id, so callers
        // must check for zero before looking the text up.
        int formattedStatus = 0;
        switch (status) {
            case 0:
                formattedStatus = R.string.text_invalid;
                break;
            case 2:
                formattedStatus = R.string.text_expired;
                break;
        }
        return formattedStatus;
    }

    public static boolean isServiceDisablePaymentMethod(int serviceID) {
        // Only these two service types turn payment method choice off.
        return serviceID == Consts.GOMCD_SERVICE_TYPE || serviceID == Consts.GOHAIL_SERVICE_TYPE;
    }

    public static boolean supportWalletPayment(int serviceID) {
        // Only this service type offers wallet payment.
        return serviceID == Consts.GOMESSENGER_SERVICE_TYPE;
    }

}
