/*
 * Declares the Retrofit contract for the consumer backend: each method names one HTTP verb and a
 * fixed path or a caller-supplied URL, and Retrofit generates the implementation that converts
 * bodies, query maps and form fields and decodes replies into the model types. Calling a method
 * sends nothing; it returns a Call that the caller must execute or enqueue, and a Call runs only
 * once, so a retry needs clone(). Some endpoints are declared twice with different parameters, and
 * several reads override HTTP caching with a no-cache header.
 */
package com.jalvanex.consumer.network;

import com.jalvanex.consumer.mvp.models.AddOnListResponseModel;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.AvailabilityModel;
import com.jalvanex.consumer.mvp.models.BankListResponseModel;
import com.jalvanex.consumer.mvp.models.BikerListResponseModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.BookingFeedbackModel;
import com.jalvanex.consumer.mvp.models.BookingRequestModel;
import com.jalvanex.consumer.mvp.models.CancelReasonResponseModel;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.CreditCardListResponseModel;
import com.jalvanex.consumer.mvp.models.CreditCardModel;
import com.jalvanex.consumer.mvp.models.CreditCardResponseModel;
import com.jalvanex.consumer.mvp.models.EditProfileRequestModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.ForgetPasswordRequestModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GetHistoryResponseModel;
import com.jalvanex.consumer.mvp.models.GetNearbyResponseModel;
import com.jalvanex.consumer.mvp.models.GetOngoingResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.GetTaskReportResponseModel;
import com.jalvanex.consumer.mvp.models.GoNowDropOffModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.GooglePlaceNearbyModel;
import com.jalvanex.consumer.mvp.models.LoginRequestModel;
import com.jalvanex.consumer.mvp.models.LoginResponseModel;
import com.jalvanex.consumer.mvp.models.NewBookingRequestModel;
import com.jalvanex.consumer.mvp.models.PaymentMethodsResponseModel;
import com.jalvanex.consumer.mvp.models.PoiListResponseModel;
import com.jalvanex.consumer.mvp.models.PromoBannerResponseModel;
import com.jalvanex.consumer.mvp.models.RatingRequestModel;
import com.jalvanex.consumer.mvp.models.ReferralListModel;
import com.jalvanex.consumer.mvp.models.ReferralSummaryResponseModel;
import com.jalvanex.consumer.mvp.models.RegisterRequestModel;
import com.jalvanex.consumer.mvp.models.RegisterResponseModel;
import com.jalvanex.consumer.mvp.models.ReportTicketRequestModel;
import com.jalvanex.consumer.mvp.models.ResetPasswordRequestModel;
import com.jalvanex.consumer.mvp.models.SignedUploadModel;
import com.jalvanex.consumer.mvp.models.UploadPhotoModel;
import com.jalvanex.consumer.mvp.models.ValidatePromoResponseModel;
import com.jalvanex.consumer.mvp.models.WalletTransactionsResponseModel;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface JalvaNexService {

  /**
   * Interface fields are implicitly public static final; Retrofit resolves a path starting with
   * '/' against the host root of whatever base URL its instance is built with.
   */
  String BASE_URL = "https://api.rideservice.example";

  @GET("/v3/configurations/customers")
  Call<AppInfoResponseModel> fetchAppInfo();

  @POST("/v2/fares/calculate")
  Call<CheckTaskFareResponseModel> checkTaskFare(@Body CheckFareRequestModel body);

  /**
   * Both getBooking overloads post to the same path with the same reply type, so the request
   * differs only in which model class the converter serialises.
   */
  @POST("/v2/tasks")
  Call<BookResponseModel> getBooking(@Body NewBookingRequestModel body);

  @POST("/v2/tasks")
  Call<BookResponseModel> getBooking(@Body BookingRequestModel body);

  @POST("/v2/customers/register")
  Call<RegisterResponseModel> register(@Body RegisterRequestModel body);

  @POST("/v2/customers/login")
  Call<LoginResponseModel> login(@Body LoginRequestModel body);

  @POST("/v2/customers/password/recovery")
  Call<CommonResponseModel> forgotPassword(@Body ForgetPasswordRequestModel body);

  @POST("/v2/customers/password")
  Call<CommonResponseModel> resetPassword(@Body ResetPasswordRequestModel body);

  /**
   * The body is a plain map, so which keys are sent is decided entirely by the caller rather than
   * by a model class.
   */
  @POST("/v2/me/deviceToken")
  Call<CommonResponseModel> updateRegistrationToken(@Body Map<String, String> body);

  /**
   * no-cache makes an OkHttp cache revalidate with the server before reusing a stored reply, so a
   * cached copy is never returned unchecked.
   */
  @GET("/v2/payment/profiles")
  @Headers("Cache-Control: no-cache")
  Call<PaymentMethodsResponseModel> getPaymentMethods();

  @GET("/v2/payment/wallets/{walletId}/transactions")
  Call<WalletTransactionsResponseModel> getWalletTransactions(@Path("walletId") int walletId);

  @Headers("Cache-Control: no-cache")
  @POST("/v2/customers/wallets/{walletId}/topup")
  Call<CommonResponseModel> createTopup(@Path("walletId") int walletId, @Body
      UploadPhotoModel body);

  @PUT
  Call<ResponseBody> attachPhoto(@Url String url, @Body RequestBody body);

  @POST("/v2/customers/logout")
  Call<CommonResponseModel> logOut();

  @GET("/v2/me")
  @Headers("Cache-Control: no-cache")
  Call<GetAccountInfoResponseModel> getUserInfo();

  @GET("/v2/me/referrals/{type}")
  Call<ReferralListModel> getReferralList(@Path("type") String type);

  @GET("/v2/me/referrals/summary")
  Call<ReferralSummaryResponseModel> getReferralSummary();

  @PUT("/v2/me")
  Call<CommonResponseModel> editProfile(@Body EditProfileRequestModel body);

  /**
   * With no leading slash this path is resolved relative to the base URL's path rather than its
   * host root; the two agree when the base has no path. With encoded = true, map keys and values
   * are inserted verbatim, so the caller must percent-encode characters such as spaces or '&', and
   * a null key or value makes Retrofit throw when the request is built.
   */
  @GET("v2/tasks/history")
  @Headers("Cache-Control: no-cache")
  Call<GetHistoryResponseModel> getBookingHistory(@QueryMap(encoded = true) Map<String,Object> map);

  /**
   * This overload appends each map entry as an integer query parameter, so {k=2} yields ?k=2,
   * while the next overload calls the same path with no query at all.
   */
  @GET("/v2/tasks/ongoing")
  @Headers("Cache-Control: no-cache")
  Call<GetOngoingResponseModel> getOnGoingTask(@QueryMap(encoded = true) Map<String,Integer> data);

  @GET("/v2/tasks/ongoing")
  @Headers("Cache-Control: no-cache")
  Call<GetOngoingResponseModel> getOnGoingTask();

  @GET("v2/support/bookings")
  @Headers("Cache-Control: no-cache")
  Call<GetHistoryResponseModel> getPastTasks(@Query("limit") String limit);

  /**
   * A null taskId makes Retrofit throw, since path values must not be null.
   */
  @GET("/v2/tasks/{taskId}")
  @Headers("Cache-Control: no-cache")
  Call<GetTaskDetailsResponseModel> getTaskDetails(@Path("taskId") String taskId);

  @GET("/v2/customers/tasks/completion")
  @Headers("Cache-Control: no-cache")
  Call<GetTaskReportResponseModel> getTaskCompletion();

  @POST("/v2/tasks/{taskId}/rating")
  Call<CommonResponseModel> addRating(@Path("taskId") String id,
      @Body RatingRequestModel body);

  @GET("/v2/pois/{merchantId}")
  Call<PoiListResponseModel> getPoiList(@Path("merchantId") int id);

  /**
   * Each double is written as query text in its string form, so a latitude of -6.2 is sent as
   * lat=-6.2.
   */
  @GET("/v2/me/bikers")
  Call<BikerListResponseModel> getAvailableBiker(@Query("lat") double lat,
      @Query("lng") double lng);

  @POST("/v2/tasks/{taskId}/feedback")
  Call<CommonResponseModel> submitBookingFeedback(@Path("taskId") String taskId,
      @Body BookingFeedbackModel body);

  @GET("/v2/feedback/responses")
  Call<CancelReasonResponseModel> getCancelReasons(
      @Query("feedback_type") int feedbackType,
      @Query("task_type") int taskType);

  @POST("/v2/tasks/{taskId}/cancel")
  Call<GetTaskDetailsResponseModel> cancelTaskDetails(
      @Path("taskId") String id);

  @GET("/v2/customers/verify")
  Call<CommonResponseModel> checkAccountExistence(@Query("phone") String phone, @Query("email")
      String email);

  @POST("/v2/features/1/request")
  Call<CommonResponseModel> submitFeatures(
      @Body FeatureRequestModel body);

  /**
   * This POST carries no body; the values travel in the query string unencoded, so the caller must
   * encode them.
   */
  @POST("/v2/customers/validateCode")
  Call<CommonResponseModel> validateReferrerCode(@QueryMap(encoded = true) Map<String, String> data);

  @POST("/v2/payment/creditcards")
  Call<CreditCardResponseModel> getToken(@Body CreditCardModel data);

  @GET("/v2/payment/creditcards")
  Call<CreditCardListResponseModel> getCreditCardList();

  @DELETE("/v2/payment/creditcards/{id}")
  Call<CreditCardResponseModel> deleteCreditCard(@Path("id") int id);

  /**
   * A primitive boolean cannot be null, so is_extended is always sent, as the text true or false.
   */
  @POST("/v2/tasks/{taskId}/retry")
  Call<BookResponseModel> retryTask(
      @Path("taskId") String taskId,
      @Query("is_extended") boolean isExtended
  );

  @GET("/v2/services/{taskType}/availability")
  Call<AvailabilityModel> getAvailability(@Path("taskType") int taskType);


  @GET("/v2/promotions/banners")
  @Headers("Cache-Control: no-cache")
  Call<PromoBannerResponseModel> getPromoBanner();

  @GET("/v2/services/{taskType}/addons")
  Call<AddOnListResponseModel> getAddOns(@Path("taskType") int taskType);

  /**
   * Call<Object> has no dedicated model, so the caller must inspect the decoded shape itself; the
   * absolute url replaces the base address.
   */
  @GET
  Call<Object> getFourSquare(@Url String url);

  @GET("/v2/services/banks")
  Call<BankListResponseModel> getBanks();

  @GET("/v2/files/sign-s3")
  Call<SignedUploadModel> getSignedUrl(@QueryMap(encoded = true) Map<String, String> params);

  /**
   * An absolute path replaces the base URL and the unencoded map is appended as its query;
   * getGooglePlaces below works the same way with a different reply model.
   */
  @GET
  Call<GoogleGeoCodeResponseModel> getReverseGeo(
      @Url String path,
      @QueryMap(encoded = true) Map<String, String> params
  );

  @GET
  Call<GooglePlaceNearbyModel> getGooglePlaces(
      @Url String path,
      @QueryMap(encoded = true) Map<String, String> params
  );

  /**
   * Map values of any type are sent in their string form, and a null value makes Retrofit throw.
   */
  @GET("/v2/tasks/nearby")
  @Headers("Cache-Control: no-cache")
  Call<GetNearbyResponseModel> getStation(@QueryMap(encoded = true) Map<String, Object> data);

  @POST("/v2/promotions/apply")
  @FormUrlEncoded
  Call<ValidatePromoResponseModel> applyPromoCode(
      @Field("task_type") String taskType,
      @Field("promo_code") String promoCode
  );

  @POST("/v2/tasks/{taskId}/complete")
  Call<CommonResponseModel> goNowDropOff(
      @Path("taskId") String taskId,
      @Body GoNowDropOffModel body
  );

  @POST("/v2/tasks/{taskId}/extend")
  Call<CommonResponseModel> extendTask(@Path("taskId") String taskId);

  /**
   * Shares its path with checkAccountExistence, so the two calls are told apart only by HTTP
   * method and by this one sending a map body.
   */
  @POST("/v2/customers/verify")
  Call<CommonResponseModel> getVerificationCode(@Body Map<String, String> body);

  @POST("/v2/support/tickets")
  Call<CommonResponseModel> submitReportTicket(
      @Body ReportTicketRequestModel body);

}
