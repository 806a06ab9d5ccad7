/*
 * Binds the top-up balance screen to typed fields. inflate builds the tree from the
 * activity_top_up_balance layout and passes the root to bind. bind finds every required view by
 * id, stopping and throwing at the first one that is missing, and then hands all of them to the
 * private constructor. The result is a set of fixed references: getRoot returns the root
 * LinearLayout, and the public fields give direct access to the buttons, images, containers and
 * text views.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

/**
 * All fields are final and assigned once, so an instance stays tied to the single view tree bind
 * received.
 */
public final class ActivityTopUpBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUploadPhoto;

  /**
   * Nested binding for the included custom_action_bar view, used in place of the raw view.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final ImageView ivKBank;

  @NonNull
  public final ImageView ivScbBank;

  /**
   * Refers to the root view itself, which bind obtains by cast instead of by id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBankView;

  @NonNull
  public final RelativeLayout rlIcKBank;

  @NonNull
  public final RelativeLayout rlScbBank;

  @NonNull
  public final TextView tvKBank;

  @NonNull
  public final TextView tvKLld;

  @NonNull
  public final TextView tvKNumber;

  @NonNull
  public final TextView tvSbcBank;

  @NonNull
  public final TextView tvSbcLld;

  @NonNull
  public final TextView tvSbcNumber;

  @NonNull
  public final TextView tvTopUpDisclaimer;

  /**
   * Private, so instances come only from bind, which has checked each view argument for null
   * before calling here.
   */
  private ActivityTopUpBalanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnUploadPhoto,
      @NonNull CustomActionBarBinding customActionBar, @NonNull ImageView ivKBank,
      @NonNull ImageView ivScbBank, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBankView, @NonNull RelativeLayout rlIcKBank,
      @NonNull RelativeLayout rlScbBank, @NonNull TextView tvKBank, @NonNull TextView tvKLld,
      @NonNull TextView tvKNumber, @NonNull TextView tvSbcBank, @NonNull TextView tvSbcLld,
      @NonNull TextView tvSbcNumber, @NonNull TextView tvTopUpDisclaimer) {
    this.rootView = rootView;
    this.btnUploadPhoto = btnUploadPhoto;
    this.customActionBar = customActionBar;
    this.ivKBank = ivKBank;
    this.ivScbBank = ivScbBank;
    this.linearLayout = linearLayout;
    this.llBankView = llBankView;
    this.rlIcKBank = rlIcKBank;
    this.rlScbBank = rlScbBank;
    this.tvKBank = tvKBank;
    this.tvKLld = tvKLld;
    this.tvKNumber = tvKNumber;
    this.tvSbcBank = tvSbcBank;
    this.tvSbcLld = tvSbcLld;
    this.tvSbcNumber = tvSbcNumber;
    this.tvTopUpDisclaimer = tvTopUpDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root, and the parent, if any, still
    // sets up that root's layout params; adding it to the parent happens below only when asked.
    View root = inflater.inflate(R.layout.activity_top_up_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBalanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break carries out the id of the first missing view in
    // this order. If btn_upload_photo and custom_action_bar are present but iv_k_bank is absent,
    // id ends as iv_k_bank's id and none of the later views are looked up.
    missingId: {
      id = R.id.btn_upload_photo;
      Button btnUploadPhoto = rootView.findViewById(id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the next
      // lookup.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.iv_k_bank;
      ImageView ivKBank = rootView.findViewById(id);
      if (ivKBank == null) {
        break missingId;
      }

      id = R.id.iv_scb_bank;
      ImageView ivScbBank = rootView.findViewById(id);
      if (ivScbBank == null) {
        break missingId;
      }

      // The root doubles as the linearLayout field, so no id lookup is needed. A root that is not
      // a LinearLayout throws ClassCastException at this point, after the two image lookups but
      // before the rest.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.ll_bank_view;
      LinearLayout llBankView = rootView.findViewById(id);
      if (llBankView == null) {
        break missingId;
      }

      id = R.id.rl_ic_k_bank;
      RelativeLayout rlIcKBank = rootView.findViewById(id);
      if (rlIcKBank == null) {
        break missingId;
      }

      id = R.id.rl_scb_bank;
      RelativeLayout rlScbBank = rootView.findViewById(id);
      if (rlScbBank == null) {
        break missingId;
      }

      id = R.id.tv_k_bank;
      TextView tvKBank = rootView.findViewById(id);
      if (tvKBank == null) {
        break missingId;
      }

      id = R.id.tv_k_lld;
      TextView tvKLld = rootView.findViewById(id);
      if (tvKLld == null) {
        break missingId;
      }

      id = R.id.tv_k_number;
      TextView tvKNumber = rootView.findViewById(id);
      if (tvKNumber == null) {
        break missingId;
      }

      id = R.id.tv_sbc_bank;
      TextView tvSbcBank = rootView.findViewById(id);
      if (tvSbcBank == null) {
        break missingId;
      }

      id = R.id.tv_sbc_lld;
      TextView tvSbcLld = rootView.findViewById(id);
      if (tvSbcLld == null) {
        break missingId;
      }

      id = R.id.tv_sbc_number;
      TextView tvSbcNumber = rootView.findViewById(id);
      if (tvSbcNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_up_disclaimer;
      TextView tvTopUpDisclaimer = rootView.findViewById(id);
      if (tvTopUpDisclaimer == null) {
        break missingId;
      }

      // The root is cast again here to fill rootView; by this point it has already passed the same
      // cast above.
      return new ActivityTopUpBalanceBinding((LinearLayout) rootView, btnUploadPhoto,
          binding_customActionBar, ivKBank, ivScbBank, linearLayout, llBankView, rlIcKBank,
          rlScbBank, tvKBank, tvKLld, tvKNumber, tvSbcBank, tvSbcLld, tvSbcNumber,
          tvTopUpDisclaimer);
    }
    // Only reached via a break. The message uses the full resource name of the missing id, of the
    // form <package>:id/iv_k_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to report a layout missing a view that the fields promise is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
