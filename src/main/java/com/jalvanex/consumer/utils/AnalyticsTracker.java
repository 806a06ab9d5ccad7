package com.jalvanex.consumer.utils;

import com.jalvanex.consumer.mvp.models.PromoBannerModel;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Locale;

/**
 * One place for the screen states and events the app reports. States go to Google Analytics as
 * screen views and to Crashlytics as log lines, so a crash report shows the screens before it;
 * events go to Google Analytics, and the user's identity to Crashlytics.
 */
public class AnalyticsTracker {

    private static final String CATEGORY_GENERAL = "General";
    private static final String CATEGORY_LOGIN = "Login";
    private static final String CATEGORY_REGISTER = "Register";
    private static final String CATEGORY_PROMO = "Promo";
    private static final String CATEGORY_PROMOTION_BANNER = "Promotion_Banner";
    private static final String CATEGORY_INVITE_FRIENDS = "Invite_Friends";
    private static final String CATEGORY_VIEW_CONTENT = "View_Content";
    private static final String CATEGORY_CHECKOUT = "Checkout";
    private static final String SEPARATOR = "_";

    private static AnalyticsTracker instance;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * A screen without a state name (null or empty) reports nothing.
     */
    public void setAnalyticState(String stateName) {
        if (isEmpty(stateName)) {
            return;
        }
        GoogleAnalyticsHelper.trackScreenView(stateName);
        CrashlyticsHelper.customLogging("State: " + stateName);
    }

    /**
     * The invite screen comes in variants, reported as e.g. "State_Invite_Friends_B".
     */
    public void setAnalyticStateInviteFriends(String stateName, String variant) {
        reportState(stateName, variant);
    }

    /**
     * The state of a booking screen, named with its service and, while choosing an address,
     * whether it is the pick-up or drop-off, e.g. "State_Poi_Selection_GoRide_PickUp".
     */
    public void setAnalyticStateWithEventType(String stateName, int serviceType, String pickUpDropOffBy) {
        reportState(stateName, getServiceName(serviceType), pickUpDropOffBy);
    }

    /**
     * As above; detail (such as the pick-up geohash) is sent along as an event labelled with it.
     */
    public void setAnalyticStateWithEventType(String stateName, int serviceType, String pickUpDropOffBy, String detail) {
        String state = reportState(stateName, getServiceName(serviceType), pickUpDropOffBy);
        if (state != null && !isEmpty(detail)) {
            sendEvent(getServiceName(serviceType), state, detail);
        }
    }

    /**
     * The booking status screen, named with its service and booking stage, e.g.
     * "State_Service_Booking_Details_GoRide_Stage_1".
     */
    public void setAnalyticStateWithStage(String stateName, int serviceType, int stage) {
        reportState(stateName, getServiceName(serviceType), "Stage" + SEPARATOR + stage);
    }

    /**
     * Login screens, named with the login method, e.g. "Screen_Login_Successful_Facebook".
     */
    public void setLoginState(String stateName, String loginType) {
        reportState(stateName, loginType);
    }

    public void setStateRegisterForm(String registerType) {
        reportState("State_Register_Form", registerType);
    }

    public void setStateRegisterOTP(String registerType) {
        reportState("State_Register_OTP", registerType);
    }

    public void setStateRegisterSuccessful(String registerType) {
        reportState("State_Register_Successful", registerType);
    }

    /**
     * Gives crash reports the signed-in user: the referral code as user id, with name and email.
     * The phone number is not passed on; the id already tells users apart.
     */
    public void setUser(String userId, String name, String email, String phone) {
        CrashlyticsHelper.setUser(userId, name);
        CrashlyticsHelper.setUserEmail(email);
    }

    public void trackEvents(String eventName) {
        sendEvent(CATEGORY_GENERAL, eventName, null);
    }

    /**
     * A user action reported with an optional detail as its label.
     */
    public void trackLeanPlumEvent(String eventName, String info) {
        sendEvent(CATEGORY_GENERAL, eventName, info);
    }

    /**
     * errorField names what was wrong (e.g. "Password") when the attempt failed, otherwise null.
     */
    public void trackLoginEvent(String eventName, String loginType, String errorField) {
        sendEvent(CATEGORY_LOGIN, eventName, join(loginType, errorField));
    }

    public void trackRegisterEvent(String eventName, String registerType, String errorField) {
        sendEvent(CATEGORY_REGISTER, eventName, join(registerType, errorField));
    }

    public void trackRegistrationComplete(String registerType) {
        sendEvent(CATEGORY_REGISTER, "Event_Registration_Complete", registerType);
    }

    /**
     * Booking events fall under their service; pickUpDropOffBy and detail (e.g. the chosen place)
     * make the label. An event without a name is dropped.
     */
    public void trackBookingEvent(String eventName, int serviceType, String pickUpDropOffBy, String detail) {
        sendEvent(getServiceName(serviceType), eventName, join(pickUpDropOffBy, detail));
    }

    /**
     * errorField is set ("Promocode") when the code was refused.
     */
    public void trackPromoApplyEvent(String eventName, String promoCode, String serviceType, String errorField) {
        sendEvent(CATEGORY_PROMO, eventName, join(getServiceName(parseServiceType(serviceType)), promoCode, errorField));
    }

    public void trackPromotionBanner(PromoBannerModel promo) {
        if (promo == null) {
            return;
        }
        sendEvent(CATEGORY_PROMOTION_BANNER, "Event_Promotion_Banner_Clicked",
                join(promo.getActionType(), promo.getActionValue()));
    }

    /**
     * Labelled with when the biker was assigned, so calls can be related to the wait.
     */
    public void trackCallBikerButton(String assignedAt) {
        sendEvent(CATEGORY_GENERAL, "Event_Call_Biker_Clicked", assignedAt);
    }

    public void trackShareCodeButton(String channel, String variant) {
        sendEvent(CATEGORY_INVITE_FRIENDS, "Event_Share_Code_Clicked", join(channel, variant));
    }

    public void trackViewContent(String contentId, String contentType) {
        sendEvent(CATEGORY_VIEW_CONTENT, contentType, contentId);
    }

    public void trackCheckout(String serviceType, double amount) {
        sendEvent(CATEGORY_CHECKOUT, getServiceName(parseServiceType(serviceType)), formatAmount(amount, null));
    }

    public void trackBookingCompleted(int serviceType, double amount, String currency) {
        sendEvent(getServiceName(serviceType), "Event_Booking_Completed", formatAmount(amount, currency));
    }

    /**
     * Reports stateName followed by its non-empty qualifiers and returns the full name; a screen
     * without a state name reports nothing and gives null.
     */
    private String reportState(String stateName, String... qualifiers) {
        if (isEmpty(stateName)) {
            return null;
        }
        String[] parts = new String[qualifiers.length + 1];
        parts[0] = stateName;
        System.arraycopy(qualifiers, 0, parts, 1, qualifiers.length);
        String state = join(parts);
        setAnalyticState(state);
        return state;
    }

    private void sendEvent(String category, String action, String label) {
        if (isEmpty(action)) {
            return;
        }
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action);
        if (!isEmpty(label)) {
            builder.setLabel(label);
        }
        GoogleAnalyticsHelper.trackScreenEvent(builder.build());
    }

    /**
     * The service's name, or "Service_<id>" for an id the app does not know.
     */
    private static String getServiceName(int serviceType) {
        switch (serviceType) {
            case Consts.GORIDE_SERVICE_TYPE:
                return "GoRide";
            case Consts.GOMESSENGER_SERVICE_TYPE:
                return "GoMessenger";
            case Consts.GOBUY_SERVICE_TYPE:
                return "GoBuy";
            case Consts.GOMART_SERVICE_TYPE:
                return "GoMart";
            case Consts.GOMCD_SERVICE_TYPE:
                return "GoMCD";
            case Consts.GOHAIL_SERVICE_TYPE:
                return "GoHail";
            case Consts.GOMERCHANT_SERVICE_TYPE:
                return "GoMerchant";
            default:
                return "Service" + SEPARATOR + serviceType;
        }
    }

    private static int parseServiceType(String serviceType) {
        try {
            return Integer.parseInt(serviceType);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String formatAmount(double amount, String currency) {
        String value = String.format(Locale.US, "%.2f", amount);
        return isEmpty(currency) ? value : value + " " + currency;
    }

    /**
     * The non-empty parts joined by "_"; null when there are none.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (isEmpty(part)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(part);
        }
        return builder.length() > 0 ? builder.toString() : null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
