/*
 * Guards SplashActivity's app-info fetch behind five SMS, location and phone-state permissions,
 * calling fetchAppInfo at once when all are already held. Otherwise it requests them under
 * REQUEST_FETCHAPPINFO, and the forwarded result calls fetchAppInfo when every permission was
 * granted, or permissionDenied when any was refused.
 */
package com.jalvanex.consumer.ui.activities;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_FETCHAPPINFO = 2;

  private static final String[] PERMISSION_FETCHAPPINFO = new String[] {"android.permission.RECEIVE_SMS", "android.permission.READ_SMS", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void fetchAppInfoWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FETCHAPPINFO)) {
      target.fetchAppInfo();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_FETCHAPPINFO, REQUEST_FETCHAPPINFO);
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
      int[] grantResults) {
    // Results for any other request code are ignored.
    switch (requestCode) {
      case REQUEST_FETCHAPPINFO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.fetchAppInfo();
      } else {
        target.permissionDenied();
      }
      break;
      default:
      break;
    }
  }
}
