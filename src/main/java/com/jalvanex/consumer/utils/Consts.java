/*
 * Holds the app's shared constants in one class with no methods and no state: seven-digit
 * result-code strings, request parameter names, key strings that often repeat their own constant
 * names, int codes for request codes, service types, payment kinds and task states, and format
 * templates for web service paths. Every member is static, so callers read them as Consts.NAME
 * without an instance. Almost all are static final primitives or Strings, which Java inlines into
 * each reading class at compile time, so a changed value reaches other classes only once they are
 * recompiled. PREF_NAME, FRAGMENT_SIGNIN and FRAGMENT_REGISTER are not final, so they are read at
 * runtime and any reassignment is seen by every later reader.
 */
package com.jalvanex.consumer.utils;

public class Consts {

    public static final String INSTANCE_EXTRA = "INSTANCE_EXTRA";

    public static final String PRIVACY_POLICY_URL = "http://brand.example/privacy";
    public static final String TERM_CONDITION_URL = "http://brand.example/terms";
    public static final String WEBSITE_URL = "http://brand.example";

    public static final String FACEBOOK_URL = "https://www.facebook.com/examplepage/";
    /**
     * An Android package name, not a web address; it names an installed app, unlike
     * LINE_MESSENGER_URL below.
     */
    public static final String LINE_APP_PACKAGE_NAME = "jp.naver.line.android";
    public static final String LINE_MESSENGER_URL = "http://line.me/ti/p/~";//add username after "~" sign

    public static final String LEANPLUM_PRODUCTION_DEV_EMAIL = "release@brand.example";
    /**
     * Three-state status codes 0, 1 and 2; as plain ints, nothing stops a caller from passing
     * another int outside that range.
     */
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;
    public static final int EXPIRED = 2;
    /**
     * Seven-digit strings like the result codes further down, so compare them to values read at
     * runtime with equals, not ==, because == only checks whether both are the same String object.
     */
    public static final String TASK_RATED_CODE = "1001400";
    public static final String NO_PENDING_TASK = "1000650";
    ///// Build Configuration
    public static final String BUILD_DEBUG = "DEBUG";
    /**
     * Exact-case names: "DEBUG".equals("debug") is false, so any string compared against these
     * must use the same upper case.
     */
    public static final String BUILD_STAGING = "STAGING";
    public static final String BUILD_RELEASE = "RELEASE";


    public static final String CLASS_NAME = "CLASS_NAME";

    //SharedPreferences
    public static String PREF_NAME = "JALVANEX_PREFS";

    //////// Global Cancel Flow
    public static final String FEEDBACK_TYPE = "feedback_type";
    /**
     * The only value defined here for the FEEDBACK_TYPE key.
     */
    public static final int FEEDBACK_TYPE_CANCEL_REASON = 1;

    //////// HTTP Code
    public static final String SUCCESS_CODE = "1000000";
    /**
     * Same string as SUCCESS_CODE, so a result equal to one is equal to the other.
     */
    public static final String RESQUEST_SUCCESS = "1000000";
    /**
     * Result codes are all seven-digit strings; neighbours share long prefixes, e.g. 1000620,
     * 1000621 and 1000622 all begin with 100062, so these need a full equals match to tell them
     * apart.
     */
    public static final String INPROGRESS_CODE = "1000700";
    public static final String INVALID_PARAM_CODE = "1000010";
    public static final String INVALID_REQUEST_CODE = "1000020";
    public static final String EMAIL_EXIST_CODE = "1001100";
    public static final String PHONE_EXIST_CODE = "1001200";
    public static final String APP_UPDATE_CODE = "1000100";
    public static final String INVALID_CREDENTIAL = "1000401";
    public static final String NO_BIKER_CODE = "1000800";
    public static final String INVALID_TASK_CODE = "1000900";
    public static final String INVALID_PHONE_FORMAT = "1001510";
    public static final String INVALID_EMAIL_FORMAT = "1001500";
    public static final String INVALID_RELOAD_CODE = "1000400";
    public static final String INVALID_REFERRALCODE = "1001560";
    public static final String TASK_NOT_ASSIGNED_CODE = "1000600";
    public static final String PENDING_FOR_NEW_CODE = "1001300";
    public static final String TASK_OPENING_CODE = "1000610";
    public static final String OUT_COVERAGE_CODE = "1000620";
    public static final String OUT_RANGE_CODE = "1000630";
    public static final String GOMART_OPERAING_HOUR_EXCEEDED_CODE = "1000621";
    public static final String GOMART_OUT_COVERAGE_CODE = "1000622";
    /**
     * The only result code here starting with 9; every other one starts with 1.
     */
    public static final String CONTACT_ADMIN_CODE = "9000000";
    public static final String MAINTAINANCE_CODE = "1000200";
    /**
     * The four account codes step by 10, from 1000300 to 1000330.
     */
    public static final String ACC_BANNED_CODE = "1000300";
    public static final String ACC_CANCEL_CODE = "1000310";
    public static final String ACC_NOT_EXIST_CODE = "1000320";
    public static final String ACC_INVALID_CODE = "1000330";
    /**
     * From here to GEO_TRUE the values are lower-case field names rather than codes.
     */
    public static final String EMAIL = "email";
    public static final String PHONE = "phone";
    public static final String KEYWORD = "keyword";
    public static final String LIMIT = "limit";
    public static final String TYPE = "type";
    public static final String LOCATION = "location";
    public static final String RADIUS = "radius";
    public static final String GCM_TOKEN = "token";
    public static final String ANDROID_DEVICE_TYPE = "a";
    public static final String GEO_LAT = "lat";
    public static final String GEO_LNG = "lng";
    public static final String GEO_LAT_LNG = "latlng";
    public static final String GEO_SENSOR = "sensor";
    /**
     * The text "true", not a boolean, for places that need a string value.
     */
    public static final String GEO_TRUE = "true";

    /**
     * Two-letter ISO 639-1 language code.
     */
    public static final String ISO_THAI = "th";
    public static final String NAME = "name";
    public static final String PROMO_CODE = "promo_code";
    public static final String STATUS = "status";
    public static final String LOGIN_MODEL = "LOGIN_MODEL";
    public static final String REGISTER_MODEL = "REGISTER_MODEL";
    public static final String REF_ID = "REF_ID";
    public static final String REPORT_TYPE = "r";
    public static final String EXTRA_LATLNG = "EXTRA_LATLNG";
    public static final String EXTRA_IS_MERCHANT = "IS_MERCHANT";
    //// Payment
    public static final int CREDIT_CARD = 2;
    /**
     * CASH_PAYMENT and PROMPT_PAY both hold 1, so one switch on this int cannot list them as
     * separate case labels; Java rejects duplicate case values.
     */
    public static final int CASH_PAYMENT = 1;
    public static final int PROMPT_PAY = 1;

    /**
     * Transaction kinds spaced by 5 from 10 to 45; no constant here holds 40.
     */
    public static final int WITHDRAW = 10;
    public static final int BOOKING = 15;
    public static final int TRANSFER = 20;
    public static final int REVERSE = 25;
    public static final int REFUND = 30;
    public static final int MANUAL_TOP_UP = 35;
    public static final int BONUS_ADJUSTMENT = 45;
    /**
     * More seven-digit result codes, matched with equals like those above.
     */
    public static final String UNREGISTER_FACEBOOK = "1001000";
    public static final String INVALID_USER_ID = "1001520";
    public static final String INVALID_USER_NAME = "1001530";
    public static final String INVALID_PHONE_VARIFICATION_CODE = "1001540";
    public static final String INVALID_FACEBOOK_CODE = "1001550";
    public static final String INCORRECT_PASSWORD_CODE = "1000500";
    public static final String TASK_DISCOUNT = "TASK_DISCOUNT";
    public static final String TASK_REMAINING_TIME = "TASK_REMAINING_TIME";
    public static final String INVALID_CONGESTED_TIP = "1001710";
    //////// Screens Name
    public static final String ANALYTIC_SCREEN_LOGIN = "SCREEN_LOGIN";
    /**
     * The first two screen names are upper case with a SCREEN_ prefix and the next two lower case;
     * string comparison is case-sensitive, so each matches only its own spelling.
     */
    public static final String ANALYTIC_SCREEN_RATING = "SCREEN_RATING";
    public static final String ANALYTIC_SCREEN_SIGN_IN_SIGN_UP_HOME = "sign_in_sign_up_home";
    public static final String ANALYTIC_SCREEN_SMS_VERIFICATION = "sms_verification";
    //////// Events Name
    public static final String ANALYTIC_EVENT_SIGNUP_SUCESSFUL = "event_sign_up_successful";
    /**
     * Named ANALYTIC_SCREEN_ though listed under events; the values are lower case like the
     * sign-up event above.
     */
    public static final String ANALYTIC_SCREEN_SIGN_UP_WITH_PHONE_NUMBER = "sign_up_phone_number";
    public static final String ANALYTIC_SCREEN_SIGN_UP_WITH_EMAIL = "sign_up_email";
    public static final String ANALYTIC_SCREEN_SIGN_UP_WITH_FACEBOOK = "sign_up_facebook";
    /**
     * Book and success events come in pairs, one of each for MESSENGER, GOBUY and PASSENGER.
     */
    public static final String ANALYTIC_EVENT_BOOK_MESSENGER = "EVENT_BOOK_MESSENGER";
    public static final String ANALYTIC_EVENT_SUCCESS_MESSENGER = "EVENT_SUCCESS_MESSENGER";
    public static final String ANALYTIC_EVENT_BOOK_GOBUY = "EVENT_BOOK_GOBUY";
    public static final String ANALYTIC_EVENT_SUCCESS_GOBUY = "EVENT_SUCCESS_GOBUY";
    public static final String ANALYTIC_EVENT_BOOK_PASSENGER = "EVENT_BOOK_PASSENGER";
    public static final String ANALYTIC_EVENT_SUCCESS_PASSENGER = "EVENT_SUCCESS_PASSENGER";
    public static final String ANALYTIC_EVENT_SERVICE_HOME = "event_service_home";
    public static final String ANALYTIC_EVENT_PASSENGER_HOME = "event_passenger_home";
    public static final String ANALYTIC_EVENT_MESSENGER_HOME = "event_messenger_home";
    public static final String ANALYTIC_EVENT_INVITE_FRIENDS = "event_invite_friends";
    // Request code
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 101;
    /**
     * Request codes from 101 to 120, with no constant for 111 or 113; all are below 65536, the
     * limit fragment-based result and permission calls place on request codes.
     */
    public static final int CALL_PERMISSION_REQUEST_CODE = 102;
    public static final int SENDER_CONTACT_PERMISSION_REQUEST_CODE = 103;
    public static final int SMS_PERMISSION_REQUEST_CODE = 104;
    public static final int SIMPLE_DIALOG_REQUEST_CODE = 105;
    public static final int VERSION_UPDATE_DIALOG_REQUEST_CODE = 106;
    public static final int ANNOUNEMENT_DIALOG_REQUEST_CODE = 107;
    public static final int PROMO_DIALOG_REQUEST_CODE = 108;
    public static final int PHONE_REGISTERATION_ALERT = 109;
    public static final int ACCOUNT_EXSITS_ALERT = 110;
    public static final int LOCATION_SERVICE_DIALOG_REQUEST_CODE = 112;
    public static final int LOGOUT_DIALOG_REQUEST_CODE = 114;
    public static final int SHOW_SHOPPINGLIST_CODE = 115;
    public static final int SHOW_REPORT_REQUEST_CODE = 116;
    /**
     * Shares 116 with SHOW_REPORT_REQUEST_CODE and the next line shares 115 with
     * SHOW_SHOPPINGLIST_CODE, so a single result handler sees the same number for either pair.
     */
    public static final int READ_PHONE_STATE_REQUEST_CODE = 116;
    public static final int CONTACT_PERMISSION_REQUEST_CODE = 115;
    /**
     * A 0 and 1 pair for which party pays, placed among the request codes but not one of them.
     */
    public static final int PAY_BY_SENDER = 0;
    public static final int PAY_BY_RECIPIENT = 1;
    public static final int FORGET_PASSWORD_REQUEST_CODE = 117;
    public static final int LINE_REQUEST_CODE = 118;
    public static final int PAYMENT_CHANGE_METHOD_REQUEST = 119;
    public static final int PAYMENT_PAY_BY_CASH_REQUEST = 120;
    public static final String RATED = "rated";
    public static final String SINCE = "since";
    /**
     * Same text as REFERRAL_COMPLETED further down.
     */
    public static final String STATUS_COMPLETED = "completed";

    public static final String IS_EXTENDED = "is_extended";
    /**
     * These keys hold their own constant names as values.
     */
    public static final String TITLE_EXTRA = "TITLE_EXTRA";
    public static final String NAME_EXTRA = "NAME_EXTRA";
    public static final String EMAIL_EXTRA = "EMAIL_EXTRA";
    public static final String PHONE_EXTRA = "PHONE_EXTRA";
    public static final String SMS_VERIFICATION_CODE_EXTRA = "SMS_VERIFICATION_CODE_EXTRA";

    public static final String ALERT_NOTIFICATION = "ALERT_NOTIFICATION";
    public static final String ACTION_NOTIFICATION = "NOTIFICATION_CLICKED";
    /**
     * Camel-case "appInbox" and upper-case OPEN_APP_INBOX are different strings, so each matches
     * only its own spelling.
     */
    public static final String ACTION_APP_INBOX = "appInbox";
    public static final String ACTION_REFERRED_SUCCESS = "REFERRED_SUCCESS_HOME";
    public static final String ACTION_INVITE_FRIENDS = "inviteFriends";
    public static final String ACTION_APPLY_PROMO = "applyPromo";
    public static final String ACTION_OPEN_APP_INBOX = "OPEN_APP_INBOX";
    /**
     * Prefix ending in an underscore: appending 5 gives "message_5".
     */
    public static final String MESSAGE_PREFIX = "message_";

    public static final String ACTION = "action";
    public static final String DEEPLINK = "deeplink";
    //Registration
    public static final String REGISTER_TYPE_PHONE = "p";
    /**
     * With REGISTER_TYPE_PHONE above, the four registration types are the distinct lower-case
     * letters p, f, l and e.
     */
    public static final String REGISTER_TYPE_FACEBOOK = "f";
    public static final String REGISTER_TYPE_LINE = "l";
    public static final String REGISTER_TYPE_EMAIL = "e";
    /**
     * Request codes in the 1000s, kept apart from the 101 to 120 block.
     */
    public static final int ADDON_DETAILS = 1011;
    public static final int PAYMENT_INFO = 1013;
    public static final String IS_EMAIL = "IS_EMAIL";
    public static final String IS_DISMISS_SHOW = "IS_DISMISS_SHOW";
    /**
     * Single-letter list types, h and o, kept distinct from REPORT_TYPE's r.
     */
    public static final String HISTORY_TYPE = "h";
    public static final String ON_GOING_TYPE = "o";
    public static final String TASK_TYPE = "task_type";
    public static final int PROMPT_PAY_CONTACT = 1006;
    public static final int MESSENGER_CONTACT = 1007;
    public static final int GOMART_LANDING = 1009;
    public static final int GOMART_LANDING_RESULT_CLOSE = 1010;
    /**
     * Shares 1010 with GOMART_LANDING_RESULT_CLOSE, so a result handler cannot tell the two apart
     * by code alone.
     */
    public static final int CANCEL_REASON = 1010;
    public static final int ADDON_LISTS = 1012;
    public static final int CANCEL_WITH_RESULT = 1014;
    public static final int SCAN_QR = 1015;
    public static final String KEY = "key";
    /**
     * A four-digit prefix, not a full code: a seven-digit result whose first four digits are 1003
     * matches it through startsWith, while equals against this value never matches a seven-digit
     * code.
     */
    public static final String PAYMENT_ERROR_PREFIX = "1003";
    /**
     * Service type ids run 1 to 6, then 8; no constant here holds 7.
     */
    public static final int GORIDE_SERVICE_TYPE = 1;
    public static final int GOMESSENGER_SERVICE_TYPE = 2;
    public static final int GOBUY_SERVICE_TYPE = 3;
    public static final int GOMART_SERVICE_TYPE = 4;
    public static final int GOMCD_SERVICE_TYPE = 5;
    public static final int GOHAIL_SERVICE_TYPE = 6;
    public static final int GOMERCHANT_SERVICE_TYPE = 8;
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PAYMENT_DETAILS = "PAYMENT_DETAILS";
    public static final String PAYMENT_CARD_ID = "PAYMENT_CARD_ID";
    /**
     * Same string as KEY above.
     */
    public static final String GEO_KEY = "key";
    /**
     * Values repeat across these seven: 2 is BANK_DEPOSIT and MASTERCARD, 3 is CASH, WALLET and
     * AMEX, so one switch cannot name them all as separate cases.
     */
    public static final int VISA = 1;
    public static final int BANK_DEPOSIT = 2;
    public static final int CASH = 3;
    public static final int TOP_UP = 5;
    public static final int WALLET = 3;
    public static final int MASTERCARD = 2;
    public static final int AMEX = 3;
    /**
     * WS REQUEST & RESPONSE MODEL
     */
    public static final String MODEL_FARERESPONSE = "MODEL_FARERESPONSE";
    public static final String MODEL_BOOKINGREQUEST = "MODEL_BOOKINGREQUEST";
    public static final String BOOKING_VIEW_MODEL = "BOOKING_VIEW_MODEL";
    public static final String SURGE_DETAILS = "SURGE_DETAILS";
    public static final String TASK_SURGE = "TASK_SURGE";
    public static final String TASK_FARE = "TASK_FARE";
    public static final String TASK_FARE_REQUEST_MODEL_EXTRA = "TASK_FARE_REQUEST_MODEL_EXTRA";
    public static final String GET_TASK_FARE_REQUEST_MODEL_EXTRA = "GET_TASK_FARE_REQUEST_MODEL_EXTRA";
    public static final String BIKER_MODEL_EXTRA = "BIKER_MODEL_EXTRA";
    /**
     * Upper-case words with underscores, unlike the lower-case parameter names above; a match
     * needs the exact case.
     */
    public static final String DELIVEREE_CASH = "CASH";
    public static final String DELIVEREE_CREDIT_CARD = "CREDIT_CARD";
    public static final String DELIVEREE_QR_CODE = "QR_CODE";
    /**
     * With TASK_FINDING_BIKER to TASK_BIKER_BIDDING below, these task states cover every int from
     * 0 to 9 exactly once: 5 consumer cancelled, 6 completed, 7 dropped off, 8 operator cancelled.
     */
    public static final int TASK_DROPPED_OFF = 7;
    public static final int TASK_COMPLETED = 6;
    public static final int TASK_OPERATOR_CANCELLED = 8;
    public static final int TASK_CONSUMER_CANCELLED = 5;
    public static final String SELECTED_PAYMENT = "SELECTED_PAYMENT";
    public static final String CONGESTED_AGREEMENT = "CONGESTED_AGREEMENT";
    public static final String IS_CONGESTED = "IS_CONGESTED";
    public static final String IS_OVERTIME = "IS_OVERTIME";
    public static final String FEATURE_MODEL = "FEATURE_MODEL";
    public static final String CANCEL_FLOW_TYPE = "GOMART_CANCEL_FLOW";
    public static final String MESSENGER_SAVE_INSTANCE = "MESSENGER_SAVE_INSTANCE";
    public static final String GO_MART_LANDING_EXTRA = "GOMART_LANDING_EXTRA";
    public static final String SHOPPING_ITEM_EXTRA = "SHOPPING_ITEM_EXTRA";
    public static final String IS_ITEM_IN_CART_EXTRA = "IS_ITEM_IN_CART_EXTRA";
    public static final String ROUND_TRIP_EXTRA = "ROUND_TRIP_EXTRA";
    public static final String MULTITASK_POINT_EXTRA = "MULTITASK_POINT_EXTRA";
    public static final String SHOPPING_LIST_EXTRA = "SHOPPING_LIST";
    public static final String REPORT_ISSUE_EXTRA = "REPORT_ISSUE_EXTRA";
    public static final String WEBVIEW_URL_EXTRA = "WEBVIEW_URL";
    /**
     * Negative, so it cannot equal any point id that is zero or above.
     */
    public static final int DEFAULT_TASK_POINT_ID = -99;
    /**
     * ONGOING is 2, after COMPLETE, so sorting these ints by value does not follow the pending,
     * ongoing, complete order.
     */
    public static final int TASK_POINT_STATUS_PENDING = 0;
    public static final int TASK_POINT_STATUS_COMPLETE = 1;
    public static final int TASK_POINT_STATUS_ONGOING = 2;
    /*****
     * Jalvanex Services
     */
    public static final String JALVANEX_SERVICES = "JALVANEX_SERVICES";
    public static final String NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA";
    public static final String NOTIFICATION_ACTION_EXTRA = "NOTIFICATION_ACTION_EXTRA";
    public static final String BOOK_BUY_EXTRA = "BOOK_BUY_MODEL_EXTRA";
    public static final String BOOK_MESSENGER_EXTRA = "BOOK_MESSENGER_EXTRA";
    public static final String BOOK_MESSENGER_MODEL_EXTRA = "BOOK_MESSENGER_MODEL_EXTRA";
    public static final String PICK_UP_EXTRA = "PICK_UP_EXTRA";
    public static final String DROP_OFF_EXTRA = "DROP_OFF_EXTRA";
    public static final String DELIVERY_ORDER_EXTRA = "DELIVERY_ORDER_EXTRA";
    public static final String SERVICE_FEE_EXTRA = "SERVICE_FEE_EXTRA";
    public static final String SERVICE_TYPE_ID = "SERVICE_TYPE_ID";
    public static final String TASK_TYPE_EXTRA = "TASK_TYPE_EXTRA";
    public static final String TASK_ID_EXTRA = "TASK_ID_EXTRA";
    public static final String ADDRESS_SELECTION_MODEL_EXTRA = "ADDRESS_MODEL";
    public static final String SELECTED_ADDRESS_EXTRA = "SELECTED_ADDRESS_EXTRA";
    public static final String ADDRESS_SELECTION_ISPICKUP_EXTRA = "ADDRESS_SELECTION_ISPICKUP_EXTRA";
    public static final String ADDRESS_POSITION_EXTRA = "ADDRESS_POSITION_EXTRA";
    public static final String ADDRESS_SELECTION_ACTION_EXTRA = "ADDRESS_SELECTION_ACTION_EXTRA";
    public static final String ADDON_REQUEST_DATA = "ADDON_REQUEST_DATA";
    /**
     * Remaining task states 0 to 4 and 9; see TASK_DROPPED_OFF above for the full 0 to 9 map.
     */
    public static final int TASK_BIKER_ASSIGN = 1;
    public static final int TASK_TIME_OUT = 2;
    public static final int TASK_PICKED_UP = 3;
    public static final int TASK_FINDING_BIKER = 0;
    public static final int TASK_BIKER_CANCELLED = 4;
    public static final int TASK_BIKER_BIDDING = 9;
    /**
     * Index positions: pick-up at 0, drop-off at 1.
     */
    public static final int DEFAULT_PICK_UP_POSITION = 0;
    public static final int DEFAULT_DROP_OFF_POSITION = 1;
    public static final String REFERRAL_PENDING = "pending";
    public static final String REFERRAL_COMPLETED = "completed";
    /**
     * Holds a phrase containing a space rather than hash characters, so a reader must check for it
     * with equals before treating a value as a hash.
     */
    public static final String DEFAULT_PICK_UP_GEO_HASH = "system decide";
    /**
     * Request codes 1001 and 1002, part of the 1000s block.
     */
    public static final int PICK_UP_LOCATION = 1001;
    public static final int DROP_OFF_LOCATION = 1002;
    //GOMART LANDING
    public static final int SHOP_LIST = 1008;
    /**
     * PROMOTION
     */
    public static final String PROMO_URL = "url";
    public static final String PROMOTION = "PROMOTION";
    /**
     * Autocompete
     */
    public static final int GOOGLE_AUTOCOMPLETE_PLACE_TYPE = 0;
    /**
     * Place source types numbered 0 to 3 in declaration order, starting with the autocomplete type
     * on the line above.
     */
    public static final int GOOGLE_PLACES_PLACE_TYPE = 1;
    public static final int FOURSQUARE_PLACE_TYPE = 2;
    public static final int GOOGLE_REVERSE_GEO_PLACE_TYPE = 3;
    /**
     * Base endpoints with no query string; the Geocoding API reads latlng, key and language, and
     * Nearby Search reads location, radius, type, keyword and key, the same names held by
     * constants in this class.
     */
    public static final String WS_REVERSE_GEO = "https://maps.googleapis.com/maps/api/geocode/json";
    public static final String WS_GOOGLE_PLACE = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";
    public static final String PLUS_SIGN = "+";
    /**
     * Format template with four %s slots filled in order: coordinates, client id, client secret,
     * query; the other parameters are fixed. For example String.format with "13.7,100.5", an id, a
     * secret and "cafe" gives ll=13.7,100.5 and query=cafe; format does no URL encoding, so a
     * query with spaces must be encoded first.
     */
    public static final String FOURSQUARE_API = "https://api.foursquare.com/v2/venues/search?ll=%s&client_id=%s&client_secret=%s&v=20161116&query=%s";
    /**
     * One %s slot at the end of the path: String.format(WS_GET_DETAILS, 42) makes the path end in
     * /tasks/42.
     */
    public static final String WS_GET_DETAILS = "https://api.brand.example/v2/tasks/%s";
    public static final String SUPPORT_EMAIL = "support@brand.example";
    /**
     * Not final like PREF_NAME, so read at runtime; reassigning either of these two changes it for
     * every later reader.
     */
    public static String FRAGMENT_SIGNIN = "FRAGMENT_SIGNIN";
    public static String FRAGMENT_REGISTER = "FRAGMENT_REGISTER";
    public static final String BIKER_LIST = "biker_list";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String DATE = "date";
    /**
     * Lower-case parameter names again, like those after the result codes.
     */
    public static final String PER_PAGE = "per_page";
    public static final String TASK_ID = "task_id";
    public static final String PLAYER_ID = "player_id";
    public static final String DEFAULT_LANGUAGE = "default_language";
    public static final String REFERRAL_CODE = "referral_code";

    //Request code
    public static final int LOGIN_ACTIVITY = 1003;
    public static final String MESSAGE_EXTRA = "MESSAGE";
    public static final String INBOX_MESSAGE_SELECTION_MODEL_EXTRA = "INBOX_MESSAGE_MODEL";
    /**
     * Sender is 1004 and recipient 1005, the reverse of their line order here.
     */
    public static final int MESSENGER_RECIEPINT_CONTACT = 1005;
    public static final int MESSENGER_SENDER_CONTACT = 1004;
    public static final int EXIT_CONFIRMATION_DIALOG_REQUEST = 405;
    //Contact Permission
    public static final int RECIPIENT_CONTACT_PERMISSION_REQUEST_CODE = 104;
    /**
     * 1021 and 1022 sit above the 1001 to 1015 block, so they do not collide with it.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1021;
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 1022;
    public static final String GEO_LANGUAGE = "language";
}
