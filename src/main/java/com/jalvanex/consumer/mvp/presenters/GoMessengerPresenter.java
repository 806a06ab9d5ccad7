/*
 * Presenter for a delivery booking screen. It holds the booking being built: ordered task points
 * with the pickup at index 0, add-ons, tip, promo code, note to biker, payment profile and the
 * latest fare response. It turns view events into changes to that state. Most edits end in
 * onTaskPointUpdate or onRecalculateFare, which ask the API for a new fare only when every task
 * point has a place id and there are at least two points; the fare response then drives the
 * booking button, the promo field and the round-trip add-on price. When a device location arrives
 * and no pickup is named yet, initPayment picks a payment profile (saved, or fetched from the
 * wallet list), then reverse geocodes the location and resolves a place, and the result is written
 * as the pickup. onSendExtraToPresenter must run before the rest, because getServiceId reads the
 * service model it stores.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.GoMessengerMvp;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BikerListResponseModel;
import com.jalvanex.consumer.mvp.models.BookResponseModel;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.models.NewBookingRequestModel;
import com.jalvanex.consumer.mvp.models.PaymentMethodsResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PoiListResponseModel;
import com.jalvanex.consumer.mvp.models.ResponseMessageModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointDataProvider;
import com.jalvanex.consumer.mvp.models.ValidatePromoRequestModel;
import com.jalvanex.consumer.mvp.models.ValidatePromoResponseModel;
import com.jalvanex.consumer.mvp.models.WalletModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.LeanplumVariables;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcels;

public class GoMessengerPresenter extends BasePresenterImpl<GoMessengerMvp.View> implements GoMessengerMvp.Presenter {

    public GoMessengerPresenter(GoMessengerMvp.View view, Context context) {
        super(view, context);
    }

    /**
     * Tip bounds are inclusive in onTipApply: 1 and 100 are accepted, 0.5 and 100.01 are rejected.
     */
    private static final int MINIMUM_TIP = 1;
    private static final int MAXIMUM_TIP = 100;
    /**
     * Smallest payable amount allowed for a card payment; isValidPayment compares it with the
     * fare's pay amount.
     */
    private static final int MIN_CARD_FARE = 20;

    /**
     * Sent with the booking request; prefilled from the launching bundle and replaced by
     * onUserApplyNoteToBiker.
     */
    private String mNoteToBiker;
    /**
     * Null until a bundle or user supplies one, "" after removal; a promo code returned by the
     * fare response overwrites it.
     */
    private String mPromoCode;
    /**
     * Zero means no tip; any accepted value lies in 1..100.
     */
    private double mTip;
    /**
     * When the launching bundle carries a task id, onActivityInit opens the booking status screen
     * for it.
     */
    String mTaskId;
    /**
     * Replaced as a whole by onAdditionalServiceApply; several checks look for add-ons by numeric
     * id (1, 2 and 4).
     */
    private ArrayList<AddOnModel> mAddons = new ArrayList<>();
    /**
     * Ordered stops: index 0 is the pickup and the rest are drop-offs; the fare request, the
     * booking request and the payer lookups all read this list in this order.
     */
    private ArrayList<AddressModel> mTaskPointList = new ArrayList<>();
    /**
     * Matched against task point ids to decide who pays; the view's payment row is refreshed from
     * it by onPaymentMethodApply.
     */
    private PaymentProfile mPaymentProfile = new PaymentProfile();
    private ServiceModel mServiceModel;
    /**
     * Last successful fare response; null until the first fare arrives, and read by booking, fare
     * breakdown and round-trip pricing.
     */
    private CheckTaskFareResponseModel mTaskFareModel;
    private String delivereePaymentType = null;
    private String bikerId = null;
    /**
     * Only stored and returned through the setters and getters at the end of the class.
     */
    private double poiLat = 0;
    private double poiLng = 0;

    @Override
    public void onSendExtraToPresenter(Bundle bundle) {
        // The service model comes through Parceler, so the extra must have been wrapped with
        // Parcels on the sending side.
        mServiceModel = Parcels.unwrap(bundle.getParcelable("EXTRA_SERVICE_MODEL"));

        // Without a service the screen is closed; onActivityInit also returns early in that case,
        // because getServiceId would dereference it.
        if (mServiceModel == null) {
            view().backToPreviousActivity();
        }

        mTaskId = bundle.getString("TASK_ID_EXTRA", null);
        mNoteToBiker = bundle.getString("NOTIFICATION_EXTRA", null);
        mPromoCode = bundle.getString("promo_code", null);
    }

    @Override
    public void onActivityInit() {
        // Guards every later step, since getServiceId reads the service model.
        if (getService() == null) return;

        final String serviceName = SupportUtils.getFriendlyServiceName(getServiceId());
        view().setActionBarTitle(serviceName, null);
        view().initView();

        // A promo code that came in with the bundle is validated straight away, so a failure is
        // shown as a plain error.
        if (getPromoCode() != null && !getPromoCode().isEmpty()) {
            onUserApplyDeepLinkPromo();
        }

        if (!PreferenceHelper.isGoMessengerTutorialShown()) {
            view().showOnBoardingLanding();
        }

        // An existing task id jumps straight to the status screen after the view is set up.
        if (mTaskId != null) {
            view().redirectToBookingStatusScreen(mTaskId,true);
        }
    }

    @Override
    public void onUserSelectAddress(int position, TaskPointDataProvider requester) {
        // Only the pickup slot can use the merchant POI list; drop-off slots always open free
        // address selection.
        if (isPickUpPoint(position)) {
            // Merchants with POI pickup pick from their POI list instead of a free address
            if (PreferenceHelper.getUserInfo().isBookingPickupWithPoisEnable() && PreferenceHelper.getUserInfo().getMerchant_id() != 0) {
                // Both conditions are needed: the POI feature flag and a non-zero merchant id to
                // query.
                getMerchantPoiList(PreferenceHelper.getUserInfo().getMerchant_id());
            } else {
                view().launchAddressSelectionActivity(getServiceId(), position, requester.getTaskPointList(), Consts.PICK_UP_LOCATION);
            }
        } else {
            view().launchAddressSelectionActivity(getServiceId(), position, requester.getTaskPointList(), Consts.DROP_OFF_LOCATION);
        }
    }

    @Override
    public void onUserAddTaskPoint() {
        // newTaskPointIndex is the current list size, so with a maximum of 5 a list of six points
        // (pickup plus five drop-offs) refuses another drop-off, while five points still allow
        // one.
        if (newTaskPointIndex() > LeanplumVariables.getMaximumDropOffPoint()) {
            final String message = String.format(getString(R.string.dialog_message_reach_max_stops), LeanplumVariables.getMaximumDropOffPoint());
            view().showError(message);
            return;
        }

        if (isUserSelectedInvalidService()) {
            view().promptInvalidServiceWarning();
            return;
        }

        view().launchAddressSelectionActivity(getServiceId(), newTaskPointIndex(), null, Consts.DROP_OFF_LOCATION);
    }

    /**
     * Adding a third or later point is refused while an add-on with id 2 or 4 is selected; with
     * one or two points in the list this always returns false.
     */
    private boolean isUserSelectedInvalidService() {
        if (newTaskPointIndex() < 2) {
            return false;
        }
        for (int i = 0; i < getAddons().size(); i++) {
            if (getAddons().get(i).getId() == 2 || getAddons().get(i).getId() == 4) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUserEditPromoCode() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Promo_Code_Editing", getServiceId(), null, null);
    }

    @Override
    public void onUserTapOnPromoCode() {
        // A promo code held by the last fare response wins over the locally stored one, because it
        // is assigned second.
        String promoCode = "";
        if (getPromoCode() != null && !getPromoCode().isEmpty()) {
            promoCode = getPromoCode();
        }

        if (getTaskFareModel() != null && getTaskFareModel().getPromoCode() != null) {
            promoCode = getTaskFareModel().getPromoCode();
        }

        view().promptPromoDialog(promoCode);
    }

    @Override
    public void onUserApplyPromo(final String promoCode, final boolean isDeepLinkPromo) {
        final ValidatePromoRequestModel promoRequestModel = new ValidatePromoRequestModel(promoCode, getServiceId());
        view().showApplyPromoProgress();
        // The task type is sent as a string by concatenating the service id onto an empty string.
        Api().applyPromoCode("" + promoRequestModel.getTaskType(), promoRequestModel.getPromoCode(), new SimpleCallback<ValidatePromoResponseModel>() {
            @Override
            public void onSuccess(ValidatePromoResponseModel result) {
                // The code the user typed is stored before the fare refresh, so the new fare
                // request already carries it; the fare response may then replace it with the
                // server's value.
                mPromoCode = promoCode;
                onRecalculateFare();
                if (result.getPromoCode() != null) {
                    final String promoCodeValue = result.getPromoCode().toUpperCase();
                    view().fillPromoCodeValue(promoCodeValue);
                    AnalyticsTracker.getInstance().trackPromoApplyEvent(AnalyticsEventName.Event_Apply_Promo, promoCodeValue, String.valueOf(getServiceId()), null);

                }
                view().showPromoSuccessfulToast(result.getToastMessage());
                view().closeDialog();
                view().hideApplyPromoProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                // A failure without an API error body only shows the network message. For
                // deep-link promos the server message is shown as an error without tracking; for
                // user-entered ones it is tracked and shown in the promo dialog.
                if (networkError.getApiError() == null) {
                    view().showError(networkError.getMessage());
                } else {
                    if (isDeepLinkPromo) {
                        view().showError(networkError.getApiError().getMessage().get(0).getMsg());
                    } else {
                        AnalyticsTracker.getInstance().trackPromoApplyEvent(AnalyticsEventName.Event_Apply_Promo, promoCode, String.valueOf(getServiceId()), "Promocode");
                        view().failToApplyPromo(networkError.getApiError().getMessage().get(0).getMsg());
                        view().hideApplyPromoProgress();
                    }
                }
                view().hideApplyPromoProgress();
            }
        });
        // Tracked as soon as the request is sent, not when it completes.
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Promo_Code_End_Editing", getServiceId(), null, null);
    }

    @Override
    public void onPromoCodeRemove() {
        // Set to "" rather than null, so getPromoCode stays non-null after a removal and the next
        // fare request carries an empty code.
        mPromoCode = "";
        view().fillPromoCodeValue("");
        onRecalculateFare();
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Promo_Code_End_Editing", getServiceId(), null, null);
    }

    @Override
    public void onUserTapOnTip() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Tip_Input_Clicked", getServiceId(), null, null);
        // The default DecimalFormat drops trailing zeros, so a stored tip of 20.0 is shown in the
        // dialog as 20.
        DecimalFormat format = new DecimalFormat();
        String tip = "";
        if (getTip() > 0)
            tip = format.format(Double.parseDouble(String.valueOf(getTip())));

        view().promptTipDialog(tip);
    }

    @Override
    public void onUserEditTip() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Tip_Editing", getServiceId(), null, null);
    }

    @Override
    public void onTipApply(double tip) {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Tip_End_Editing", getServiceId(), null, null);
        if (tip > MAXIMUM_TIP) {
            final String message = String.format(getString(R.string.message_tip_more_error), String.valueOf(MAXIMUM_TIP));
            view().showTipError(message);
            return;
        }
        if (tip < MINIMUM_TIP) {
            final String message = String.format(getString(R.string.message_tip_less_error), String.valueOf(MINIMUM_TIP));
            view().showTipError(message);
            return;
        }

        // Only values inside 1..100 reach this point; the fare is refreshed before the view shows
        // the new tip.
        mTip = tip;
        onRecalculateFare();
        view().fillTipValue(SupportUtils.currencyFormat(tip));
        view().closeDialog();
    }

    @Override
    public void onUserTapOnPlusOrder(int orderNumber) {
        // Keeps the order count within 1..9: tapping plus at 3 shows 4, tapping plus at 9 does
        // nothing.
        if (orderNumber == 9) return;
        view().updateOrderNumber(++orderNumber);
    }

    @Override
    public void onUserTapOnMinusOrder(int orderNumber) {
        // Lower bound of the same range: tapping minus at 1 leaves the count unchanged.
        if (orderNumber == 1) return;
        view().updateOrderNumber(--orderNumber);
    }

    @Override
    public void onUserTapOnSelectedBiker(Location location) {
        view().showProgress();
        Api().getAvailableBiker(location.getLatitude(), location.getLongitude(), new SimpleCallback<BikerListResponseModel>() {
            @Override
            public void onSuccess(BikerListResponseModel result) {
                // An empty list clears any earlier biker choice in both the presenter and the
                // view; a null result only hides the progress.
                if (result != null) {
                    ArrayList<BikerListResponseModel.BikerModel> bikerList = result.getBikers();
                    if (bikerList.size() > 0) view().showSelectedBikerDialog(bikerList);
                    else {
                        view().showError(getString(R.string.message_not_have_available_biker));
                        bikerId = null;
                        view().clearSelectedBiker();
                    }
                }
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkError.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                view().hideProgress();
            }
        });
    }

    @Override
    public void onRecalculateFare() {
        // Empty list passes this check, but onFetchTaskFare still needs at least two points before
        // it sends anything.
        if (shouldDoFareEstimation()) {
            onFetchTaskFare();
        }
    }

    @Override
    public void onBeginTutorialClick() {
        // new Handler() binds to the calling thread's looper, so the tutorial is shown on that
        // thread 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view().showOnBoardingTutorial();
            }
        }, 200);
    }

    @Override
    public void onGoMessengerTutorialsFinished() {
        PreferenceHelper.setGoMessengerTutorialShown(true);
    }


    @Override
    public void onUserCurrentLocationChange(Location location) {
        // Only fills the pickup when none exists yet or it has no primary name, so a pickup the
        // user already chose is not replaced.
        if (getPickupPoint() == null || getPickupPoint().getPrimaryName() == null) {
            if (location != null)
                initPayment(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * First step of the geocoding chain: the Google Geocoding API is asked in Thai for the
     * coordinates, and only a non-empty result list moves on to the place lookup.
     */
    public void reverseGeoCode(final LatLng latLng) {
        Map<String, String> params = new HashMap<>();
        params.put("latlng", latLng.latitude + "," + latLng.longitude);
        params.put("language", "th");
        params.put("sensor", "true");

        Api().getReverseGeoCode(params, "https://maps.googleapis.com/maps/api/geocode/json", new SimpleCallback<GoogleGeoCodeResponseModel>() {
            @Override
            public void onSuccess(final GoogleGeoCodeResponseModel result) {
                if (result.results.length > 0) {
                    getPlacesFromGeoCode(result);
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                // Failures are only printed; the pickup stays as it was.
                networkError.getThrowable().printStackTrace();
            }
        });
    }

    /**
     * Builds the pickup from the first geocode result. The district comes from its address
     * components, and name, address and coordinates come from a Places lookup of that result's
     * place id.
     */
    public void getPlacesFromGeoCode(GoogleGeoCodeResponseModel googleGeoCodeModel) {

        final AddressModel address = new AddressModel();
        try {
            // The break only leaves the inner loop, so every matching component overwrites the
            // value and the last component typed sublocality_level_2 or
            // administrative_area_level_2 wins.
            for (GoogleGeoCodeResponseModel.address_component addressComponent : googleGeoCodeModel.results[0].address_components) {
                for (String types : addressComponent.types) {
                    if ("sublocality_level_2".equals(types) || "administrative_area_level_2".equals(types)) {
                        address.setSubLocalityLevel2(addressComponent.short_name);
                        break;
                    }
                }
            }

        GeoDataClient mGeoDataClient = Places.getGeoDataClient(getContext());

        Task<PlaceBufferResponse> placesTask = mGeoDataClient.getPlaceById(googleGeoCodeModel.results[0].place_id);

        // Runs asynchronously after the method has returned, so exceptions thrown inside the
        // listeners are outside the surrounding try.
        placesTask.addOnSuccessListener(response -> {
                final Place place = response.get(0);
                final String name = place.getName().toString();
                final String addressNew = place.getAddress().toString();
                final double lat = place.getLatLng().latitude;
                final double lng = place.getLatLng().longitude;
                address.updateDetails(place.getId(), 3, name, addressNew, lat, lng);
                address.setSenderRecipientName(PreferenceHelper.getUserInfo().getName());
                address.setSenderRecipientPhone(PreferenceHelper.getUserInfo().getPhone());
                // Written into slot 0, so an existing pickup is replaced and an empty list gets
                // its first point; the user's own name and phone become the sender details.
                onTaskPointAddedEdited(0, getTaskPointList(), address);
                view().updateCurrentLocationAsPickup(address);
                // The PlaceBufferResponse is released once its data has been copied into the
                // address model.
                response.release();
        }).addOnFailureListener(e -> {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                apiException.getStatusCode();
            }
        });
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void autoAddDropoff(int idx) {
        // Keeps only the pickup and then appends idx more entries that are the same pickup object,
        // so idx 2 turns any list into three references to one AddressModel.
        AddressModel startAddress = getTaskPointList().get(0);
        getTaskPointList().clear();
        getTaskPointList().add(startAddress);
        for (int i= 1; i<=idx; i++) {
            getTaskPointList().add(getTaskPointList().get(0));
        }
    }

    @Override
    public void onPoiSelected(PoiListResponseModel.PoiModel model) {
        AddressModel address = new AddressModel();
        // The POI id is used as the place id string, which lets shouldDoFareEstimation treat the
        // pickup as resolved.
        address.updateDetails(String.valueOf(model.getId()),3,model.getName(),
                model.getAddress(), model.getLat(),model.getLng());

        address.setSenderRecipientName(PreferenceHelper.getUserInfo().getName());
        address.setSenderRecipientPhone(PreferenceHelper.getUserInfo().getPhone());
        onTaskPointAddedEdited(0, getTaskPointList(), address);
        view().updateCurrentLocationAsPickup(address);
    }

    /**
     * Either path ends in reverseGeoCode; when no profile is saved, fetchWallet calls it only
     * after the payment methods request returns.
     */
    private void initPayment(LatLng latLng) {
        //current user have previous selection profile
        if (getPreviousPaymentMethod() == null) {
            fetchWallet(latLng);
        } else {
            mPaymentProfile = getPreviousPaymentMethod();
            reverseGeoCode(latLng);
        }
    }

    public void saveLastPaymentMethod(PaymentProfile paymentProfile) {
        PaymentManager.updateLastPaymentProfile(getServiceId(), paymentProfile);
    }

    @Override
    public void onTipRemove() {
        // Zero is the no-tip value the fare request then carries.
        mTip = 0;
        onRecalculateFare();
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Tip_End_Editing", getServiceId(), null, null);
        view().fillTipValue("");
    }

    @Override
    public void onTaskPointInit(ArrayList<AddressModel> addressModels) {
        // Replaces the list's contents rather than the list object, so callers holding
        // getTaskPointList keep a live reference.
        getTaskPointList().clear();
        getTaskPointList().addAll(addressModels);
    }

    @Override
    public void onTaskPointSwap(int from, int to, AddressModel fromTaskPoint, AddressModel toTaskPoint) {
        // Remove then insert: in [P, A, B, C], moving from 1 to 3 gives [P, B, C, A].
        AddressModel movedTaskPoint = getTaskPointList().remove(from);
        getTaskPointList().add(to, movedTaskPoint);

        onTaskPointUpdate();
    }

    private int newTaskPointIndex() {
        return getTaskPointList().size();
    }

    @Override
    public void onTaskPointAddedEdited(int index, ArrayList<AddressModel> taskPoints, AddressModel model) {
        // Updating Payee if user selected the same TaskPoint
        if (index < getTaskPointList().size()) {
            if (getPaymentProfile() != null && getPaymentProfile().getId() == getTaskPointList().get(index).getId()) {
                getPaymentProfile().setId(model.getId());
            }
            getTaskPointList().remove(index);
            getTaskPointList().add(index, model);
        } else {
            getTaskPointList().add(model);
        }

        updatePayerNameIfRequire();
        onTaskPointUpdate();
    }

    /**
     * Copies the sender or recipient name of each point whose id equals the profile id; when
     * several match, the last one wins.
     */
    private void updatePayerNameIfRequire() {
        for (int i = 0; i < getTaskPointList().size(); i++) {
            AddressModel taskPoint = getTaskPointList().get(i);
            if (getPaymentProfile().getId() == taskPoint.getId()) {
                getPaymentProfile().setPayeeName(taskPoint.getSenderRecipientName());
            }
        }
    }

    @Override
    public void onTaskPointUpdate() {
        // Payer details are refreshed before the fare request, so the view's payment row matches
        // the points being priced.
        updatePayerDetails();
        onRecalculateFare();
    }

    public void updatePayerDetails() {
        // Nothing changes while any point still lacks a place id.
        if (!shouldDoFareEstimation()) return;

        // A selected profile is only re-applied to the view; a payee chosen by the user is kept.
        if (getPaymentProfile() != null
                && getPaymentProfile().isSelected()) {
            onPaymentMethodApply(getPaymentProfile());
            return;
        }

        // Only profiles with payment method 1 are reset to the pickup's payee. The name falls back
        // to the cash label when the pickup has no sender name.
        if (getPaymentProfile().getPaymentMethod() != 1) return;
        String name = null;

        if (getPickupPoint() == null) return;

        if (getPickupPoint() != null) {
            name = getPickupPoint().getSenderRecipientName();
            if (name == null || name.isEmpty()) {
                name = getString(R.string.text_cash);
            }
        }

        mPaymentProfile = getDefaultPayeeModel(getPickupPoint().getId());
        mPaymentProfile.setPayeeName(name);
        view().updatePaymentMethod(name, R.drawable.ic_cash, false);
    }

    private PaymentProfile getDefaultPayeeModel(long payeeId) {
        return new PaymentProfile(0, null, payeeId);
    }

    @Override
    public void onFetchTaskFare() {
        // With fewer than two points there is no route to price, so no request is sent and the
        // booking button is left as it is.
        if (getTaskPointList().size() < 2) return;
        final CheckFareRequestModel checkTaskFareModel = new CheckFareRequestModel(getServiceId(), getPromoCode(), getTaskPointList(), getAddons(), getTip(), isRoundTripApplied());
        view().showLoadingTaskFare();
        // The booking button stays disabled until a fare arrives; any failure keeps it disabled
        // and hides the fare card.
        view().disableBookingButton();
        Api().getTaskFare(checkTaskFareModel, new SimpleCallback<CheckTaskFareResponseModel>() {
            @Override
            public void onSuccess(CheckTaskFareResponseModel result) {
                mTaskFareModel = result;

                // A non-empty promo code from the server replaces the local one; an empty or
                // missing one leaves it alone.
                if (getTaskFareModel().getPromoCode() != null && !getTaskFareModel().getPromoCode().isEmpty()) {
                    mPromoCode = getTaskFareModel().getPromoCode();
                }

                view().enableBookingButton();
                view().hideLoadingTaskFare();
                view().showFareCardDetails(result);
                applyRoundTripValueFromServer();
                applyPromoCodeFromServer();

                if (result.getSurgePrice() != null && result.getCurrency() != null) {
                    // The surge price is shown as a long, so 1.9 is shown as 1; the message needs
                    // both the surge value and the currency.
                    final String message = String.format(Locale.getDefault(), getString(R.string.message_surge_price), getTaskFareModel().getCurrency().toUpperCase(), getTaskFareModel().getSurgePrice().longValue());
                    view().showSurgePrice(message);
                }
            }

            @Override
            public void onFailure(NetworkError networkError) {
                view().disableBookingButton();
                view().hideFareCardDetails();
                view().hideLoadingTaskFare();
                if (networkError.getApiError() == null) {
                    final String message = getString(R.string.message_connect_internet);

                    // When the failure has no API error body, the message depends on whether the
                    // device has a network connection at all.
                    String failConnectMessage = SupportUtils.isNetworkAvailable(JalvaNexApplication.getContext()) ? getString(R.string.message_fail_connect) : message;
                    view().promptFailToCheckFare(failConnectMessage);
                } else {
                    final String errorMessage = ErrorMessageHelper.getErrorMessageWithCode(networkError.getApiError());
                    view().showError(errorMessage);
                }
            }
        });
    }

    private void applyPromoCodeFromServer() {
        if (getPromoCode() != null && !getPromoCode().isEmpty()) {
            view().fillPromoCodeValue(getPromoCode().toUpperCase());
        }
    }

    /**
     * The add-on with id 1 is sent to the fare API as the round-trip flag.
     */
    private boolean isRoundTripApplied() {
        if (getAddons() == null) return false;
        for (int i = 0; i < getAddons().size(); i++) {
            if (getAddons().get(i).getId() == 1) {
                return true;
            }
        }
        return false;

    }

    /**
     * Only the first add-on with id 1 gets its price, taken from the round-trip amount of the last
     * fare response.
     */
    public void applyRoundTripValueFromServer() {
        if (getAddons() == null) return;
        for (int i = 0; i < getAddons().size(); i++) {
            if (getAddons().get(i).getId() == 1) {
                getAddons().get(i).setPrice(getTaskFareModel().getRoundTrip().getAmount());
                return;
            }
        }

    }

    @Override
    public void onUserEditNoteToBiker() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Note_To_Biker_Editing", getServiceId(), null, null);
    }

    @Override
    public void onUserTapOnNoteToBiker() {
        String noteToBiker = "";
        if (getNoteToBiker() != null && !getNoteToBiker().isEmpty()) {
            noteToBiker = getNoteToBiker();
        }

        view().promptNoteToBikerDialog(noteToBiker);
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Note_Input_Clicked", getServiceId(), null, null);

    }

    @Override
    public void onUserApplyNoteToBiker(String noteToBiker) {
        mNoteToBiker = noteToBiker;
        view().fillNoteToBikerValue(noteToBiker);

        AnalyticsTracker.getInstance().trackBookingEvent("Event_Note_To_Biker_End_Editing", getServiceId(), null, null);
    }

    /**
     * Returns false as soon as one point has no place id; an empty list returns true.
     */
    private boolean shouldDoFareEstimation() {
        for (int i = 0; i < getTaskPointList().size(); i++) {
            final AddressModel taskModel = getTaskPointList().get(i);
            if (taskModel.getPlaceId() == null) return false;

        }
        return true;
    }

    public void onUserApplyDeepLinkPromo() {
        if (getPromoCode() != null) {
            onUserApplyPromo(getPromoCode(), true);
        }
    }

    /**
     * Order of precedence: a service with payment methods disabled gets an empty profile, then a
     * saved wallet profile when the service supports wallets and the wallet is primary, then the
     * last saved profile. A null result means nothing applies.
     */
    public PaymentProfile getPreviousPaymentMethod() {
        if (PaymentManager.isServiceDisablePaymentMethod(getServiceId())) {
            return new PaymentProfile();
        } else if (PreferenceHelper.getLastSelectedWalletProfile() != null
                && PaymentManager.supportWalletPayment(getServiceId())
                && PreferenceHelper.isWalletIsPrimaryPaymentOption()) {
            return PreferenceHelper.getLastSelectedWalletProfile();
        } else if (PreferenceHelper.getLastSelectedPaymentProfile() != null) {
            return PreferenceHelper.getLastSelectedPaymentProfile();
        } else {
            return null;
        }
    }

    private void fetchWallet(final LatLng latLng) {
        view().showProgress();
        Api().getPaymentMethods(new SimpleCallback<PaymentMethodsResponseModel>() {
            @Override
            public void onSuccess(PaymentMethodsResponseModel result) {
                // A null result skips geocoding entirely and only hides the progress.
                if (result != null) {
                    final ArrayList<WalletModel> walletList = result.getWallets();
                    // The first wallet becomes the selected profile; no wallets, or a failed
                    // request, falls back to a payee with id -99. Both outcomes still go on to
                    // geocoding.
                    if (walletList.size() > 0) {
                        final WalletModel walletModel = walletList.get(0);
                        mPaymentProfile = PaymentManager.mapWalletToPaymentModel(walletModel);
                        mPaymentProfile.setIsSelected(true);
                    } else {
                        mPaymentProfile = getDefaultPayeeModel(-99);
                    }

                    reverseGeoCode(latLng);
                }
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                if (networkError.getApiError() != null) {
                    view().showError(ErrorMessageHelper.getErrorMessageFromErrorResponse(getContext(), networkError.getApiError()));
                } else {
                    view().showError(getString(R.string.message_connection_error));
                }
                mPaymentProfile = getDefaultPayeeModel(-99);
                reverseGeoCode(latLng);
                view().hideProgress();
            }
        });
    }

    public ServiceModel getService() {
        return mServiceModel;
    }

    @Override
    public void onUserTapOnBookingButton() {
        // Checked in order: card minimum, then the required customer payment type, then the
        // request. A card payment with a pay amount of 15 stops at the first check with the
        // minimum of 20 in the message.
        if (!isValidPayment()) {
            String errorMessage = String.format(getString(R.string.message_amount_should_be_more_than), String.valueOf(MIN_CARD_FARE));
            view().promptCreditCardMinAmountDialog(errorMessage);
            return;
        }
        if(PreferenceHelper.getUserInfo().isRequireDelivereePaymentType() && getDelivereePaymentType() == null) {
            view().promptSelectDelivereePaymentDialog(getContext().getResources().getString(R.string.message_please_select_customer_payment_method));
            return;
        }
        view().showProgress();
        // The request is built from the presenter's full state, including the last fare response
        // and the chosen biker id, which may be null.
        final NewBookingRequestModel newBookingModel = new NewBookingRequestModel(getServiceId(), getTaskPointList(),
                getNoteToBiker(), getTip(), getPaymentProfile().getPayee(), getTaskFareModel(), getAddons(),
                getPaymentId(), getPaymentType(), getDelivereePaymentType(), getBikerId());

        // Saved before the request is sent, so the choice is kept even when booking fails.
        saveLastPaymentMethod(getPaymentProfile());
        Api().createBooking(newBookingModel, new SimpleCallback<BookResponseModel>() {
            @Override
            public void onSuccess(BookResponseModel result) {

                view().hideProgress();
                view().redirectToBookingStatusScreen(String.valueOf(result.getTaskId()), false);
            }

            @Override
            public void onFailure(NetworkError networkError) {
                handleBookingFailureResponse(networkError.getApiError());
                view().hideProgress();
            }
        });

    }

    @Override
    public void getMerchantPoiList(int merchantId) {
        // Failures go through the same handler as booking, so a 1003 code here also marks the card
        // profile invalid.
        Api().getPoiList(merchantId, new SimpleCallback<PoiListResponseModel>() {
            @Override
            public void onSuccess(PoiListResponseModel result) {
                view().showPoiListDialog(result.getPois());
                view().hideProgress();
            }

            @Override
            public void onFailure(NetworkError networkError) {
                handleBookingFailureResponse(networkError.getApiError());
                view().hideProgress();
            }
        });

    }

    private boolean isValidPayment() {
        // Valid unless the payment is by card and the last fare's pay amount is below
        // MIN_CARD_FARE; a fare must already be loaded.
        return !(getPaymentProfile().isPaymentByCard() && getTaskFareModel().getPayAmt() < MIN_CARD_FARE);
    }

    void handleBookingFailureResponse(CommonResponseModel errorResponse) {
        if (errorResponse != null) {
            // The first message whose code starts with "1003" marks the payment invalid and stops.
            // Before that, each other message shows the full error text again. A null response
            // means the connection failed.
            for (int i = 0; i < errorResponse.getMessage().size(); i++) {
                if (errorResponse.getMessage().get(i).getCode().startsWith("1003")) {
                    updateInvalidPaymentProfileIfAny();
                    view().promptPaymentInvalidDialog(ErrorMessageHelper.getErrorMessageWithCode(errorResponse));
                    return;
                } else {
                    String errorMessage = ErrorMessageHelper.getErrorMessageWithCode(errorResponse);
                    view().showError(errorMessage);
                }
            }

        } else {
            view().showError(getString(R.string.message_connection_error));
        }
    }

    private void updateInvalidPaymentProfileIfAny() {
        // Only payment method 2 profiles are affected: status is set to 0, the view is refreshed,
        // and the profile is saved as the last selection.
        if (getPaymentProfile().getPaymentMethod() == 2) {
            getPaymentProfile().setStatus(0);
            boolean isInvalid = !getPaymentProfile().getIsActive();
            final String message = getPaymentProfile().getLastDigits();
            final int resId = PaymentManager.getCardBrandDrawable(getPaymentProfile().getBrand(), getPaymentProfile().getIsActive());
            view().updatePaymentMethod(message, resId, isInvalid);
            PreferenceHelper.setLastSelectedPaymentProfile(getPaymentProfile());
        }
    }

    @Override
    public void onUserTapFareBreakDown() {
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Fare_Breakdown_Clicked", getServiceId(), null, null);

        TaskModel taskModel = new TaskModel(getServiceId(), getTaskFareModel());
        view().showFareBreakDown(taskModel);
    }

    @Override
    public void onUserTapOnChangePayment() {
        view().launchPaymentMethodSelectionActivity(getServiceId(), getTaskPointList(), getPaymentProfile());
    }

    @Override
    public void onTaskPointRemoved(AddressModel taskPoint) {
        // Removes the first point equal to the given one, then clears the payer selection if the
        // payer is no longer among the points.
        getTaskPointList().remove(taskPoint);
        resetPayerIfRequire();
        onTaskPointUpdate();
    }

    private void resetPayerIfRequire() {
        // Applies only to selected profiles with payment method 1; the selection stays only if
        // some remaining point has the profile's id.
        if (getPaymentProfile().getPaymentMethod() != 1) return;

        if (getPaymentProfile().isSelected()) {
            boolean isChecked = false;
            for (int i = 0; i < getTaskPointList().size(); i++) {
                AddressModel taskPoint = getTaskPointList().get(i);
                if (getPaymentProfile().getId() == taskPoint.getId()) {
                    isChecked = true;
                }
            }
            getPaymentProfile().setIsSelected(isChecked);
        }

    }


    @Override
    public void onPaymentMethodApply(PaymentProfile paymentProfile) {
        // Stored before the view update, so every later fare and booking uses this profile.
        mPaymentProfile = paymentProfile;

        // Method 2 shows the card's last digits and brand icon, flagged invalid when the card is
        // inactive. Method 3 shows the wallet label with the merchant name, or "-" without user
        // info. Every other method shows the payee name, or the cash label when that is empty.
        switch (paymentProfile.getPaymentMethod()) {
            case 2:
                String message = paymentProfile.getLastDigits();
                int imageResource = PaymentManager.getCardBrandDrawable(paymentProfile.getBrand(), paymentProfile.getIsActive());
                boolean isInvalid = !paymentProfile.getIsActive();
                view().updatePaymentMethod(message, imageResource, isInvalid);
                break;
            case 3:
                final String storeName = PreferenceHelper.getUserInfo() != null ? PreferenceHelper.getUserInfo().getMerchantName() : "-";
                message = String.format("%s - %s", getString(R.string.text_wallet), storeName);
                view().updatePaymentMethod(message, R.drawable.ic_gopay, false);
                break;
            default:
                message = paymentProfile.getPayeeName();
                if (message == null || message.isEmpty()) message = getString(R.string.text_cash);
                view().updatePaymentMethod(message, R.drawable.ic_cash, false);
                break;
        }
    }

    @Override
    public void onUserTapOnAdditionalService() {
        if (getPickupPoint() != null) {
            final String senderName = getPickupPoint().getSenderRecipientName();
            final String senderPhoneNumber = getPickupPoint().getSenderRecipientPhone();

            // Stays 0 until a fare response with a round-trip amount exists.
            double priceForReturn = 0;
            if (getTaskFareModel() != null && getTaskFareModel().getRoundTrip() != null) {
                priceForReturn = getTaskFareModel().getRoundTrip().getAmount();
            }

            view().launchAdditionalServiceActivity(getServiceId(), getAddons(), isMultiTaskPoint(), senderName, senderPhoneNumber, priceForReturn);
        }
    }

    @Override
    public void onAdditionalServiceApply(ArrayList<AddOnModel> addons) {
        mAddons = addons;

        // No add-ons gives an empty title and the plus icon; for example two add-ons give the
        // formatted count 2 and the edit icon.
        String title = "";
        String codFee = null;
        int imageDrawable = R.drawable.ic_plus;
        if (addons.size() > 0) {
            title = String.format(getString(R.string.text_additional_services_selected), addons.size());
            imageDrawable = R.drawable.ic_edit_grey;
        }

        // The fee text comes from the last add-on with id 2 in the list; without one it stays
        // null.
        for (int i = 0; i < addons.size(); i++) {
            if (addons.get(i).getId() == 2) {
                String priceString = SupportUtils.currencyFormat(addons.get(i).getRequestModel().getAmount());
                codFee = JalvaNexApplication.getContext().getString(R.string.text_cod_amount).concat(" : ").concat(priceString);
            }
        }

        // The fare is refreshed before the view shows the new add-on summary.
        onRecalculateFare();
        view().fillAddOnServiceDetails(title, codFee, imageDrawable);
    }

    @Override
    public void onUserConfirmRemoveInvalidService() {
        // Walks backwards so removing an item does not shift indices that are still to be visited.
        // Add-ons 2 and 4 are always dropped; a force-checked add-on is dropped if unchecked,
        // otherwise its force flag is cleared.
        for (int i = getAddons().size() - 1; i >= 0; i--) {
            if (getAddons().get(i).getId() == 4 || getAddons().get(i).getId() == 2) {
                getAddons().remove(i);
            } else {
                if (getAddons().get(i).isForceChecked()) {
                    if (!getAddons().get(i).isChecked()) {
                        getAddons().remove(i);
                    } else {
                        getAddons().get(i).setForceChecked(false);
                    }
                }
            }
        }

        // Passes the same list back in, so the summary and fare are rebuilt from the trimmed
        // add-ons.
        onAdditionalServiceApply(getAddons());
    }

    @Override
    public void onUserTapOnFAQ() {
        view().openURL(SupportUtils.getFriendlyServiceName(getServiceId()), PreferenceHelper.getServiceFaqURL(getServiceId()));
    }

    private boolean isMultiTaskPoint() {
        return getTaskPointList().size() > 2;
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    private AddressModel getPickupPoint() {
        // Null only while the list is empty.
        if (getTaskPointList().size() > 0) return getTaskPointList().get(0);
        return null;
    }



    public int getPaymentId() {
        // Card profiles (2) send the card id and wallet profiles (3) send the wallet id; any other
        // method sends 0.
        switch (getPaymentProfile().getPaymentMethod()) {
            case 2:
                return getPaymentProfile().getCardId();
            case 3:
                return getPaymentProfile().getWalletId();
        }
        return 0;
    }

    public Integer getPaymentType() {
        // Payment method 0 is sent as type 1; any other method is sent unchanged.
        if (getPaymentProfile().getPaymentMethod() != 0) {
            return getPaymentProfile().getPaymentMethod();
        } else {
            return 1;
        }
    }

    @Override
    public void setDelivereePaymentType(String type) {
        this.delivereePaymentType = type;
    }

    public int getServiceId() {
        // Throws if no service model was set, which is why onActivityInit checks getService first.
        return getService().getServiceId();
    }

    public String getNoteToBiker() {
        return mNoteToBiker;
    }

    public String getPromoCode() {
        return mPromoCode;
    }

    public double getTip() {
        return mTip;
    }

    public ArrayList<AddOnModel> getAddons() {
        return mAddons;
    }

    /**
     * Returns the live list, so callers that change it change the presenter's state without
     * triggering a fare refresh.
     */
    public ArrayList<AddressModel> getTaskPointList() {
        return mTaskPointList;
    }

    public PaymentProfile getPaymentProfile() {
        return mPaymentProfile;
    }

    public CheckTaskFareResponseModel getTaskFareModel() {
        return mTaskFareModel;
    }

    public String getDelivereePaymentType() {
        return delivereePaymentType;
    }

    @Override
    public void setBikerId(String bikerId) {
        this.bikerId = bikerId;
    }

    public String getBikerId() {
        return bikerId;
    }

    @Override
    public double getPoiLat() {
        return poiLat;
    }

    @Override
    public void setPoiLat(double poiLat) {
        this.poiLat = poiLat;
    }

    @Override
    public double getPoiLng() {
        return poiLng;
    }

    @Override
    public void setPoiLng(double poiLng) {
        this.poiLng = poiLng;
    }

    public boolean isPickUpPoint(int position) {
        // The pickup slot is identified by a fixed position constant rather than by the contents
        // of the list.
        return position == Consts.DEFAULT_PICK_UP_POSITION;
    }
}
