/*
 * Sends a FeatureRequestModel asking for a service where it is not offered yet, and reports the
 * outcome to the view. submitFeatures shows progress and enqueues the request. On either answer it
 * hides progress first, then calls notifiedSuccess or shows an error. cancelCallBack drops the
 * request still in flight, after which the view hears nothing from it.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.GoWinNoCoverageMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.ErrorMessageHelper;

/**
 * Sends the "notify me" request of the GoWin no-coverage card: the service and the drop-off the
 * user wanted.
 */
public class GoWinNoCoveragePresenter extends BasePresenterImpl<GoWinNoCoverageMvp.View>
    implements GoWinNoCoverageMvp.Presenter {

  public GoWinNoCoveragePresenter(GoWinNoCoverageMvp.View view, Context context) {
    super(view, context);
  }

  @Override
  public void submitFeatures(FeatureRequestModel featureRequestModel) {
    view().showProgress();
    Api().submitFeatures(featureRequestModel, new SimpleCallback<CommonResponseModel>() {
      @Override
      public void onSuccess(CommonResponseModel responseModel) {
        view().hideProgress();
        view().notifiedSuccess();
      }

      @Override
      public void onFailure(NetworkError error) {
        view().hideProgress();
        // A parsed server error supplies its own message. Without one, as with a timeout or no
        // network, the generic connection message is shown.
        if (error.getApiError() != null) {
          view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(),
              error.getApiError()));
        } else {
          view().showError(getString(R.string.message_connection_error));
        }
      }
    });
  }

  @Override
  public void cancelCallBack() {
    Api().cancelRequests();
  }
}
