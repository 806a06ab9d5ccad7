/*
 * Declares the contract for QR scanning. View extends BaseView and can finish with either a
 * scanned code or a lat/lng string, show a CommonResponseModel error, or resume the preview.
 * Presenter extends BasePresenter. This file declares only View and Presenter.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;

public interface QrScannerMvp {
    public interface View extends BaseView {
        void finishAndReturnCode(String scannedCode);

        void finishAndReturnLatlng(String latlng);

        void showError(CommonResponseModel message);

        void resumePreview();
    }

    public interface Presenter extends BasePresenter {
        /**
         * A QR code and a typed PIN each arrive with a Bundle, so either path has the same extra
         * context.
         */
        void onQrCodeScanned(String scannedCode, Bundle bundle);

        void onPinCodeEntered(String pinCode, Bundle bundle);
    }
}
