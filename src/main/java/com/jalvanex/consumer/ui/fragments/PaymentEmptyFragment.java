/*
 * Shows the empty-payments screen, whose add-payment button passes the click to the hosting
 * PaymentLandingActivity.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.activities.PaymentLandingActivity;

public class PaymentEmptyFragment extends BaseFragment {
    public PaymentEmptyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_empty_payment, container, false);
        // Binding attaches the @OnClick method below to btn_add_payment inside this root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The host must be a PaymentLandingActivity; the cast fails for any other activity.
     */
    @OnClick(R.id.btn_add_payment) public void addPaymentClicked() {
        ((PaymentLandingActivity) getActivity()).addPaymentClicked();
    }
}
