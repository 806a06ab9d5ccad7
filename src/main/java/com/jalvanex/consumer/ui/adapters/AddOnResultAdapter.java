/*
 * Shows a read-only summary of add-ons, one row each with name and price. When an add-on carries
 * request data, the row also shows the amount, the payment type and whichever bank details are
 * non-empty. On every bind, each bank field's row is shown or hidden and the account-number label
 * is set for the deposit type, so a recycled holder does not keep another add-on's details. The
 * adapter has no listeners and only reads the models it is given.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.AddOnData;
import com.jalvanex.consumer.mvp.models.AddOnModel;
import com.jalvanex.consumer.mvp.models.BankInfoModel;
import com.jalvanex.consumer.utils.SupportUtils;

import java.util.ArrayList;

public class AddOnResultAdapter extends RecyclerView.Adapter<AddOnResultAdapter.MyViewHolder> {

    private ArrayList<AddOnModel> addOnLists;
    private Context context;


    public AddOnResultAdapter(Context context, ArrayList<AddOnModel> addOnLists) {
        this.addOnLists = addOnLists;
        this.context = context;
    }

    @Override
    public AddOnResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_addon_result, parent, false);
        return new AddOnResultAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddOnResultAdapter.MyViewHolder holder, int position) {

        final AddOnModel addOnModel = addOnLists.get(position);

        holder.tvAddonName.setText(addOnModel.getName());
        holder.tvAddonAmount.setText(addOnModel.getPriceWithCurrency());

        AddOnData requestModel = addOnModel.getRequestModel();
        if(requestModel != null) {
            holder.layoutAddonData.setVisibility(View.VISIBLE);
            // Uses the add-on's own currency when set, otherwise the baht symbol string, and
            // SupportUtils formats the amount with it.
            holder.tvCodAmount.setText(SupportUtils.getDisplayAmount(requestModel.getAmount(), addOnModel.getCurrency() != null ?
                    addOnModel.getCurrency() : holder.itemView.getContext().getString(R.string.text_baht_symbol)));

            // bankInfo is dereferenced for every add-on with request data, whatever its deposit
            // type, so such data must carry a BankInfoModel.
            BankInfoModel bankInfo = requestModel.getBankInfo();

            // Each detail row appears only when its value is non-null and non-empty. Otherwise it
            // is hidden, so a recycled row shows no stale value.
            if(bankInfo.getAccountName() != null && !bankInfo.getAccountName().isEmpty()) {
                holder.layoutAccName.setVisibility(View.VISIBLE);
                holder.tvAccName.setText(bankInfo.getAccountName());
            } else {
                holder.layoutAccName.setVisibility(View.GONE);
            }

            if(bankInfo.getAccountNumber() != null && !bankInfo.getAccountNumber().isEmpty()) {
                // Deposit type 1 relabels the number as the prompt-pay ID. Any other type restores
                // the layout's original label, which a recycled holder would otherwise keep from a
                // type 1 row.
                if(requestModel.getDepositType() == 1) {
                    holder.tvLabelAccountNumber.setText(context.getString(R.string.text_prompt_pay_id));
                } else {
                    holder.tvLabelAccountNumber.setText(holder.defaultAccountNumberLabel);
                }

                holder.layoutAccNum.setVisibility(View.VISIBLE);
                holder.tvAccNum.setText(bankInfo.getAccountNumber());
            } else {
                holder.layoutAccNum.setVisibility(View.GONE);
            }

            if(bankInfo.getPhoneNumber() != null && !bankInfo.getPhoneNumber().isEmpty()) {
                holder.layoutPhone.setVisibility(View.VISIBLE);
                holder.tvPhone.setText(bankInfo.getPhoneNumber());
            } else {
                holder.layoutPhone.setVisibility(View.GONE);
            }

            if(bankInfo.getBankName() != null && !bankInfo.getBankName().isEmpty()) {
                holder.layoutBank.setVisibility(View.VISIBLE);
                holder.tvBank.setText(bankInfo.getBankName());
            } else {
                holder.layoutBank.setVisibility(View.GONE);
            }

            // Starts empty, so type 0 or any value outside 1 to 3 clears the payment-type text
            // instead of keeping a recycled row's label.
            String depositType = "";
            if(requestModel.getDepositType() != 0) {
                switch (requestModel.getDepositType()) {
                    case 1:
                        depositType = context.getString(R.string.text_prompt_pay);
                        break;
                    case 2:
                        depositType = context.getString(R.string.text_bank_deposit);
                        break;
                    case 3:
                        depositType = context.getString(R.string.text_cash);
                        break;
                }
            }

            holder.tvPaymentType.setText(depositType);

        } else {
            // Without request data the whole detail block is hidden and its fields are left as
            // they were.
            holder.layoutAddonData.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return addOnLists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAddonName;
        private TextView tvAddonAmount;
        private TextView tvCodAmount;
        private TextView tvPhone;
        private TextView tvAccNum;
        private TextView tvAccName;
        private TextView tvPaymentType;
        private TextView tvBank;
        private RelativeLayout layoutAddonData;
        private LinearLayout layoutPhone;
        private LinearLayout layoutBank;
        private LinearLayout layoutAccName;
        private LinearLayout layoutAccNum;
        private TextView tvLabelAccountNumber;
        /**
         * Captured once from the inflated layout, before any bind can change it, so it can be
         * restored for deposit types other than 1.
         */
        private CharSequence defaultAccountNumberLabel;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvAddonName = itemView.findViewById(R.id.tv_addon_name);
            tvAddonAmount = itemView.findViewById(R.id.tv_addon_amount);
            tvCodAmount = itemView.findViewById(R.id.tv_cod_amount);
            tvPhone = itemView.findViewById(R.id.tv_phone_number);
            tvAccNum = itemView.findViewById(R.id.tv_acc_number);
            tvAccName = itemView.findViewById(R.id.tv_acc_name);
            tvPaymentType = itemView.findViewById(R.id.tv_payment_type);
            tvBank = itemView.findViewById(R.id.tv_bank_name);
            layoutAddonData = itemView.findViewById(R.id.layout_addon_data);
            layoutPhone = itemView.findViewById(R.id.ll_phone);
            layoutBank = itemView.findViewById(R.id.ll_bank);
            layoutAccName = itemView.findViewById(R.id.ll_acc_name);
            layoutAccNum = itemView.findViewById(R.id.ll_acc_number);
            tvLabelAccountNumber = itemView.findViewById(R.id.tv_label_account_num);
            defaultAccountNumberLabel = tvLabelAccountNumber.getText();
        }
    }

}
