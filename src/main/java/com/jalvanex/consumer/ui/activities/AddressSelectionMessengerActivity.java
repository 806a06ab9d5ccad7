/*
 * Lets the user pick an address for a messenger task and attach a sender or recipient name and
 * phone to it, on top of the generic address selection screen. A caller starts it with a task
 * type, an address position and the selected points. onCreate binds the presenter, hands it those
 * extras and caches whether the point is a pick-up. When the map fragment is attached, the
 * presenter is asked to restore earlier info, which can add a card that reopens the contact
 * dialog. The dialog's widget fields exist only after that dialog is built, and
 * setMessengerReturnResult ends the flow by returning the address and its position.
 */
package com.jalvanex.consumer.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.analytics.AnalyticsEventName;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.AddressSelectionMessengerMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.mvp.models.GoogleGeoCodeResponseModel;
import com.jalvanex.consumer.mvp.presenters.AddressSelectionMessengerPresenter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.util.ArrayList;

import org.parceler.Parcels;

/**
 * Serves both as the presenter's view and as the focus callback passed to
 * EditTextFocusChangeListener, so focus changes in the dialog fields reach the presenter.
 */
public class AddressSelectionMessengerActivity extends AddressSelectionActivity implements AddressSelectionMessengerMvp.View, EditTextFocusChangeListener.onFocusChangeListener {

    /**
     * Refers to the same object as the inherited presenter field, cast once in setPresenter so
     * messenger-only calls need no cast at each use.
     */
    AddressSelectionMessengerMvp.Presenter goMessengerPresenter;

    /**
     * These four dialog widgets stay null until promptSenderInfoDialog inflates the dialog, and
     * are reassigned each time it is shown.
     */
    EditText senderRecipientName;
    EditText senderRecipientPhone;
    AppCompatCheckBox isMeCheckBox;
    Button btn_done;
    /**
     * Read from the presenter in onCreate; it chooses the sender or recipient title and the
     * pick-up/drop-off value sent with each analytics event.
     */
    boolean isPickUp;

    ArrayList<AddressModel> taskPointList = null;
    /**
     * Rebuilt with each dialog over its name and phone fields, with this activity as its callback.
     */
    private EditTextFocusChangeListener mEditTextFocusChangeListener;

    /**
     * The context is cast to Activity, so it must be one. The points are wrapped with Parceler,
     * and the zero-duration transition suppresses the open animation.
     */
    public static void startActivityForResult(Context activity, int taskType, int addressPosition, ArrayList<AddressModel> selectedTaskPoints, int requestCode) {
        Intent intent = new Intent(activity, AddressSelectionMessengerActivity.class);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);
        intent.putExtra("ADDRESS_POSITION_EXTRA", addressPosition);
        intent.putExtra("SELECTED_ADDRESS_EXTRA", Parcels.wrap(selectedTaskPoints));

        ((Activity)activity).startActivityForResult(intent, requestCode);
        ((Activity)activity).overridePendingTransition(0,0);
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter kept in PresenterHolder and reattaches this view to it; if none is
        // held, a new presenter is created for this activity.
        presenter = PresenterHolder.getInstance().getPresenter(AddressSelectionMessengerMvp.Presenter.class);

        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddressSelectionMessengerPresenter(this, this);
        }

        this.goMessengerPresenter = (AddressSelectionMessengerMvp.Presenter) presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before it can receive the extras, and isPickUp can only be read
        // after it has them.
        setPresenter();
        goMessengerPresenter.sendExtraToPresenter(getIntent().getExtras());
        isPickUp = goMessengerPresenter.isPickUp();
    }

    @Override
    public void returnAddressModelResult(AddressModel addressModel) {
        goMessengerPresenter.onAddressSelected(addressModel);
    }

    @Override
    public void onMapFragmentLoaded() {
        super.onMapFragmentLoaded();

        // Restores only while the fragment is attached, because displayPreviousInfo adds its card
        // to that fragment.
        if (mapAddressPickerFragment != null && mapAddressPickerFragment.isAdded()) {
            goMessengerPresenter.onRestorePreviousInfo();
        }
    }

    @Override
    public void focusToolbarAndDisplaySearchResult() {
        // Toolbar focus is simply the inverse of the presenter's edit-user-info state.
        if (goMessengerPresenter.isEditUserInfo()) {
            setToolbarFocus(false);
        } else {
            setToolbarFocus(true);
        }
    }

    @Override
    public void promptSenderInfoDialog(final String name, final String phone) {

        // Builds and shows the contact dialog. The listeners are attached before the prefill
        // further down, so filling the fields also runs the text watchers.
        final View view = View.inflate(this, R.layout.dialog_sender_recipient_details, null);
        // The saved account info backs the "this is me" box; if it is null, ticking the box fills
        // nothing.
        final GetAccountInfoResponseModel userInfo = PreferenceHelper.getUserInfo();

        TextView titleLabel = (TextView) view.findViewById(R.id.tv_title_label);
        LinearLayout sender_Recipient_LinearLayout = (LinearLayout) view.findViewById(R.id.layout_this_is_me);
        isMeCheckBox = (AppCompatCheckBox) view.findViewById(R.id.cb_this_me_check_box);
        senderRecipientName = (EditText) view.findViewById(R.id.et_Name);
        senderRecipientPhone = (EditText) view.findViewById(R.id.et_phone_number);

        btn_done = (Button) view.findViewById(R.id.btn_done);
        mEditTextFocusChangeListener = new EditTextFocusChangeListener(this, senderRecipientName, senderRecipientPhone);

        if (isPickUp) {
            titleLabel.setText(getString(R.string.text_sender_details));
        }else{
            titleLabel.setText(getString(R.string.text_recipient_details));
        }

        senderRecipientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Done is enabled only when the presenter finds both fields filled; the other
                // field is read from its widget, since only this field's new text is passed in.
                enableDoneButton(goMessengerPresenter.isMandatoryFieldFilled(senderRecipientPhone, charSequence));
                // The double negation reduces to ticking the box exactly when validateThisIsMeInfo
                // accepts the current name and phone; setting the box runs its change listener.
                boolean isThisIsMeDataChanged = !goMessengerPresenter.validateThisIsMeInfo(charSequence.toString(), senderRecipientPhone.getText().toString());
                if (!isThisIsMeDataChanged) {
                    isMeCheckBox.setChecked(true);
                } else {
                    isMeCheckBox.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        senderRecipientPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the name watcher with the two fields' roles swapped.
                enableDoneButton(goMessengerPresenter.isMandatoryFieldFilled(senderRecipientName, charSequence));
                boolean isThisIsMeDataChanged = !goMessengerPresenter.validateThisIsMeInfo(senderRecipientName.getText().toString(), charSequence.toString());
                if (!isThisIsMeDataChanged) {
                    isMeCheckBox.setChecked(true);
                } else {
                    isMeCheckBox.setChecked(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        senderRecipientName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a finger lift inside the right-hand drawable (index 2 of the compound
                // drawables) counts. For example, with a 300 px field and a 48 px icon, x must be
                // at least 252. Any other touch returns false so the field handles it normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Tap on the right compound drawable opens the contact picker
                    if (event.getX() >= (senderRecipientName.getWidth() - senderRecipientName.getCompoundDrawables()[2].getBounds().width())) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // When Build.VERSION is 23 or above then ask for run time permission
                            if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                String[] permission = {Manifest.permission.READ_CONTACTS};
                                // Without the permission the picker is not opened here;
                                // onRequestPermissionsResult opens it once the user grants it.
                                ActivityCompat.requestPermissions(AddressSelectionMessengerActivity.this, permission, Consts.CONTACT_PERMISSION_REQUEST_CODE);
                            } else {
                                startActivityForResult(intent, Consts.MESSENGER_CONTACT);
                            }
                        } else {
                            startActivityForResult(intent, Consts.MESSENGER_CONTACT);
                        }
                        // Logged whether the picker opened or a permission was requested;
                        // returning true consumes the touch.
                        AnalyticsTracker.getInstance().trackBookingEvent("Event_Phonebook_Selection", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(isPickUp), null);
                        return true;
                    }
                }
                return false;
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only passes the typed values to the presenter; the dialog is closed and the
                // result returned later in setMessengerReturnResult.
                goMessengerPresenter.onInfoFilled(senderRecipientName.getText().toString(), senderRecipientPhone.getText().toString());
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Add_Contact_Info_End_Editing", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(isPickUp), null);
            }
        });

        sender_Recipient_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row flips the box, which runs the change listener below.
                isMeCheckBox.setChecked(!isMeCheckBox.isChecked());
            }
        });

        isMeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Filling from the account runs both text watchers, which re-enable Done and
                    // keep the box ticked.
                    if (userInfo != null) {
                        updateSenderRecipientName(userInfo.getName());
                        updateSenderRecipientPhone(userInfo.getPhone());
                        AnalyticsTracker.getInstance().trackBookingEvent("Event_This_Is_Me_On", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(isPickUp), null);
                    }
                } else {
                    // On untick, the fields are cleared only if they still match the account's own
                    // details; a name or phone the user typed or picked is kept.
                    boolean isThisIsMeDataChanged = !goMessengerPresenter.validateThisIsMeInfo(senderRecipientName.getText().toString(), senderRecipientPhone.getText().toString());

                    if (!isThisIsMeDataChanged) {
                        updateSenderRecipientName("");
                        updateSenderRecipientPhone("");
                        AnalyticsTracker.getInstance().trackBookingEvent("Event_This_Is_Me_Off", presenter.getServiceType(), AnalyticsEventName.VALUE.getPickUpDropOffBy(isPickUp), null);
                    }
                }
            }
        });

        // Both values are needed to prefill. With name "Ann" and phone "", the else branch runs
        // and the dialog opens blank with Done disabled. When both are set, the box is set last
        // from the final pair.
        if (!phone.isEmpty() && !name.isEmpty()){
            updateSenderRecipientName(name);
            updateSenderRecipientPhone(phone);
            if (goMessengerPresenter.validateThisIsMeInfo(name, phone)){
                isMeCheckBox.setChecked(true);
            }else {
                isMeCheckBox.setChecked(false);
            }
        }else {
            enableDoneButton(false);
        }

        // setMessengerReturnResult later calls DialogHelper.closeDialog to dismiss this dialog.
        DialogHelper.getInstance().showCustomDialog(this, DialogHelper.SIMPLE_OK, view, true, null, null, null, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"), true);
    }


    /**
     * Uses btn_done, so it may only run after the dialog is built; the text colour changes
     * together with the enabled state.
     */
    private void enableDoneButton(boolean value) {
        if (value){
            btn_done.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }else {
            btn_done.setTextColor(ContextCompat.getColor(this, R.color.pinkish_gray));
        }
        btn_done.setEnabled(value);
    }

    @Override
    public void displayPreviousInfo(AddressModel addressModel, final int position) {
        // Null values become empty strings, so a card is added only when both the name and the
        // phone are non-empty.
        String senderRecipientName = "";
        String senderRecipientPhone = "";

        if (addressModel.getSenderRecipientName() != null) {
            senderRecipientName = addressModel.getSenderRecipientName();
        }

        if (addressModel.getSenderRecipientPhone() != null) {
            senderRecipientPhone = addressModel.getSenderRecipientPhone();
        }

        if (!senderRecipientName.isEmpty() && !senderRecipientPhone.isEmpty()) {
            final View addressCardView = getLayoutInflater().inflate(R.layout.messenger_sender_recipient_info_card, null);
            RelativeLayout rl_card_layout = (RelativeLayout) addressCardView.findViewById(R.id.rl_card_layout);
            // The card's background is chosen by SupportUtils from the address position.
            SupportUtils.setBackgroundDrawable(this, rl_card_layout, position);

            TextView tv_senderRecipientName = (TextView) addressCardView.findViewById(R.id.tv_selected_sender_recipient_name);
            tv_senderRecipientName.setText(senderRecipientName);

            TextView tv_senderRecipientPhone = (TextView) addressCardView.findViewById(R.id.tv_selected_sender_recipient_phone);
            tv_senderRecipientPhone.setText(senderRecipientPhone);

            // Copied into final locals so the click listener can capture them; a tap on the card
            // reopens the dialog prefilled with these values.
            final String mSenderRecipientName = senderRecipientName;
            final String mSenderRecipientContact = senderRecipientPhone;
            rl_card_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    promptSenderInfoDialog(mSenderRecipientName, mSenderRecipientContact);
                }
            });
            // Adds the card to the map fragment, so that fragment must already exist when this
            // runs.
            mapAddressPickerFragment.addInfoCard(addressCardView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Consts.CONTACT_PERMISSION_REQUEST_CODE:
                // Check if the Request code has been granted with permission
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Now user should be able to pick a contact
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Uses the same pick intent as the touch handler; a denial or an empty grant
                    // array leaves the picker closed.
                    startActivityForResult(intent, Consts.MESSENGER_CONTACT);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Consts.MESSENGER_CONTACT:
                    // Applied only once the dialog exists. The box is unticked first, so fields
                    // that still hold the user's own details are cleared before the presenter sets
                    // the picked contact.
                    if (isMeCheckBox != null) {
                        isMeCheckBox.setChecked(false);
                        goMessengerPresenter.setContactNumber(this, data);
                    }
                    break;

                case Consts.SCAN_QR:
                    // The scanner returns one "lat,lng" string; for example, "13.75,100.5" splits
                    // into 13.75 and 100.5, which are then reverse geocoded.
                    String pair = data.getStringExtra("EXTRA_LATLNG");
                    double partnerLat =  Double.parseDouble(pair.split(",")[0]);
                    double partnerLng =  Double.parseDouble(pair.split(",")[1]);
                    LatLng partnerLatLng = new LatLng(partnerLat, partnerLng);
                    goMessengerPresenter.reverseGeoCode(partnerLatLng);
                    break;
            }
        }
    }

    @Override
    public void onReverseGeoCodeComplete(GoogleGeoCodeResponseModel response) {
        // The sub-locality is filled synchronously below; name, address and coordinates arrive
        // later in the Places callback, which then hands the address to the presenter.
        final AddressModel mScannerResponseAddress = new AddressModel();
        try{

            // Only the first geocode result is used. Within a component the first matching type
            // wins, but a later matching component overwrites an earlier one.
            for (GoogleGeoCodeResponseModel.address_component component : response.results[0].address_components) {
                for (String type : component.types) {
                    if ("sublocality_level_2".equals(type) || "administrative_area_level_2".equals(type)) {
                        mScannerResponseAddress.setSubLocalityLevel2(component.short_name);
                        break;
                    }
                }
            }

            final GeoDataClient geoDataClient = Places.getGeoDataClient(this);
            // The place id of the first result is looked up to get its name, address and
            // coordinates.
            final Task<PlaceBufferResponse> place = geoDataClient.getPlaceById(response.results[0].place_id);
            place.addOnSuccessListener(new OnSuccessListener<PlaceBufferResponse>() {
                @Override
                public void onSuccess(PlaceBufferResponse places) {
                    // The buffer is released in finally even if reading the place throws. In that
                    // case the exception skips the presenter call, so only a successful read
                    // selects the address.
                    try {
                        Place place = places.get(0);
                        String name = place.getName().toString();
                        String address = place.getAddress().toString();
                        double lat = place.getLatLng().latitude;
                        double lng = place.getLatLng().longitude;
                        mScannerResponseAddress.updateDetails(place.getId(), Consts.GOOGLE_REVERSE_GEO_PLACE_TYPE, name, address, lat, lng);
                    } finally {
                        places.release();
                    }
                    goMessengerPresenter.onAddressSelected(mScannerResponseAddress);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        int statusCode = apiException.getStatusCode();

                    }
                }
            });
        }catch (Exception e) {
            // Any failure while building the request, such as an empty results array, is only
            // printed, and no address reaches the presenter.
            e.printStackTrace();
        }
    }

    @Override
    public void updateSenderRecipientName(String senderRecipientName) {
        this.senderRecipientName.setText(senderRecipientName);
        // Moves the cursor to the end of the new text; setText has already fired the field's text
        // watcher.
        this.senderRecipientName.setSelection(this.senderRecipientName.getText().length());
    }

    @Override
    public void updateSenderRecipientPhone(String senderRecipientPhone) {
        this.senderRecipientPhone.setText(senderRecipientPhone);
        this.senderRecipientPhone.setSelection(this.senderRecipientPhone.getText().length());
    }

    @Override
    public void setMessengerReturnResult(final AddressModel addressModel, final int position) {
        DialogHelper.getInstance().closeDialog();

        // Saves the address to history through the presenter. The position goes back under the
        // same extra key the starter used, so the caller can tell which point was edited.
        presenter.storeAddressHistory(addressModel);

        Intent intent = new Intent();
        intent.putExtra("ADDRESS_MODEL", Parcels.wrap(addressModel));
        intent.putExtra("ADDRESS_POSITION_EXTRA", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showContactError(String error) {
        // Shows the error on the phone field, which exists only once the dialog is built.
        senderRecipientPhone.setError(error);
    }


    @Override
    public void onDestroy() {
        // Cancels pending presenter callbacks before the activity is torn down, so none arrive
        // after destruction.
        goMessengerPresenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        goMessengerPresenter.onTextInputFocusChanged(v, hasFocus);
    }


    @OnClick(R.id.rl_qrcode)
    public void scanQrcode() {
        // Bound to the QR button through the ButterKnife binding; the scanned result comes back in
        // onActivityResult under SCAN_QR.
        QrScannerActivity.startActivityForResult(this, true, Consts.SCAN_QR);
    }
}
