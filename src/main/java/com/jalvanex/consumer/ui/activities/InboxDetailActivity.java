/*
 * Opens one message that a fragment sent for a result. onCreate builds the views, reattaches a
 * held presenter or makes a new one, and gives it the intent extras. The presenter then fills the
 * screen through the View callbacks below. The delete action view opens a confirmation dialog, and
 * its positive button removes the message through the presenter before finishing with RESULT_OK.
 * The promo button goes through presenter.applyPromo and comes back as onApplyPromo. onDestroy
 * cancels the presenter's callbacks before the activity is torn down.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityInboxDetailBinding;
import com.jalvanex.consumer.mvp.contracts.InboxDetailMvp;
import com.jalvanex.consumer.mvp.presenters.InboxDetailPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.leanplum.LeanplumInboxMessage;

/**
 * One inbox message: banner, time and text. A promotion also offers to book its service with the
 * promo code. Deleting the message returns RESULT_OK so the inbox list reloads.
 */
public class InboxDetailActivity extends BaseActivity implements InboxDetailMvp.View,
        DialogHelper.DialogListener {

    /**
     * Key of the JSON extra: startInboxDetailsActivity writes it and onCreate checks for it before
     * the presenter reads the extras.
     */
    private static final String EXTRA_INBOX_MESSAGE_MODEL = "INBOX_MESSAGE_MODEL";
    /**
     * Request code of the delete confirmation. onPositiveButtonClicked acts only on this code, so
     * another dialog that reports to this listener deletes nothing.
     */
    private static final int DELETE_MESSAGE_REQUEST_CODE = 66;

    private InboxDetailMvp.Presenter presenter;
    private ActivityInboxDetailBinding binding;

    /**
     * The message travels as Gson JSON, which InboxDetailPresenter reads back.
     */
    public static void startInboxDetailsActivity(Fragment fragment, LeanplumInboxMessage message, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), InboxDetailActivity.class);
        intent.putExtra(EXTRA_INBOX_MESSAGE_MODEL, new Gson().toJson(message));
        // Started from the fragment, so the result goes to that fragment's onActivityResult under
        // the requestCode the caller chose.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{InboxDetailMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // If PresenterHolder already holds an InboxDetailMvp presenter, it is reattached to this
        // view instead of being replaced. Otherwise a new InboxDetailPresenter is made.
        presenter = PresenterHolder.getInstance().getPresenter(InboxDetailMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new InboxDetailPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInboxDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before initMessageDetail runs below, and before the promo
        // button's listener can be tapped.
        setPresenter();
        initViews();

        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getString(EXTRA_INBOX_MESSAGE_MODEL) == null) {
            // The presenter cannot read a message without the extra.
            finish();
            return;
        }
        // The presenter reads the message from these extras and fills the screen through the View
        // callbacks, such as setMessageDetail.
        presenter.initMessageDetail(extras);
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.menu_inbox));

        // Shown only for a promotion, by setPromotionMessageDetail.
        binding.btnApplyPromo.setVisibility(View.GONE);
        binding.btnApplyPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applyPromo();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.del_menu, menu);
        MenuItem deleteItem = menu.findItem(R.id.del_badge);
        // Replaces the menu item's default look with the delete_item layout, which is why a
        // separate click listener is needed.
        MenuItemCompat.setActionView(deleteItem, R.layout.delete_item);
        // Taps on an action view skip onOptionsItemSelected, so the view gets its own listener.
        MenuItemCompat.getActionView(deleteItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAlertDialog();
            }
        });
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public void setNewsMessageDetail() {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.menu_inbox));
        binding.ivIcon.setImageResource(R.drawable.news_icon);
        binding.btnApplyPromo.setVisibility(View.GONE);
    }

    @Override
    public void setPromotionMessageDetail() {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_promotion));
        binding.ivIcon.setImageResource(R.drawable.promo_icon);
        binding.btnApplyPromo.setVisibility(View.VISIBLE);
    }

    /**
     * InboxDetailPresenter passes the formatted delivery time, the message text and the message
     * image path, in that order.
     */
    @Override
    public void setMessageDetail(String deliveryTime, String detail, String imagePath) {
        binding.tvDeliveryTime.setText(deliveryTime);
        binding.tvDetail.setText(detail);
        // A null or empty path sets the banner to GONE, so it takes no room instead of leaving a
        // blank area.
        if (imagePath != null && !imagePath.isEmpty()) {
            binding.ivBanner.setVisibility(View.VISIBLE);
            Glide.with(this).load(imagePath).into(binding.ivBanner);
        } else {
            binding.ivBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the service's booking screen with the promo code; an unknown service id opens
     * nothing.
     */
    @Override
    public void onApplyPromo(int serviceId, String promoCode) {
        SupportUtils.applyPromo(this, serviceId, promoCode);
    }

    @Override
    public void showDeleteAlertDialog() {
        // Delete and Cancel buttons. Because this activity is passed as the listener, the answer
        // arrives in onPositiveButtonClicked or onNegativeButtonClicked with
        // DELETE_MESSAGE_REQUEST_CODE.
        DialogHelper.getInstance().showAlert(this, DELETE_MESSAGE_REQUEST_CODE,
                getString(R.string.text_delete_message),
                getString(R.string.text_confirm_delete_notification_message),
                true,
                getString(R.string.button_delete),
                getString(R.string.button_cancel),
                this);
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        // The dialog is closed whatever the request code is. Only the delete code goes on to
        // remove the message.
        helper.closeDialog();
        if (requestCode == DELETE_MESSAGE_REQUEST_CODE) {
            presenter.removeMessage();
            // InboxFragment reloads its list on RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        helper.closeDialog();
    }

    @Override
    public void showUnexpectedError(String errorMessage) {
        // Unexpected errors use the same alert as ordinary errors.
        showError(errorMessage);
    }

    @Override
    public void showError(String error) {
        // SIMPLE_OK with a null listener, so pressing OK makes no call back into this activity.
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_sorry),
                error,
                true,
                getString(R.string.button_ok),
                null,
                null);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's pending callbacks before the activity finishes being destroyed.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
