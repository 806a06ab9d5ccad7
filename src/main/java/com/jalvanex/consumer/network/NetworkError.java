/*
 * Packs a failed request into a Throwable for SimpleCallback.onFailure: either a server reply with
 * its parsed error model, or an exception with or without the reply. No constructor sets both the
 * error model and the exception.
 */
package com.jalvanex.consumer.network;

import com.jalvanex.consumer.mvp.models.CommonResponseModel;

import retrofit2.Response;

public class NetworkError extends Throwable {

  private final Response mResponse;
  private final Throwable mThrowable;
  private final CommonResponseModel mApiErrorResponse;

  /**
   * No cause reaches super, so getCause() returns null here.
   */
  public NetworkError(Response response, CommonResponseModel errorResponse) {
    mResponse = response;
    mThrowable = null;
    mApiErrorResponse = errorResponse;
  }

  public NetworkError(Response response, Throwable throwable) {
    super(throwable);
    mResponse = response;
    mThrowable = throwable;
    mApiErrorResponse = null;
  }

  public NetworkError(Throwable throwable) {
    super(throwable);
    mResponse = null;
    mThrowable = throwable;
    mApiErrorResponse = null;
  }

  public Response response() {
    return mResponse;
  }

  public CommonResponseModel getApiError() {
    return mApiErrorResponse;
  }

  public Throwable getThrowable() {
    return mThrowable;
  }
}
