/*
 * Backs the address search screen for one task point. sendExtraToPresenter loads the point index,
 * task type, point list and cart flag from the bundle, and the other methods read them, so it must
 * run first. Chosen addresses go into a most-recent-first history in preferences, can be checked
 * against the opposite end of the task, and are passed back to the previous screen, after a
 * confirmation dialog when a merchant order with items in the cart changes its location.
 * Subclasses read addressPosition and taskPointList directly.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.os.Bundle;

import com.jalvanex.consumer.mvp.base.BasePresenterImpl;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PreferenceHelper;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AddressSelectionPresenter extends BasePresenterImpl<AddressSelectionMvp.View> implements AddressSelectionMvp.Presenter {

    public int addressPosition;
    protected ArrayList<AddressModel> taskPointList;
    private int mServiceType;
    private boolean isItemInCart;
    private AddressModel newAddress;

    public AddressSelectionPresenter(AddressSelectionMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void sendExtraToPresenter(Bundle parcelable) {
        if (parcelable != null) {
            // Missing int keys read as 0 and a missing cart flag as false.
            addressPosition = parcelable.getInt("ADDRESS_POSITION_EXTRA");
            mServiceType = parcelable.getInt("TASK_TYPE_EXTRA");
            taskPointList = Parcels.unwrap(parcelable.getParcelable("SELECTED_ADDRESS_EXTRA"));
            isItemInCart = parcelable.getBoolean("IS_ITEM_IN_CART_EXTRA");
        }
    }

    @Override
    public boolean isPickUp() {
        return addressPosition == Consts.DEFAULT_PICK_UP_POSITION;
    }

    @Override
    public void initSearchToolbar(boolean isPickUp) {
        if (isPickUp) {
            view().initPickUpToolbar();
        } else {
            view().initDropOffToolbar();
        }
    }


    @Override
    public void storeAddressHistory(AddressModel modelToBeStore) {
        ArrayList<AddressModel> arrayList = PreferenceHelper.getRecentAddress();
        // With no saved history the address becomes the first entry even without a secondary name.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            arrayList.add(modelToBeStore);
        } else {
            // Addresses lacking a secondary name are not added, but the unchanged list is still
            // written back.
            if (modelToBeStore.getSecondaryName() != null) {
                int index = checkDuplicate(arrayList, modelToBeStore.getPlaceId());
                // Example: with ten entries and a new place id, entry 9 is dropped and the new one
                // goes to 0; with a duplicate at 4, that entry moves to the front; either way the
                // size stays ten.
                if (arrayList.size() >= 10) {
                    if (index == -99) {
                        arrayList.remove(9);
                        arrayList.add(0, modelToBeStore);
                    } else {
                        arrayList.remove(index);
                        arrayList.add(0, modelToBeStore);
                    }
                } else {
                    if (index == -99) {
                        arrayList.add(0, modelToBeStore);
                    } else {
                        arrayList.remove(index);
                        arrayList.add(0, modelToBeStore);
                    }
                }
            }
        }
        PreferenceHelper.setRecentAddress(arrayList);
    }

    @Override
    public int getServiceType() {
        return mServiceType;
    }

    @Override
    public void onViewInit() {
        view().initProgressCircle(isPickUp());
    }

    @Override
    public void onUserSelectedAddress(AddressModel address) {
        newAddress = address;
        // The dialog appears only for the merchant task type when the coordinates differ from the
        // stored point and the cart has items; newAddress keeps the choice for
        // onUserConfirmChangeAddress.
        if (mServiceType == Consts.GOMERCHANT_SERVICE_TYPE && checkAddressChange(address) && isItemInCart) {
            view().promptAddressChangeConfirmationDialog();
        } else {
            view().passResultToPreviousActivity(address);
        }
    }

    @Override
    public void onUserConfirmChangeAddress() {
        view().passResultToPreviousActivity(newAddress);
    }

    // Returns the index of the entry with the same place id, or -99 if there is none
    private int checkDuplicate(ArrayList<AddressModel> arrayList, String placeId) {
        for (int i = 0; i < arrayList.size(); i++) {
            // A null place id on either side never matches, so an address without one is treated
            // as new.
            if (arrayList.get(i).getPlaceId() != null && placeId != null) {
                if (arrayList.get(i).getPlaceId().equals(placeId)) {
                    return i;
                }
            }
        }
        return -99;
    }

    @Override
    public boolean checkAddressIssue(AddressModel address) {
        Double addressLat = address.getLat();
        Double addressLng = address.getLng();

        // Returns false when the address has exactly the coordinates of the opposite end: the last
        // point for a pick-up, the first point otherwise. A missing opposite point compares as
        // 0.0, 0.0, and Double.equals means 13.7500001 and 13.75 differ.
        if (isPickUp()) {
            AddressModel dropoffAddress = getDropOffAddress();
            Double dropoffLat = dropoffAddress != null ? dropoffAddress.getLat() : 0.0;
            Double dropoffLng = dropoffAddress != null ? dropoffAddress.getLng() : 0.0;
            if (addressLat.equals(dropoffLat) && addressLng.equals(dropoffLng)) {
                return false;
            }
        } else {
            AddressModel pickupAddress = getPickUpAddress();
            Double pickupLat = pickupAddress != null ? pickupAddress.getLat() : 0.0;
            Double pickupLng = pickupAddress != null ? pickupAddress.getLng() : 0.0;
            if (addressLat.equals(pickupLat) && addressLng.equals(pickupLng)) {
                return false;
            }
        }

        return true;
    }

    private AddressModel getDropOffAddress() {
        // The drop-off is the last point and needs at least two points, so a one-point list has no
        // drop-off.
        if (taskPointList != null && taskPointList.size() > 1 && taskPointList.get(taskPointList.size() - 1) != null) {
            return taskPointList.get(taskPointList.size() - 1);
        } else {
            return null;
        }
    }

    private AddressModel getPickUpAddress() {
        if (taskPointList != null && taskPointList.size() != 0 && taskPointList.get(0) != null) {
            return taskPointList.get(0);
        } else {
            return null;
        }
    }

    private boolean checkAddressChange(AddressModel address) {
        AddressModel oldAddress = taskPointList.get(addressPosition);
        if (oldAddress == null) {
            return false;
        }
        // Exact comparison: any change in latitude or longitude counts as a new address.
        return (address.getLat().doubleValue() != oldAddress.getLat().doubleValue()) ||
                (address.getLng().doubleValue() != oldAddress.getLng().doubleValue());
    }
}
