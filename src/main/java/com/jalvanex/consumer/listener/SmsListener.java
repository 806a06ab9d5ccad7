/*
 * Watches incoming SMS, pulls a verification code out of any message that mentions the app name,
 * and broadcasts it within the app under the action SmsListener. onReceive decodes each PDU into a
 * message and passes its body to getVerificationCode; a null code means no broadcast.
 */
package com.jalvanex.consumer.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public class SmsListener extends BroadcastReceiver {

    /**
     * Same string as the platform's SMS received action.
     */
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(SMS_RECEIVED)) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    SmsMessage[] msgs = new SmsMessage[pdus.length];
                    for (int i = 0; i < msgs.length; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // From KitKat the platform parser decodes the whole intent on each
                            // pass and element i is taken; older versions decode the raw PDU bytes
                            // directly.
                            msgs[i] = Telephony.Sms.Intents.getMessagesFromIntent(intent)[i];
                        } else {
                            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }
                        String msgBody = msgs[i].getMessageBody();
                        // Each part of a multi-part message is checked on its own, so several
                        // qualifying parts give several broadcasts.
                        String verificationCode = getVerificationCode(msgBody);

                        if (verificationCode != null) {
                            Intent smsIntent = new Intent("SmsListener");
                            smsIntent.setPackage(context.getPackageName());
                            smsIntent.putExtra("SMS_VERIFICATION_CODE_EXTRA", verificationCode);
                            context.sendBroadcast(smsIntent);
                        }
                    }

                } catch (Exception e) {
                    // Any exception, for example a missing pdus array, stops the loop and is only
                    // printed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only bodies containing jalvanex, in any case, qualify; otherwise the result is null.
     * Non-digits are removed and the last four digits kept: "JalvaNex code 12 3456" gives "123456",
     * then "3456". Fewer than four digits are returned as is, and no digits gives an empty string,
     * which is still broadcast.
     */
    private String getVerificationCode(String msgBody) {
        String code = null;
        if (msgBody.toLowerCase().contains("jalvanex")) {
            code = msgBody.replaceAll("\\D+", "");
            if (code != null && code.length() >= 4) {
                code=code.substring(code.length() - 4);
            }
        }
        return code;
    }
}
