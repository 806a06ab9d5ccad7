package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.contracts.GoServiceMvp;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.presenters.GoServicePresenter;
import com.jalvanex.consumer.ui.fragments.PickUpDropOffFragment;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Booking screen for every service without a screen of its own (GoMart, GoMCD, GoMerchant and any
 * new id). Which address rows it asks for comes from the service's metadata, and a POI from the
 * fare answer becomes the pick-up.
 */
public class GoServiceActivity extends BaseServiceActivity implements GoServiceMvp.View {

    /**
     * Dialog code of the outside-operating-hours alert; its OK shows the matching card.
     */
    private static final int OUTSIDE_OPERATING_HOURS_DIALOG = 1000621;

    private String mOutsideOperatingHoursMessage;

    public static void startActivity(Context context, ServiceModel serviceModel, String taskId) {
        startActivity(context, serviceModel, taskId, null);
    }

    public static void startActivity(Context context, ServiceModel serviceModel, String taskId,
                                     String notificationTitle) {
        Intent intent = new Intent(context, GoServiceActivity.class);
        context.startActivity(setServiceExtra(intent, serviceModel, taskId, notificationTitle, null));
    }

    public static void startActivityWithFlag(Context context, ServiceModel serviceModel,
                                             String promoCode, int flags) {
        Intent intent = new Intent(context, GoServiceActivity.class);
        intent = setServiceExtra(intent, serviceModel, null, null, promoCode);
        intent.setFlags(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SupportUtils.startActivityWithStack(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{BaseServiceMvp.Presenter.class, GoServiceMvp.Presenter.class};
    }

    /**
     * serviceModel is read from the intent before this runs, and the presenter needs it for the
     * service id and the metadata flags.
     */
    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(GoServiceMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new GoServicePresenter(this, serviceModel, this);
        }
        ((GoServiceMvp.Presenter) presenter).setMetaData();
    }

    @Override
    public void initFragments() {
        slidingLayout.setCoveredFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        slidingLayout.setEnabled(false);
        presenter.updateCurrentStage(SCREEN_INT);
    }

    @Override
    public void updateScreenStageCardView(int stage) {
        super.updateScreenStageCardView(stage);
        if (stage == SCREEN_INT) {
            getLastKnownLocation(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        presenter.onUserCurrentLocationChange(location);
                    }
                }
            });
            pickUpDropOffFragment = new PickUpDropOffFragment().newInstance(serviceModel);
            loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
        }
    }

    @Override
    public void setPoiAsPickUp(PoiModel poi) {
        // The address fragment's presenter exists only once the fragment is created.
        if (pickUpDropOffFragment != null && pickUpDropOffFragment.getPresenter() != null) {
            pickUpDropOffFragment.setPoiAddress(poi);
        }
    }

    @Override
    public void showOutsideOperatingHoursDialog(String message) {
        mOutsideOperatingHoursMessage = message;
        DialogHelper.getInstance().showAlert(this, OUTSIDE_OPERATING_HOURS_DIALOG, getString(R.string.title_sorry),
                message, false, getString(R.string.button_ok), null, this);
    }

    /**
     * Replaces the fare card with a card carrying the outside-hours message, without a retry.
     */
    @Override
    public void showOutsideOperatingHoursView() {
        initErrorMessageFragment(getString(R.string.title_sorry), mOutsideOperatingHoursMessage, false);
        presenter.updateCurrentStage(FAIL_TO_CHECK_FARE);
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialog, int which, int requestCode) {
        if (requestCode == OUTSIDE_OPERATING_HOURS_DIALOG) {
            dialogHelper.closeDialog();
            showOutsideOperatingHoursView();
            return;
        }
        super.onPositiveButtonClicked(dialogHelper, dialog, which, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shopping list of a shop service (request 1008) is kept on the booking and shown on
        // the fare card.
        if (requestCode == Consts.SHOP_LIST && resultCode == RESULT_OK && data != null) {
            String shoppingList = data.getStringExtra("SHOPPING_LIST");
            if (shoppingList == null) return;
            presenter.getBookingViewModel().setOrderDesc(shoppingList);
            if (checkFareFragment != null && checkFareFragment.isAdded()) {
                checkFareFragment.setShopListContent(shoppingList);
            }
        }
    }
}
