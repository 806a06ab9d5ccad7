/*
 * Booking screen on BaseServiceActivity that needs a shopping list before a booking can be made.
 * The static starters pack the service, promo code and note into an Intent through
 * setServiceExtra. setPresenter reuses a presenter from PresenterHolder if one exists.
 * initFragments sets the first stage, and at SCREEN_INT the pick-up/drop-off and cart fragments
 * are built. Once an address is selected, the book button either opens the shopping list or books,
 * depending on whether the presenter holds an order description. A list returned under
 * Consts.SHOP_LIST is saved in the presenter and shown in the cart or the check-fare fragment,
 * based on the current stage.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.GoBuyMvp;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.presenters.GoBuyPresenter;
import com.jalvanex.consumer.ui.fragments.CardViewFragment;
import com.jalvanex.consumer.ui.fragments.CartFragment;
import com.jalvanex.consumer.ui.fragments.PickUpDropOffFragment;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.SupportUtils;

public class GoBuyActivity extends BaseServiceActivity implements GoBuyMvp.View, DialogHelper.DialogListener {
    GoBuyMvp.Presenter goBuyPresenter;
    public CartFragment cartFragment;

    /***
     * start activity without promo code
     */
    public static void startActivity(Context context, ServiceModel modelService) {
        // Passes a null promo code to the three-argument overload, which in turn passes a null
        // note.
        startActivity(context, modelService, null);
    }

    /***
     * start activity with promo code
     */
    public static void startActivity(Context context, ServiceModel modelService, String promoCode) {
        startActivity(context, modelService, promoCode, null);
    }

    public static void startActivity(Context context, ServiceModel modelService, String promoCode, String orderNote) {
        context.startActivity(setServiceExtra(new Intent(context, GoBuyActivity.class), modelService, promoCode, orderNote, null));
    }

    public static void startActivityWithFlag(Context context, ServiceModel modelService, String promoCode, int flag) {
        // Here promoCode goes in the fifth position of setServiceExtra, with the third and fourth
        // null, unlike startActivity, which puts it third; how each slot is stored is decided by
        // setServiceExtra.
        Intent intent = setServiceExtra(new Intent(context, GoBuyActivity.class), modelService, null, null, promoCode);
        intent.setFlags(flag);
        // On API 16 and above the start goes through SupportUtils.startActivityWithStack; older
        // devices use a plain startActivity, with the flags set above either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SupportUtils.startActivityWithStack(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{GoBuyMvp.Presenter.class, GoBuyMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // The assignment in the condition tries the held presenter first; if one is found it is
        // reattached to this view instead of being rebuilt.
        if ((presenter = PresenterHolder.getInstance().getPresenter(GoBuyMvp.Presenter.class)) != null) {
            presenter.attachView(this);
        } else {
            presenter = new GoBuyPresenter(this, this);
        }
        // A typed alias of the inherited presenter, so methods only GoBuyMvp.Presenter has can be
        // called without casting each time.
        goBuyPresenter = (GoBuyMvp.Presenter) presenter;
    }

    @Override
    public void initFragments() {
        // The sliding panel is disabled and the book button and drag view are hidden, so nothing
        // can be booked before the address stage.
        slidingLayout.setCoveredFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        slidingLayout.setEnabled(false);
        bookBikerButton.setVisibility(View.GONE);
        dragView.setVisibility(View.INVISIBLE);

        // Sets SCREEN_INT as the first stage; updateScreenStageCardView handles that value by
        // building this screen's fragments.
        presenter.updateCurrentStage(SCREEN_INT);
    }

    @Override
    public void updateScreenStageCardView(int stage) {
        super.updateScreenStageCardView(stage);
        switch (stage) {
            case SCREEN_INT:
                pickUpDropOffFragment = new PickUpDropOffFragment().newInstance(serviceModel);

                cartFragment = new CartFragment();
                // The cart hides its own check-fare button on this screen.
                cartFragment.setShowCheckFareButton(false);

                loadFragment(R.id.top_fragment, pickUpDropOffFragment, null, false, null);
                loadFragment(R.id.bottom_fragment, cartFragment, null, false, null);

                setupCardView(cartFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBookingButtonAction(final CardViewFragment cardViewFragment) {
        super.setBookingButtonAction(cardViewFragment);

        int currentStage = goBuyPresenter.getCurrentStage();
        // Only at ADDRESS_SELECTED does this override set the book button; at other stages it
        // keeps whatever the base class set.
        if (currentStage == ADDRESS_SELECTED) {
            setBookBikerButton(View.VISIBLE, R.color.colorPrimary, R.string.button_book_biker, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderDescription = ((GoBuyMvp.Presenter) presenter).getOrderDescription();
                    // With a null or empty description, for example before any list is entered,
                    // the tap opens the shopping list (only if checkFareFragment is attached)
                    // instead of booking; with text such as "milk", it calls createBooking.
                    if (orderDescription == null || orderDescription.isEmpty()) {
                        if (checkFareFragment.isAdded()) {
                            checkFareFragment.openShoppingList();
                        }
                    } else {
                        presenter.createBooking();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Consts.SHOP_LIST:
                if (resultCode == RESULT_OK) {
                    // On RESULT_OK the returned Intent is used directly, so that branch expects a
                    // non-null data holding "SHOPPING_LIST".
                    String data_result = data.getStringExtra("SHOPPING_LIST");
                    goBuyPresenter.updateOrderDescription(data_result);
                    // At SCREEN_INT the list is shown in the cart; at any later stage it goes to
                    // the check-fare fragment.
                    if (goBuyPresenter.getCurrentStage() == SCREEN_INT) {
                        cartFragment.setShopListContent(data_result);
                    } else {
                        checkFareFragment.setShopListContent(data_result);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper yesNoDialog, DialogInterface dialog, int which, int reqCode) {
        super.onNegativeButtonClicked(yesNoDialog, dialog, which, reqCode);
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The nearby flag is set on the presenter before the base class handles the connection.
        goBuyPresenter.setNearby(true);
        super.onConnected(bundle);
    }
}
