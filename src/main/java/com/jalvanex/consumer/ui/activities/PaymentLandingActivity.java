/*
 * Shows the user's saved payment methods and reloads them after one is added. onCreate inflates
 * the layout, attaches a presenter, sets up the toolbar, asks the presenter for the list and wires
 * the click handlers. The presenter answers through updatePayments, showEmptyPaymentMethodsView
 * and showAddPaymentView. A tapped row goes to presenter.onItemClicked, which can call back
 * startPaymentDetailsActivity with the profile as JSON. The add button opens PaymentOptionActivity
 * for a result under Consts.PAYMENT_INFO, and a successful return triggers another fetch.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityPaymentLandingBinding;
import com.jalvanex.consumer.listener.RecyclerItemClickListener;
import com.jalvanex.consumer.mvp.contracts.PaymentLandingMvp;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.presenters.PaymentLandingPresenter;
import com.jalvanex.consumer.ui.adapters.PaymentListAdapter;
import com.jalvanex.consumer.ui.fragments.PaymentEmptyFragment;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

public class PaymentLandingActivity extends BaseActivity implements PaymentLandingMvp.View{

    private PaymentLandingMvp.Presenter presenter;
    private ActivityPaymentLandingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentLandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();
        // setPresenter must run first, because presenter is null until it is assigned there.
        presenter.fetchPaymentLists();
        initView();
    }

    private void initView() {
        // Added once: a listener added on every reload would open the details once per reload.
        binding.rvPayments.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                presenter.onItemClicked(position);
            }
        }));
        binding.btnAddPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentOptionActivity.startActivity(PaymentLandingActivity.this);
            }
        });
    }

    /**
     * Opens the same screen, with the same request code, as the add button's listener in initView.
     */
    public void addPaymentClicked() {
       PaymentOptionActivity.startActivity(this);
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_payment));
    }

    @Override
    public void setPresenter() {

        // A presenter held by PresenterHolder is reused and re-attached to this view; otherwise a
        // new one is built with this activity as both arguments, so presenter is never null after
        // this method.
        presenter = PresenterHolder.getInstance().getPresenter(PaymentLandingMvp.Presenter.class);
        if(presenter != null){
            presenter.attachView(this);
        }
        else {
            presenter = new PaymentLandingPresenter(this, this);
        }

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter's callback is cancelled before the base teardown runs.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results, and results for other request codes, leave the shown list unchanged.
        if (resultCode == RESULT_OK) {
            // 1013: request code used when adding a payment method
            if (requestCode == Consts.PAYMENT_INFO) {
                presenter.fetchPaymentLists();
            }
        }
    }

    @Override
    public void showEmptyPaymentMethodsView() {
        // The empty-state fragment replaces the list, and the list and add button are hidden so
        // the fragment is the only content.
        loadFragment(R.id.fragment_container,
                new PaymentEmptyFragment(), null, false, null);
        binding.fragmentContainer.setVisibility(View.VISIBLE);
        binding.rvPayments.setVisibility(View.GONE);
        binding.btnAddPayment.setVisibility(View.GONE);
    }

    @Override
    public void updatePayments(ArrayList<PaymentProfile> paymentsList) {
        // Hiding the fragment container here keeps an earlier empty state from covering the new
        // list. The add button's visibility is left to showAddPaymentView.
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.rvPayments.setVisibility(View.VISIBLE);
        // Each update installs a new layout manager and adapter over the given list, replacing
        // what was shown before.
        binding.rvPayments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPayments.setAdapter(new PaymentListAdapter(this, paymentsList));
    }

    @Override
    public void startPaymentDetailsActivity(String paymentProfileJson) {
        PaymentCardDetailsActivity.startActivity(this, paymentProfileJson);
    }

    @Override
    public void showAddPaymentView(boolean show) {
        binding.btnAddPayment.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
