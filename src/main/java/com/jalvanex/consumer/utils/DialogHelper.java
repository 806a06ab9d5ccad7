/*
 * Shows the app's dialogs through one shared instance that holds at most one AlertDialog at a
 * time. Each show method returns early if the context is an inactive BaseActivity, closes the
 * current dialog, computes a width from the screen, builds and stores a new dialog, then calls
 * openDialog to show it at that width. Button clicks go to a DialogListener along with the helper,
 * so the caller decides when to call closeDialog; SIMPLE_OK alerts close themselves. The
 * dialogOpened flag is shared by openDialog and closeDialog so that each acts only once per
 * dialog.
 */
package com.jalvanex.consumer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvanex.consumer.JalvaNexApplication;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.ui.activities.BaseActivity;

public class DialogHelper {

    public static final int DEFAULT_DIALOG_CODE = 200;
    private static final String TAG = "DialogHelper";
    public static final int TRANS_THEME = -98;
    public static final int NO_THEME = -99;
    /**
     * Request code whose positive button only closes the dialog and which never shows a negative
     * button; any other code sends clicks to the listener.
     */
    public static final int SIMPLE_OK = 0;
    /**
     * True from openDialog until closeDialog or cancel; openDialog will not show and closeDialog
     * will not dismiss unless this flag allows it.
     */
    public boolean dialogOpened;
    /**
     * The one dialog this helper manages; each show method replaces it after closing the previous
     * one.
     */
    private AlertDialog dlg;
    private static DialogHelper instance;
    /**
     * Computed by each show method and applied in openDialog after the dialog is shown.
     */
    private int dialogWidth;
    private static final int DIALOG_SHOW_FARE_BREAKDOWN = 103;

    /**
     * Creates the shared instance lazily on first call; callbacks hand this same instance to
     * listeners.
     */
    public static DialogHelper getInstance() {
        if (instance == null)
            instance = new DialogHelper();
        return instance;
    }

    public void showAlert(final Context context, final int requestCode, String title, String msg, boolean cancelable, String okBtnTitle, String noBtnTitle, final DialogListener listener) {
        // A dialog for an activity that is no longer active is skipped entirely, and any dialog
        // already open is left alone.
        if (context instanceof BaseActivity && !((BaseActivity) context).isActive()) {
            return;
        }

        // Closing first clears dialogOpened, so openDialog below will show the new dialog instead
        // of refusing it.
        closeDialog();

        // The cast applies to the dimension before the multiplication, so the fraction is dropped
        // first: a 1080px screen with 48.5px padding gives 1080 - 48*4 = 888px.
        dialogWidth = ScreenUtils.getScreenWidth(context) - ((int) context.getResources().getDimension(R.dimen.new_ui_common_padding) * 4);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, ResourceUtil.getStyleId(context, "transparentBackgroundDialog"));
        View view = View.inflate(context, R.layout.dialog_fully_custom, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        if (msg != null) {
            tvMsg.setText(msg);
            // Html.fromHtml with a mode flag exists only from API 24; older devices go through
            // SupportUtils instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvMsg.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvMsg.setText(SupportUtils.fromHtml(msg));
            }
            // Lets links in the HTML message respond to taps.
            tvMsg.setMovementMethod(TextViewLinkHandler.getInstance());

        }
        TextView btnPositive = (TextView) view.findViewById(R.id.btn_dialog_primary);
        btnPositive.setText(okBtnTitle);
        builder.setView(view);
        builder.setCancelable(cancelable);

        if (requestCode != SIMPLE_OK) {
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog stays open after the click; the listener gets the helper so it
                    // can call closeDialog itself.
                    listener.onPositiveButtonClicked(getInstance(), null, 0, requestCode);
                }
            });
        } else {
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDialog();
                }
            });
        }

        TextView btnNegative = (TextView) view.findViewById(R.id.btn_dialog_tertiary);
        // A negative button appears only when the dialog reports clicks to a listener and the
        // caller gave it a title; otherwise it is hidden.
        if (requestCode != SIMPLE_OK && noBtnTitle != null) {
            btnNegative.setText(noBtnTitle);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegativeButtonClicked(getInstance(), null, 0, requestCode);
                }
            });
        } else {
            btnNegative.setVisibility(View.GONE);
        }
        // Back press or an outside touch on a cancelable dialog resets dialogOpened through
        // closeDialog.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeDialog();
            }
        });
        dlg = builder.create();
        openDialog();

    }

    /**
     * Same flow as showAlert, but the caller supplies the content view and the theme, and the
     * buttons are the builder's own buttons, which receive the dialog and button id.
     */
    public void showCustomDialog(final Context context, final int requestCode, View layout, boolean
            cancelable, String okBtnTitle, String noBtnTitle, final DialogListener listener, int styleId, boolean showKeyboard) {

        if (context instanceof BaseActivity && !((BaseActivity) context).isActive()) {
            return;
        }
        closeDialog();

        dialogWidth = ScreenUtils.getScreenWidth(context) - ((int) context.getResources().getDimension(R.dimen.new_ui_common_padding) * 4);

        // styleId may be NO_THEME, TRANS_THEME or a real style resource id; see getDialogBuilder.
        AlertDialog.Builder builder = getDialogBuilder(context, styleId);
        builder.setView(layout);
        builder.setCancelable(cancelable);
        if (requestCode != SIMPLE_OK) {
            builder.setPositiveButton(okBtnTitle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onPositiveButtonClicked(getInstance(), dialog, id, requestCode);
                }
            });
        } else {
            builder.setPositiveButton(okBtnTitle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    closeDialog();
                }
            });
        }
        if (requestCode != SIMPLE_OK && noBtnTitle != null) {
            builder.setNegativeButton(noBtnTitle, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    listener.onNegativeButtonClicked(getInstance(), dialog, id, requestCode);
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeDialog();
            }
        });
        dlg = builder.create();
        // The soft input mode is set before show so the keyboard state holds when the window first
        // appears.
        showHideKeyboard(showKeyboard);
        openDialog();
    }

    /**
     * Variant for layouts that carry their own buttons: the given views get click handlers and are
     * passed on to the listener with a null dialog and id 0; a null view gets no handler.
     */
    public void showCustomDialog(final Context context, final int requestCode, View layout, boolean
            cancelable, View okBtn, View noBtn, final DialogListener listener, int styleId) {

        if (context instanceof BaseActivity && !((BaseActivity) context).isActive()) {
            return;
        }

        dialogWidth = ScreenUtils.getScreenWidth(context) - ((int) context.getResources().getDimension(R.dimen.new_ui_common_padding) * 4);

        closeDialog();
        AlertDialog.Builder builder = getDialogBuilder(context, styleId);
        builder.setView(layout);
        builder.setCancelable(cancelable);

        if (okBtn != null) {
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPositiveButtonClicked(DialogHelper.this, null, 0, requestCode);
                }
            });
        }

        if (noBtn != null) {
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNegativeButtonClicked(DialogHelper.this, null, 0, requestCode);
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                closeDialog();
            }
        });

        dlg = builder.create();
        openDialog();
    }

    /**
     * Clears the flag before dismissing, so even if hiding the keyboard or dismissing throws, the
     * helper counts the dialog as closed; the exception is printed and swallowed.
     */
    public void closeDialog() {
        if (dialogOpened && dlg != null) {
            dialogOpened = false;
            try {
                showHideKeyboard(false);
                dlg.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the stored dialog once, then applies dialogWidth on a copy of the window's current
     * attributes so that only the width changes; failures are printed and swallowed.
     */
    private void openDialog() {
        if (!dialogOpened && dlg != null) {
            dialogOpened = true;
            try {
                dlg.show();
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dlg.getWindow().getAttributes());
                params.width = dialogWidth;
                dlg.getWindow().setAttributes(params);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the fare breakdown layout from the task and shows it through showCustomDialog as a
     * cancelable, transparent dialog with no keyboard; with a null task the layout is shown with
     * its default texts.
     */
    public void showFareBreakDownDialog(Context context, TaskModel task) {

        View dialogView = View.inflate(context, R.layout.fare_break_down, null);

        if (task != null) {
            double baseFare = task.getFareAmount();
            double discount = task.getDiscountAmount();
            double tip = task.getTipAmount();
            double total = task.getPayAmount();
            double distance = task.getTotalDistance();
            double goodsAmount = task.getOrderAmount();
            double addOnAmount = task.getAddOnAmount();

            // Only task type 1 keeps the layout's own labels; other types relabel the base fare as
            // a service fee, and type 4 with the catalog flag turned on relabels the total as a
            // plain total.
            if (task.getTaskType() != 1) {
                TextView baseFareLabel = dialogView.findViewById(R.id.tv_base_fare_label);
                TextView totaFareLabel = dialogView.findViewById(R.id.tv_total_fare_label);
                baseFareLabel.setText(context.getString(R.string.text_service_fee));
                if (LeanplumVariables.enableGoMartCatalog() && task.getTaskType() == 4) {
                    totaFareLabel.setText(context.getString(R.string.text_total));
                } else {
                    totaFareLabel.setText(context.getString(R.string.text_total_service_fee));
                }
            }

            // The goods row is shown only for a nonzero order amount.
            if (goodsAmount != 0) {
                dialogView.findViewById(R.id.layout_goods_amount).setVisibility(View.VISIBLE);
                TextView tvGoodsAmount = (TextView) dialogView.findViewById(R.id.tv_goods_amount);
                tvGoodsAmount.setText(SupportUtils.getDisplayAmount(goodsAmount, context.getString(R.string.text_baht_symbol)));
            }

            // Type 2 always shows the add-on row but sets its amount only when it is nonzero, so a
            // zero keeps the layout's default text.
            if (task.getTaskType() == 2) {
                dialogView.findViewById(R.id.layout_addon).setVisibility(View.VISIBLE);

                TextView tvAddOnAmount = (TextView) dialogView.findViewById(R.id.tv_addon_amount);

                if (addOnAmount != 0) {
                    tvAddOnAmount.setText(SupportUtils.getDisplayAmount(addOnAmount, context.getString(R.string.text_baht_symbol)));
                }

            }

            String payAmount = SupportUtils.getDisplayAmount(baseFare, context.getString(R.string.text_baht_symbol));
            TextView tvBaseFare = (TextView) dialogView.findViewById(R.id.tvw_base_fare);
            tvBaseFare.setText(payAmount);

            // The distance is printed with String.valueOf, so 5 km shows as "5.0" followed by the
            // km string.
            String payDistance = TextUtils.concat(String.valueOf(distance), " ", context.getString(R.string.text_km)).toString();
            TextView tvDistance = (TextView) dialogView.findViewById(R.id.tvw_distance);
            tvDistance.setText(payDistance);

            // Tip and discount are written only when positive; the discount gets a leading "- ",
            // so 20 becomes "- " plus the formatted 20.
            if (tip > 0) {
                String payTip = SupportUtils.getDisplayAmount(tip, context.getString(R.string.text_baht_symbol));
                TextView tvTotalFare = (TextView) dialogView.findViewById(R.id.tvw_tip);
                tvTotalFare.setText(payTip);
            }

            if (discount > 0) {
                String payDiscount = String.format("- %s", SupportUtils.getDisplayAmount(discount, context.getString(R.string.text_baht_symbol)));
                TextView tvTotalFare = (TextView) dialogView.findViewById(R.id.tvw_discount);
                tvTotalFare.setText(payDiscount);
            }
            TextView tvTotalFare = (TextView) dialogView.findViewById(R.id.tvw_total_fare);
            tvTotalFare.setText(SupportUtils.getDisplayAmount(total, context.getString(R.string.text_baht_symbol)));
        }

        TextView tvCloseButton = dialogView.findViewById(R.id.btn_close_dialog);

        // Closes through the shared instance, which is the helper that holds the dialog built
        // below.
        tvCloseButton.setOnClickListener((View v) -> {
            DialogHelper.getInstance().closeDialog();
        });

        // Request code 103 is not SIMPLE_OK, and this call passes no button titles and no
        // listener.
        DialogHelper.getInstance().showCustomDialog(context, DIALOG_SHOW_FARE_BREAKDOWN, dialogView, true, null,
                null, null, ResourceUtil.getStyleId(context, "transparentBackgroundDialog"), false);
    }

    public interface DialogListener {
        void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode);

        void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode);
    }

    /**
     * Sets how the soft keyboard behaves for the current dialog window; a missing dialog or window
     * surfaces as a NullPointerException that is printed and ignored.
     */
    private void showHideKeyboard(boolean show) {
        try {
            if (show) {
                dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two negative constants choose a builder: NO_THEME gives the default dialog theme,
     * TRANS_THEME the transparent style, and any other value is used directly as a style resource
     * id.
     */
    private AlertDialog.Builder getDialogBuilder(Context context, int dialogResId) {
        AlertDialog.Builder builder;
        switch (dialogResId) {

            case NO_THEME: {
                builder = new AlertDialog.Builder(context);
                break;
            }
            case TRANS_THEME:
                builder = new AlertDialog.Builder(context, transparentBg());
                break;
            default:
                builder = new AlertDialog.Builder(context, dialogResId);
                break;
        }
        return builder;
    }

    /**
     * Looks up the transparent dialog style by name through the application context, so it works
     * without an activity.
     */
    public static int transparentBg() {
        return ResourceUtil.getStyleId(JalvaNexApplication.getContext(), "transparentBackgroundDialog");
    }

}
