/*
 * Gates QrScannerActivity's scanner setup on camera permission. If the permission is already held,
 * setUpScannerView runs at once; otherwise the system is asked under request code 1. When the
 * answer arrives, the view is built on a grant and the activity closes through showDeniedForCamera
 * otherwise.
 */
package com.jalvanex.consumer.ui.activities;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class QrScannerActivityPermissionsDispatcher {

  private static final int REQUEST_SETUPSCANNERVIEW = 1;

  private static final String[] PERMISSION_SETUPSCANNERVIEW = new String[]{Manifest.permission.CAMERA};


  private QrScannerActivityPermissionsDispatcher() {
  }

  static void setUpScannerViewWithPermissionCheck(QrScannerActivity target) {
    // The check covers every permission in PERMISSION_SETUPSCANNERVIEW, which here is only CAMERA.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SETUPSCANNERVIEW)) {
      target.setUpScannerView();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SETUPSCANNERVIEW, REQUEST_SETUPSCANNERVIEW);
    }
  }

  static void onRequestPermissionsResult(QrScannerActivity target, int requestCode,
      int[] grantResults) {
    // Results for any other request code are ignored.
    switch (requestCode) {
      case REQUEST_SETUPSCANNERVIEW:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.setUpScannerView();
        } else {
          target.showDeniedForCamera();
        }
        break;
      default:
        break;
    }
  }
}
