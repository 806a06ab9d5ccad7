// Stand-in for Google Play services (play-services-base) GoogleApiAvailability: the stand-in services need no Play
// services app, so they always report themselves available; the rest comes from the served basement's
// GoogleApiAvailabilityLight.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * A dialog naming the error; when the error has a fix, its button starts it for result under requestCode.
     */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(getErrorString(errorCode));
        final Intent resolution = isUserResolvableError(errorCode)
                ? getErrorResolutionIntent(activity, errorCode, "d") : null;
        if (resolution != null) {
            builder.setPositiveButton(android.R.string.ok,
                    (dialog, which) -> activity.startActivityForResult(resolution, requestCode));
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
