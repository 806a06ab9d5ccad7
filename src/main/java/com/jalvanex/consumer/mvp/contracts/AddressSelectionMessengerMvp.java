/*
 * Extends AddressSelectionMvp so a messenger flow can also collect sender or recipient name and
 * phone. Any implementer of these View and Presenter interfaces must also meet every method of the
 * base contract. The presenter validates and stores the contact text that the view sends on focus
 * changes and on fill. It can read a phone number from a result Intent, and it pushes names,
 * phones and contact errors back through the view. Model declares no members.
 */
package com.jalvanex.consumer.mvp.contracts;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.google.android.gms.maps.model.LatLng;

public interface AddressSelectionMessengerMvp {

    interface View extends AddressSelectionMvp.View {

        void displayPreviousInfo(AddressModel addressModel, int viewFocus);

        void promptSenderInfoDialog(String name, String phone);

        void updateSenderRecipientName(String name);

        void updateSenderRecipientPhone(String phone);

        void setMessengerReturnResult(AddressModel selectedAddress, int newFocus);

        /**
         * A single-argument form with no coordinates, unlike the AddressPickerMvp callback of the
         * same name.
         */
        void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel googleGeoCodeResponseModel);

        void showContactError(String errorMessage);

    }

    interface Presenter extends AddressSelectionMvp.Presenter {

        boolean isMandatoryFieldFilled(EditText editText, CharSequence text);

        boolean isEditUserInfo();

        boolean validateThisIsMeInfo(String senderName, String senderPhone);

        void onRestorePreviousInfo();

        /**
         * android.view.View is written out in full because the nested interface named View would
         * otherwise shadow it inside this file.
         */
        void onTextInputFocusChanged(android.view.View view, boolean hasFocus);

        void onAddressSelected(AddressModel addressModel);

        void onInfoFilled(String senderName, String senderPhone);

        void reverseGeoCode(LatLng target);

        void setContactNumber(Context context, Intent data);
    }

    interface Model {

    }
}
