/*
 * Declares the contract for uploading an attachment alongside a top-up value. Presenter extends
 * BasePresenter; it stores a wallet id and a selected file path, uploads with String parameters,
 * validates a top-up input and continues with it. View extends BaseView; it previews a file, shows
 * a top-up error, reports success, finishes with a back type and supplies a Context. Only View and
 * Presenter are declared.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;

public interface UploadAttachmentContracts {
    interface View extends BaseView {
        void destroyWithResult(int backType);

        void setTopUpError(String errorMessage);

        void displayPreview(String filePath);

        /**
         * The View itself supplies a Context, so the presenter can get one from its view.
         */
        Context getContext();

        void onUploadSuccessful();
    }

    interface Presenter extends BasePresenter {
        void initDate(int walletId);

        void setSelectedFile(String path);

        /**
         * Upload parameters are String-to-String pairs in an androidx ArrayMap.
         */
        void startUpload(ArrayMap<String, String> params);

        void uploadSuccessful(String path,String bookingId,String uploadType);

        /**
         * Returns a boolean, so a caller can check the input before calling
         * continueWithTopUpValue.
         */
        boolean onVaildateTopUp(String inputValue);

        void continueWithTopUpValue(String topUpValue);
    }
}
