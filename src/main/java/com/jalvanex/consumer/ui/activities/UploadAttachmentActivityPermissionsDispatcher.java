/*
 * Opens the camera only when both the CAMERA and WRITE_EXTERNAL_STORAGE permissions are held. If
 * they are missing, it requests them, and the activity forwards the answer to
 * onRequestPermissionsResult, which opens the camera only if every result is a grant.
 */
package com.jalvanex.consumer.ui.activities;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UploadAttachmentActivityPermissionsDispatcher {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    private static final int REQUEST_SHOWCAMERA = 5;

    private static final String[] PERMISSION_SHOWCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private UploadAttachmentActivityPermissionsDispatcher() {
    }

    static void showCameraWithPermissionCheck(UploadAttachmentActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void onRequestPermissionsResult(UploadAttachmentActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCamera();
                }
                break;
            default:
                break;
        }
    }
}
