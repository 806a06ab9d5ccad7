/*
 * Contracts for a multi-stop booking screen built on BaseView rather than BaseServiceMvp. The
 * booking route is an ordered ArrayList of AddressModel task points that the Presenter is told
 * about when points are initialised, added, edited, swapped or removed. The Presenter reacts to
 * user taps on notes, tips, promo codes, payment, add-on services, biker selection and the booking
 * button, and also fetches and recalculates the fare. The View shows fare, promo and error dialogs
 * and launches the selection screens, each with an int request code.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.location.Location;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenter;
import com.jalvanex.consumer.mvp.base.BaseView;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BikerListResponseModel;
import com.jalvanex.consumer.mvp.models.CheckTaskFareResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PoiListResponseModel;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointDataProvider;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

public interface GoMessengerMvp {

    /**
     * Unlike GoBuyMvp, GoRideMvp and the other service contracts, this View does not extend
     * BaseServiceMvp.View, so none of the shared service callbacks apply here.
     */
    interface View extends BaseView {
        void initView();

        void updateCurrentLocationAsPickup(AddressModel address);

        void setActionBarTitle(String subTitle, String location);

        void updateOrderNumber(int orderNumber);

        void promptNoteToBikerDialog(String content);

        void promptTipDialog(String tipExisting);

        void clearSelectedBiker();

        void redirectToBookingStatusScreen(String taskId, boolean showDialog);

        void showSurgePrice(String surgePrice);

        void showTipError(String msg);

        /**
         * Carries the payment as display text plus an int id, with isItemEdit distinguishing an
         * edit of an existing item.
         */
        void updatePaymentMethod(String paymentMethod, int paymentId, boolean isItemEdit);

        void fillNoteToBikerValue(String content);

        void fillTipValue(String content);

        void fillPromoCodeValue(String promoCode);

        void disableBookingButton();

        void enableBookingButton();

        void showFareBreakDown(TaskModel taskModel);

        /**
         * Takes the same CheckTaskFareResponseModel type that
         * GoServiceMvp.Presenter.processTaskFareInfo receives.
         */
        void showFareCardDetails(CheckTaskFareResponseModel fare);

        void hideFareCardDetails();

        void showLoadingTaskFare();

        void hideLoadingTaskFare();

        void showPoiListDialog(ArrayList<PoiListResponseModel.PoiModel> poiList);

        void promptPaymentInvalidDialog(String errorMsg);

        void promptInvalidServiceWarning();

        void promptFailToCheckFare(String errorMsg);

        void fillAddOnServiceDetails(String date, String phone, int driveType);

        void backToPreviousActivity();

        void closeDialog();

        void promptCreditCardMinAmountDialog(String minimumAmount);

        void promptPromoDialog(String promoCode);

        void showApplyPromoProgress();

        void hideApplyPromoProgress();

        void showPromoSuccessfulToast(String promoMessage);

        void failToApplyPromo(String errorMsg);

        void showSelectedBikerDialog(ArrayList<BikerListResponseModel.BikerModel> bikers);

        void promptSelectDelivereePaymentDialog(String deliveryPayment);

        void openURL(String title, String url);

        /**
         * The request code and the current task point list go out together with the currently
         * selected PaymentProfile, the type that onPaymentMethodApply later accepts.
         */
        void launchPaymentMethodSelectionActivity(int requestCode, ArrayList<AddressModel> taskPointList, PaymentProfile selectedPayment);

        /**
         * selectedPosition indexes into taskPointList, and taskPointStatus is the same int that
         * autoAddDropoff and onUserSelectAddress take.
         */
        void launchAddressSelectionActivity(int requestCode, int selectedPosition, ArrayList<AddressModel> taskPointList, int taskPointStatus);

        /**
         * priceDisplay is a boxed Double, so the type admits null, unlike the primitive doubles
         * used elsewhere here. The add-on list has the same type that onAdditionalServiceApply
         * accepts.
         */
        void launchAdditionalServiceActivity(int requestCode, ArrayList<AddOnModel> addOnList, boolean isMerchantFlow, String taskType, String fareInfo, Double priceDisplay);

        void showOnBoardingLanding();

        void showOnBoardingTutorial();

        /**
         * The only View member that returns a value, giving the Presenter access to a
         * GoogleApiClient owned by the View.
         */
        GoogleApiClient getGoogleApiClient();
    }


    interface Model {

    }

    interface Presenter extends BasePresenter {

        void onUserAddTaskPoint();

        /**
         * editPosition identifies the slot being filled, while the full list and the new
         * AddressModel are passed alongside it.
         */
        void onTaskPointAddedEdited(int editPosition, ArrayList<AddressModel> taskPointList, AddressModel addressModel);

        void onActivityInit();

        /**
         * Both positions and both models are supplied, so an implementation does not need to look
         * the swapped points up again.
         */
        void onTaskPointSwap(int fromPosition, int toPosition, AddressModel addressModelFrom, AddressModel addressModelTo);

        void onTaskPointInit(ArrayList<AddressModel> addressList);

        void onTaskPointRemoved(AddressModel addressModel);

        void onTaskPointUpdate();

        void onFetchTaskFare();

        void onPoiSelected(PoiListResponseModel.PoiModel poiModel);

        void autoAddDropoff(int taskPointStatus);

        void onPromoCodeRemove();

        /**
         * The tip arrives here as a double, while the View's promptTipDialog, fillTipValue and
         * showTipError work with strings.
         */
        void onTipApply(double tipValue);

        void onTipRemove();

        void onBeginTutorialClick();

        void onGoMessengerTutorialsFinished();

        /**
         * The POI coordinates are held as separate primitive doubles with paired getters and
         * setters for latitude and longitude.
         */
        double getPoiLat();

        double getPoiLng();

        void setPoiLng(double poiLng);

        void setPoiLat(double poiLat);

        void setDelivereePaymentType(String paymentMethod);

        void setBikerId(String bikerId);

        void getMerchantPoiList(int autoDispatchability);

        void onPaymentMethodApply(PaymentProfile paymentProfile);

        void onSendExtraToPresenter(Bundle extras);

        void onUserConfirmRemoveInvalidService();

        void onUserTapFareBreakDown();

        void onUserTapOnNoteToBiker();

        void onUserEditNoteToBiker();

        void onUserApplyNoteToBiker(String note);

        void onUserTapOnTip();

        void onUserEditTip();

        /**
         * Both this method and onUserCurrentLocationChange receive an android Location, so biker
         * selection can use the user's position.
         */
        void onUserTapOnSelectedBiker(Location userLocation);

        void onUserTapOnChangePayment();

        void onUserTapOnAdditionalService();

        void onAdditionalServiceApply(ArrayList<AddOnModel> addOnList);

        void onUserSelectAddress(int taskPointStatus, TaskPointDataProvider taskPointDataProvider);

        void onUserTapOnBookingButton();

        /**
         * position is the index of the order line; the View reports the resulting count through
         * updateOrderNumber(int).
         */
        void onUserTapOnMinusOrder(int position);

        void onUserTapOnPlusOrder(int position);

        void onUserTapOnFAQ();

        void onUserTapOnPromoCode();

        void onUserEditPromoCode();

        /**
         * isGoMessengerFlow lets one apply path serve callers inside and outside this flow.
         */
        void onUserApplyPromo(String promoCode, boolean isGoMessengerFlow);

        void onRecalculateFare();

        void onUserCurrentLocationChange(Location userLocation);
    }
}
