/*
 * Reads two device identifiers through Android system services.
 */
package com.jalvanex.consumer.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {

    public static String imeiDevice(Context context) {
        // Needs READ_PHONE_STATE; without it the platform throws SecurityException.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }

    public static String idDevice(Context context) {
        //Android ID
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
