/*
 * Shows the details of one booking, identified by a task id. onCreate attaches a presenter,
 * initViews reads the extras and asks it to fetch, and the presenter fills the screen through the
 * View callbacks below. The address, rider and trip sections start hidden and appear only when the
 * presenter shows them. showError swaps in a retry layout whose button fetches the same task id
 * again. The report-issue menu item follows REPORT_ISSUE_EXTRA, and presenter callbacks are
 * cancelled in onDestroy.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.BookingDetailsLayoutBinding;
import com.jalvanex.consumer.mvp.contracts.TripDetailsMVP;
import com.jalvanex.consumer.mvp.models.BikerModel;
import com.jalvanex.consumer.mvp.presenters.TripDetailsPresenter;
import com.jalvanex.consumer.utils.PresenterHolder;

public class TripDetailsActivity extends BaseActivity implements TripDetailsMVP.View {
    private static final String TASK_ID_EXTRA = "task_id";
    private static final String REPORT_ISSUE_EXTRA = "REPORT_ISSUE_EXTRA";
    TripDetailsMVP.Presenter presenter;
    String taskId;
    boolean isReportIssue;



    private BookingDetailsLayoutBinding binding;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{TripDetailsMVP.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(TripDetailsMVP.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new TripDetailsPresenter(this, this);
        }
    }

    /**
     * This launcher always sets the report flag to true, so screens opened through it always show
     * the report-issue item.
     */
    public static void startActivity(Context context, String taskId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra(TASK_ID_EXTRA, taskId);
        intent.putExtra(REPORT_ISSUE_EXTRA, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookingDetailsLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initViews();
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // getBoolean gives false when the key is absent, which hides the menu item.
            isReportIssue = intentExtras.getBoolean(REPORT_ISSUE_EXTRA);
            taskId = intentExtras.getString(TASK_ID_EXTRA);
            presenter.fetchTaskDetails(taskId);
        } else {
            // finish does not return early, so the rest of initViews still runs on this instance.
            finish();
        }

        binding.llTaskDetailsAddressLayout.setVisibility(View.GONE);
        binding.llBikerDetails.setVisibility(View.GONE);
        binding.llTripDetailsLayout.setVisibility(View.GONE);

        // The error layout is hidden before refetching; another failure shows it again through
        // showError.
        binding.layoutConnectionError.btnRetry.setOnClickListener(view -> {
            binding.layoutConnectionError.llRetryLayout.setVisibility(View.GONE);
            presenter.fetchTaskDetails(taskId);
        });
    }

    @Override
    public void displayAddressLayout() {
        binding.llTaskDetailsAddressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // The message text is not displayed; the error appears only as the retry layout.
        binding.llTaskDetailsAddressLayout.setVisibility(View.GONE);
        binding.llNoteToBikerLayout.setVisibility(View.GONE);
        binding.layoutConnectionError.llRetryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_report_issue:
                Intent i = new Intent(TripDetailsActivity.this, ReportIssueActivity.class);
                // The task id is put under the literal key "TASK_ID_EXTRA", not under this class's
                // "task_id" key.
                i.putExtra("TASK_ID_EXTRA", taskId);
                i.putExtra(REPORT_ISSUE_EXTRA, true);
                startActivity(i);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Presenter callbacks are cancelled before the activity is torn down by super.onDestroy.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);
        // The menu is built after onCreate, so isReportIssue has already been read from the
        // extras.
        if (isReportIssue) {
            menu.findItem(R.id.menu_report_issue).setVisible(true);
        } else {
            menu.findItem(R.id.menu_report_issue).setVisible(false);
        }
        return true;
    }

    @Override
    public void displayBikerDetails(BikerModel bikerModel) {
        binding.llBikerDetails.setVisibility(View.VISIBLE);
        binding.tvBikerName.setText(bikerModel.getFullName());
        binding.tvBikerNumberPlate.setText(bikerModel.getVehiclePlateNumber());
        // Glide loads the profile picture cropped to a circle and ties the request to this
        // activity.
        Glide.with(this)
                .load(bikerModel.getProfilePic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.niwBikerProfilePic);
        binding.ratingBar.setRating(bikerModel.getRating());
    }

    @Override
    public void hideBikerDetails() {
        binding.llBikerDetails.setVisibility(View.GONE);
    }

    @Override
    public void updateFareLabel(int resId) {
        binding.tvBaseFareLabel.setText(getString(resId));
    }

    @Override
    public void updateActionBarTitle(String title) {
        binding.customActionBar.tvAbTitle.setText(title);
    }

    @Override
    public void setActionBarSubtitle(String subtitle) {
        binding.customActionBar.tvAbSubtitle.setVisibility(View.VISIBLE);
        binding.customActionBar.tvAbSubtitle.setText(subtitle);
    }

    @Override
    public void updateAddOnAmount(String amount) {
        binding.tvAddonFare.setText(amount);
    }

    @Override
    public void updateGoodsAmount(String amount) {
        // The goods row appears only when an amount arrives. The add-on row needs a separate
        // displayAddonAmountLayout call.
        binding.rlGoodsAmount.setVisibility(View.VISIBLE);
        binding.tvGoodsAmount.setText(amount);
    }

    @Override
    public void updatePaymentDetails(String paymentName, int paymentResId) {
        binding.ivPaymentMethod.setImageResource(paymentResId);
        binding.tvPaymentMethod.setText(paymentName);
    }

    @Override
    public void displayAddonAmountLayout() {
        binding.rlAddonFare.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayPickUpAddress(String address) {
        binding.tvPickupAddress.setText(address);
    }

    @Override
    public void displayDropOffAddress(String address) {
        binding.tvDropoffAddress.setText(address);
    }

    @Override
    public void displayTaskTypeDescription(String taskTypeDescription) {
        binding.tvTaskType.setText(taskTypeDescription);
    }

    /**
     * This and showTripDetailsLayout are opposites: each shows its own section and hides the
     * other's.
     */
    @Override
    public void showBookingCancelledLayout() {
        binding.llTripDetailsLayout.setVisibility(View.GONE);
        binding.llNoteToBikerLayout.setVisibility(View.GONE);
        binding.llTripCancelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTripDetailsLayout() {
        binding.llTripDetailsLayout.setVisibility(View.VISIBLE);
        binding.llNoteToBikerLayout.setVisibility(View.VISIBLE);
        binding.llTripCancelLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayTotalDistance(String distance) {
        binding.tvTotalDistance.setText(distance);
    }

    @Override
    public void displayBaseFare(String baseFare) {
        binding.tvBaseFare.setText(baseFare);
    }

    @Override
    public void displayDiscountAmount(String discountAmount) {
        binding.tvDiscount.setText(discountAmount);
    }

    @Override
    public void displayTipAmount(String tipAmount) {
        binding.tvTip.setText(tipAmount);
    }

    @Override
    public void displayTotalFare(String totalFare) {
        binding.tvTotalFare.setText(totalFare);
    }

    @Override
    public void displayNoteToBiker(String noteToBiker) {
        // A null note leaves whatever text the view already had.
        if (noteToBiker != null) {
            binding.tvNoteBiker.setText(noteToBiker);
        }
    }
}
