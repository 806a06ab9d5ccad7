/*
 * Shows payment profiles in a RecyclerView, with a credit-card row for payment method 2 and a
 * wallet row for any other method. getItemViewType maps each profile to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the profile at the same position. The list given to the constructor is the only data
 * source; rows show no selection mark, and the adapter offers no way to replace the list.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.PaymentProfile;
import com.jalvanex.consumer.utils.PaymentManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PaymentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller's list decides row count and order; outside changes need a
     * notify call on the adapter before they are redrawn.
     */
    private ArrayList<PaymentProfile> paymentList;
    private LayoutInflater mInflater;

    /**
     * Row kind codes shared by getItemViewType and onCreateViewHolder; payment method 2 maps to
     * code 1.
     */
    private static final int ITEM_TYPE_CREDIT_CARD = 1;
    private static final int ITEM_TYPE_WALLET = 2;

    public PaymentListAdapter(Context context, ArrayList<PaymentProfile> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any code other than the card code falls through to the wallet layout and holder.
        if (viewType == ITEM_TYPE_CREDIT_CARD) {
            view = mInflater.inflate(R.layout.adapter_payment, parent, false);
            return new CreditCardViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_wallet, parent, false);
            return new WalletViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CreditCardViewHolder) {
            CreditCardViewHolder creditCardViewHolder = (CreditCardViewHolder) holder;
            // The holder class made in onCreateViewHolder decides the branch, so only profiles
            // with payment method 2 arrive in this one.
            PaymentProfile paymentItem = paymentList.get(position);
            creditCardViewHolder.tvCardNumber.setText(paymentItem.getLastDigits());
            creditCardViewHolder.ivCardType.setImageResource(PaymentManager.getCardBrandDrawable(paymentItem.getBrand(), paymentItem.getIsActive()));
            // The status line appears only for an inactive card whose status maps to a nonzero
            // string resource; for an active card, or a zero mapping, it is hidden.
            if (!paymentItem.getIsActive() && PaymentManager.getFormattedStatus(paymentItem.getStatus()) != 0) {
                creditCardViewHolder.tvCardStatus.setVisibility(View.VISIBLE);
                creditCardViewHolder.tvCardStatus.setText(context.getString(PaymentManager.getFormattedStatus(paymentItem.getStatus())));
            } else {
                // Hiding explicitly keeps a recycled row from showing the status of a card bound
                // to it earlier.
                creditCardViewHolder.tvCardStatus.setVisibility(View.GONE);
            }
        } else {
            WalletViewHolder walletViewHolder = (WalletViewHolder) holder;
            PaymentProfile paymentItem = paymentList.get(position);
            // Joins the localized wallet label and the account name with a spaced hyphen: label L
            // and account A give "L - A".
            walletViewHolder.tvWalletName.setText(String.format("%s - %s", context.getString(R.string.text_wallet), paymentItem.getAccountName()));
            // A default DecimalFormat groups thousands and keeps up to three fraction digits, so
            // currency C and balance 1234.5 show "C 1,234.5" in an English locale.
            walletViewHolder.tvWalletBalance.setText(TextUtils.concat(paymentItem.getCurrency(), " ", new DecimalFormat().format(paymentItem.getAccountBalance())));
        }
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = paymentList.get(position).getPaymentMethod();
        // payment method 2 is a credit card, everything else is shown as a wallet
        return type == 2 ? ITEM_TYPE_CREDIT_CARD : ITEM_TYPE_WALLET;
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;

        @BindView(R.id.tv_card_status)
        TextView tvCardStatus;

        @BindView(R.id.iv_card_type)
        ImageView ivCardType;


        private CreditCardViewHolder(View itemView) {
            super(itemView);
            // Binding resolves each annotated id in itemView, so the card layout must hold all
            // three views.
            ButterKnife.bind(this, itemView);
        }
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wallet_account_name)
        TextView tvWalletName;

        @BindView(R.id.tv_Wallet_balance)
        TextView tvWalletBalance;

        private WalletViewHolder(View itemView) {
            super(itemView);
            // Both ids must be present in the wallet layout, or binding throws when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
