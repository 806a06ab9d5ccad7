/*
 * Holds a booking in progress and turns it into the request objects sent for a fare check and for
 * the booking itself. The state covers pickup, drop-off, an optional point of interest, service
 * type, fare details, payment profile, and promo and hail codes. Predicates such as
 * isPickupConfirmed and shouldDoFareEstimation tell callers when enough has been chosen to ask for
 * a fare. getCheckFareRequest and getBookingRequest then build their requests from the same
 * fields. BookingViewModel$$Parcelable reads and writes these package-private fields directly, so
 * any field added or removed must be matched there.
 */
package com.jalvanex.consumer.core;

import android.location.Location;

import com.fonfon.geohash.GeoHash;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.BankInfoModel;
import com.jalvanex.consumer.mvp.models.BookingRequestModel;
import com.jalvanex.consumer.mvp.models.CheckFareRequestModel;
import com.jalvanex.consumer.mvp.models.DropOffModel;
import com.jalvanex.consumer.mvp.models.FeatureRequestModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.PickUpModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.PreRequestTaskFareDetailsModel;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class BookingViewModel {

    /**
     * 0 means no service type has been chosen. Both shouldDoFareEstimation and
     * getFeatureRequestModel refuse to proceed on 0.
     */
    int mServiceType;
    AddressModel mPickupAddress = null;
    AddressModel mDropoffAddress = null;
    PoiModel mPoiModel = null;
    String mOrderDesc = null;
    PreRequestTaskFareDetailsModel mPreRequestTaskFareDetailsModel;
    PaymentProfile paymentViewModel;
    String deepLinkPromoCode;
    String hailCode;
    boolean isNearBy;
    boolean isRoundTrip;
    /**
     * Both flags default to true, so each side needs an address until a caller turns its flag off.
     * With the flag off, the matching confirmed check passes without an address.
     */
    boolean hasPickUp = true;
    boolean hasDropOff = true;

    public BookingViewModel() {
    }

    public String getDeepLinkPromoCode() {
        return deepLinkPromoCode;
    }

    public void setDeepLinkPromoCode(String deepLinkPromoCode) {
        this.deepLinkPromoCode = deepLinkPromoCode;
    }


    public boolean isHasPickUp() {
        return hasPickUp;
    }

    public void setHasPickUp(boolean hasPickUp) {
        this.hasPickUp = hasPickUp;
    }

    public boolean isHasDropOff() {
        return hasDropOff;
    }

    public void setHasDropOff(boolean hasDropOff) {
        this.hasDropOff = hasDropOff;
    }

    public int getServiceType() {
        return mServiceType;
    }

    public void setServiceType(int mServiceType) {
        this.mServiceType = mServiceType;
    }

    public AddressModel getPickupAddress() {
        return mPickupAddress;
    }

    public void setPickupAddress(AddressModel mPickupAddress) {
        this.mPickupAddress = mPickupAddress;
    }

    /**
     * True when no pickup is needed or an address has been set. For example, hasPickUp false with
     * a null address still counts as confirmed.
     */
    public boolean isPickupConfirmed() {
        return !hasPickUp || mPickupAddress != null;
    }

    public AddressModel getDropoffAddress() {
        return mDropoffAddress;
    }

    public void setDropoffAddress(AddressModel mDropoffAddress) {
        this.mDropoffAddress = mDropoffAddress;
    }

    public boolean isDropoffConfirmed() {
        return !hasDropOff || mDropoffAddress != null;
    }

    /**
     * A fare estimate needs both ends settled and a nonzero service type. For example, a pickup
     * set with the drop-off flag on but no drop-off address gives false.
     */
    public boolean shouldDoFareEstimation() {
        return isDropoffConfirmed() && isPickupConfirmed() && getServiceType() != 0;
    }

    /**
     * Whether to refresh depends only on a fare details model already existing, not on the state
     * of the addresses.
     */
    public boolean shouldRefreshFare() {
        return mPreRequestTaskFareDetailsModel != null;
    }

    public String getOrderDesc() {
        return mOrderDesc;
    }

    public void setOrderDesc(String mOrderDesc) {
        this.mOrderDesc = mOrderDesc;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public boolean getRoundTrip() {
        return isRoundTrip;
    }

    public boolean isNearBy() {
        return isNearBy;
    }

    public void setNearBy(boolean nearBy) {
        isNearBy = nearBy;
    }

    public PoiModel getPoiModel() {
        return mPoiModel;
    }

    public void setPoiModel(PoiModel poiModel) {
        mPoiModel = poiModel;
    }

    public boolean isPoiConfirm() {
        return mPoiModel != null;
    }

    /**
     * Returns null when there is no pickup. Otherwise the Location only carries the latitude and
     * longitude into GeoHash.fromLocation.
     */
    public String getPickupGeohash() {
        if (mPickupAddress == null) {
            return null;
        }
        Location location = new Location("geohash");
        location.setLatitude(mPickupAddress.getLat());
        location.setLongitude(mPickupAddress.getLng());
        // geohash precision of 7 characters
        GeoHash geoHash = GeoHash.fromLocation(location, 7);
        return geoHash.toString();
    }

    public PreRequestTaskFareDetailsModel getPreRequestTaskFareDetailsModel() {
        return mPreRequestTaskFareDetailsModel;
    }

    public void setPreRequestTaskFareDetailsModel(PreRequestTaskFareDetailsModel
                                                          preRequestTaskFareDetailsModel) {
        mPreRequestTaskFareDetailsModel = preRequestTaskFareDetailsModel;
    }

    public PaymentProfile getPaymentViewModel() {
        return paymentViewModel;
    }

    public void setPaymentViewModel(PaymentProfile paymentViewModel) {
        this.paymentViewModel = paymentViewModel;
    }

    /**
     * Returns null unless the drop-off has both coordinates and a service type is chosen. The
     * pickup plays no part here.
     */
    public FeatureRequestModel getFeatureRequestModel() {
        if (getDropoffAddress() == null || getDropoffAddress().getLat() == null ||
                getDropoffAddress().getLng() == null || getServiceType() == 0) {
            return null;
        }
        return new FeatureRequestModel(getDropoffAddress().getLat()
                , getDropoffAddress().getLng(), getServiceType());
    }

    /**
     * True only when the fare details hold at least one add-on. A non-null but empty list counts
     * as none.
     */
    public boolean isAddonSelected() {
        return mPreRequestTaskFareDetailsModel != null &&
                mPreRequestTaskFareDetailsModel.getAddons() != null && mPreRequestTaskFareDetailsModel.getAddons().size() > 0;
    }

    /**
     * Expects fare details to be set, because tip, note, promo code and amount are read from them
     * without a null check. Addresses, POI, add-ons, hail code and payment are each copied only
     * when present, and otherwise the request keeps its own defaults.
     */
    public BookingRequestModel getBookingRequest() {
        BookingRequestModel bookingRequestModel = new BookingRequestModel();
        bookingRequestModel.setTaskType(getServiceType());
        bookingRequestModel.setTip(getPreRequestTaskFareDetailsModel().getTipAmount());
        bookingRequestModel.setNotes(getPreRequestTaskFareDetailsModel().getNoteToBiker());
        bookingRequestModel.setPromoCode(getPreRequestTaskFareDetailsModel().getPromoCode());
        bookingRequestModel.setFare(getPreRequestTaskFareDetailsModel().getPayAmt());
        bookingRequestModel.setOrderDesc(getOrderDesc());
        bookingRequestModel.setNearBy(isNearBy());
        bookingRequestModel.setRoundTrip(getRoundTrip());

        if (getPickupAddress() != null) {
            bookingRequestModel.setFromAddress(getPickupAddress().getFormattedName());
            bookingRequestModel.setFromShortAddress(getPickupAddress().getShortAddressName());
            bookingRequestModel.setFromLat(getPickupAddress().getLat());
            bookingRequestModel.setFromLng(getPickupAddress().getLng());
            bookingRequestModel.setFromName(getPickupAddress().getSenderRecipientName());
            bookingRequestModel.setFromPhone(getPickupAddress().getSenderRecipientPhone());
            bookingRequestModel.setFromPlaceId(getPickupAddress().getPlaceId());
            bookingRequestModel.setFromPlaceType(getPickupAddress().getPlaceType());
        }

        // A chosen POI is applied after the pickup block. It replaces the pickup's address text,
        // coordinates, place id and place type, while the pickup's short address, name and phone
        // stay.
        if (getPoiModel() != null) {
            bookingRequestModel.setFromAddress(getPoiModel().getFullAddress());
            bookingRequestModel.setFromLat(getPoiModel().getLat());
            bookingRequestModel.setFromLng(getPoiModel().getLng());
            bookingRequestModel.setFromPlaceId(getPoiModel().getPlaceId());
            bookingRequestModel.setFromPlaceType(getPoiModel().getPlaceType());
        }

        if (getDropoffAddress() != null) {
            bookingRequestModel.setToAddress(getDropoffAddress().getFormattedName());
            bookingRequestModel.setToShortAddress(getDropoffAddress().getShortAddressName());
            bookingRequestModel.setToLat(getDropoffAddress().getLat());
            bookingRequestModel.setToLng(getDropoffAddress().getLng());
            bookingRequestModel.setToName(getDropoffAddress().getSenderRecipientName());
            bookingRequestModel.setToPhone(getDropoffAddress().getSenderRecipientPhone());
            bookingRequestModel.setToPlaceId(getDropoffAddress().getPlaceId());
            bookingRequestModel.setToPlaceType(getDropoffAddress().getPlaceType());
        }
        // Add-ons pass through getAddonMappingArray, which can drop deposit entries. The fare
        // check, by contrast, sends the list unchanged.
        if (isAddonSelected()) {
            ArrayList<AddOnModel> addonArray = getAddonMappingArray();
            bookingRequestModel.setAddons(addonArray);
        }
        // Only a code of exactly four characters is sent. A null, "123" or "12345" leaves the
        // request without a hail code.
        if (hailCode != null && hailCode.length() == 4) {
            bookingRequestModel.setHailCode(hailCode);
        }

        // Payee and payment method are copied whenever a profile exists. The method id comes from
        // the card id for method 2 and the wallet id for method 3, and any other method leaves it
        // unset.
        if (getPaymentViewModel() != null) {
            bookingRequestModel.setPayee(getPaymentViewModel().getPayee());
            if (getPaymentViewModel().getPaymentMethod() == 2) {
                bookingRequestModel.setPaymentMethodId(getPaymentViewModel().getCardId());
            } else if (getPaymentViewModel().getPaymentMethod() == 3) {
                bookingRequestModel.setPaymentMethodId(getPaymentViewModel().getWalletId());
            }

            bookingRequestModel.setPaymentMethod(getPaymentViewModel().getPaymentMethod());
        }


        return bookingRequestModel;
    }

    public void setHailCode(String hailCode) {
        this.hailCode = hailCode;
    }

    /**
     * Builds a new list in the fare details' order. Entries with no request data, or with a
     * deposit type other than 1, pass through as the same objects. Deposit-type-1 entries are
     * rebuilt with copied bank info or left out. For example, three add-ons where one is a deposit
     * with invalid PromptPay give a list of two.
     */
    private ArrayList<AddOnModel> getAddonMappingArray() {
        ArrayList<AddOnModel> addonArray = new ArrayList<AddOnModel>();
        for (int i = 0; i < getPreRequestTaskFareDetailsModel().getAddons().size(); i++) {

            AddOnModel addOnRow = getPreRequestTaskFareDetailsModel().getAddons().get(i);
            AddOnData addRequestModel = addOnRow.getRequestModel();
            if (addRequestModel != null) {
                if (addRequestModel.getDepositType() == 1) {

                    // deposit add-ons are only sent when the PromptPay info is valid
                    BankInfoModel bankInfo = addRequestModel.getBankInfo();
                    if (bankInfo.isPromptPayValid()) {
                        // The copy is built from just these six bank values, and the add-on and
                        // its data are rebuilt around it, so the list holds new objects rather
                        // than the selected ones.
                        BankInfoModel bankInfoModel = new BankInfoModel(bankInfo.getId(),
                                bankInfo.getBankName(),
                                bankInfo.getBanklogoUrl(),
                                bankInfo.getAccountName(),
                                bankInfo.getAccountNumber(),
                                bankInfo.getPhoneNumber());
                        AddOnData addOnData = new AddOnData(addRequestModel.getListId(),
                                addRequestModel.getAmount(), addRequestModel.getDepositType(), bankInfoModel);
                        AddOnModel addOn = new AddOnModel(addOnRow.getId(), addOnRow.getCurrency(),
                                addOnRow.getName(), addOnRow.getPrice(), addOnRow.getDesc(), addOnData);
                        addonArray.add(addOn);
                    }
                } else {
                    addonArray.add(addOnRow);
                }
            } else {
                addonArray.add(addOnRow);
            }
        }
        return addonArray;
    }


    /**
     * Each part is added only when present. A model with no addresses, add-ons or tip gives a
     * request holding just the task type, the round-trip flag and the promo code.
     */
    public CheckFareRequestModel getCheckFareRequest() {
        CheckFareRequestModel checkFareRequestModel = new CheckFareRequestModel();

        if (getPickupAddress() != null) {
            checkFareRequestModel.setPickUp(new PickUpModel(getPickupAddress().getLat(),
                    getPickupAddress().getLng()));
        }
        if (getDropoffAddress() != null) {
            // Appends to the list the request already holds rather than replacing it.
            checkFareRequestModel.getDropOffs().add(new DropOffModel(getDropoffAddress().getLat(),
                    getDropoffAddress().getLng()));
        }
        if (isAddonSelected()) {
            ArrayList<AddOnModel> addonArray = getPreRequestTaskFareDetailsModel().getAddons();
            checkFareRequestModel.setAddons(addonArray);
        }
        // A zero tip is left out rather than sent.
        if (getPreRequestTaskFareDetailsModel() != null && getPreRequestTaskFareDetailsModel()
                .getTipAmount() != 0) {
            checkFareRequestModel.setTip(getPreRequestTaskFareDetailsModel().getTipAmount());
        }
        checkFareRequestModel.setTaskType(getServiceType());

        // The deep-link promo is the fallback, and a non-null promo code in the fare details
        // overrides it. For example, deep link "A" with fare promo "B" sends "B", while a null
        // fare promo sends "A".
        checkFareRequestModel.setPromoCode(getDeepLinkPromoCode());
        if (getPreRequestTaskFareDetailsModel() != null && getPreRequestTaskFareDetailsModel().getPromoCode() != null) {
            checkFareRequestModel.setPromoCode(getPreRequestTaskFareDetailsModel().getPromoCode());
        }
        checkFareRequestModel.setRoundTrip(getRoundTrip());
        return checkFareRequestModel;
    }
}
