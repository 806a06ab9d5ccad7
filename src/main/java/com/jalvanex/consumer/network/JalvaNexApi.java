/*
 * Wraps one shared Retrofit service and OkHttp client, built by the first constructor call, behind
 * one method per endpoint. Each instance keeps its own list of calls in flight. enqueue adds a
 * call, both callback paths remove it, and cancelRequests empties the list and cancels what was in
 * it, so each owner drops only its own requests. Answers are posted to the main thread. toError
 * turns a failed HTTP answer into a NetworkError by parsing the error body as CommonResponseModel.
 */
package com.jalvanex.consumer.network;

import android.os.Handler;
import android.os.Looper;

import com.jalvanex.consumer.mvp.models.AddOnListResponseModel;
import com.jalvanex.consumer.mvp.models.AppInfoResponseModel;
import com.jalvanex.consumer.mvp.models.BankListResponseModel;
import com.jalvanex.consumer.mvp.models.BikerListResponseModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.BookingFeedbackModel;
import com.jalvanex.consumer.mvp.models.BookingRequestModel;
import com.jalvanex.consumer.mvp.models.CancelReasonResponseModel;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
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
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PreferenceHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's gateway to its server and to the Google / Foursquare web services. Each call is
 * enqueued and answered on the main thread through a SimpleCallback: onSuccess with the body of a
 * 2xx response, otherwise onFailure with a NetworkError that carries either the parsed error body
 * or the transport failure. Calls cancelled by cancelRequests() answer nothing.
 */
public class JalvaNexApi {

    /**
     * Request header that carries the signed-in customer's hash key to the app's server.
     */
    private static final String HEADER_HASH_KEY = "hashkey";

    /**
     * Shared by every instance and set once, under the class lock, in initService. toError also
     * relies on sRetrofit for its error-body converter.
     */
    private static Retrofit sRetrofit;
    private static JalvaNexService sService;

    /**
     * Calls this instance has enqueued and not yet heard back from. Every read and write of the
     * list holds the list's own monitor.
     */
    private final List<Call<?>> mCalls = new ArrayList<>();

    public JalvaNexApi() {
        // Every constructor goes through initService, but only the first call in the process
        // builds anything.
        initService();
    }

    private static synchronized void initService() {
        // Being static and synchronized, only the first caller across all instances builds the
        // client; later callers return at once.
        if (sService != null) {
            return;
        }
        // The host of BASE_URL decides which requests get the hash key header. Requests to any
        // other host, such as Google or Foursquare, go out unchanged.
        final String apiHost = HttpUrl.get(JalvaNexService.BASE_URL).host();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Only the app's own server learns who the customer is; Google and
                    // Foursquare get the request as it is.
                    String hashKey = PreferenceHelper.getHashKey();
                    // The hash key is read again on each request, so signing in or out takes
                    // effect on the next call without rebuilding the client. A null or empty key
                    // sends no header.
                    if (request.url().host().equals(apiHost) && hashKey != null && !hashKey.isEmpty()) {
                        request = request.newBuilder().header(HEADER_HASH_KEY, hashKey).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // Retrofit answers on the main thread only when it runs on Dalvik, so the answers are
        // posted to the main looper here on any VM.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each Retrofit callback is queued on the main looper, so onSuccess and onFailure may
        // touch views directly.
        Executor mainExecutor = mainHandler::post;
        // The single Gson converter handles request bodies and successful response bodies, and
        // toError reuses it for error bodies.
        sRetrofit = new Retrofit.Builder()
                .baseUrl(JalvaNexService.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainExecutor)
                .build();
        sService = sRetrofit.create(JalvaNexService.class);
    }

    /**
     * Cancels every call this instance still has in flight; their callbacks are not called.
     */
    public void cancelRequests() {
        List<Call<?>> calls;
        synchronized (mCalls) {
            // The list is copied and cleared under the lock, and the calls are cancelled outside
            // it, so the lock is held only briefly. Calls enqueued after this point are not
            // affected.
            calls = new ArrayList<>(mCalls);
            mCalls.clear();
        }
        for (Call<?> call : calls) {
            call.cancel();
        }
    }

    private <T> void enqueue(Call<T> call, final SimpleCallback<T> callback) {
        synchronized (mCalls) {
            // The call is recorded before it is enqueued, so cancelRequests can reach it even when
            // it runs right after the request is sent.
            mCalls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The call is removed on both paths. Removing one that cancelRequests already
                // cleared leaves the list unchanged.
                forget(call);
                // isSuccessful covers codes 200 to 299. The body handed on can still be null, for
                // example with a 204.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(toError(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                forget(call);
                // Retrofit reports a cancelled call as a failure. It is swallowed here, so the
                // caller's callback never runs.
                if (call.isCanceled()) {
                    return;
                }
                // Transport failures such as no network or a timeout carry the Throwable itself
                // and no server message.
                callback.onFailure(new NetworkError(t));
            }
        });
    }

    /**
     * ArrayList.remove deletes the first matching entry, and a call no longer in the list changes
     * nothing.
     */
    private void forget(Call<?> call) {
        synchronized (mCalls) {
            mCalls.remove(call);
        }
    }

    /**
     * Builds a NetworkError for a non-2xx response in one of three forms. It holds a null model
     * when there is no body, the parsed model when that model has a message, and the response with
     * a cause otherwise.
     */
    private static NetworkError toError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return new NetworkError(response, (CommonResponseModel) null);
        }
        try {
            Converter<ResponseBody, CommonResponseModel> converter =
                    sRetrofit.responseBodyConverter(CommonResponseModel.class, new Annotation[0]);
            CommonResponseModel model = converter.convert(errorBody);
            // A body that parses but lacks a message, such as {} or a JSON null, is kept as an
            // IOException naming the code. For a 502 that reads "HTTP 502".
            if (model == null || model.getMessage() == null) {
                return new NetworkError(response, new IOException("HTTP " + response.code()));
            }
            return new NetworkError(response, model);
        } catch (IOException | RuntimeException e) {
            // Not the server's error JSON (a proxy page, an empty body): kept as the cause.
            return new NetworkError(response, e);
        }
    }

    // ---- configuration

    public void fetchAppInfo(SimpleCallback<AppInfoResponseModel> callback) {
        enqueue(sService.fetchAppInfo(), callback);
    }

    // ---- account

    public void register(RegisterRequestModel model, SimpleCallback<RegisterResponseModel> callback) {
        enqueue(sService.register(model), callback);
    }

    public void login(LoginRequestModel model, SimpleCallback<LoginResponseModel> callback) {
        enqueue(sService.login(model), callback);
    }

    public void checkAccountExistence(String phone, String email, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.checkAccountExistence(phone, email), callback);
    }

    public void getVerificationCode(Map<String, String> body, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.getVerificationCode(body), callback);
    }

    public void validateReferrerCode(Map<String, String> params, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.validateReferrerCode(params), callback);
    }

    public void forgotPassword(ForgetPasswordRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.forgotPassword(model), callback);
    }

    public void resetPassword(ResetPasswordRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.resetPassword(model), callback);
    }

    public void logOut(SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.logOut(), callback);
    }

    public void getUserInfo(SimpleCallback<GetAccountInfoResponseModel> callback) {
        enqueue(sService.getUserInfo(), callback);
    }

    public void editProfile(EditProfileRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.editProfile(model), callback);
    }

    public void updateRegistrationToken(Map<String, String> body, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.updateRegistrationToken(body), callback);
    }

    // ---- home

    public void getPromoBanner(SimpleCallback<PromoBannerResponseModel> callback) {
        enqueue(sService.getPromoBanner(), callback);
    }

    public void getReferralSummary(SimpleCallback<ReferralSummaryResponseModel> callback) {
        enqueue(sService.getReferralSummary(), callback);
    }

    public void getReferralList(String type, SimpleCallback<ReferralListModel> callback) {
        enqueue(sService.getReferralList(type), callback);
    }

    // ---- booking

    public void getTaskFare(CheckFareRequestModel model, SimpleCallback<CheckTaskFareResponseModel> callback) {
        enqueue(sService.checkTaskFare(model), callback);
    }

    /**
     * Asks for the service at a place it does not cover yet ("notify me").
     */
    public void submitFeatures(FeatureRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.submitFeatures(model), callback);
    }

    public void applyPromoCode(String taskType, String promoCode, SimpleCallback<ValidatePromoResponseModel> callback) {
        enqueue(sService.applyPromoCode(taskType, promoCode), callback);
    }

    public void createBooking(BookingRequestModel model, SimpleCallback<BookResponseModel> callback) {
        // Both createBooking overloads go to the service's getBooking, and the static type of the
        // model picks which one is called.
        enqueue(sService.getBooking(model), callback);
    }

    public void createBooking(NewBookingRequestModel model, SimpleCallback<BookResponseModel> callback) {
        enqueue(sService.getBooking(model), callback);
    }

    public void getBookingDetails(String taskId, SimpleCallback<GetTaskDetailsResponseModel> callback) {
        enqueue(sService.getTaskDetails(taskId), callback);
    }

    public void cancelTaskDetails(String taskId, SimpleCallback<GetTaskDetailsResponseModel> callback) {
        enqueue(sService.cancelTaskDetails(taskId), callback);
    }

    public void retryTask(String taskId, boolean isExtended, SimpleCallback<BookResponseModel> callback) {
        // isExtended is passed through with the task id, and the answer is a BookResponseModel,
        // the same type a fresh booking returns.
        enqueue(sService.retryTask(taskId, isExtended), callback);
    }

    public void extendTask(String taskId, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.extendTask(taskId), callback);
    }

    public void addRating(String taskId, RatingRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.addRating(taskId, model), callback);
    }

    public void fetchCancelReasons(int feedbackType, int taskType, SimpleCallback<CancelReasonResponseModel> callback) {
        enqueue(sService.getCancelReasons(feedbackType, taskType), callback);
    }

    public void submitBookingFeedback(String taskId, BookingFeedbackModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.submitBookingFeedback(taskId, model), callback);
    }

    /**
     * GoHail drop-off: completes the task with the hail code (QR or PIN) at the given point.
     */
    public void gonNowDropOff(String hailCode, String taskId, double lat, double lng, int taskPointId,
                              SimpleCallback<CommonResponseModel> callback) {
        // The arguments are regrouped into a GoNowDropOffModel as lat, lng, task point id and then
        // the hail code. The task id is passed to the service on its own.
        enqueue(sService.goNowDropOff(taskId, new GoNowDropOffModel(lat, lng, taskPointId, hailCode)), callback);
    }

    public void getStation(Map<String, Object> params, SimpleCallback<GetNearbyResponseModel> callback) {
        // params is a loose map, so its keys and value types are whatever the caller builds.
        enqueue(sService.getStation(params), callback);
    }

    public void getAvailableBiker(double lat, double lng, SimpleCallback<BikerListResponseModel> callback) {
        enqueue(sService.getAvailableBiker(lat, lng), callback);
    }

    public void getPoiList(int merchantId, SimpleCallback<PoiListResponseModel> callback) {
        enqueue(sService.getPoiList(merchantId), callback);
    }

    public void getAddOnLists(int taskType, SimpleCallback<AddOnListResponseModel> callback) {
        enqueue(sService.getAddOns(taskType), callback);
    }

    public void getBankList(SimpleCallback<BankListResponseModel> callback) {
        enqueue(sService.getBanks(), callback);
    }

    /**
     * Google reverse geocoding at the full URL the caller names.
     */
    public void getReverseGeoCode(Map<String, String> params, String url, SimpleCallback<GoogleGeoCodeResponseModel> callback) {
        // The caller's url and params are handed to the service unchanged. Because the host is not
        // the API host, no hash key header is added.
        enqueue(sService.getReverseGeo(url, params), callback);
    }

    /**
     * Google Places nearby search.
     */
    public void getGooglePlace(Map<String, String> params, SimpleCallback<GooglePlaceNearbyModel> callback) {
        // The URL is the fixed Consts.WS_GOOGLE_PLACE, so only the params vary between searches.
        enqueue(sService.getGooglePlaces(Consts.WS_GOOGLE_PLACE, params), callback);
    }

    /**
     * Foursquare venue search at a URL built from Consts.FOURSQUARE_API.
     */
    public void getFourSquare(String url, SimpleCallback<Object> callback) {
        // The answer stays untyped as Object. FourSquarePresenter rebuilds it as a JSON tree and
        // walks it by key.
        enqueue(sService.getFourSquare(url), callback);
    }

    // ---- history

    public void getOnGoingTasks(SimpleCallback<GetOngoingResponseModel> callback) {
        enqueue(sService.getOnGoingTask(), callback);
    }

    /**
     * An overload of the service's getOnGoingTask that also takes integer params.
     */
    public void getOnGoingTasks(Map<String, Integer> params, SimpleCallback<GetOngoingResponseModel> callback) {
        enqueue(sService.getOnGoingTask(params), callback);
    }

    public void getBookingHistory(Map<String, Object> params, SimpleCallback<GetHistoryResponseModel> callback) {
        enqueue(sService.getBookingHistory(params), callback);
    }

    public void getPastTasks(String limit, SimpleCallback<GetHistoryResponseModel> callback) {
        enqueue(sService.getPastTasks(limit), callback);
    }

    public void getTaskCompletion(SimpleCallback<GetTaskReportResponseModel> callback) {
        enqueue(sService.getTaskCompletion(), callback);
    }

    public void submitReportTicket(ReportTicketRequestModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.submitReportTicket(model), callback);
    }

    // ---- payment

    public void getPaymentMethods(SimpleCallback<PaymentMethodsResponseModel> callback) {
        enqueue(sService.getPaymentMethods(), callback);
    }

    public void postTokenToServer(CreditCardModel model, SimpleCallback<CreditCardResponseModel> callback) {
        enqueue(sService.getToken(model), callback);
    }

    public void deleteCreditCard(int cardId, SimpleCallback<CreditCardResponseModel> callback) {
        enqueue(sService.deleteCreditCard(cardId), callback);
    }

    public void getWalletTransactions(int walletId, SimpleCallback<WalletTransactionsResponseModel> callback) {
        enqueue(sService.getWalletTransactions(walletId), callback);
    }

    public void createTopup(int walletId, UploadPhotoModel model, SimpleCallback<CommonResponseModel> callback) {
        enqueue(sService.createTopup(walletId, model), callback);
    }

    public void getSignedUrl(Map<String, String> params, SimpleCallback<SignedUploadModel> callback) {
        enqueue(sService.getSignedUrl(params), callback);
    }

    /**
     * Uploads to the signed URL handed out by getSignedUrl.
     */
    public void attachPhoto(String signedUrl, RequestBody body, SimpleCallback<ResponseBody> callback) {
        // The body goes to whatever signed URL the caller passes. The hash key header is added
        // only when that URL's host equals the API host.
        enqueue(sService.attachPhoto(signedUrl, body), callback);
    }
}
