/*
 * Shows selectable add-ons as checkbox rows in a RecyclerView and keeps each AddOnModel's checked
 * flag in step with its checkbox. onBindViewHolder fills a row, attaches the checkbox, row and
 * info-icon listeners, and then applies the model's tick and enabled state. Ticks and row taps on
 * the add-on with id 2 go to OnAddOnAdapterListener instead of being applied here. Unticking an
 * add-on that carries request data opens a discard dialog; confirming it clears that data and the
 * round-trip force tick, then rebinds every row. getSelectedItems reads the models back out, so
 * the models, not the views, hold the selection.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BankInfoModel;
import com.jalvanex.consumer.utils.DialogHelper;

import java.util.ArrayList;

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.MyViewHolder> {

    /**
     * Held by reference, so the checkbox handlers write checked flags straight into the caller's
     * models. getItemCount needs it non-null.
     */
    private ArrayList<AddOnModel> addOnLists;
    /**
     * Gets the adapter position when the id 2 add-on is ticked without request data or when its
     * row is tapped.
     */
    private OnAddOnAdapterListener listener;
    private Context context;

    public AddOnAdapter(Context context, ArrayList<AddOnModel> addOnLists, OnAddOnAdapterListener listener) {
        this.listener = listener;
        this.addOnLists = addOnLists;
        this.context = context;
    }

    /**
     * Swaps in a new list and rebinds every row, so later checkbox changes land in the new list's
     * models.
     */
    public void updateList(ArrayList<AddOnModel> addOnLists) {
        this.addOnLists = addOnLists;
        notifyDataSetChanged();
    }

    @Override
    public AddOnAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_addon, parent, false);
        return new AddOnAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddOnAdapter.MyViewHolder holder, int position) {

        // Reads the model at the holder's current adapter position. The handlers below capture
        // this model and act on it until the row is bound again.
        final AddOnModel addOnModel = addOnLists.get(holder.getAdapterPosition());
        holder.tvAddOnsTitle.setText(addOnModel.getName());
        holder.tvAddOnsPrice.setText(addOnModel.getPriceWithCurrency());

        // Deposit info appears only when the add-on carries request data with a non-zero deposit
        // type.
        AddOnData requestModel = addOnModel.getRequestModel();
        if(requestModel != null && requestModel.getDepositType() != 0) {
            holder.layoutDepositInfo.setVisibility(View.VISIBLE);
            holder.tvDepositInfo.setText(requestModel.getDepositInfo(context));

            BankInfoModel bankInfo = requestModel.getBankInfo();
            // Only deposit type 2 reads bankInfo, because of the short-circuit test. With a
            // non-empty logo URL that remote logo is loaded; otherwise the request model's own
            // drawable is used.
            if(requestModel.getDepositType() == 2 && bankInfo.getBanklogoUrl() != null
                    && !bankInfo.getBanklogoUrl().isEmpty()) {
                Glide.with(context).load(bankInfo.getBanklogoUrl()).into(holder.ivDepositIcon);
            } else {
                Glide.with(context).load(requestModel.getDepositDrawable()).into(holder.ivDepositIcon);
            }
        } else {
            holder.layoutDepositInfo.setVisibility(View.GONE);
        }

        // This handler is attached before the bound state is set further down. Those setChecked
        // calls therefore run through it whenever they change the box's current tick, which a
        // recycled holder may carry over from another row.
        holder.cbAddOns.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    // For id 2, a tick without request data is not kept: the listener is told and
                    // the box is unticked again. That re-enters this handler with checked false
                    // and, since request data is still null, stores false on the model.
                    if (addOnModel.getId() == 2) {
                        if (!addOnModel.isChecked() && addOnModel.getRequestModel() == null) {
                            listener.onItemClick(holder.getAdapterPosition());
                            holder.cbAddOns.setChecked(false);
                        }
                    } else {
                        // A force-checked add-on's flag is left alone, and getSelectedItems counts
                        // it through isForceChecked anyway.
                        if (!addOnModel.isForceChecked()) {
                            addOnModel.setChecked(true);
                        }
                    }
                } else {
                    // With request data present, the untick is refused: the box is re-ticked and
                    // the dialog decides whether the data is discarded.
                    if(addOnModel.getRequestModel() == null) {
                        addOnModel.setChecked(false);
                    } else {
                        showDiscardInfoDialog(addOnModel);
                        holder.cbAddOns.setChecked(true);
                    }
                }
            }
        });

        holder.addOnsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the id 2 row always goes to the listener, even when it is already
                // ticked. Other rows flip the box, which runs the checked handler above, unless
                // the add-on is force-checked.
                if (addOnModel.getId() == 2) {
                    listener.onItemClick(holder.getAdapterPosition());
                } else {
                    if(!addOnModel.isForceChecked()) {
                        holder.cbAddOns.setChecked(!holder.cbAddOns.isChecked());
                    }
                }
            }
        });

        holder.ivAddOnsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(addOnModel);
            }
        });

        // A force-checked id 1 shows as ticked and can't be changed. Id 1 is always shown as
        // available, so it is never greyed out.
        if(addOnModel.getId() == 1) {
            // Availability is applied first because it enables the checkbox; the force-checked
            // branch then disables it. Swapping the order would leave a forced tick editable.
            toggleAddonAvailability(holder, true);
            if(addOnModel.isForceChecked()) {
                holder.cbAddOns.setChecked(true);
                holder.cbAddOns.setEnabled(false);
            } else {
                holder.cbAddOns.setChecked(addOnModel.isChecked());
                holder.cbAddOns.setEnabled(true);
            }
        } else {
            // Other add-ons keep the model's tick even when isDisable greys out and disables the
            // row.
            holder.cbAddOns.setChecked(addOnModel.isChecked());
            toggleAddonAvailability(holder, !addOnModel.isDisable());
        }

        if (addOnModel.getId() == 2) {
            holder.addOnsArrow.setVisibility(View.VISIBLE);
        } else {
            holder.addOnsArrow.setVisibility(View.GONE);
        }

        // Reset on every bind, because a recycled holder may still have the price hidden from an
        // id 1 row.
        holder.tvAddOnsPrice.setVisibility(View.VISIBLE);

        // An id 1 add-on with a price of zero or less shows no price. For example, price 0 hides
        // it and price 50 shows it.
        if (addOnModel.getId() == 1) {
            if(addOnModel.getPrice() <= 0) {
                holder.tvAddOnsPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables or disables every interactive view of a row together, and switches the title and
     * price between their normal colours and gray.
     */
    private void toggleAddonAvailability(AddOnAdapter.MyViewHolder holder, boolean isAvailable) {
        holder.cbAddOns.setEnabled(isAvailable);
        holder.addOnsArrow.setEnabled(isAvailable);
        holder.tvAddOnsTitle.setTextColor(ContextCompat.getColor(context, isAvailable ? R.color.black : R.color.gray));
        holder.tvAddOnsPrice.setTextColor(ContextCompat.getColor(context, isAvailable ? R.color.colorSecondary : R.color.gray));
        holder.addOnsLayout.setEnabled(isAvailable);
        holder.ivAddOnsInfo.setEnabled(isAvailable);
        holder.layoutDepositInfo.setEnabled(isAvailable);
    }

    /**
     * OK clears the add-on's request data through clearAddOnData. Close only dismisses the dialog,
     * leaving the box that the checked handler re-ticked.
     */
    private void showDiscardInfoDialog(final AddOnModel addOnModel) {
        DialogHelper.getInstance().showAlert(context, DialogHelper.DEFAULT_DIALOG_CODE, context.getString(R.string.title_unsaved_changes),
                context.getString(R.string.text_unsaved_service),
                true, context.getString(R.string.button_ok),
                context.getString(R.string.button_close), new DialogHelper.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
                        clearAddOnData(addOnModel);
                        helper.closeDialog();
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
                        helper.closeDialog();
                    }
                });
    }

    /**
     * Shows the add-on's name and description with a single close button and no listener.
     */
    private void showInfoDialog(AddOnModel addOnModel) {
        DialogHelper.getInstance().showAlert(context, 0,
                addOnModel.getName(),
                addOnModel.getDesc(), true,
                context.getString(R.string.button_close),
                null, null);
    }

    /**
     * Unticks the add-on, drops its request data and lifts the forced tick on the round trip.
     * Then it rebinds all rows so that entry's checkbox is enabled again.
     */
    private void clearAddOnData(AddOnModel addOnModel) {
        addOnModel.setChecked(false);
        addOnModel.setRequestModel(null);
        getRoundTrip().setForceChecked(false);
        notifyDataSetChanged();
    }

    /**
     * Collects the checked or force-checked add-ons in list order. For example, three models where
     * one is checked and another force-checked give a list of two. A non-empty list with nothing
     * selected gives an empty list, but a null or empty list gives null, so callers must check for
     * null.
     */
    public ArrayList<AddOnModel> getSelectedItems() {
        if (addOnLists != null && addOnLists.size() > 0) {
            ArrayList<AddOnModel> arr_selectedItems = new ArrayList<>();
            for (int i = 0; i < addOnLists.size(); i++) {
                if (addOnLists.get(i).isChecked() || addOnLists.get(i).isForceChecked())
                    arr_selectedItems.add(addOnLists.get(i));
            }
            return arr_selectedItems;
        }
        return null;
    }

    /**
     * The round trip is the add-on with id 1, wherever the server lists it; the first entry when
     * there is none. This requires a non-empty list.
     */
    private AddOnModel getRoundTrip() {
        for (AddOnModel addOnModel : addOnLists) {
            if (addOnModel.getId() == 1) {
                return addOnModel;
            }
        }
        return addOnLists.get(0);
    }

    @Override
    public int getItemCount() {
        return addOnLists.size();
    }

    /**
     * Holds a row's views, looked up once per inflated adapter_addon layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAddOnsTitle;
        private TextView tvAddOnsPrice;
        private AppCompatCheckBox cbAddOns;
        private ImageView ivAddOnsInfo;
        private RelativeLayout addOnsLayout;
        private ImageView addOnsArrow;
        private LinearLayout layoutDepositInfo;
        private TextView tvDepositInfo;
        private ImageView ivDepositIcon;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvAddOnsTitle = itemView.findViewById(R.id.tv_item_addons);
            cbAddOns = itemView.findViewById(R.id.cb_item_addons);
            tvAddOnsPrice = itemView.findViewById(R.id.tv_item_addons_price);
            ivAddOnsInfo = itemView.findViewById(R.id.iv_item_addons_info);
            addOnsLayout = itemView.findViewById(R.id.rl_addtional_item);
            addOnsArrow = itemView.findViewById(R.id.iv_addons_arrow);
            layoutDepositInfo = itemView.findViewById(R.id.ll_deposit_info);
            tvDepositInfo = itemView.findViewById(R.id.tv_item_deposit_info);
            ivDepositIcon = itemView.findViewById(R.id.iv_item_deposit_icon);
        }
    }

    /**
     * Implemented by the host to handle the id 2 add-on; it receives the row's adapter position.
     */
    public interface OnAddOnAdapterListener {
        void onItemClick(int position);
    }
}
