/*
 * Shows a list of payment profiles in a RecyclerView using two row kinds, one for credit cards and
 * one for wallets. getItemViewType picks the kind from each profile's payment method,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the profile at the same position. Every row shows a selection mark when its profile
 * reports itself selected. All callbacks read the same list field, which updateList can swap for a
 * new list.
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

public class PaymentBookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so every callback reads the caller's list; changes made to it elsewhere
     * are not redrawn until the adapter is notified.
     */
    private ArrayList<PaymentProfile> paymentList;
    private LayoutInflater mInflater;

    /**
     * View type codes passed between getItemViewType and onCreateViewHolder; they are not the
     * payment method values, which is why method 2 maps to code 1.
     */
    private static final int ITEM_TYPE_CREDIT_CARD = 1;
    private static final int ITEM_TYPE_WALLET = 2;

    public PaymentBookingListAdapter(Context context, ArrayList<PaymentProfile> paymentList) {
        this.context = context;
        this.paymentList = paymentList;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than the card code, not only the wallet code, gets the wallet layout
        // and holder.
        if (viewType == ITEM_TYPE_CREDIT_CARD) {
            view = mInflater.inflate(R.layout.item_payment_booking, parent, false);
            return new CreditCardViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_wallet_booking, parent, false);
            return new WalletViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class built in onCreateViewHolder, so only profiles with
        // payment method 2 reach the card branch.
        if (holder instanceof CreditCardViewHolder) {
            CreditCardViewHolder creditCardViewHolder = (CreditCardViewHolder) holder;
            PaymentProfile paymentItem = paymentList.get(position);
            creditCardViewHolder.tvCardNumber.setText(paymentItem.getLastDigits());
            creditCardViewHolder.ivCardType.setImageResource(PaymentManager.getCardBrandDrawable(paymentItem.getBrand(), paymentItem.getIsActive()));
            // The status line shows only for an inactive card whose status maps to a nonzero
            // string resource, zero meaning no text; an active card always hides it. The status is
            // looked up twice, once to test and once to read.
            if (!paymentItem.getIsActive() && PaymentManager.getFormattedStatus(paymentItem.getStatus()) != 0) {
                creditCardViewHolder.tvCardStatus.setVisibility(View.VISIBLE);
                creditCardViewHolder.tvCardStatus.setText(context.getString(PaymentManager.getFormattedStatus(paymentItem.getStatus())));
            } else {
                // Hiding it explicitly stops a recycled row from keeping the status of an earlier
                // card.
                creditCardViewHolder.tvCardStatus.setVisibility(View.GONE);
            }

            // Set both ways on each bind because holders are reused across positions.
            creditCardViewHolder.ivCardSelect.setVisibility(paymentItem.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            WalletViewHolder walletViewHolder = (WalletViewHolder) holder;
            PaymentProfile paymentItem = paymentList.get(position);
            // The name is the localized wallet label, a spaced hyphen, then the account name:
            // label L and account A give "L - A".
            walletViewHolder.tvWalletName.setText(String.format("%s - %s", context.getString(R.string.text_wallet), paymentItem.getAccountName()));
            // A default DecimalFormat groups thousands and keeps at most three fraction digits, so
            // currency C with balance 1234.5 reads "C 1,234.5" in an English locale.
            walletViewHolder.tvWalletBalance.setText(TextUtils.concat(paymentItem.getCurrency(), " ", new DecimalFormat().format(paymentItem.getAccountBalance())));
            walletViewHolder.ivCardSelect.setVisibility(paymentItem.isSelected() ? View.VISIBLE : View.GONE);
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

    /**
     * Returns the profile at the given position; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public PaymentProfile getPaymentObject(int index) {
        return paymentList.get(index);
    }

    /**
     * Swaps in the new list and redraws every row; the list must not be null, since getItemCount
     * calls size on it.
     */
    public void updateList(ArrayList<PaymentProfile> paymentProfiles) {
        paymentList = paymentProfiles;
        notifyDataSetChanged();
    }

    class CreditCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;

        @BindView(R.id.tv_card_status)
        TextView tvCardStatus;

        @BindView(R.id.iv_card_type)
        ImageView ivCardType;

        @BindView(R.id.iv_payment_select)
        ImageView ivCardSelect;


        private CreditCardViewHolder(View itemView) {
            super(itemView);
            // Binding looks up each annotated id in itemView, so the booking card layout must
            // contain all four views.
            ButterKnife.bind(this, itemView);
        }
    }

    class WalletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wallet_account_name)
        TextView tvWalletName;

        @BindView(R.id.tv_Wallet_balance)
        TextView tvWalletBalance;

        /**
         * Shares its id with the card row's selection mark, so both booking layouts use the same
         * id.
         */
        @BindView(R.id.iv_payment_select)
        ImageView ivCardSelect;

        private WalletViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
