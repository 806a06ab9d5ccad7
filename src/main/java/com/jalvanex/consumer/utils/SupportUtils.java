/*
 * Static helpers used across the app: device and package checks (location providers, connectivity,
 * Play services), phone-number parsing and validation built on libphonenumber with Thai-specific
 * rules, deep-link and notification routing to activities, and display formatting for HTML,
 * currency amounts and icons. The phone helpers build on one another: isValidPhoneNumber puts a
 * Thai number into "+66…" form, then uses getFullPhoneNumber and getShortPhoneNumber for the
 * parsed forms. Deep-link and notification routing can pass through startActivityWithStack, so a
 * screen opened from SplashActivity gets MainActivity beneath it. Currency formatting reads a
 * static language-to-symbol map that is filled once in the static initialiser.
 */
package com.jalvanex.consumer.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.ui.activities.BaseActivity;
import com.jalvanex.consumer.ui.activities.GoBuyActivity;
import com.jalvanex.consumer.ui.activities.GoHailActivity;
import com.jalvanex.consumer.ui.activities.GoMessengerActivity;
import com.jalvanex.consumer.ui.activities.GoRideActivity;
import com.jalvanex.consumer.ui.activities.GoServiceActivity;
import com.jalvanex.consumer.ui.activities.InboxActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity;
import com.jalvanex.consumer.ui.activities.InviteFriendsActivity_B;
import com.jalvanex.consumer.ui.activities.MainActivity;
import com.jalvanex.consumer.ui.activities.SplashActivity;
import com.jalvanex.consumer.ui.activities.WebViewActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SupportUtils {
    /**
     * Keys are upper-case language codes, matching how currencyFormat upper-cases
     * Locale.getDefault().getLanguage(); only "TH" is present, and getCurrencyUnit falls back to
     * the same symbol for any other key.
     */
    private static Map<String, String> currencyUnitByLanguage = new HashMap<>();
    static {
        currencyUnitByLanguage.put("TH", "฿");
    }

    /**
     * Get package info.
     *
     * @return The package info.
     */
    public static PackageInfo getPackageInfo() {
        PackageInfo pInfo = null;
        try {
            // Flags 0 ask for basic package info only; any failure is logged and becomes a null
            // return that callers must check.
            pInfo = JalvaNexApplication.getContext().getPackageManager().getPackageInfo(JalvaNexApplication.getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    /**
     * Get application version.
     *
     * @return The current application version.
     */
    public static String getAppVersion() {
        // Returns "" rather than null when package info could not be read.
        PackageInfo pInfo = getPackageInfo();
        if (pInfo != null) {
            return pInfo.versionName;
        }
        return "";
    }

    /**
     * Check whether gps is enabled or disabled.
     *
     * @param context
     * @return
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS or the network provider is on, so a device with only network
        // location counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Check whether internet is connected or not.
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, hence the null check before isConnected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Test Google play services availibility.
     *
     * @return TRUE / FALSE
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // Defaults to showing the resolution dialog when the error can be resolved by the user.
        return isGooglePlayServicesAvailable(context, true);
    }

    /**
     * Test Google play services availibility.
     *
     * @return TRUE / FALSE
     */
    public static boolean isGooglePlayServicesAvailable(Context context, boolean isDisplayDialog) {
        int CHECK_PLAY_SERVICES_REQUEST_CODE = Consts.PLAY_SERVICES_RESOLUTION_REQUEST;
        boolean isAvailable = false;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // When services are missing, context is cast to BaseActivity before isDisplayDialog is
            // checked, so callers must pass a BaseActivity in that case. The dialog appears only
            // while isActive() reports true and the error is user-resolvable; its outcome comes
            // back through onActivityResult under CHECK_PLAY_SERVICES_REQUEST_CODE.
            if (((BaseActivity) context).isActive() && isDisplayDialog && apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog((Activity) context, resultCode,
                        CHECK_PLAY_SERVICES_REQUEST_CODE).show();
            }
        } else {
            isAvailable = true;
        }
        // Any non-SUCCESS result returns false, even when a dialog has been shown.
        return isAvailable;
    }

    /**
     * Validate the form of an email address.
     *
     * @param target
     * @return TRUE / FALSE
     */
    public static boolean isEmail(String target) {
        // Android's built-in address pattern checks the shape of the address only, not whether the
        // mailbox exists.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Validate phone number using region code.
     *
     * @param region          The ISO 3166-1 two letters country code that indicates the country of origin.
     * @param rawPhone        A phone number in national or international format.
     * @return TRUE / FALSE
     */
    public static boolean isValidPhoneNumber(String region, String rawPhone) {
        // Delegates with isShowPlusSign false, which applies the higher length minimums.
        return isValidPhoneNumber(region, rawPhone, false);
    }

    public static boolean isValidPhoneNumber(String region, String rawPhone, boolean isShowPlusSign) {
        // isShowPlusSign lowers each minimum by one. Without it, a number with no prefix needs
        // exactly 9 characters, a leading-0 number exactly 10, and a "+66" number 12 or 13. With
        // it, 8–9, 9–10 and 11–13 are accepted.
        int shortPhoneLength = isShowPlusSign ? 8 : 9;
        int longPhoneLength = isShowPlusSign ? 9 : 10;

        rawPhone = rawPhone.trim();
        region = region.toUpperCase();

        // Thai numbers get hand-written length rules; every other region goes to
        // isValidPhoneNumberStrict.
        if (region.equalsIgnoreCase("th")) {
            // only the parsed forms use the country prefix; the length checks use the raw input
            String phoneWithCountryCode = rawPhone;
            if (!rawPhone.startsWith("+")) {
                phoneWithCountryCode = "+66" + rawPhone;
            }

            String fullPhoneNumber = getFullPhoneNumber(region, phoneWithCountryCode);
            String shortPhoneNumber = getShortPhoneNumber(region, phoneWithCountryCode);

            // The checks run in this order, and the first one that fails rejects the number. Trace
            // for "0812345678" without the plus sign: the short form must be non-null; starting
            // with 0, the number needs exactly 10 characters; it must match Patterns.PHONE; the
            // no-prefix and "+66" branches don't apply; finally the full form "+66812345678"
            // contains "66", so the number is valid.
            if (shortPhoneNumber == null) {
                return false;
            } else if (rawPhone.startsWith("0") && (rawPhone.length() < longPhoneLength || rawPhone.length() > 10)) {
                // 0 phone prefix has 10 digit.
                // e.g. 0812345678
                return false;
            } else if (!Patterns.PHONE.matcher(rawPhone).matches()) {
                return false;
            } else if (!rawPhone.startsWith("0") && !rawPhone.startsWith("+66") && (rawPhone.length() < shortPhoneLength || rawPhone.length() > 9)) {
                // must less than 9 digits.
                // e.g. 812345678
                return false;
            } else if (rawPhone.startsWith("+66") && (rawPhone.length() < (shortPhoneLength + 3) || rawPhone.length() > 13)) {
                // must less than 13 letters.
                // e.g. +66812345678
                return false;
            }

            // Passes when the normalised number contains the Thai calling code anywhere as a
            // substring, not only right after the plus sign.
            return fullPhoneNumber.contains(String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)));
        }
        return isValidPhoneNumberStrict(region,rawPhone);
    }

    /**
     * Validate phone number using region code
     *
     * @param region          The ISO 3166-1 two letters country code that indicates the country of origin.
     * @param rawPhone        A phone number in national or international format.
     * @return TRUE / FALSE
     */
    public static boolean isValidPhoneNumberStrict(String region, String rawPhone) {
        PhoneNumberUtil phoneNumberUtil;
        Phonenumber.PhoneNumber numberProto;
        boolean isPhonePossible;
        try {
            phoneNumberUtil = PhoneNumberUtil.getInstance();
            // Parsing with the upper-cased region lets national-format input without "+" resolve
            // to that region's calling code; a parse failure lands in the catch and yields false.
            numberProto = phoneNumberUtil.parse(rawPhone, region.toUpperCase());
            // use an implementation for strict phone validation
            String fullPhoneNumber = getFullPhoneNumber(region, rawPhone);
            // isPossibleNumberForType checks length against the metadata for that type, not full
            // validity, so any number of plausible length passes this part.
            isPhonePossible = (phoneNumberUtil.isPossibleNumberForType(numberProto, PhoneNumberUtil.PhoneNumberType.MOBILE) ||
                    phoneNumberUtil.isPossibleNumberForType(numberProto, PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)) &&
                    fullPhoneNumber.contains(String.valueOf(phoneNumberUtil.getCountryCodeForRegion(region)));

        } catch (NumberParseException e) {
            e.printStackTrace();
            isPhonePossible = false;
        }
        return isPhonePossible;
    }

    public static String massagePromptPayPhone(String phone) {
        String phoneMsg = phone;
        // Trace: "+66 81 234 5678" loses its spaces to become "+66812345678", and the Thai prefix
        // turns into a national 0, giving "0812345678". Any other "+" is simply dropped, so
        // "+6512345678" becomes "6512345678".
        phoneMsg = phoneMsg.replaceAll("\\s", "").trim();
        if (phoneMsg.startsWith("+66")) {
            phoneMsg = phoneMsg.replace("+66", "0");
        }
        if (phoneMsg.startsWith("+")) {
            phoneMsg = phoneMsg.replace("+", "");
        }
        return phoneMsg;
    }

    public static boolean isValidPromptPay(String identificationNumber) {
        // Accepts a 10-character value starting with 0, or any 13-character value; only the length
        // and the leading 0 are checked, not whether the characters are digits.
        return (identificationNumber.startsWith("0") && identificationNumber.length() == 10) || identificationNumber.length() == 13;
    }

    public static String getFullThaiPhoneNumber(String number) {
        return getFullPhoneNumber("th", number);
    }

    public static String getFullPhoneNumber(String region, String number) {
        String fullPhoneNumber;
        region = region.toUpperCase();

        // Trace for region "th": "081 234 5678" loses its spaces to become "0812345678"; stripping
        // zeros leaves 9 digits, so it becomes "812345678" and then "+66812345678". "021234567"
        // strips to only 8 digits, so it keeps its 0 and becomes "+66021234567". Input that
        // already starts with "+" skips this block.
        fullPhoneNumber = number.replaceAll("\\s", "").trim();
        if (!fullPhoneNumber.startsWith("+")) {
            // Leading zeros are removed only when exactly 9 digits remain after removing them.
            if (fullPhoneNumber.startsWith("0") && (trimLeadingZero(fullPhoneNumber).length() == 9)) {
                fullPhoneNumber = trimLeadingZero(fullPhoneNumber);
            }
            String countryCode = String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region));
            fullPhoneNumber = TextUtils.concat("+", countryCode, fullPhoneNumber).toString();
        }

        if (region.equalsIgnoreCase("th")) {
            // this will make it works by removing the redundant digit.
            // e.g. +660812345678 will be +66812345678
            if (fullPhoneNumber.startsWith("+660") && fullPhoneNumber.length() == 13) {
                // Only the exact 13-character shape is rewritten; because this runs after the
                // prefix is added, it also catches input given directly as "+660…".
                fullPhoneNumber = fullPhoneNumber.substring(0,3) + fullPhoneNumber.substring(4);
            }
        }

        return fullPhoneNumber;
    }


    private static String trimLeadingZero(String text) {
        // Removes every leading zero, not just one: "0081" becomes "81" and "000" becomes "".
        return text.replaceFirst("^0*", "");
    }

    /**
     * Get short phone (the number without '0' prefix)
     * using region code TH
     * @param rawPhone A phone number in national or international format.
     * @return The short phone number including limit digits (8, 9)
     */
    public static String getShortPhoneNumber(String rawPhone) {
        return getShortPhoneNumber("th", rawPhone);
    }

    /**
     * Get short phone (the number without '0' prefix)
     *
     * @param region Country code of the original.
     * @param rawPhone   A phone number in national or international format.
     * @return The short phone number including limit digits (8, 9)
     */
    public static String getShortPhoneNumber(String region, String rawPhone) {
        PhoneNumberUtil phoneUtil;
        Phonenumber.PhoneNumber phoneNumber;
        String shortPhone;
        region = region.toUpperCase();

        // Whitespace is stripped before parsing, so spaced input parses the same as compact input.
        rawPhone = rawPhone.replaceAll("\\s", "").trim();
        try {
            phoneUtil = PhoneNumberUtil.getInstance();
            phoneNumber = phoneUtil.parse(rawPhone, region);
            // The national number is read as a long and returned as a decimal string; null is
            // returned when parsing fails or the number carries leading zeros, which a long cannot
            // keep.
            shortPhone = phoneNumber.hasNumberOfLeadingZeros() ? null : String.valueOf(phoneNumber.getNationalNumber());
        } catch (NumberParseException e) {
            e.printStackTrace();
            shortPhone = null;
        }
        return shortPhone;
    }

    /**
     * Get country code (region or plugin number) from phone number such as TH (Thailand).
     * e.g. +66812345678 == TH
     *
     * @param rawPhone The phone number.
     * @return The country code.
     */
    public static String getCountryCode(String rawPhone) {
        PhoneNumberUtil phoneUtil;
        Phonenumber.PhoneNumber phoneNumber;

        rawPhone = rawPhone.replaceAll("\\s", "").trim();
        try {
            phoneUtil = PhoneNumberUtil.getInstance();
            // With an empty default region, only input in international "+" form parses; anything
            // else throws NumberParseException and the method returns null.
            phoneNumber = phoneUtil.parse(rawPhone, "");
            String phoneCountryCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.getCountryCode());
            // The library returns upper-case region codes, so "+66812345678" yields "th".
            return phoneCountryCode.toLowerCase();
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get country phone extension code such as 66 (Thailand).
     * e.g. +66812345678 == 66
     *
     * @param rawPhone The phone number.
     * @return The country extension code.
     */
    public static String getCountryPhoneExtension(String rawPhone) {
        PhoneNumberUtil phoneUtil;
        Phonenumber.PhoneNumber phoneNumber;

        rawPhone = rawPhone.replaceAll("\\s", "").trim();
        try {
            phoneUtil = PhoneNumberUtil.getInstance();
            phoneNumber = phoneUtil.parse(rawPhone, "");
            // The calling code comes back as digits without "+", for example "66"; as with
            // getCountryCode, input without a leading "+" returns null.
            return String.valueOf(phoneNumber.getCountryCode());
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Open URL in alternate WebView.
     *
     * @param context
     * @param title
     * @param url
     */
    public static void openURL(Context context, String title, String url) {
        // Passes the URL and title as extras under these keys; FLAG_ACTIVITY_NEW_TASK is not set,
        // so context should be an Activity.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEBVIEW_URL", url);
        intent.putExtra("TITLE_EXTRA", title);
        context.startActivity(intent);
    }

    public static void openDeepLinkUri(Context context, Uri uri) {
        if (context == null) {
            return;
        }

        try {
            // Routing depends only on the "action" query parameter; a URI without it does nothing.
            String action = uri.getQueryParameter("action");

            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase("inviteFriends")) {
                // The invite screen comes from LeanplumVariables: type 0 opens
                // InviteFriendsActivity, and any other value opens InviteFriendsActivity_B.
                Intent startupIntent = LeanplumVariables.getInviteFriendsType() == 0 ? new Intent(context, InviteFriendsActivity.class) : new Intent(context, InviteFriendsActivity_B.class);
                // When launched from SplashActivity, the target goes through
                // startActivityWithStack, so Back lands on MainActivity instead of the splash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && context instanceof SplashActivity) {
                    startActivityWithStack(context, startupIntent);
                } else {
                    context.startActivity(startupIntent);
                }
            } else if(action.equalsIgnoreCase("appInbox")){
                Intent startupIntent = new Intent(context, InboxActivity.class);
                // These flags start the inbox in a fresh task; on the SplashActivity path,
                // startActivityWithStack overwrites them with FLAG_ACTIVITY_NEW_TASK alone.
                startupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && context instanceof SplashActivity) {
                    startActivityWithStack(context, startupIntent);
                } else {
                    context.startActivity(startupIntent);
                }
            } else if(action.equalsIgnoreCase("applyPromo")){
                try {
                    // A missing or non-numeric service_type makes parseInt throw; the inner catch
                    // logs it, so no promo is applied and no other screen opens.
                    int serviceId = Integer.parseInt(uri.getQueryParameter("service_type"));
                    String promoCode = uri.getQueryParameter("promo_code");
                    applyPromo(context, serviceId, promoCode);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Any other non-null action falls back to opening MainActivity.
                Intent startupIntent = new Intent(context, MainActivity.class);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && context instanceof SplashActivity) {
                    startActivityWithStack(context, startupIntent);
                } else {
                    context.startActivity(startupIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // if no app is found.
            CrashlyticsHelper.logException(e, context.getPackageName());
        }
    }

    public static void notificationNavigation(Context context, String navigation) {
        // A null context, a null or empty navigation, and any value other than "OPEN_APP_INBOX"
        // are all ignored.
        if (context != null && navigation != null && !navigation.isEmpty()) {
            if (navigation.equals("OPEN_APP_INBOX")) {
                Intent startupIntent = new Intent(context, InboxActivity.class);
                // REORDER_TO_FRONT brings an existing InboxActivity forward instead of stacking a
                // new one; startActivityWithStack replaces these flags only when context is a
                // SplashActivity.
                startupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Unlike openDeepLinkUri, this always goes through startActivityWithStack on
                    // API 16+, which does a plain start unless context is a SplashActivity.
                    startActivityWithStack(context, startupIntent);
                } else {
                    context.startActivity(startupIntent);
                }
            }
        }
    }


    public static void applyPromo(Context context, int serviceId, String coupon){
        ServiceModel serviceModel = PreferenceHelper.getService(serviceId);
        // A service id with no stored ServiceModel ends the call silently; otherwise the screen
        // title is saved before any activity starts.
        if(serviceModel == null) return;
        PreferenceHelper.setScreenTitle(serviceModel.getServiceName());
        // Each known service type opens its own screen, and any other stored service opens
        // GoServiceActivity. FLAG_ACTIVITY_NEW_TASK lets this run from a non-Activity context.
        switch (serviceId){
            case Consts.GORIDE_SERVICE_TYPE:{
                GoRideActivity.startActivityWithFlag(context, serviceModel, coupon, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }
            case Consts.GOMESSENGER_SERVICE_TYPE:{
                GoMessengerActivity.startActivityWithFlag(context, serviceModel, coupon, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }
            case Consts.GOBUY_SERVICE_TYPE:{
                GoBuyActivity.startActivityWithFlag(context, serviceModel, coupon, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }
            case Consts.GOHAIL_SERVICE_TYPE:{
                GoHailActivity.startActivityWithFlag(context, serviceModel, coupon, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            }
            default: {
                GoServiceActivity.startActivityWithFlag(context, serviceModel, coupon, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
    }

    /**
     * Call startActivity with back stack including MainActivity
     * in order to avoid back from this Activity to SplashActivity.
     *
     * @param context
     * @param intent
     */
    public static void startActivityWithStack(final Context context, final Intent intent) {
        String mainActClassName = MainActivity.class.getName();
        // The intent must name an explicit component, because getComponent() is dereferenced. The
        // back stack is built only when the target is not MainActivity itself and the caller is
        // SplashActivity; otherwise a plain startActivity is used.
        if (!mainActClassName.equalsIgnoreCase(intent.getComponent().getClassName())
                && context instanceof SplashActivity) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP reuses an existing MainActivity instead of adding another copy; the array
            // order puts MainActivity beneath intent, so Back from the target returns to it.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // set the activities to launch/show
            PendingIntent pIntent = PendingIntent.getActivities(
                    context,
                    1,
                    new Intent[]{mainIntent, intent},
                    PendingIntent.FLAG_ONE_SHOT);
            try {
                // FLAG_ONE_SHOT lets the PendingIntent fire only once; sending it starts both
                // activities together, and a cancelled intent is only logged.
                pIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        } else {
            context.startActivity(intent);
        }
    }


    public static Spanned fromHtml(final String htmlString) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY matches the behaviour of the single-argument call used before
            // API 24, so both branches render markup the same way.
            result = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            // noinspection deprecation
            result = Html.fromHtml(htmlString);
        }
        return result;
    }

    public static void setBackgroundDrawable(Context context, View view, int drawableId) {
        // setBackground exists from API 16; older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(ContextCompat.getDrawable(context, drawableId));
        } else {
            view.setBackgroundDrawable(ContextCompat.getDrawable(context, drawableId));
        }
    }

    public static String trimDoubleQuotes(String text) {
        // Removes at most one quote from each end, so a value wrapped in two quotes on each side
        // keeps one pair. A lone quote becomes "" because the end check runs on the already
        // shortened string.
        if (text.startsWith("\"")) {
            text = text.substring(1);
        }
        if (text.endsWith("\"")) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    public static boolean hasFAQ(int serviceId) {
        String url = PreferenceHelper.getServiceFaqURL(serviceId);
        // True only when the stored FAQ URL is non-null and non-empty.
        return !(url==null || url.isEmpty());
    }


    /**
     * Get contact details of the selected row from contact list
     *
     * @param context application context to get selected contact name and contact number
     * @param data    is intent object
     * @return HashMap<String, String> contactDetails is the map which holds contact name
     * and contact number selected from contact list
     */
    public static HashMap<String, String> getContactFromPhone(Context context, Intent data) {
        // Get the URI and query the content provider for the phone number
        HashMap<String, String> contactDetails;
        String contactNumber;
        String contactName;
        Uri uri = data.getData();
        // All columns are requested, and only the first row is read.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            try {
                // Get contact name and number
                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // This early return still closes the cursor through the finally block.
                if (phoneIndex == -1) {
                    return null;
                }
                contactNumber = cursor.getString(phoneIndex);
                int displayNameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                // When there is no display-name column, the name falls back to the number with
                // spaces and dashes removed; for example, "081-234 5678" gives "0812345678".
                contactName = displayNameIndex != -1 ? cursor.getString(displayNameIndex) : contactNumber.replaceAll(" ", "").replaceAll("-", "");
                contactDetails = new HashMap<>();
                contactDetails.put("name", contactName);
                // The map always has the keys "name" and "phone", and the phone is stored with
                // spaces and dashes removed.
                contactDetails.put("phone", contactNumber.replaceAll(" ", "").replaceAll("-", ""));

            } catch (SQLiteException e) {
                e.printStackTrace();
                contactDetails = null;
            } finally {
                cursor.close();
            }
            // Null here means the SQLiteException path ran.
            return contactDetails;
        }
        // Reached when the query returned no cursor or an empty one; any cursor is closed before
        // null is returned.
        if (cursor != null) {
            cursor.close();
        }
        return null;


    }

    public static String getFriendlyServiceName(int serviceId) {
        // Defaults to the id itself as text (7 gives "7") when no stored service matches; the
        // first match wins.
        String serviceName = String.valueOf(serviceId);
        ServiceModel serviceModel;
        for (int i = 0; i < PreferenceHelper.getServiceList().size(); i++) {
            serviceModel = PreferenceHelper.getServiceList().get(i);
            if (serviceModel.getServiceId() == serviceId) {
                serviceName = serviceModel.getServiceName();
                break;
            }
        }
        return serviceName;
    }

    public static String getSenderRecipientStrings(Context context, int type) {
        // 0 selects the sender label; every other value, including negatives, selects the
        // recipient label.
        if (type == 0) {
            return context.getString(R.string.text_sender);
        } else {
            return context.getString(R.string.text_recipient);
        }
    }

    public static String currencyFormat( double amount) {
        // The default language is upper-cased, for example "th" to "TH", to match the map's keys;
        // 1250.5 then formats as "1,250.50 ฿" in an English or Thai locale.
        String lang = Locale.getDefault().getLanguage().toUpperCase();

        return getDisplayAmount(amount, getCurrencyUnit(lang));
    }

    public static String getCurrencyUnit(String language){
        String unit = currencyUnitByLanguage.get(language);
        // Any language missing from the map, such as "EN", falls back to the same symbol, so every
        // language shows "฿".
        if(unit == null) unit = "฿";
        return  unit;
    }

    public static String getDisplayAmount(Double value, String currencyUnit){
        String format = "%1$s %2$s";
        // The amount comes first, then the unit, separated by one space.
        return String.format(format, getDoubleFormat(value), currencyUnit);
    }

    public static String getDoubleFormat(Double value){
        // Both patterns use the default locale's symbols, so grouping and decimal separators
        // follow the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        DecimalFormat wholeNumberFormat = new DecimalFormat("#,###");
        String format;
        // Whole values drop the decimals: 1250.0 gives "1,250", while 1250.5 gives "1,250.50".
        // Since "#,##0.00" requires one integer digit, 0.5 gives "0.50". Values outside int
        // range never equal their intValue, so 3e9 gives "3,000,000,000.00".
        if (value.intValue() == value) {
            format = wholeNumberFormat.format(value);
        } else {
            format = decimalFormat.format(value);
        }
        return String.valueOf(format);
    }

    public static int getPickUpIconResourceId(int objectType) {
        // Object types 4 and 5 get their own drawables; every other type uses the generic pickup
        // icon.
        switch (objectType) {

            case 4:
                return R.drawable.ic_family_mart;
            case 5:
                return R.drawable.ic_mcdonald;
            default:
                return R.drawable.icon_pickup;
        }
    }
    public static int getPoiIconResourceId(int poiId) {
        switch (poiId) {

            case 4:
                return R.drawable.ic_family_mart;
            case 5:
                return R.drawable.ic_mcdonald;
            default:
                // -1 is not a valid resource id, so callers must check for it before using the
                // result.
                return -1;
        }
    }
}
