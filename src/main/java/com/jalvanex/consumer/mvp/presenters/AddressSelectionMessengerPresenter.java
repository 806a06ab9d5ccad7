/*
 * Extends the address search presenter to collect a sender or recipient name and phone for the
 * chosen point. A selected address is copied into taskPoint, the signed-in user's own details may
 * be submitted automatically, and the view then prompts for the contact; onInfoFilled validates it
 * and returns taskPoint with addressPosition. It also restores stored contact details, reads a
 * picked phone contact, tracks field focus and reverse geocodes map positions. addressPosition and
 * taskPointList come from the parent's sendExtraToPresenter, which must run first.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMessengerMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.network.NetworkError;
import com.jalvanex.consumer.network.SimpleCallback;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class AddressSelectionMessengerPresenter extends AddressSelectionPresenter implements AddressSelectionMessengerMvp.Presenter {

    private final AddressSelectionMessengerMvp.View addressSelectionView;
    /**
     * Point under edit: starts empty, gains address details in onAddressSelected and contact
     * details in onInfoFilled, or is replaced by a stored point in onRestorePreviousInfo.
     */
    private AddressModel taskPoint = new AddressModel();

    public AddressSelectionMessengerPresenter(AddressSelectionMessengerMvp.View view, Context context) {
        super(view, context);
        // Keeps the view typed as the messenger contract so its extra methods can be called
        // without casting each time.
        this.addressSelectionView = (AddressSelectionMessengerMvp.View) view();
    }

    @Override
    public void cancelCallBack() {
        Api().cancelRequests();
    }

    @Override
    public void onInfoFilled(String name, String phoneNumber) {
        // An empty phone is reported as a missing mandatory field before any format check.
        if (phoneNumber.isEmpty()) {
            addressSelectionView.showContactError(getString(R.string.text_mandatory_field));
        } else if (!SupportUtils.isValidPhoneNumber("th".toUpperCase(), phoneNumber.trim(), true)) {
            addressSelectionView.showContactError(getString(R.string.message_incorrect_phone_format));
        } else {
            taskPoint.setSenderRecipientName(name);
            taskPoint.setSenderRecipientPhone(phoneNumber);
            // Only a valid contact ends the flow by handing taskPoint and its position back to the
            // view.
            addressSelectionView.setMessengerReturnResult(taskPoint, addressPosition);
        }
    }

    @Override
    public void onAddressSelected(AddressModel address) {
        taskPoint.updateDetails(address);
        GetAccountInfoResponseModel userInfo = PreferenceHelper.getUserInfo();
        if (userInfo != null) {
            if (isPickUp()) {
                // When the account does not require sender details for a pick-up, or recipient
                // details for a drop-off, the user's own name and phone are submitted straight
                // away, which may already return the result.
                if (!userInfo.getRequireSenderDetail()) {
                    onInfoFilled(userInfo.getName(), userInfo.getPhone());
                }
            } else {
                if (!userInfo.getRequireRecipientDetail()) {
                    onInfoFilled(userInfo.getName(), userInfo.getPhone());
                }
            }
        }
        // The dialog is still prompted, prefilled with whatever contact taskPoint now holds, or
        // empty strings if none.
        String senderName = taskPoint.getSenderRecipientName() != null ? taskPoint.getSenderRecipientName() : "";
        String senderPhone = taskPoint.getSenderRecipientPhone() != null ? taskPoint.getSenderRecipientPhone() : "";
        addressSelectionView.promptSenderInfoDialog(senderName, senderPhone);
    }

    @Override
    public void onRestorePreviousInfo() {
        if (taskPointList != null && taskPointList.size() > 0) {
            // taskPoint becomes the list entry itself, so later setters change that stored point;
            // the background drawable follows pick-up or drop-off.
            taskPoint = taskPointList.get(addressPosition);
            int resourceId = isPickUp() ? R.drawable.sender_info_bg : R.drawable.recipient_info_bg;
            addressSelectionView.displayPreviousInfo(taskPoint, resourceId);
        }
    }

    @Override
    public void setContactNumber(Context context, Intent data) {
        HashMap<String, String> contactInfo = SupportUtils.getContactFromPhone(context, data);
        // A null result leaves both fields unchanged.
        if (contactInfo != null) {
            addressSelectionView.updateSenderRecipientName(contactInfo.get("name"));
            addressSelectionView.updateSenderRecipientPhone(contactInfo.get("phone"));
        }
    }

    @Override
    public boolean validateThisIsMeInfo(String name, String phoneNumber) {
        GetAccountInfoResponseModel userInfo = PreferenceHelper.getUserInfo();
        // Name and phone must both equal the stored account values exactly, with no trimming or
        // case folding.
        return userInfo != null && phoneNumber.equals(userInfo.getPhone()) && name.equals(userInfo.getName());
    }

    @Override
    public boolean isMandatoryFieldFilled(EditText name, CharSequence phoneNumber) {
        // Both fields must contain something other than whitespace.
        return !name.getText().toString().isEmpty() &&
            phoneNumber.length() > 0 &&
            !name.getText().toString().trim().equalsIgnoreCase("") &&
            !phoneNumber.toString().trim().equalsIgnoreCase("");
    }

    @Override
    public boolean isEditUserInfo() {
        if (taskPointList == null) {
            return false;
        }
        // Editing means the stored point at this position already has a place id.
        return taskPointList.get(addressPosition) != null && taskPointList.get(addressPosition).getPlaceId() != null;
    }

    @Override
    public void onTextInputFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            String eventName;
            switch (view.getId()) {
                case R.id.et_Name:
                    eventName = "Event_Contact_Name_Input";
                    break;
                case R.id.et_phone_number:
                    eventName = "Event_Contact_Phone_Input";
                    break;
                default:
                    // Focus on any other view is tracked with a null event name.
                    eventName = null;
            }
            AnalyticsTracker.getInstance().trackBookingEvent(eventName, getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(isPickUp()), null);
        }
    }

    @Override
    public void reverseGeoCode(LatLng position) {
        Map<String, String> params = new HashMap<>();
        params.put("latlng", position.latitude + "," + position.longitude);
        params.put("language", "th");
        params.put("sensor", "true");
        Api().getReverseGeoCode(params, "https://maps.googleapis.com/maps/api/geocode/json", new SimpleCallback<GoogleGeoCodeResponseModel>() {
            @Override
            public void onSuccess(GoogleGeoCodeResponseModel model) {
                // Results with no entries are dropped without telling the view; failures only
                // print the stack trace.
                if (model.results.length > 0) {
                    addressSelectionView.onReverseGeoCodeComplete(model);
                }
            }

            @Override
            public void onFailure(NetworkError error) {
                error.getThrowable().printStackTrace();
            }
        });
    }

    @Override
    public boolean checkAddressIssue(AddressModel address) {
        // Accepts every address, overriding the parent's comparison with the opposite end of the
        // task.
        return true;
    }

}
