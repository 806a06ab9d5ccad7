/*
 * Drives the fare-check card of a booking screen, where the user sees and edits the fare, tip,
 * promo code, note to the biker, payment method and surge banner, plus one service-specific row
 * for either a shopping list or add-ons. Taps open input dialogs through DialogHelper, and each
 * dialog's OK button hands its value to the CheckFareMvp presenter, which calls back into the
 * update and set methods here to redraw the widgets. The presenter must exist before onCreateView
 * runs initView. The promo dialog's input and progress bar are kept in fields so the later promo
 * result callbacks can reach them. The host activity feeds results back through
 * setShopListContent, updatePaymentViewModel and updateFareDetails.
 */
package com.jalvanex.consumer.ui.fragments;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.core.BookingViewModel;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.CheckFareMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.presenters.CheckFarePresenter;
import com.jalvanex.consumer.ui.activities.AddOnActivity;
import com.jalvanex.consumer.ui.activities.BaseServiceActivity;
import com.jalvanex.consumer.ui.activities.PaymentBookingOptionsActivity;
import com.jalvanex.consumer.ui.activities.ShopListActivity;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.PaymentManager;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.jalvanex.consumer.utils.SupportUtils;

import java.util.Locale;

import org.parceler.Parcels;

/**
 * Acts as the view half of CheckFareMvp and also supplies the header and card views that
 * CardViewFragment asks for.
 */
public class CheckFareFragment extends CardViewFragment implements CheckFareMvp.View {

    /**
     * The same dialog id is passed to showCustomDialog by the tip, promo and note dialogs, so each
     * of them closes through the same DialogHelper.closeDialog call.
     */
    private static final int DIALOG_SHOW_CUSTOM_DIALOG = 103;
    /**
     * The tip bounds are inclusive: entering 1 or 100 is accepted, 0.5 fails the minimum check and
     * 150 fails the maximum check. An empty field skips both checks and sets the tip to 0.0.
     */
    private static final int MINIMUM_TIP = 1;
    private static final int MAXIMUM_TIP = 100;

    /**
     * One label serves both modes. It shows the cart content or the add-on count, and
     * openShoppingList reads its current text back as the existing item list.
     */
    @BindView(R.id.tv_items)
    TextView tvLabel;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tvw_fare)
    TextView tvwFare;
    @BindView(R.id.tvw_note_biker)
    TextView tvwNoteBiker;
    @BindView(R.id.tvw_tip)
    TextView tvwTip;
    @BindView(R.id.tvw_promo_code)
    TextView tvwPromoCode;
    @BindView(R.id.iv_edit_add)
    ImageView editAddDeliverItemType;
    @BindView(R.id.iv_shopping_icon)
    ImageView ivShoppingIcon;
    @BindView(R.id.iv_payment_method)
    ImageView ivPaymentMethod;
    @BindView(R.id.iv_payment_invalid)
    ImageView ivPaymentInvalid;
    @BindView(R.id.tv_change_payment)
    TextView tvChangePayment;
    @BindView(R.id.rl_extra_info_layout)
    RelativeLayout extraInfoLayout;
    @BindView(R.id.view_surge_header)
    LinearLayout viewSurgeHeader;
    @BindView(R.id.animation_surge_view)
    LottieAnimationView animationSurgeView;
    @BindView(R.id.tv_surge_message)
    TextView tvSurgeMessage;
    @BindView(R.id.payee_toggle)
    RadioGroup radioGroup;
    @BindView(R.id.ll_payee_layout)
    LinearLayout payeeLayout;
    @BindView(R.id.ll_pay_label_layout)
    LinearLayout changePaymentLayout;

    /**
     * Assigned in setPresenter, either to an instance already held by PresenterHolder or to a new
     * CheckFarePresenter.
     */
    private CheckFareMvp.Presenter presenter;
    /**
     * Null until the promo dialog is first shown, and replaced with a fresh widget on each
     * showPromoDialog call. onPromoCodeFailure relies on it to show the error.
     */
    private EditText promoInput;
    private ProgressBar promoProgressBar;
    private int serviceType;
    /**
     * Set only when onPause finds the animation running, and cleared in onResume. A surge
     * animation stopped by the lifecycle therefore restarts, while one cancelled by hideSurgeView
     * stays stopped.
     */
    private boolean shouldResumeLottieAnimation;

    /**
     * Stores the service type and a Parceler-wrapped booking model in the arguments under the same
     * keys that onCreate reads. Changing a key here without changing it there loses that value.
     */
    public CheckFareFragment newInstance(int serviceType, BookingViewModel bookingViewModel) {
        CheckFareFragment checkFareFragment = new CheckFareFragment();
        Bundle args = new Bundle();
        args.putInt("JALVANEX_SERVICES", serviceType);
        args.putParcelable("BOOKING_VIEW_MODEL", Parcels.wrap(bookingViewModel));
        checkFareFragment.setArguments(args);
        return checkFareFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before the arguments are applied, because both values go
        // straight into it. Without arguments, the presenter keeps whatever state it already had.
        setPresenter();
        if (getArguments() != null) {
            presenter.initServiceType(getArguments().getInt("JALVANEX_SERVICES"));
            // Parcels.unwrap reverses the wrap done in newInstance, giving back the booking model
            // that was passed in.
            presenter.initBookingViewModel((BookingViewModel) Parcels
                    .unwrap(getArguments().getParcelable("BOOKING_VIEW_MODEL")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_check_fare, container, false);
        ButterKnife.bind(this, root);
        // Stops any animation the layout may have started, so the surge animation runs only after
        // showSurgePrice.
        animationSurgeView.cancelAnimation();
        // initView comes after ButterKnife.bind because the view methods the presenter calls back
        // write to the bound widgets.
        presenter.initView();
        // Records the header and card views that getHeaderView and getCardView later return.
        setHeaderView(root, R.id.ll_card_header);
        setCardView(root, R.id.ll_card_view);
        return root;
    }

    /**
     * Shopping mode. The extra row opens the shop list, and its label shows the order description
     * when it is non-empty, otherwise the empty-cart state.
     */
    @Override
    public void setupShoppingComponent(BookingViewModel bookingViewModel) {
        showExtraInfoLayout(true);
        extraInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Ready_Booking_Select_Delivery_Item",
                        presenter.getServiceType(),
                        null, null);
                openShoppingList();
            }
        });

        // A null description and an empty one both lead to the empty-cart look.
        if (bookingViewModel.getOrderDesc() != null && !bookingViewModel.getOrderDesc().isEmpty()) {
            setCartOccupied(bookingViewModel.getOrderDesc());
        } else {
            setCartEmpty();
        }
    }

    /**
     * Add-on mode. The extra row opens AddOnActivity, and when an add-on is selected the label
     * shows how many entries the fare details model's add-on list holds.
     */
    @Override
    public void setupGoMessengerComponent(BookingViewModel bookingViewModel) {
        showExtraInfoLayout(true);
        extraInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToAddOnActivity();
            }
        });
        // When isAddonSelected is true, this branch expects the fare details model and its add-on
        // list to be non-null.
        if (bookingViewModel.isAddonSelected()) {
            setAddOnsSize(bookingViewModel.getPreRequestTaskFareDetailsModel()
                    .getAddons().size());
        } else {
            setEmptyAddOn();
        }
    }

    @Override
    public void showExtraInfoLayout(boolean status) {
        extraInfoLayout.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * The current label text goes out as the existing items only when the order description is
     * non-empty, so the empty-cart placeholder is never sent as an item.
     */
    public void openShoppingList() {
        Intent intent = new Intent(getActivity(), ShopListActivity.class);
        BookingViewModel bookingViewModel = presenter.getBookingViewModel();
        if (bookingViewModel != null) {
            if (bookingViewModel.getOrderDesc()!= null && !bookingViewModel.getOrderDesc().isEmpty()) {
                intent.putExtra("SHOPPING_ITEM_EXTRA", tvLabel.getText().toString());
            }
        }
        intent.putExtra("TASK_TYPE_EXTRA", presenter.getServiceType());
        // startActivityForResult is called on the host activity, so the SHOP_LIST result arrives
        // in the activity's onActivityResult and not in this fragment's.
        getActivity().startActivityForResult(intent, Consts.SHOP_LIST);
    }

    /**
     * Does nothing, not even tracking, when the presenter has no booking model.
     */
    private void redirectToAddOnActivity() {
        if (presenter.getBookingViewModel() != null) {
            AnalyticsTracker.getInstance().trackBookingEvent(
                    "Event_Ready_Booking_Select_Delivery_Item",
                    presenter.getServiceType(),
                    null, null);
            AddOnActivity.startActivity(getActivity(), presenter.getServiceType(),
                    presenter.getBookingViewModel());
        }
    }

    /**
     * The row's clickability is switched by showChangePaymentButton. This handler expects the
     * presenter's booking model to be non-null.
     */
    @OnClick(R.id.ll_pay_label_layout)
    public void changePaymentClicked() {
        BookingViewModel bookingViewModel = presenter.getBookingViewModel();
        PaymentBookingOptionsActivity.startActivity(getActivity(),
                bookingViewModel.getServiceType(),
                bookingViewModel.getPickupAddress(),
                bookingViewModel.getDropoffAddress(),
                bookingViewModel.getPaymentViewModel());
    }

    /**
     * With no booking model, the breakdown dialog receives a null TaskModel.
     */
    @OnClick(R.id.ll_fare_layout)
    public void showFareBreakDown() {
        DialogHelper.getInstance().showFareBreakDownDialog(getActivity(), presenter.getBookingViewModel() != null ?
                new TaskModel(presenter.getBookingViewModel()) : null);
        AnalyticsTracker.getInstance().trackBookingEvent(
                "Event_Fare_Breakdown_Clicked",
                presenter.getServiceType(),
                null, null);
    }

    /**
     * Tip dialog: the number entered is checked against the tip bounds before it reaches the
     * presenter.
     */
    @OnClick(R.id.ll_tip_layout)
    public void showTipDialog() {
        final View tipDialog = View.inflate(getActivity(), R.layout.dialog_fare_input, null);
        ((TextView) tipDialog.findViewById(R.id.tvw_title))
                .setText(getString(R.string.title_please_enter_tip_amount));
        final EditText tipInput = tipDialog.findViewById(R.id.et_input);
        tipInput.setHint(getString(R.string.text_tip_range));
        tipInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        EditTextFocusChangeListener editTextFocusChangeListener = new EditTextFocusChangeListener(new EditTextFocusChangeListener.onFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnalyticsTracker.getInstance().trackBookingEvent(
                            "Event_Tip_Editing",
                            presenter.getServiceType(),
                            null, null);
                }
            }
        }, tipInput);
        BookingViewModel selectedBookingViewModel = presenter.getBookingViewModel();
        if (selectedBookingViewModel != null) {
            // Pre-fills the field only for a non-zero tip, formatted by SupportUtils, so a tip of
            // 0 opens an empty field.
            if (selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getTipAmount() != 0) {
                tipInput.append(SupportUtils.getDoubleFormat(presenter.getBookingViewModel().getPreRequestTaskFareDetailsModel().getTipAmount()));
            }
        }
        Button btnApply = tipDialog.findViewById(R.id.btn_ok);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field clears the tip. Otherwise the value is parsed and checked against
                // the bounds.
                if (!tipInput.getText().toString().isEmpty()) {
                    double tipAmount = Double.parseDouble(tipInput.getText().toString());
                    // Both failed checks set an error on the field and return before closeDialog,
                    // so the dialog stays open for a correction.
                    if (tipAmount > MAXIMUM_TIP) {
                        String message = String.format(getString(R.string
                                        .message_tip_more_error),
                                String.valueOf(MAXIMUM_TIP));
                        tipInput.setError(message);
                        return;
                    } else if (tipAmount < MINIMUM_TIP) {
                        String message = String.format(getString(R.string
                                        .message_tip_less_error),
                                String.valueOf(MINIMUM_TIP));
                        tipInput.setError(message);
                        return;
                    }
                    presenter.setTip(tipAmount);
                } else {
                    presenter.setTip(0.0);
                }
                // Reached only when the tip was accepted or cleared, so a rejected value logs no
                // end-editing event.
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Tip_End_Editing",
                        presenter.getServiceType(),
                        null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });

        DialogHelper.getInstance().showCustomDialog(
                getActivity(),
                DIALOG_SHOW_CUSTOM_DIALOG,
                tipDialog,
                true, null, null, null,
                ResourceUtil.getStyleId(getActivity(), "transparentBackgroundDialog"),
                true);

        AnalyticsTracker.getInstance().trackBookingEvent(
                "Event_Tip_Input_Clicked",
                presenter.getServiceType(),
                null, null);
    }

    /**
     * Returns early when isActive() is false, leaving promoInput and promoProgressBar as they
     * were.
     */
    @OnClick(R.id.ll_promo_code_layout)
    public void showPromoDialog() {
        if (!isActive()) {
            return;
        }

        final View promoCodeDialog = View.inflate(getActivity(), R.layout.dialog_fare_input, null);
        ((TextView) promoCodeDialog.findViewById(R.id.tvw_title))
                .setText(getString(R.string.title_promo_code_input));
        // Kept in a field rather than a local, unlike the tip and note inputs, because the
        // asynchronous promo callbacks write to it.
        promoInput = promoCodeDialog.findViewById(R.id.et_input);
        promoInput.setHint(getString(R.string.text_promo_code));
        EditTextFocusChangeListener editTextFocusChangeListener = new EditTextFocusChangeListener(new EditTextFocusChangeListener.onFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnalyticsTracker.getInstance().trackBookingEvent(
                            "Event_Promo_Code_Editing",
                            presenter.getServiceType(),
                            null, null);
                }
            }
        }, promoInput);
        promoProgressBar = promoCodeDialog.findViewById(R.id.progress_bar);
        BookingViewModel selectedBookingViewModel = presenter.getBookingViewModel();
        if (selectedBookingViewModel != null) {
            // Pre-fills the field with the promo code already applied, if there is one.
            if (selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getPromoCode() != null
                    && !selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getPromoCode().isEmpty()) {
                promoInput.append(selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getPromoCode());
            }
        }
        Button btnApply = promoCodeDialog.findViewById(R.id.btn_ok);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty code shows the spinner and starts applyPromoCode. The dialog stays
                // open until onPromoSuccess closes it or onPromoCodeFailure marks the input with
                // an error.
                if (!promoInput.getText().toString().isEmpty()) {
                    promoProgressBar.setVisibility(View.VISIBLE);
                    presenter.applyPromoCode(promoInput.getText().toString());
                    // Before Lollipop the indeterminate drawable is tinted by wrapping it in
                    // DrawableCompat. On Lollipop and later a SRC_IN colour filter is applied
                    // directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Drawable drawable = DrawableCompat.wrap(promoProgressBar.getIndeterminateDrawable());
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        promoProgressBar.setIndeterminateDrawable(DrawableCompat.unwrap(drawable));
                    } else {
                        promoProgressBar.getIndeterminateDrawable().setColorFilter(
                                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                                PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    // Submitting an empty field removes the promo: the code becomes "" and the
                    // discount 0.0, and the dialog closes without any request.
                    clearPromoDiscountCode();
                    DialogHelper.getInstance().closeDialog();
                }
                // Logged in both branches, that is for an apply attempt and for a clear.
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Promo_Code_End_Editing",
                        presenter.getServiceType(),
                        null, null);
            }
        });
        DialogHelper.getInstance().showCustomDialog(
                getActivity(),
                DIALOG_SHOW_CUSTOM_DIALOG,
                promoCodeDialog,
                true, null, null, null,
                ResourceUtil.getStyleId(getActivity(), "transparentBackgroundDialog"),
                true);

        AnalyticsTracker.getInstance().trackBookingEvent(
                "Event_Promo_Code_Input_Clicked",
                presenter.getServiceType(),
                null, null);
    }

    /**
     * Note dialog: a three-line field whose text, including an empty one, is passed to the
     * presenter as is when OK is pressed.
     */
    @OnClick(R.id.ll_note_biker_layout)
    public void showNoteBikerDialog() {
        final View noteBikerDialog = View.inflate(getActivity(), R.layout.dialog_fare_input, null);
        ((TextView) noteBikerDialog.findViewById(R.id.tvw_title))
                .setText(getString(R.string.dialog_message_note_to_biker));
        final EditText noteBikerInput = noteBikerDialog.findViewById(R.id.et_input);
        noteBikerInput.setLines(3);
        noteBikerInput.setHint(getString(R.string.text_note_to_biker));
        EditTextFocusChangeListener editTextFocusChangeListener = new EditTextFocusChangeListener(new EditTextFocusChangeListener.onFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnalyticsTracker.getInstance().trackBookingEvent(
                            "Event_Note_To_Biker_Editing",
                            presenter.getServiceType(),
                            null, null);
                }
            }
        }, noteBikerInput);

        // Pre-fills any existing note so editing starts from the current text.
        BookingViewModel selectedBookingViewModel = presenter.getBookingViewModel();
        if (selectedBookingViewModel != null) {
            if (selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getNoteToBiker() != null
                    && !selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getNoteToBiker().isEmpty()) {
                noteBikerInput.append(selectedBookingViewModel.getPreRequestTaskFareDetailsModel().getNoteToBiker());
            }
        }

        Button btnApply = noteBikerDialog.findViewById(R.id.btn_ok);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No validation here. An empty string reaches setNoteToBiker just like any other
                // note.
                presenter.setNoteToBiker(noteBikerInput.getText().toString());
                AnalyticsTracker.getInstance().trackBookingEvent(
                        "Event_Note_To_Biker_End_Editing",
                        presenter.getServiceType(),
                        null, null);
                DialogHelper.getInstance().closeDialog();
            }
        });
        DialogHelper.getInstance().showCustomDialog(getActivity(), DIALOG_SHOW_CUSTOM_DIALOG, noteBikerDialog,
                true, null, null, null,
                ResourceUtil.getStyleId(getActivity(), "transparentBackgroundDialog"),
                true);

        AnalyticsTracker.getInstance().trackBookingEvent(
                "Event_Note_Input_Clicked",
                presenter.getServiceType(),
                null, null);
    }

    /**
     * Skips the update when the fragment is detached or its activity is finishing. The fare
     * arrives as a string and is parsed to a double for display with the baht symbol.
     */
    @Override
    public void updateTripFare(String fare) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            tvwFare.setText(SupportUtils.getDisplayAmount(
                    Double.parseDouble(fare), getString(R.string.text_baht_symbol)));
        }
    }

    /**
     * A tip of exactly 0.0 blanks the field instead of showing a zero amount.
     */
    @Override
    public void updateTip(double tip) {
        if (tip == 0.0) {
            tvwTip.setText("");
        } else {
            tvwTip.setText(SupportUtils.getDisplayAmount(tip, getString(R.string.text_baht_symbol)));
        }
    }

    @Override
    public void updatePromoCode(String promoCode) {
        tvwPromoCode.setText(promoCode);
    }

    @Override
    public void updateNoteToBiker(String noteToBiker) {
        tvwNoteBiker.setText(noteToBiker);
    }

    /**
     * Empty add-on state: grey prompt text, an add icon and the inactive add-on icon.
     */
    @Override
    public void setEmptyAddOn() {
        tvLabel.setText(getString(R.string.text_select_additional_services));
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGrey));
        editAddDeliverItemType.setImageResource(R.drawable.ic_add_item);
        ivShoppingIcon.setImageResource(R.drawable.ic_add_on_inactive);
    }

    /**
     * Fills the count into the text_additional_services_selected format. For example, 3 add-ons
     * produce that string with 3 inserted.
     */
    @Override
    public void setAddOnsSize(int addOnsSize) {
        tvLabel.setText(String.format(getString(
                R.string.text_additional_services_selected), addOnsSize));
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        editAddDeliverItemType.setImageResource(R.drawable.ic_edit_note);
        ivShoppingIcon.setImageResource(R.drawable.ic_add_on_active);
    }

    /**
     * Empty cart state: pinkish-grey prompt text, an add icon and the plain shopping bag icon.
     */
    @Override
    public void setCartEmpty() {
        tvLabel.setText(getString(R.string.text_empty_cart));
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.pinkish_gray));
        editAddDeliverItemType.setImageResource(R.drawable.ic_add_item);
        ivShoppingIcon.setImageResource(R.drawable.ic_shopping_bag);
    }

    /**
     * Filled cart state: the given content in black, an edit icon and the orange shopping bag
     * icon.
     */
    @Override
    public void setCartOccupied(String content) {
        tvLabel.setText(content);
        tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        editAddDeliverItemType.setImageResource(R.drawable.ic_edit_note);
        ivShoppingIcon.setImageResource(R.drawable.ic_shopping_bag_orange);
    }

    /**
     * A null context means the fragment is no longer attached, so nothing is touched. Otherwise
     * the open promo dialog closes, and a toast appears only for a non-empty message.
     */
    @Override
    public void onPromoSuccess(String promoCode, String message) {
        if (getContext() == null) {
            return;
        }
        DialogHelper.getInstance().closeDialog();
        if (message != null && !message.isEmpty()) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If the promo dialog widgets exist, the spinner is hidden and the server error is set on the
     * input. Otherwise the dialog is reopened first, which creates promoInput, and the error goes
     * on the new field.
     */
    @Override
    public void onPromoCodeFailure(CommonResponseModel errorResponse) {
        if (promoProgressBar != null && promoInput != null) {
            promoProgressBar.setVisibility(View.GONE);
            promoInput.setError(ErrorMessageHelper.getErrorMessageFromErrorResponse(
                    getContext(), errorResponse));
        } else {
            showPromoDialog();
            promoInput.setError(ErrorMessageHelper.getErrorMessageFromErrorResponse(
                    getContext(), errorResponse));
        }
    }

    /**
     * A null or empty mini profile falls back to the cash label. The invalid marker is always
     * hidden for cash.
     */
    @Override
    public void updateCashPayment(String miniProfile) {
        tvPaymentMethod.setText(
                miniProfile == null || miniProfile.isEmpty() ? getString(R.string.text_cash) : miniProfile);
        ivPaymentMethod.setImageResource(R.drawable.ic_cash);
        ivPaymentInvalid.setVisibility(View.GONE);
    }

    /**
     * The brand icon depends on both the brand and the active flag. The invalid marker shows only
     * for an inactive card.
     */
    @Override
    public void updateCreditCardPayment(PaymentProfile paymentProfile) {
        tvPaymentMethod.setText(paymentProfile.getLastDigits());
        ivPaymentMethod.setImageResource(PaymentManager.getCardBrandDrawable(
                paymentProfile.getBrand(), paymentProfile.getIsActive()));

        ivPaymentInvalid.setVisibility(paymentProfile.getIsActive()
                ? View.GONE : View.VISIBLE);
    }

    /**
     * The label reads "wallet - merchant name", with "-" as the merchant when no user info is
     * stored.
     */
    @Override
    public void updateWalletPayment(PaymentProfile paymentProfile) {
        String partnerName = "-";
        if (PreferenceHelper.getUserInfo() != null) {
            partnerName = PreferenceHelper.getUserInfo().getMerchantName();
        }

        String walletText = String.format("%s - %s", getString(R.string.text_wallet), partnerName);
        tvPaymentMethod.setText(walletText);
        ivPaymentMethod.setImageResource(R.drawable.ic_gopay);
        ivPaymentInvalid.setVisibility(View.GONE);
    }


    /**
     * Shows the banner, starts the animation and formats the message and interval, in the default
     * locale, into message_surge_price.
     */
    @Override
    public void showSurgePrice(String message, long surgeIntervalTime) {
        viewSurgeHeader.setVisibility(View.VISIBLE);
        animationSurgeView.playAnimation();
        animationSurgeView.setVisibility(View.VISIBLE);
        String surgeTextMessage = String.format(Locale.getDefault(), getString(R
                .string.message_surge_price), message, surgeIntervalTime);
        tvSurgeMessage.setText(surgeTextMessage);
    }

    /**
     * Cancelling here, rather than pausing, leaves shouldResumeLottieAnimation untouched, so
     * onResume will not restart a hidden banner.
     */
    @Override
    public void hideSurgeView() {
        viewSurgeHeader.setVisibility(View.GONE);
        animationSurgeView.setVisibility(View.GONE);
        animationSurgeView.cancelAnimation();
    }

    @Override
    public void showError(String errorMessage) {

    }

    /**
     * Delegates to the host activity, which must be a BaseServiceActivity or the cast throws.
     */
    @Override
    public void fetchTaskFare() {
        ((BaseServiceActivity) getActivity()).fetchTaskFare();
    }

    /**
     * The label's visibility and the row's clickability switch together, so a hidden change label
     * also disables changePaymentClicked.
     */
    @Override
    public void showChangePaymentButton(boolean status) {
        tvChangePayment.setVisibility(status ? View.VISIBLE : View.GONE);
        changePaymentLayout.setClickable(status);
    }

    /**
     * An empty string shows the empty-cart state. The argument must be non-null, since isEmpty is
     * called on it directly.
     */
    public void setShopListContent(String shopListContent) {
        if (shopListContent.isEmpty()) {
            setCartEmpty();
        } else {
            setCartOccupied(shopListContent);
        }
    }

    /**
     * Ignored when there is no presenter yet or the fragment is not added.
     */
    public void updatePaymentViewModel(PaymentProfile paymentProfile) {
        if (presenter != null && isAdded()) {
            presenter.setPaymentViewModel(paymentProfile);
        }
    }

    /**
     * Replaces the presenter's booking model and runs initView again, so every field redraws from
     * the new fare details.
     */
    public void updateFareDetails(BookingViewModel bookingViewModel) {
        presenter.initBookingViewModel(bookingViewModel);
        presenter.initView();
    }

    /**
     * Clears the promo code and zeroes the discount in the presenter.
     */
    private void clearPromoDiscountCode() {
        presenter.setPromoCode("");
        presenter.setDiscount(0.0);
    }

    /**
     * A presenter already held by PresenterHolder is reused and attached to this view. Otherwise a
     * new one is built with this view and the current activity.
     */
    @Override
    public void setPresenter() {
        this.presenter = PresenterHolder.getInstance().getPresenter(CheckFareMvp.Presenter.class);
        if (this.presenter != null) {
            presenter.attachView(this);
        } else {
            this.presenter = new CheckFarePresenter(this, getActivity());
        }
    }

    @Override
    public void setHeaderView(View view, int headerViewId) {
        headerView = view.findViewById(headerViewId);
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void setCardView(View view, int cardViewId) {
        cardView = view.findViewById(cardViewId);
    }

    @Override
    public View getCardView() {
        return cardView;
    }

    /**
     * Pauses a running surge animation and remembers to resume it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (animationSurgeView.isAnimating()) {
            shouldResumeLottieAnimation = true;
            animationSurgeView.pauseAnimation();
        }
    }

    /**
     * Resumes only an animation that onPause paused, and clears the flag first so it happens just
     * once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shouldResumeLottieAnimation) {
            shouldResumeLottieAnimation = false;
            animationSurgeView.resumeAnimation();
        }
    }

    /**
     * Closes any dialog opened through DialogHelper before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        DialogHelper.getInstance().closeDialog();
        super.onDestroy();
    }

    /**
     * Cancels the presenter's pending callbacks before detaching. The view methods they would call
     * use this fragment's widgets and context.
     */
    @Override
    public void onDetach() {
        presenter.cancelCallBack();
        super.onDetach();
    }
}
