package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityPaymentBookingOptionBinding;
import com.jalvanex.consumer.databinding.LayoutPaymentOptionBinding;
import com.jalvanex.consumer.listener.RecyclerItemClickListener;
import com.jalvanex.consumer.mvp.contracts.PaymentBookingOptionsMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.presenters.PaymentBookingOptionsPresenter;
import com.jalvanex.consumer.ui.adapters.PaymentBookingListAdapter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lets the user pick how a booking is paid: cash by the sender or one of the recipients, a stored
 * card or a wallet. The choice goes back to request 1013 as PaymentProfile JSON under
 * "PAYMENT_DETAILS".
 */
public class PaymentBookingOptionsActivity extends BaseActivity implements PaymentBookingOptionsMvp.View {

    private static final int REQUEST_CODE = 1013;
    private static final String PAYMENT_DETAILS = "PAYMENT_DETAILS";

    private ActivityPaymentBookingOptionBinding binding;
    private PaymentBookingOptionsMvp.Presenter presenter;
    private PaymentBookingListAdapter mAdapter;
    /**
     * Cash rows added above the card list, so a new cash list replaces only these.
     */
    private final ArrayList<View> mCashRows = new ArrayList<>();

    /**
     * One pick-up and one drop-off, as the fare card of a single-trip service holds them.
     */
    public static void startActivity(Activity activity, int taskType, AddressModel pickUp,
                                     AddressModel dropOff, PaymentProfile selectedPayment) {
        ArrayList<AddressModel> taskPoints = new ArrayList<>();
        if (pickUp != null) {
            taskPoints.add(pickUp);
            if (dropOff != null) {
                taskPoints.add(dropOff);
            }
        }
        startActivity(activity, taskType, taskPoints, selectedPayment);
    }

    /**
     * taskPoints holds the pick-up first and the drop-offs after it, so each recipient's payee
     * index is its position in the list.
     */
    public static void startActivity(Activity activity, int taskType, ArrayList<AddressModel> taskPoints,
                                     PaymentProfile selectedPayment) {
        Gson gson = new Gson();
        Intent intent = new Intent(activity, PaymentBookingOptionsActivity.class);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);
        // The presenter builds nothing without a selection, so an absent one is sent as plain cash.
        intent.putExtra("SELECTED_PAYMENT", gson.toJson(selectedPayment != null ? selectedPayment : new PaymentProfile()));
        if (taskPoints != null && !taskPoints.isEmpty()) {
            intent.putExtra("PICK_UP_EXTRA", gson.toJson(taskPoints.get(0)));
            intent.putExtra("DROP_OFF_EXTRA", gson.toJson(taskPoints));
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{PaymentBookingOptionsMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(PaymentBookingOptionsMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new PaymentBookingOptionsPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter, whose constructor already shows or hides
        // the add-payment row.
        binding = ActivityPaymentBookingOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        setupView();
        setPresenter();
        presenter.initData(getIntent().getExtras());
    }

    private void initToolbar() {
        binding.customActionBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close));
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_payment));
    }

    private void setupView() {
        mAdapter = new PaymentBookingListAdapter(this, new ArrayList<PaymentProfile>());
        binding.rvPaymentOptions.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPaymentOptions.setAdapter(mAdapter);
        binding.rvPaymentOptions.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.onItemClicked(mAdapter.getPaymentObject(position));
            }
        }));

        binding.btnAddPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new card's id comes back to onActivityResult under the same request code.
                PaymentOptionActivity.startActivity(PaymentBookingOptionsActivity.this);
            }
        });
    }

    @Override
    public void displayPaymentList(ArrayList<PaymentProfile> paymentProfiles) {
        mAdapter.updateList(paymentProfiles);
        binding.rvPaymentOptions.setVisibility(paymentProfiles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void displayCashList(ArrayList<PaymentProfile> paymentProfiles) {
        for (View row : mCashRows) {
            binding.llPaymentContainer.removeView(row);
        }
        mCashRows.clear();

        for (int i = 0; i < paymentProfiles.size(); i++) {
            final PaymentProfile paymentProfile = paymentProfiles.get(i);
            // The presenter leaves a null entry for a payee without a name.
            if (paymentProfile == null) continue;

            LayoutPaymentOptionBinding row = LayoutPaymentOptionBinding.inflate(getLayoutInflater(), binding.llPaymentContainer, false);
            row.tvPaymentMethod.setText(getString(R.string.text_cash));
            row.ivPaymentMethod.setImageResource(R.drawable.ic_cash);

            String payeeName = paymentProfile.getPayeeName();
            if (payeeName == null || payeeName.isEmpty()) {
                row.tvPaymentPayeeName.setVisibility(View.GONE);
            } else {
                row.tvPaymentPayeeName.setText(String.format("%s - %s",
                        SupportUtils.getSenderRecipientStrings(this, paymentProfile.getPayee()), payeeName));
            }
            row.ivPaymentSelect.setVisibility(paymentProfile.isSelected() ? View.VISIBLE : View.INVISIBLE);
            row.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onItemClicked(paymentProfile);
                }
            });

            // Cash rows go above the card list, in the order given.
            binding.llPaymentContainer.addView(row.getRoot(), mCashRows.size());
            mCashRows.add(row.getRoot());
        }
    }

    @Override
    public void displayInvalidPaymentDialog(int title, int message) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK, getString(title), getString(message),
                true, getString(R.string.button_ok), null, null);
    }

    @Override
    public void onFinishWithData(PaymentProfile paymentProfile) {
        Intent data = new Intent();
        data.putExtra(PAYMENT_DETAILS, new Gson().toJson(paymentProfile));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showAddPaymentView(Boolean isPlanFeatureEnabled) {
        binding.btnAddPayment.setVisibility(Boolean.TRUE.equals(isPlanFeatureEnabled) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK, getString(R.string.title_sorry),
                error, true, getString(R.string.button_ok), null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card added through the payment options comes back with its id, and the refreshed list
        // then finishes with that card.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            presenter.fetchPaymentMethodLists(data.getIntExtra("PAYMENT_CARD_ID", -1));
        }
    }

    @Override
    public void onDestroy() {
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
