/*
 * Handles runtime permissions for TopUpBalanceActivity. Each WithPermissionCheck method runs its
 * action at once if the permissions are held; otherwise it requests them under its own request
 * code. onRequestPermissionsResult, which the activity must forward, resumes the action only when
 * every result is granted. The call action still needs its phone number after that round trip, so
 * it is parked as a GrantableRequest in a static field. The camera action takes no arguments and
 * is simply invoked again.
 */
package com.jalvanex.consumer.ui.activities;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class TopUpBalanceActivityPermissionsDispatcher {
  private static final String[] PERMISSION_CALLSUPPORT = new String[] {"android.permission.CALL_PHONE"};

  private static final int REQUEST_CALLSUPPORT = 3;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA",
      "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWCAMERA = 4;

  // Call waiting for the CALL_PHONE permission result
  private static GrantableRequest PENDING_CALLSUPPORT;

  private TopUpBalanceActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull TopUpBalanceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }
  }

  static void callSupportWithPermissionCheck(@NonNull TopUpBalanceActivity target,
      @NonNull String contactNumber) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLSUPPORT)) {
      target.callSupport(contactNumber);
    } else {
      PENDING_CALLSUPPORT = new TopUpBalanceActivityCallSupportPermissionRequest(target, contactNumber);
      ActivityCompat.requestPermissions(target, PERMISSION_CALLSUPPORT, REQUEST_CALLSUPPORT);
    }
  }

  static void onRequestPermissionsResult(@NonNull TopUpBalanceActivity target,
      int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLSUPPORT:
      // Passes only if every entry in grantResults is granted. PENDING_CALLSUPPORT is cleared
      // afterwards whether the result is granted or denied.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_CALLSUPPORT != null) {
          PENDING_CALLSUPPORT.grant();
        }
      } else {
        target.showDeniedForCallSupport();
      }
      PENDING_CALLSUPPORT = null;
        break;
      case REQUEST_SHOWCAMERA:
      // A camera denial is not reported here; showDeniedForCamera is never called.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      }
        break;
      default:
        break;
    }
  }

  private static final class TopUpBalanceActivityCallSupportPermissionRequest implements GrantableRequest {
    private final WeakReference<TopUpBalanceActivity> weakTarget;

    private final String supportNumber;

    private TopUpBalanceActivityCallSupportPermissionRequest(@NonNull TopUpBalanceActivity target,
        @NonNull String supportNumber) {
      this.weakTarget = new WeakReference<>(target);
      this.supportNumber = supportNumber;
    }

    @Override
    public void proceed() {
      // If the activity has already been collected, proceed, cancel and grant all return without
      // doing anything.
      TopUpBalanceActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_CALLSUPPORT, REQUEST_CALLSUPPORT);
    }

    @Override
    public void cancel() {
      TopUpBalanceActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForCallSupport();
    }

    @Override
    public void grant() {
      TopUpBalanceActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.callSupport(supportNumber);
    }
  }
}
