/*
 * Wires a CheckFareFragment to an already inflated view tree with ButterKnife. The constructor
 * looks up each view in source and writes it into the fragment's fields. Five layouts get
 * debounced click listeners that call the fragment's handler methods, and those views are also
 * kept here. unbind then clears the fragment's fields and removes the five listeners. It can run
 * once per binding: the constructor must run before the fields are read, and a second unbind
 * throws.
 */
package com.jalvanex.consumer.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvanex.consumer.R;

/**
 * Binds the annotated fields and click methods of CheckFareFragment to views in source. Each
 * lookup throws if the id is missing or the view has another type.
 */
public class CheckFareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CheckFareFragment target;

  /**
   * This and the next four fields exist only so unbind can remove the listeners. Only the
   * pay-label view also has a field on the fragment (changePaymentLayout); the other four layouts
   * are reachable only from here.
   */
  private View payLabelView;
  private View fareView;
  private View tipView;
  private View promoCodeView;
  private View noteBikerView;

  public CheckFareFragment_ViewBinding(final CheckFareFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout: it is looked up once, cast into a fragment field where one
    // exists, remembered in a field of this class, and then given its listener.
    View view;
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvLabel'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvwFare = Utils.findRequiredViewAsType(source, R.id.tvw_fare, "field 'tvwFare'", TextView.class);
    target.tvwNoteBiker = Utils.findRequiredViewAsType(source, R.id.tvw_note_biker, "field 'tvwNoteBiker'", TextView.class);
    target.tvwTip = Utils.findRequiredViewAsType(source, R.id.tvw_tip, "field 'tvwTip'", TextView.class);
    target.tvwPromoCode = Utils.findRequiredViewAsType(source, R.id.tvw_promo_code, "field 'tvwPromoCode'", TextView.class);
    target.editAddDeliverItemType = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'editAddDeliverItemType'", ImageView.class);
    target.ivShoppingIcon = Utils.findRequiredViewAsType(source, R.id.iv_shopping_icon, "field 'ivShoppingIcon'", ImageView.class);
    target.ivPaymentMethod = Utils.findRequiredViewAsType(source, R.id.iv_payment_method, "field 'ivPaymentMethod'", ImageView.class);
    target.ivPaymentInvalid = Utils.findRequiredViewAsType(source, R.id.iv_payment_invalid, "field 'ivPaymentInvalid'", ImageView.class);
    target.tvChangePayment = Utils.findRequiredViewAsType(source, R.id.tv_change_payment, "field 'tvChangePayment'", TextView.class);
    target.extraInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_extra_info_layout, "field 'extraInfoLayout'", RelativeLayout.class);
    target.viewSurgeHeader = Utils.findRequiredViewAsType(source, R.id.view_surge_header, "field 'viewSurgeHeader'", LinearLayout.class);
    target.animationSurgeView = Utils.findRequiredViewAsType(source, R.id.animation_surge_view, "field 'animationSurgeView'", LottieAnimationView.class);
    target.tvSurgeMessage = Utils.findRequiredViewAsType(source, R.id.tv_surge_message, "field 'tvSurgeMessage'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.payee_toggle, "field 'radioGroup'", RadioGroup.class);
    target.payeeLayout = Utils.findRequiredViewAsType(source, R.id.ll_payee_layout, "field 'payeeLayout'", LinearLayout.class);
    // This id serves both a field and a click method, so the view is found untyped once and then
    // cast with castView. An error from the cast names only the field.
    view = Utils.findRequiredView(source, R.id.ll_pay_label_layout, "field 'changePaymentLayout' and method 'changePaymentClicked'");
    target.changePaymentLayout = Utils.castView(view, R.id.ll_pay_label_layout, "field 'changePaymentLayout'", LinearLayout.class);
    payLabelView = view;
    // ButterKnife's debouncing listener ignores a click that comes before its posted re-enable has
    // run, so a fast double tap calls changePaymentClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the handler takes no arguments.
        target.changePaymentClicked();
      }
    });
    // The fragment has no field for this layout, so the description names only the method, and a
    // missing id reports that method.
    view = Utils.findRequiredView(source, R.id.ll_fare_layout, "method 'showFareBreakDown'");
    fareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFareBreakDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip_layout, "method 'showTipDialog'");
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promo_code_layout, "method 'showPromoDialog'");
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPromoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_note_biker_layout, "method 'showNoteBikerDialog'");
    noteBikerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoteBikerDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    CheckFareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above, even if this call
    // later throws.
    this.target = null;

    // After unbind each of these fields reads null, so fragment code that touches a view
    // afterwards gets a NullPointerException rather than a stale view.
    target.tvLabel = null;
    target.tvPaymentMethod = null;
    target.tvwFare = null;
    target.tvwNoteBiker = null;
    target.tvwTip = null;
    target.tvwPromoCode = null;
    target.editAddDeliverItemType = null;
    target.ivShoppingIcon = null;
    target.ivPaymentMethod = null;
    target.ivPaymentInvalid = null;
    target.tvChangePayment = null;
    target.extraInfoLayout = null;
    target.viewSurgeHeader = null;
    target.animationSurgeView = null;
    target.tvSurgeMessage = null;
    target.radioGroup = null;
    target.payeeLayout = null;
    target.changePaymentLayout = null;

    // The anonymous listeners capture the final target. Removing them breaks the link from the
    // views back to the fragment, and nulling the field drops this object's hold on the view.
    payLabelView.setOnClickListener(null);
    payLabelView = null;
    fareView.setOnClickListener(null);
    fareView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    promoCodeView.setOnClickListener(null);
    promoCodeView = null;
    noteBikerView.setOnClickListener(null);
    noteBikerView = null;
  }
}
