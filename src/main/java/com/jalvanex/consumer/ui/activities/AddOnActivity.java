/*
 * Lets the user review and pick add-on services for a booking, then hands the chosen set back to
 * the caller as a JSON result. Callers launch it through one of the two startActivity helpers.
 * These pack the task type, any add-ons already chosen (as Gson JSON), a contact name and phone,
 * and a round-trip amount into intent extras. onCreate passes those extras to the presenter, and
 * the presenter drives the screen through displayLists, updateLists, openAddOnDetailsActivity and
 * returnWithData. Per-item details are edited in AddOnDetailsActivity, and its result is decoded
 * here and fed back to the presenter. Confirming sends the adapter's selected items to the
 * presenter.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.databinding.ActivityAddonBinding;
import com.jalvanex.consumer.mvp.contracts.AddOnMvp;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.presenters.AddOnPresenter;
import com.jalvanex.consumer.ui.adapters.AddOnAdapter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Activity where the user can select the AddOns
 */
public class AddOnActivity extends BaseActivity implements AddOnMvp.View, AddOnAdapter.OnAddOnAdapterListener, DialogHelper.DialogListener {

    private ActivityAddonBinding binding;
    private AddOnMvp.Presenter presenter;

    private AddOnAdapter mAdapter;

    /**
     * Builds the launch intent from a BookingViewModel. The add-on JSON is the fare details'
     * getAddons() list and is attached only when isAddonSelected() is true. Name and phone come
     * from the pickup address and the round-trip amount from the fare details; each is skipped
     * when its source is null. The caller receives the result in its onActivityResult under
     * Consts.ADDON_LISTS.
     */
    public static void startActivity(Activity activity, int taskType, BookingViewModel viewModel) {
        Intent intent = new Intent(activity, AddOnActivity.class);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);

        if (viewModel.isAddonSelected()) {
            intent.putExtra("ADDON_REQUEST_DATA", new Gson().toJson(viewModel.getPreRequestTaskFareDetailsModel().getAddons()));
        }

        if (viewModel.getPickupAddress() != null) {
            intent.putExtra("PHONE_EXTRA", viewModel.getPickupAddress().getSenderRecipientPhone());
            intent.putExtra("NAME_EXTRA", viewModel.getPickupAddress().getSenderRecipientName());
        }

        if (viewModel.getPreRequestTaskFareDetailsModel() != null && viewModel.getPreRequestTaskFareDetailsModel().getRoundTrip() != null) {
            intent.putExtra("ROUND_TRIP_EXTRA", viewModel.getPreRequestTaskFareDetailsModel().getRoundTrip().getAmount());
        }

        activity.startActivityForResult(intent, Consts.ADDON_LISTS);
    }

    /**
     * Same launch, but with explicit values. Each extra is put only when its argument is non-null,
     * and MULTITASK_POINT_EXTRA only when the flag is true, so a false flag leaves that extra
     * absent.
     */
    public static void startActivity(Activity activity, int taskType, ArrayList<AddOnModel> addOnList,
                                     boolean isMultiTaskPoint, String name, String phoneNum, Double roundTripAmount) {
        Intent intent = new Intent(activity, AddOnActivity.class);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);

        if (addOnList != null) {
            intent.putExtra("ADDON_REQUEST_DATA", new Gson().toJson(addOnList));
        }
        if (phoneNum != null) {
            intent.putExtra("PHONE_EXTRA", phoneNum);
        }

        if (name != null) {
            intent.putExtra("NAME_EXTRA", name);
        }
        if (roundTripAmount != null) {
            intent.putExtra("ROUND_TRIP_EXTRA", roundTripAmount);
        }

        if (isMultiTaskPoint) {
            intent.putExtra("MULTITASK_POINT_EXTRA", isMultiTaskPoint);
        }

        activity.startActivityForResult(intent, Consts.ADDON_LISTS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddonBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setPresenter();
        initToolbar();

        // The presenter must exist before this call because initData receives the launch extras
        // through it. setupView comes after, and its confirm handler checks mAdapter for null so a
        // tap before any list is shown does nothing.
        presenter.initData(getIntent().getExtras());
        setupView();
    }

    private void setupView() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null)
                    presenter.onConfirmClicked(mAdapter.getSelectedItems());
            }
        });
    }

    private void initToolbar() {
        binding.customActionBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close));
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_additional_services));
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter held by PresenterHolder and reattaches this view to it. Otherwise a
        // new AddOnPresenter is built from this activity.
        presenter = PresenterHolder.getInstance().getPresenter(AddOnMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new AddOnPresenter(this, this);
        }
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(int position) {
        presenter.onItemClick(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dropped when the screen is no longer active or has no presenter. Only a
        // RESULT_OK from AddOnDetailsActivity (Consts.ADDON_DETAILS) is handled: its
        // ADDON_REQUEST_DATA JSON is decoded into AddOnData and passed to the presenter, and a
        // missing extra is ignored.
        if (!isActive() || presenter == null) return;

        if (resultCode == RESULT_OK) {
            if (requestCode == Consts.ADDON_DETAILS) {
                String addOnRequestString = data.getStringExtra("ADDON_REQUEST_DATA");
                if (addOnRequestString != null) {
                    AddOnData addOnData = new Gson().fromJson(addOnRequestString, AddOnData.class);
                    presenter.processAddOnRequestData(addOnData);
                }
            }
        }
    }

    @Override
    public void displayLists(ArrayList<AddOnModel> addOnList) {
        binding.rvAdditionalService.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.rvAdditionalService.getContext(), LinearLayoutManager.VERTICAL);
        binding.rvAdditionalService.addItemDecoration(dividerItemDecoration);

        mAdapter = new AddOnAdapter(this, addOnList, this);
        // Stable ids must be enabled before setAdapter, because RecyclerView refuses to change
        // this flag once the adapter has registered observers.
        mAdapter.setHasStableIds(true);

        binding.rvAdditionalService.setAdapter(mAdapter);
    }

    @Override
    public void openAddOnDetailsActivity(AddOnModel addOnModel, String phoneNumber, String contactName) {
        AddOnDetailsActivity.startActivity(this, phoneNumber, contactName, addOnModel);
    }

    @Override
    public void updateLists(ArrayList<AddOnModel> addOnList) {
        if (mAdapter != null)
            mAdapter.updateList(addOnList);
    }

    @Override
    public void returnWithData(String requestDataJson) {
        // Returns the presenter's JSON to the launcher under the same ADDON_REQUEST_DATA key used
        // for input, then closes the screen.
        Intent data = new Intent();
        data.putExtra("ADDON_REQUEST_DATA", requestDataJson);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter drops its pending callbacks before the activity is torn down, so none
        // reach a destroyed view.
        presenter.cancelCallBack();
        super.onDestroy();
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int viewId, int requestCode) {
        // A positive answer to the exit-confirmation dialog closes both the dialog and the screen;
        // any other dialog is only closed.
        if (requestCode == Consts.EXIT_CONFIRMATION_DIALOG_REQUEST) {
            dialogHelper.closeDialog();
            finish();
        } else {
            dialogHelper.closeDialog();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialogInterface, int viewId, int requestCode) {
        dialogHelper.closeDialog();
    }
}
