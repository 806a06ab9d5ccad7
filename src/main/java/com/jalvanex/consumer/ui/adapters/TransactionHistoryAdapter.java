/*
 * Shows a list of transactions in a RecyclerView, one row per TransactionModel. The whole list is
 * replaced through refreshTransactionHistory, which makes the view redraw every row. For each row,
 * onBindViewHolder reads the model at that position and fills in the type label, the date, the
 * amount with the baht symbol, the amount's colour and the booking code. The label and the colour
 * both depend on the model's transaction type, which the two private helpers choose.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TransactionModel;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionItemHolder> {
    private Context context;

    /**
     * Starts empty, so getItemCount returns 0 and no row is bound before the first refresh.
     */
    private ArrayList<TransactionModel> mTransactionsHistory = new ArrayList<>();

    /**
     * The context is kept so the currency string and colour resources can be read while rows are
     * bound.
     */
    public TransactionHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TransactionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);
        return new TransactionItemHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionItemHolder holder, int position) {
        TransactionModel model = mTransactionsHistory.get(position);
        holder.tvTransactionType.setText(getTransactionLabel(model));
        holder.tvTransactionDate.setText(getFormattedDate(model.getCreatedAt()));
        // The amount goes through Double.valueOf here and again on the next line, so the text and
        // the colour are worked out from the same value.
        holder.tvTransactionValue.setText(SupportUtils.getDisplayAmount(Double.valueOf(model.getAmount()), context.getString(R.string.text_baht_symbol)));
        holder.tvTransactionValue.setTextColor(getTransactionColor(model.getTransactionType(), Double.valueOf(model.getAmount())));
        holder.tvBookingCode.setText(model.getBookingCode());
        // Holders are reused, so visibility is set in both branches; a null booking code hides the
        // field instead of keeping whatever visibility a previous row left.
        holder.tvBookingCode.setVisibility(model.getBookingCode() != null ? View.VISIBLE : View.GONE);
    }

    private String getFormattedDate(String createdAt) {
        return TimeConverterUtil.convertServerIsoToGmt(createdAt);
    }

    @Override
    public int getItemCount() {
        return mTransactionsHistory.size();
    }

    /**
     * The given list is stored, not copied, so later changes the caller makes show up on the next
     * bind; notifyDataSetChanged then rebinds every row.
     */
    public void refreshTransactionHistory(ArrayList<TransactionModel> mTransactionsHistory) {
        this.mTransactionsHistory = mTransactionsHistory;
        notifyDataSetChanged();
    }

    // Types 10, 15 and 45 are always shown in red; others by the sign of the amount
    private int getTransactionColor(int transactionType, Double amount) {
        // For example, type 45 with amount 200 is red, type 20 with amount 200 is green, and type
        // 20 with amount -5 is red; a null amount also falls through to red.
        if (transactionType == 10 ||
                transactionType == 15 ||
                transactionType == 45) {
            return ContextCompat.getColor(context, R.color.red);
        }
        if (amount != null && amount >= 0)
            return ContextCompat.getColor(context, R.color.green);
        return ContextCompat.getColor(context, R.color.red);
    }

    private String getTransactionLabel(TransactionModel model) {
        int transactionType = model.getTransactionType();
        // Types 15 and 25 take the task type label; every other type, including 10 and 45, uses
        // the transaction type label.
        if (transactionType == 15 || transactionType == 25) {
            return model.getTaskTypeLabel();
        }
        else {
            return model.getTransactionTypeLabel();
        }
    }

    /**
     * The four fields are filled by ButterKnife.bind in the constructor, from the ids in the
     * inflated item_transaction row.
     */
    class TransactionItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_transaction_type)
        TextView tvTransactionType;
        @BindView(R.id.tv_transaction_value)
        TextView tvTransactionValue;
        @BindView(R.id.tv_transaction_date)
        TextView tvTransactionDate;
        @BindView(R.id.tv_booking_code)
        TextView tvBookingCode;

        private TransactionItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
