/*
 * Shows the assigned biker's card for a task: name, plate, rating, photo, task status and booking
 * widgets, with a header color and call button chosen by task stage. A caller hands over the task
 * model and stage through setResponseModel before the view is created. onCreateView then binds the
 * views and, only when a model is present, fills them and records the header and card views that
 * CardViewFragment measures. Tapping the call button checks the phone-call permission on Android
 * 6.0 and above and requests it if missing. The biker is dialed either directly or from
 * onRequestPermissionsResult once the permission is granted.
 */
package com.jalvanex.consumer.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.ui.widgets.BookingExtraInfoWidget;
import com.jalvanex.consumer.ui.widgets.BookingInfoWidget;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;

public class BikerDetailsFragment extends CardViewFragment {

    @BindView(R.id.niw_biker_profile_pic)
    ImageView ivBikerIcon;

    @BindView(R.id.tv_payment_method)
    TextView mTextViewCardLabel;

    @BindView(R.id.tv_biker_name)
    TextView tvBikerName;

    @BindView(R.id.tv_biker_number_plate)
    TextView tvPlateNo;

    @BindView(R.id.btn_call_button)
    ImageView btnCall;

    @BindView(R.id.rating_bar)
    RatingBar ratingBar;

    @BindView(R.id.ll_task_details_card_label_header)
    LinearLayout rlHeader;

    @BindView(R.id.ll_biker_details)
    RelativeLayout mLayoutBikerDetails;

    @BindView(R.id.widget_booking_details)
    BookingInfoWidget mBookingDetailsWidget;

    @BindView(R.id.widget_booking_extra_details)
    BookingExtraInfoWidget mBookingExtraDetailsWidget;

    /**
     * Defaults to the bidding stage and keeps it unless setResponseModel supplies another one.
     */
    private int mCurrentStage = Consts.TASK_BIKER_BIDDING;
    /**
     * Stays null until setResponseModel runs; while it is null, onCreateView leaves the card
     * unfilled.
     */
    private GetTaskDetailsResponseModel mRequestModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_biker_details, container, false);
        // Needed so onPrepareOptionsMenu is called and can reveal the report-issue item.
        setHasOptionsMenu(true);
        // Binding must come before initView, which writes to the bound fields.
        ButterKnife.bind(this, view);

        if(mRequestModel != null) {
            initView();

            // Header and card views are recorded only inside this branch, so getHeaderView and
            // getCardView return null when no model was set.
            setHeaderView(view, R.id.ll_card_header);
            setCardView(view, R.id.ll_card_view);
        }

        return view;
    }

    /**
     * Only stores the values and does not redraw; it must be called before the fragment's view is
     * created to take effect.
     */
    public void setResponseModel(GetTaskDetailsResponseModel model, int currentStage) {
        this.mRequestModel = model;
        this.mCurrentStage = currentStage;
    }

    private void initView() {
        mLayoutBikerDetails.setVisibility(View.VISIBLE);

        // updateBikerInfo and updateStatus both check isAdded, so this path fills the views only
        // while the fragment is attached.
        updateBikerInfo(mRequestModel.getBiker());
        updateStatus(mRequestModel.getTask().getStatus());

        mBookingDetailsWidget.setBookingInfo(mRequestModel);

        mBookingExtraDetailsWidget.setExtraBookingDetails(mRequestModel);

        //Different header color(green/blue) for before and in transit
        switch (mCurrentStage){
            // Assigned and dropped-off stages get a blue header with the call button, bidding gets
            // blue without it, and picked-up gets green with it.
            case Consts.TASK_BIKER_ASSIGN:
            case Consts.TASK_DROPPED_OFF:
                rlHeader.setBackgroundResource(R.drawable.bg_task_details_header_blue);
                btnCall.setVisibility(View.VISIBLE);
                break;

            case Consts.TASK_BIKER_BIDDING:
                rlHeader.setBackgroundResource(R.drawable.bg_task_details_header_blue);
                btnCall.setVisibility(View.GONE);
                break;

            case Consts.TASK_PICKED_UP:
                rlHeader.setBackgroundResource(R.drawable.bg_task_details_header_green);
                btnCall.setVisibility(View.VISIBLE);
                break;

            // Any other stage keeps the header background and call-button visibility from the
            // layout.
            default:
                break;
        }


    }

    @Override
    public void setHeaderView(View view, int viewId) {
        headerView = view.findViewById(viewId);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setCardView(View view, int viewId) {
        cardView = view.findViewById(viewId);
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    @OnClick(R.id.btn_call_button)
    public void onClickCallBiker() {
        // Runtime permission checks exist only from API 23 (M); below that the permission is
        // granted at install, so the call goes straight out.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is missing it is requested under CALL_PERMISSION_REQUEST_CODE and
            // the call waits for the result callback.
            if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE))
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, Consts.CALL_PERMISSION_REQUEST_CODE);
            else
                callBiker();
        } else {
            callBiker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {
            case Consts.CALL_PERMISSION_REQUEST_CODE:
                // grantResults is empty when the request is cancelled, and only one permission was
                // requested, so only the first entry is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callBiker();
                }
                break;
        }
    }

    private void callBiker() {
        // Both analytics events are recorded before the dialer starts.
        AnalyticsTracker.getInstance().trackCallBikerButton(mRequestModel.getTask().getAssignedAt());
        AnalyticsTracker.getInstance().trackBookingEvent("Event_Contact_Biker_Clicked",mRequestModel.getTask().getTaskType(),null,null);

        // ACTION_CALL places the call without further confirmation and needs CALL_PHONE; the
        // number is appended to the tel: scheme as it comes from the model.
        startActivity(new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + mRequestModel.getBiker().getContactNumber()))
        );
    }

    public void updateStatus(String status) {
        // Skips the update when the fragment is not attached, because the bound views may not
        // exist then.
        if(isAdded())
            mTextViewCardLabel.setText(status);
    }

    public void updateBikerInfo(BikerModel model) {
        // Does nothing for a null biker or while the fragment is detached, so the card keeps its
        // previous values.
        if(model != null && getActivity() != null && isAdded()) {
            tvBikerName.setText(model.getFullName());
            tvPlateNo.setText(model.getVehiclePlateNumber());
            ratingBar.setRating(model.getRating());

            // Glide loads the profile picture with a circle crop and ties the request to the
            // activity's lifecycle.
            Glide.with(getActivity())
                    .load(model.getProfilePic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivBikerIcon);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_report_issue);
        // findItem returns null when the current menu has no report-issue entry, so the item is
        // shown only if it exists.
        if(item != null)
            item.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

}
