/*
 * Handles a scanned QR code or an entered four-character PIN. In merchant mode, set by the
 * IS_MERCHANT argument, a scan is read as a place id and returned to the view. Otherwise the code,
 * like a PIN, goes to scanAndPay, which needs a task id, a current location and a positive
 * drop-off place id before it sends a drop-off request. Whenever a code cannot be used, the camera
 * preview resumes so scanning can continue.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.QrScannerMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;

public class QrScannerPresenter extends BasePresenterImpl<QrScannerMvp.View> implements QrScannerMvp.Presenter {
    private boolean taskId;

    public QrScannerPresenter(QrScannerMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {

    }

    @Override
    public void onQrCodeScanned(String qrCode, Bundle args) {
        AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.HailCodeQrScanned);

        // A false result means the code was not acted on, so the preview resumes for another scan.
        if (args.getBoolean("IS_MERCHANT", false)) {
            if (!scanLocation(qrCode)) {
                view().resumePreview();
            }
        } else if (!scanAndPay(qrCode, args)) {
            view().resumePreview();
        }
    }

    private boolean scanLocation(String qrCode) {
        // A null or empty code returns false without calling the view.
        if (qrCode != null && !qrCode.isEmpty()) {
            //fetch PLACE ID
            // Keeps the text after the first "=". For example, "a=12" gives "12". With no "=",
            // indexOf gives -1, so the whole code is returned.
            int lastCharIndex = qrCode.indexOf("=") + 1;
            String placeId = qrCode.substring(lastCharIndex);
            view().finishAndReturnLatlng(placeId);
            return true;
        }
        return false;
    }

    private boolean scanAndPay(final String code, Bundle args) {
        // Returns false, with no request sent, unless all three keys are present with a non-null
        // location, a non-null task id and a place id above 0.
        if (args != null && args.containsKey("TASK_ID") && args.containsKey("CURRENT_LOCATION") && args.containsKey("DROP_OFF_PLACE_ID")) {
            Location location = args.getParcelable("CURRENT_LOCATION");
            String taskId = args.getString("TASK_ID");
            int nowGoDropOffPlaceId = args.getInt("DROP_OFF_PLACE_ID");

            if (location != null && taskId != null && nowGoDropOffPlaceId > 0) {
                view().showProgress();

                // True is returned once the request is sent, so the caller does not resume the
                // preview. On success the code goes back to the view; on failure the preview
                // resumes and the API error shows only when one was parsed.
                Api().gonNowDropOff(code, taskId, location.getLatitude(), location.getLongitude(), nowGoDropOffPlaceId, new SimpleCallback<CommonResponseModel>() {
                    @Override
                    public void onSuccess(CommonResponseModel response) {
                        view().hideProgress();
                        view().finishAndReturnCode(code);
                    }

                    @Override
                    public void onFailure(NetworkError networkError) {
                        view().hideProgress();
                        if (networkError != null && networkError.getApiError() != null) {
                            view().showError(networkError.getApiError());
                        }
                        view().resumePreview();
                    }
                });
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPinCodeEntered(String code, Bundle args) {
        // A null code or one of any other length is ignored, without logging the event or resuming
        // the preview.
        if (code != null && code.length() == 4) {
            AnalyticsTracker.getInstance().trackEvents(AnalyticsEventName.HailCodePinEntered);
            if (!scanAndPay(code, args)) {
                view().resumePreview();
            }
        }
    }

    public String getTaskId(Bundle bundle) {
        return bundle.getString("TASK_ID");
    }
}
