/*
 * Shows the fare-details card for a task: its status label on an orange header, plus booking and
 * extra-info widgets filled from the task model. The model can be set before the view exists
 * through setRequestModel, and onCreateView then fills the card. It can also be pushed later
 * through updateFareDetailsInfo, which refills the card in place. Header and card views are always
 * recorded for CardViewFragment's height measurements.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.ui.widgets.BookingExtraInfoWidget;
import com.jalvanex.consumer.ui.widgets.BookingInfoWidget;

public class BookingFareDetailsFragment extends CardViewFragment {

    @BindView(R.id.tv_payment_method)
    TextView mTextViewCardLabel;

    @BindView(R.id.ll_task_details_card_label_header)
    LinearLayout mLayoutHeader;

    @BindView(R.id.widget_booking_details)
    BookingInfoWidget mBookingDetailsWidget;

    @BindView(R.id.widget_booking_extra_details)
    BookingExtraInfoWidget mBookingExtraDetailsWidget;

    /**
     * Null until one of the setters runs; initView does nothing while it is null.
     */
    private GetTaskDetailsResponseModel mRequestModel = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  view = inflater.inflate(R.layout.fragment_booking_fare_details, container, false);
        setHasOptionsMenu(true);
        ButterKnife.bind(this, view);
        // Safe without a model because initView checks for null, so the card simply stays empty.
        initView();

        setHeaderView(view, R.id.ll_card_header);
        setCardView(view, R.id.ll_card_view);
        return view;
    }

    /**
     * Only stores the model; it is drawn when onCreateView calls initView.
     */
    public void setRequestModel(GetTaskDetailsResponseModel model) {
        this.mRequestModel = model;
    }

    private void initView() {
        if(mRequestModel != null) {
            mTextViewCardLabel.setText(mRequestModel.getTask().getStatus());
            mLayoutHeader.setBackgroundResource(R.drawable.bg_task_details_header_orange);
            mBookingDetailsWidget.setBookingInfo(mRequestModel);
            mBookingExtraDetailsWidget.setExtraBookingDetails(mRequestModel);
        }
    }


    /**
     * Writes straight to the bound views through initView, so it expects onCreateView to have run
     * already.
     */
    public void updateFareDetailsInfo(GetTaskDetailsResponseModel model) {
        this.mRequestModel = model;
        initView();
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

}
