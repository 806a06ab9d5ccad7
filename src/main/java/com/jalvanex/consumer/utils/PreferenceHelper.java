/*
 * Keeps the app's small persistent settings and cached server data in one private
 * SharedPreferences file named "JalvaNex", behind static getter and setter pairs. Each getter and
 * setter first calls init(), which creates the single instance; its constructor opens the file
 * into the static sSharedPreferences field, so callers never hold a reference themselves. Numbers,
 * flags and strings are stored directly, while lists and model objects are turned into JSON with
 * Gson on write and parsed back on read. A few string setters instead take JSON that is already
 * serialized. Writes go through apply(), so they show in memory at once and reach disk later, and
 * a one-time migration copies a few keys out of an older preference file.
 */
package com.jalvanex.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.DefaultServiceModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.InviteFriendsFeatureModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PreferenceBankModel;
import com.jalvanex.consumer.mvp.models.PreferencePromptPayModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferenceHelper {

    /**
     * Created lazily by init() so the constructor runs once. Nothing reads this field apart from
     * that null check.
     */
    private static PreferenceHelper instance;
    /**
     * Shared handle to the "JalvaNex" file used by every getter and setter. It is null until the
     * first PreferenceHelper is constructed, and each later construction replaces it with a new
     * handle to the same file.
     */
    private static SharedPreferences sSharedPreferences;

    /**
     * The string values, not the constant names, are what the file stores. Changing a string makes
     * values saved under the old text unreachable through these methods.
     */
    private static final String DROP_OFF_RADIUS = "drop_off_radius";
    private static final String PICK_UP_RADIUS = "pick_up_radius";
    private static final String SCREEN_TITLE = "screen_title";
    private static final String REFRESH_RATE = "refresh_rate";
    private static final String RECENT_LOCATION = "recent_location";
    private static final String ONE_SIGNAL_USER_ID = "oneSignalUserId";
    private static final String SERVICE_LIST = "service_list";
    private static final String FEATUERE_INVITE_FRIENDS = "feature_invite_friends";
    private static final String DEFAULT_SERVICE = "default_service";
    private static final String LINE_ID_JALVANEX_THAILAND = "line_id_jalvanex_thailand";
    private static final String TOTAL_COUNT_DOWN_TIME = "total_count_down_time";
    private static final String USER_NAME = "user_name";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_INFO = "user_info";
    private static final String SUPPORT_CALL_NUMBER = "support_call_number";
    private static final String MAP_REFRESH_TIME = "map_refresh_time";
    /**
     * The stored key text is spelled differently from the constant name. Saved values live under
     * the string as written, so it must stay as it is for earlier saved settings to be found.
     */
    private static final String EXTENDED_SEARCH_ENABLED = "extendend_search_enabled";

    private static final String USER_EMAIL = "user_email";
    private static final String FACEBOOK_ID = "facebook_id";
    private static final String USER_LINE_ID = "user_line_id";
    private static final String USER_LINE_PHOTO = "user_line_photo";
    private static final String REFERRAL_CODE = "referral_code";
    /**
     * One of the three keys that convertSharePreferences carries over, together with FACEBOOK_ID
     * and REFERRAL_CODE.
     */
    private static final String HASH_KEY = "hashkey";
    private static final String REGISTER_MODEL_PREF = "register_model_pref";
    private static final String EXTENDED_TIMEOUT_TIME = "extended_timeout_time";
    private static final String GOMART_OVERTIME_DESCRIPTION = "gomart_overtime_description";
    private static final String BOOK_PASSENGER_PREF = "book_passenger_pref";
    private static final String GOWIN_TIPS = "gowin_tips";
    private static final String GOMERCHANT_TUTORIAL = "gomerchant_tutorial";

    private static final String IS_CREDITCARD_SUPPORTED = "is_creditcard_supported";

    private static final String DEEP_LINKING_SOURCE_CAMPAIGN = "deep_linking_source_campaign";
    private static final String DEEP_LINKING_SOURCE_ID = "deep_linking_source_id";
    private static final String GO_HAIL_LAST_DROPOFF_ADDRESS = "go_hail_last_droppoff_address";

    private static final String LAST_GO_MART_ADDRESS = "last_go_mart_address";

    private static final String GO_PAY_ENABLED = "go_pay_enabled";

    private static final String GO_MESSENGER_TUTORIAL_SHOWN = "go_messenger_tutorial_shown";
    private static final String GO_MESSENGER_STATUS_TUTORIAL_SHOWN = "go_messenger_status_tutorial_shown";

    /**
     * Public so other classes can name this key directly. The value under it is the Gson JSON form
     * of a PaymentProfile, as is the value under LAST_SELECTED_WALLET_PROFILE.
     */
    public static final String LAST_SELECTED_PAYMENT_PROFILE = "last_selected_payment_profile";
    private static final String SENT_TO_SERVER = "sent_to_server";
    private static final String BANK_INFO = "bank_info";
    private static final String PROMPT_PAY_ID = "prompt_pay_id";
    public static final String LAST_SELECTED_WALLET_PROFILE = "last_selected_wallet_profile";
    private static final String WALLET_IS_PRIMARY_OPTION_ = "wallet_is_primary_option";
    private static final String LAST_USED_CREDIT_CARD = "last_used_credit_card";

    private static final String LAST_SEEN_RATING = "last_seen_rating";
    private static final String BBL_TUTORIAL_URL = "bbl_tutorial_url";
    private static final String TOGGLE_LOGIN_BY_OTP = "toggle_login_by_otp";
    private static final String REFERRAL_SUCCESS_MESSAGE = "referral_success_message";


    /**
     * Each construction reopens the "JalvaNex" file into the shared static field. The static methods
     * reach the file only through init(), which builds one instance the first time it is needed.
     */
    public PreferenceHelper() {
        sSharedPreferences = JalvaNexApplication.getContext().getSharedPreferences("JalvaNex", Context.MODE_PRIVATE);
    }

    /**
     * Each static getter and setter calls this before touching sSharedPreferences, so the first
     * such call anywhere opens the file. The constructor calls getSharedPreferences on
     * JalvaNexApplication.getContext(), so that must already return a usable context.
     */
    private static void init() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
    }

    /**
     * Moves the few keys listed in getImportantKey() out of the old preference file into the
     * "JalvaNex" file. It runs only when the old file holds something and the new one is empty. The
     * copy clears the old file, so later calls find it empty and do nothing. Every other old key
     * is dropped, not carried over. It reads sSharedPreferences without calling init(), so an
     * instance must already have been created before this is called.
     */
    public static void convertSharePreferences() {
        SharedPreferences old = getOldSharePreference();
        if (old.getAll().size() != 0) {
            SharedPreferences sharedPreferences = sSharedPreferences;
            if (sharedPreferences.getAll().size() == 0) {
                copySharedPreferences(
                        old,
                        sharedPreferences,
                        true,
                        getImportantKey());
            }
        }
    }

    /**
     * Opens the file named by Consts.PREF_NAME, which convertSharePreferences treats as the
     * source. Android returns an empty preferences object, not null, when no file by that name
     * exists, so the size check in the caller sees zero.
     */
    public static SharedPreferences getOldSharePreference() {
        Context context = JalvaNexApplication.getContext();
        return context.getSharedPreferences(Consts.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Copies entries from one preferences file into another and then empties the source. With
     * clearTo true, the target's existing entries are discarded in the same edit. Android performs
     * clear() before the puts whatever the call order, so the copied values survive. A null
     * includedKeys copies every entry.
     */
    public static void copySharedPreferences(SharedPreferences from, SharedPreferences to, boolean clearTo, ArrayList<String> includedKeys) {
        SharedPreferences.Editor editor = to.edit();
        if (clearTo) {
            editor.clear();
        }
        copySharedPreferences(from, editor, includedKeys);
        editor.apply();
        // Runs after the target edit is applied, so the copied values are already in the target's
        // memory before the source is wiped. Any source entries left out by the filter are lost
        // here too.
        from.edit().clear().apply();
    }

    /**
     * Queues one put per entry on the caller's editor without applying it; the caller decides when
     * to commit. Each value goes back through the put method that matches its runtime type, so an
     * Integer stays an int and a Long stays a long. For example, a source holding hashkey as a
     * String and some other int key, filtered by the three important keys, queues only putString
     * for hashkey.
     */
    public static void copySharedPreferences(SharedPreferences from, SharedPreferences.Editor editor, ArrayList<String> includedKeys) {
        Map<String, ?> keys = from.getAll();

        for (Map.Entry<String, ?> entry : keys.entrySet()) {
            Object v = entry.getValue();
            String key = entry.getKey();

            // A null list means no filter. Otherwise keys not in the list are skipped.
            if (includedKeys != null) {
                if (!needToCopy(includedKeys, key)) {
                    continue;
                }
            }

            // getAll() returns boxed values, so instanceof picks the matching put call. A value of
            // any other type is skipped without a message.
            if (v instanceof String) {
                editor.putString(key, ((String) v));
            } else if (v instanceof Set) {
                // String sets are the only kind of Set that SharedPreferences stores, which is
                // what lets the unchecked cast hold.
                editor.putStringSet(key, ((Set<String>) v));
            } else if (v instanceof Integer) {
                editor.putInt(key, ((Integer) v));
            } else if (v instanceof Long) {
                editor.putLong(key, ((Long) v));
            } else if (v instanceof Float) {
                editor.putFloat(key, ((Float) v));
            } else if (v instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) v));
            }
        }
    }

    /**
     * Plain linear membership test on the list. With three keys the cost per entry stays small.
     */
    private static boolean needToCopy(ArrayList<String> includedKeys, String key) {
        return includedKeys.contains(key);
    }

    /**
     * Builds a new list on every call, so a caller may change it freely. These three keys are the
     * only ones the migration keeps.
     */
    private static ArrayList<String> getImportantKey() {
        ArrayList<String> importantKeys = new ArrayList<>();
        importantKeys.add(HASH_KEY);
        importantKeys.add(FACEBOOK_ID);
        importantKeys.add(REFERRAL_CODE);
        return importantKeys;
    }

    /**
     * Stored as a plain string. getUserName, like most string getters here, returns an empty
     * string rather than null when nothing was saved.
     */
    public static void setUserName(String userName) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_NAME, userName);
        editor.apply();
    }

    public static String getUserName() {
        init();
        return sSharedPreferences.getString(USER_NAME, "");
    }

    /**
     * Boolean flag. Reads return false until true has been written.
     */
    public static void setSentToServer(boolean userSentToServer) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(SENT_TO_SERVER, userSentToServer);
        editor.apply();
    }

    /**
     * The primitive read is autoboxed, so the returned Boolean is never null.
     */
    public static Boolean getSentToServer() {
        init();
        return sSharedPreferences.getBoolean(SENT_TO_SERVER, false);
    }

    public static void setUserPhone(String userPhone) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_PHONE, userPhone);
        editor.apply();
    }

    public static String getUserPhone() {
        init();
        return sSharedPreferences.getString(USER_PHONE, "");
    }

    public static void setUserEmail(String email) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_EMAIL, email);
        editor.apply();
    }

    public static String getUserEmail() {
        init();
        return sSharedPreferences.getString(USER_EMAIL, "");
    }

    /**
     * Facebook id, hash key and referral code are the keys the migration carries over, so values
     * from the old file become readable through these getters after conversion.
     */
    public static void setFacebookId(String id) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(FACEBOOK_ID, id);
        editor.apply();
    }

    public static String getFacebookId() {
        init();
        return sSharedPreferences.getString(FACEBOOK_ID, "");
    }

    public static void setReferralCode(String referralCode) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(REFERRAL_CODE, referralCode);
        editor.apply();
    }

    public static String getReferralCode() {
        init();
        return sSharedPreferences.getString(REFERRAL_CODE, "");
    }

    public static void setHashKey(String key) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(HASH_KEY, key);
        editor.apply();
    }

    public static String getHashKey() {
        init();
        return sSharedPreferences.getString(HASH_KEY, "");
    }

    /**
     * Serializes the whole list to one JSON string and replaces any earlier list. A null list is
     * stored as the JSON text null.
     */
    public static void setRecentAddress(ArrayList<AddressModel> recentAddress) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(RECENT_LOCATION, new Gson().toJson(recentAddress));
        editor.apply();
    }

    /**
     * The TypeToken makes Gson build AddressModel elements instead of generic maps, and Gson
     * creates an ArrayList for a List type, which lets the result be returned as ArrayList. When
     * nothing is stored, the empty-string default makes Gson return null, so callers get null
     * rather than an empty list.
     */
    public static ArrayList<AddressModel> getRecentAddress() {
        init();
        String data = sSharedPreferences.getString(RECENT_LOCATION, "");
        Type listType = new TypeToken<List<AddressModel>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    /**
     * Takes seconds and stores milliseconds: setRefreshRate(3) stores 3000, and getRefreshRate
     * returns 3000. Inputs above 2147483 seconds overflow the int product.
     */
    public static void setRefreshRate(int refreshRate) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(REFRESH_RATE, refreshRate * 1000/*convert from sec to millisec*/);
        editor.apply();
    }

    /**
     * Value in milliseconds. It is 5000 when never set, the same as a 5-second setting.
     */
    public static int getRefreshRate() {
        init();
        return sSharedPreferences.getInt(REFRESH_RATE, 5000);
    }

    public static void setOneSignalUserId(String userId) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(ONE_SIGNAL_USER_ID, userId);
        editor.apply();
    }

    /**
     * Unlike most string getters here, this returns null rather than an empty string when no id
     * has been stored.
     */
    public static String getOneSignalUserId() {
        init();
        return sSharedPreferences.getString(ONE_SIGNAL_USER_ID, null);
    }

    /**
     * Stores the caller's JSON text unchanged. It is parsed only when read, so malformed text is
     * accepted here and fails later.
     */
    public static void setServiceList(String serviceDict) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(SERVICE_LIST, serviceDict);
        editor.apply();
    }

    /**
     * Parses the stored JSON list on each call. With nothing stored, Gson receives null and
     * returns null, which becomes an empty list, so this never returns null. Malformed JSON is not
     * caught here, and Gson throws.
     */
    public static ArrayList<ServiceModel> getServiceList() {
        init();
        Type listType = new TypeToken<List<ServiceModel>>() {
        }.getType();
        ArrayList<ServiceModel> serviceList = new Gson().fromJson(sSharedPreferences.getString(SERVICE_LIST, null), listType);
        return serviceList == null ? new ArrayList<ServiceModel>() : serviceList;
    }

    /**
     * Parses the whole list on every call and returns the first entry whose id matches, or null.
     * When no list is stored, the parse yields null and size() throws; the catch turns that into a
     * null result, as it does for malformed JSON.
     */
    public static ServiceModel getService(int serviceId) {
        init();
        try {
            Type listType = new TypeToken<List<ServiceModel>>() {
            }.getType();
            ArrayList<ServiceModel> serviceList = new Gson().fromJson(sSharedPreferences.getString(SERVICE_LIST, null), listType);
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).getServiceId() == serviceId) {
                    return serviceList.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getService, but it returns the matching entry's FAQ value. A null result
     * covers no match, no stored list, bad JSON and a match whose FAQ is itself null, so callers
     * cannot tell these cases apart.
     */
    public static String getServiceFaqURL(int serviceId) {
        init();
        try {
            Type listType = new TypeToken<List<ServiceModel>>() {
            }.getType();
            ArrayList<ServiceModel> serviceList = new Gson().fromJson(sSharedPreferences.getString(SERVICE_LIST, null), listType);
            for (int i = 0; i < serviceList.size(); i++) {
                if (serviceList.get(i).getServiceId() == serviceId) {
                    return serviceList.get(i).getServiceFaq();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setScreenTitle(String screenTitle) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(SCREEN_TITLE, screenTitle);
        editor.apply();
    }

    public static String getScreenTitle() {
        init();
        return sSharedPreferences.getString(SCREEN_TITLE, "");
    }

    /**
     * Takes raw JSON text. getInviteFriendsFeature parses it into InviteFriendsFeatureModel only
     * when read.
     */
    public static void setInviteFriendsFeature(String inviteFriendsFeature) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(FEATUERE_INVITE_FRIENDS, inviteFriendsFeature);
        editor.apply();
    }

    /**
     * Returns null when nothing was stored. Otherwise it parses on every call, so each call yields
     * a new object, and changes to it are not saved back.
     */
    public static InviteFriendsFeatureModel getInviteFriendsFeature() {
        init();
        String raw = sSharedPreferences.getString(FEATUERE_INVITE_FRIENDS, null);
        if (raw == null) {
            return null;
        } else {
            return new Gson().fromJson(raw, InviteFriendsFeatureModel.class);
        }
    }

    /**
     * Also stores raw JSON. getDefaultService parses it into DefaultServiceModel with the same
     * null handling as the invite-friends getter.
     */
    public static void setDefaultService(String defaultService) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(DEFAULT_SERVICE, defaultService);
        editor.apply();
    }

    public static DefaultServiceModel getDefaultService() {
        init();
        String raw = sSharedPreferences.getString(DEFAULT_SERVICE, null);
        if (raw == null) {
            return null;
        } else {
            return new Gson().fromJson(raw, DefaultServiceModel.class);
        }
    }

    public static void setPickUpRadius(int pickUpRadius) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(PICK_UP_RADIUS, pickUpRadius);
        editor.apply();
    }

    /**
     * Returns 2000 until a radius is saved. The value is stored exactly as given, with no unit
     * change.
     */
    public static int getPickUpRadius() {
        init();
        return sSharedPreferences.getInt(PICK_UP_RADIUS, 2000);
    }

    public static void setDropOffRadius(int dropOffRadius) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(DROP_OFF_RADIUS, dropOffRadius);
        editor.apply();
    }

    /**
     * The drop-off default of 5000 is larger than the pick-up default of 2000.
     */
    public static int getDropOffRadius() {
        init();
        return sSharedPreferences.getInt(DROP_OFF_RADIUS, 5000);
    }

    public static void setJalvaNexLineId(String lineId) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(LINE_ID_JALVANEX_THAILAND, lineId);
        editor.apply();
    }

    public static String getJalvaNexLineId() {
        init();
        return sSharedPreferences.getString(LINE_ID_JALVANEX_THAILAND, "");
    }

    /**
     * Same seconds-to-milliseconds step as setRefreshRate: 30 becomes 30000. The matching getter
     * is getTotalCountDownTime.
     */
    public static void setCountDownTime(int totalCountDownTime) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(TOTAL_COUNT_DOWN_TIME, totalCountDownTime * 1000/*convert from sec to millisec*/);
        editor.apply();
    }

    /**
     * Milliseconds, and 0 until set, so callers see a zero-length countdown before the first save.
     */
    public static int getTotalCountDownTime() {
        init();
        return sSharedPreferences.getInt(TOTAL_COUNT_DOWN_TIME, 0);
    }

    public static void setSupportCallNum(String supperCallNum) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(SUPPORT_CALL_NUMBER, supperCallNum);
        editor.apply();
    }

    public static String getSupportCallNum() {
        init();
        return sSharedPreferences.getString(SUPPORT_CALL_NUMBER, "");
    }

    /**
     * Stores the whole account response as one JSON string, and each call overwrites the previous
     * one.
     */
    public static void setUserInfo(GetAccountInfoResponseModel user) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_INFO, new Gson().toJson(user));
        editor.apply();
    }

    /**
     * Null when nothing was saved. Otherwise a freshly parsed object, so changes to it must be
     * written back through setUserInfo.
     */
    public static GetAccountInfoResponseModel getUserInfo() {
        init();
        String userInfo = sSharedPreferences.getString(USER_INFO, null);
        if (userInfo == null) {
            return null;
        } else {
            return new Gson().fromJson(userInfo, GetAccountInfoResponseModel.class);
        }
    }

    /**
     * Also converts seconds to milliseconds, so setMapRefreshTime(10) stores 10000. The getter
     * defaults to 5000.
     */
    public static void setMapRefreshTime(int mapRefreshTime) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(MAP_REFRESH_TIME, mapRefreshTime * 1000);
        editor.apply();
    }

    public static int getMapRefreshTime() {
        init();
        return sSharedPreferences.getInt(MAP_REFRESH_TIME, 5000);
    }

    public static void setExtendedSearchEnabled(boolean extendedSearchEnabled) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(EXTENDED_SEARCH_ENABLED, extendedSearchEnabled);
        editor.apply();
    }

    public static Boolean getExtendedSearchEnabled() {
        init();
        return sSharedPreferences.getBoolean(EXTENDED_SEARCH_ENABLED, false);
    }

    /**
     * Stored as given in minutes, with no conversion, unlike the setters that take seconds. The
     * getter defaults to 5.
     */
    public static void setExtendedTimeOutMinute(int minute) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putInt(EXTENDED_TIMEOUT_TIME, minute);
        editor.apply();
    }

    public static int getExtendedTimeOutMinute() {
        init();
        return sSharedPreferences.getInt(EXTENDED_TIMEOUT_TIME, 5);
    }

    public static void setGoMartOverTimeDescription(String description) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(GOMART_OVERTIME_DESCRIPTION, description);
        editor.apply();
    }

    public static String getGoMartOverTimeDescription() {
        init();
        return sSharedPreferences.getString(GOMART_OVERTIME_DESCRIPTION, "");
    }


    public static void setLineId(String lineId) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_LINE_ID, lineId);
        editor.apply();
    }

    public static String getLineId() {
        init();
        return sSharedPreferences.getString(USER_LINE_ID, "");
    }

    public static void setProfilePhotoUrl(String profilePhotoUrl) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(USER_LINE_PHOTO, profilePhotoUrl);
        editor.apply();
    }

    public static String getProfilePhotoUrl() {
        init();
        return sSharedPreferences.getString(USER_LINE_PHOTO, "");
    }

    public static void setDeepLinkingSourceCampaign(String sourceCampaign) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(DEEP_LINKING_SOURCE_CAMPAIGN, sourceCampaign);
        editor.apply();
    }

    /**
     * Returns null, not an empty string, when no campaign has been saved. The source id and last
     * drop-off address getters below do the same.
     */
    public static String getDeepLinkingSourceCampaign() {
        init();
        return sSharedPreferences.getString(DEEP_LINKING_SOURCE_CAMPAIGN, null);
    }

    public static void setDeepLinkingSourceId(String sourceId) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(DEEP_LINKING_SOURCE_ID, sourceId);
        editor.apply();
    }

    public static String getDeepLinkingSourceId() {
        init();
        return sSharedPreferences.getString(DEEP_LINKING_SOURCE_ID, null);
    }

    public static void setGoHailLastDropoffAddress(String droppoffAddress) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(GO_HAIL_LAST_DROPOFF_ADDRESS, droppoffAddress);
        editor.apply();
    }

    public static String getGoHailLastDropoffAddress() {
        init();
        return sSharedPreferences.getString(GO_HAIL_LAST_DROPOFF_ADDRESS, null);
    }

    /**
     * Serializes the list to JSON and replaces any earlier list.
     */
    public static void setBankInfo(ArrayList<PreferenceBankModel> bankInfo) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(BANK_INFO, new Gson().toJson(bankInfo));
        editor.apply();
    }

    /**
     * Same parse as getRecentAddress. The result is null when nothing is stored, so callers must
     * check before iterating.
     */
    public static ArrayList<PreferenceBankModel> getBankInfo() {
        init();
        String data = sSharedPreferences.getString(BANK_INFO, "");
        Type listType = new TypeToken<List<PreferenceBankModel>>() {
        }.getType();
        return new Gson().fromJson(data, listType);
    }

    /**
     * Serializes the model to JSON. Passing null stores the text null, which reads back as null.
     */
    public static void setPromptPayInfo(PreferencePromptPayModel promptPayInfo) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(PROMPT_PAY_ID, new Gson().toJson(promptPayInfo));
        editor.apply();
    }

    public static PreferencePromptPayModel getPromptPayInfo() {
        init();
        String promptPayInfo = sSharedPreferences.getString(PROMPT_PAY_ID, null);
        if (promptPayInfo != null) {
            return new Gson().fromJson(promptPayInfo, PreferencePromptPayModel.class);
        }
        return null;
    }

    /**
     * getLastSelectedPaymentProfile rebuilds a new PaymentProfile from this JSON, or returns null
     * when nothing was saved.
     */
    public static void setLastSelectedPaymentProfile(PaymentProfile paymentProfile) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(LAST_SELECTED_PAYMENT_PROFILE, new Gson().toJson(paymentProfile));
        editor.apply();
    }

    public static PaymentProfile getLastSelectedPaymentProfile() {
        init();
        String lastSelectedPaymeentProfile = sSharedPreferences.getString(LAST_SELECTED_PAYMENT_PROFILE, null);
        if (lastSelectedPaymeentProfile != null) {
            return new Gson().fromJson(lastSelectedPaymeentProfile, PaymentProfile.class);
        }
        return null;
    }

    /**
     * Uses the same PaymentProfile type as the payment selection but a separate key, so the two
     * selections are kept apart.
     */
    public static void setLastSelectedWalletProfile(PaymentProfile walletPaymentProfile) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(LAST_SELECTED_WALLET_PROFILE, new Gson().toJson(walletPaymentProfile));
        editor.apply();
    }

    public static PaymentProfile getLastSelectedWalletProfile() {
        init();
        String lastSelectedWalletProfile = sSharedPreferences.getString(LAST_SELECTED_WALLET_PROFILE, null);
        if (lastSelectedWalletProfile != null) {
            return new Gson().fromJson(lastSelectedWalletProfile, PaymentProfile.class);
        }
        return null;
    }

    /**
     * Reads default to false until this flag is saved.
     */
    public static void setWalletIsPrimaryOption(boolean walletIsPrimaryOption) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(WALLET_IS_PRIMARY_OPTION_, walletIsPrimaryOption);
        editor.apply();
    }

    public static boolean isWalletIsPrimaryPaymentOption() {
        init();
        return sSharedPreferences.getBoolean(WALLET_IS_PRIMARY_OPTION_, false);
    }

    public static void setGoWinTipShow(boolean gowinShowed) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(GOWIN_TIPS, gowinShowed);
        editor.apply();
    }

    public static boolean isGoWinTipShowed() {
        init();
        return sSharedPreferences.getBoolean(GOWIN_TIPS, false);
    }

    public static void setGoMerchantTutorialIndicator(boolean tutorialShowed) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(GOMERCHANT_TUTORIAL, tutorialShowed);
        editor.apply();
    }

    public static boolean isGoMerchantTutorialShowed() {
        init();
        return sSharedPreferences.getBoolean(GOMERCHANT_TUTORIAL, false);
    }

    /**
     * Gson returns null for a null string, so this yields null when no address has been saved,
     * without an explicit check.
     */
    public static AddressModel getGoMartLastAddress() {
        init();
        String lastAddress = sSharedPreferences.getString(LAST_GO_MART_ADDRESS, null);
        return new Gson().fromJson(lastAddress, AddressModel.class);
    }

    public static void setGoMartLastAddress(AddressModel address) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(LAST_GO_MART_ADDRESS, new Gson().toJson(address));
        editor.apply();
    }

    public static void setGoPayEnabled(boolean goPayEnsable) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(GO_PAY_ENABLED, goPayEnsable);
        editor.apply();
    }

    public static boolean isGoPayEnabled() {
        init();
        return sSharedPreferences.getBoolean(GO_PAY_ENABLED, false);
    }

    /**
     * Stored as a long. getLastSeenRating returns 0 when nothing was saved.
     */
    public static void setLastSeenRating(long time) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putLong(LAST_SEEN_RATING, time);
        editor.apply();
    }

    public static long getLastSeenRating() {
        init();
        return sSharedPreferences.getLong(LAST_SEEN_RATING, 0);
    }

    public static void setBBLTutorialUrl(String value) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(BBL_TUTORIAL_URL, value);
        editor.apply();
    }

    /**
     * Falls back to a fixed default address when no value has been saved.
     */
    public static String getBBLTutorialUrl() {
        init();
        return sSharedPreferences.getString(BBL_TUTORIAL_URL, "http://www.tutorial.example");
    }

    public static boolean isGoMessengerTutorialShown() {
        init();
        return sSharedPreferences.getBoolean(GO_MESSENGER_TUTORIAL_SHOWN, false);
    }

    public static void setGoMessengerTutorialShown(boolean value) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(GO_MESSENGER_TUTORIAL_SHOWN, value);
        editor.apply();
    }

    public static boolean isGoMessengerStatusTutorialShown() {
        init();
        return sSharedPreferences.getBoolean(GO_MESSENGER_STATUS_TUTORIAL_SHOWN, false);
    }

    public static void setGoMessengerStatusTutorialShown(boolean value) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(GO_MESSENGER_STATUS_TUTORIAL_SHOWN, value);
        editor.apply();
    }

    public static void setReferralSuccessMessage(String value) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putString(REFERRAL_SUCCESS_MESSAGE, value);
        editor.apply();
    }

    /**
     * Returns null rather than an empty string when no message has been saved.
     */
    public static String getReferralSuccessMessage() {
        init();
        return sSharedPreferences.getString(REFERRAL_SUCCESS_MESSAGE, null);
    }

    public static void setToggleLoginByOtp(boolean value) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(TOGGLE_LOGIN_BY_OTP, value);
        editor.apply();
    }

    /**
     * The only boolean here that defaults to true, so OTP login counts as on until false is saved.
     */
    public static boolean isToggleLoginByOtp() {
        init();
        return sSharedPreferences.getBoolean(TOGGLE_LOGIN_BY_OTP, true);
    }

    public static void setAddCreditCardAsPaymentOptionEnabled(boolean enabled) {
        init();
        SharedPreferences.Editor editor = sSharedPreferences.edit();
        editor.putBoolean(IS_CREDITCARD_SUPPORTED, enabled);
        editor.apply();
    }

    /**
     * Defaults to false, so adding a credit card stays off until enabled is saved as true.
     */
    public static boolean isAddCreditCardAsPaymentOptionEnabled() {
        init();
        return sSharedPreferences.getBoolean(IS_CREDITCARD_SUPPORTED, false);
    }
}
