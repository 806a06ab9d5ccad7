/*
 * Handles a wallet top-up backed by an uploaded image. The expected order is: initDate stores the
 * wallet id, setSelectedFile downloads the chosen image into mSelectedFile, and startUpload gets a
 * signed URL, compresses the image and sends it through attachPhoto. uploadSuccessful then keeps
 * the server file path, and continueWithTopUpValue creates the top-up from the amount and that
 * path. Every network failure goes through the shared showError, which also hides progress.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.UploadAttachmentContracts;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.SignedUploadModel;
import com.jalvanex.consumer.mvp.models.UploadPhotoModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.Compressor;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.ImagePickUpUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;

public class UploadAttachmentPresenter extends BasePresenterImpl<UploadAttachmentContracts.View>
    implements UploadAttachmentContracts.Presenter {

  /**
   * Set only when Glide finishes the download started by setSelectedFile; startUpload compresses
   * whatever this holds at that moment.
   */
  protected File mSelectedFile;
  private String filePath;
  /**
   * The accepted range is 100 to 100000 inclusive, since only values strictly outside it are
   * rejected.
   */
  private static final double MAXIMUM_TOP_UP_VALUE = 100000;
  private static final double MIN_TOP_UP_VALUE = 100;
  private int walletId;

  public UploadAttachmentPresenter(UploadAttachmentContracts.View view, Context context) {
    super(view, context);
  }

  @Override
  public void cancelCallBack() {
    Api().cancelRequests();
  }


  @Override
  public boolean onVaildateTopUp(String topUpValue) {
    if (topUpValue.isEmpty()) {
      view().setTopUpError(getString(R.string.message_blank_topup_amount));
      return false;
    } else if (!topUpValue.isEmpty()) {
      try {
        if (Double.parseDouble(topUpValue) > MAXIMUM_TOP_UP_VALUE) {
          view().setTopUpError(getString(R.string.text_topup_value_exceed_limit));
          return false;
        }
      } catch (NumberFormatException e) {
        view().setTopUpError(getString(R.string.text_topup_value_exceed_limit));
        return false;
      }
      try {
        if (Double.parseDouble(topUpValue) < MIN_TOP_UP_VALUE) {
          view().setTopUpError(getString(R.string.message_less_topup_amount));
          return false;
        }
      } catch (NumberFormatException e) {
        view().setTopUpError(getString(R.string.message_less_topup_amount));
        return false;
      }
    }
    return true;
  }

  @Override
  public void startUpload(ArrayMap<String, String> map) {
    // Progress stays visible after a successful upload; it is hidden by showError, by the
    // IOException path, or when the top-up succeeds.
    view().showProgress();
    Api().getSignedUrl(map, new SimpleCallback<SignedUploadModel>() {
      @Override
      public void onSuccess(SignedUploadModel responseModel) {
        File compressedImageFile = null;
        try {
          // Re-encodes the selected image as JPEG at quality 75 into a new temp file, and the MIME
          // type for the request body is taken from that file's path.
          compressedImageFile = new Compressor(view().getContext())
              .setQuality(75)
              .setCompressFormat(Bitmap.CompressFormat.JPEG)
              .compressToFile(mSelectedFile, ImagePickUpUtil.generateTempFileName());

          RequestBody requestFile =
              RequestBody.create(
                  MediaType.parse(
                      ImagePickUpUtil.getMimeType(compressedImageFile.getPath())),
                  compressedImageFile);
          attachPhoto(responseModel.getSignedUploadURL(), requestFile, responseModel);
        } catch (IOException e) {
          e.printStackTrace();
          view().showError(
              JalvaNexApplication.getContext().getString(R.string.message_connection_error));
          view().hideProgress();
        }
      }

      @Override
      public void onFailure(NetworkError error) {
        showError(error);
      }
    });
  }

  private void attachPhoto(String signedUrl, @Body RequestBody requestFile,
      SignedUploadModel signedUploadMode) {
    Api().attachPhoto(signedUrl, requestFile, new SimpleCallback<ResponseBody>() {
      @Override
      public void onSuccess(ResponseBody responseModel) {
        // Passes the file path, image URL and signed URL from the signed-URL response;
        // uploadSuccessful stores only the file path.
        uploadSuccessful(signedUploadMode.getFilePath(), signedUploadMode.getS3ImageUrl(),
            signedUploadMode.getSignedUploadURL());
      }

      @Override
      public void onFailure(NetworkError error) {
        showError(error);
      }
    });
  }

  /**
   * Shared failure handler: the API error message if present, else the connection message, then
   * progress is hidden.
   */
  private void showError(NetworkError error) {
    if (error.getApiError() != null) {
      view().showError(ErrorMessageHelper
          .getErrorMessageFromErrorResponse(getContext(), error.getApiError()));
    } else {
      view().showError(JalvaNexApplication.getContext().getString(R.string.message_connection_error));
    }

    view().hideProgress();
  }

  @Override
  public void setSelectedFile(String filePath) {
    // Asynchronous: returns before the file is ready, and mSelectedFile is replaced once Glide
    // delivers the local downloaded file.
    Glide.with(this.view().getContext())
        .downloadOnly()
        .load(filePath)
        .into(new SimpleTarget<File>() {
          @Override
          public void onResourceReady(File file, Transition<? super File> transition) {
            mSelectedFile = file;
          }
        });
  }

  @Override
  public void uploadSuccessful(String filePath, String s3ImageUrl, String signedUploadUrl) {
    // Stored so continueWithTopUpValue can send it with the amount; it stays null until an upload
    // succeeds.
    this.filePath = filePath;
    view().onUploadSuccessful();
  }

  @Override
  public void continueWithTopUpValue(String topUpValue) {
    // Parses the amount again without validation, so a non-numeric value throws
    // NumberFormatException here; callers need onVaildateTopUp to pass first.
    UploadPhotoModel model = new UploadPhotoModel(Double.parseDouble(topUpValue), filePath);
    Api().createTopup(walletId, model, new SimpleCallback<CommonResponseModel>() {
      @Override
      public void onSuccess(CommonResponseModel responseModel) {
        view().hideProgress();
        // On success the screen closes with RESULT_OK so the caller can react to the new top-up.
        view().destroyWithResult(Activity.RESULT_OK);
      }

      @Override
      public void onFailure(NetworkError error) {
        showError(error);
      }
    });
  }

  @Override
  public void initDate(int walletId) {
    // Unlike the transaction history presenter, this only stores the id; it is used later by
    // continueWithTopUpValue.
    this.walletId = walletId;
  }
}
