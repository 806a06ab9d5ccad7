/*
 * Shows a list of cancel reasons in which at most one row is checked. The row whose index equals
 * lastCheckedPosition is drawn bold and checked, and getSelectedItem hands that reason back to the
 * caller. The selection is set from outside through updateSelectedPosition, which redraws every
 * row so the previous choice is cleared.
 */
package com.jalvanex.consumer.ui.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.CancelReasonModel;

import java.util.ArrayList;

public class CancelReasonAdapter extends
        RecyclerView.Adapter<CancelReasonAdapter.MyViewHolder> {

    private ArrayList<CancelReasonModel> reasonLists;
    /**
     * Index of the chosen reason, or -1 while none is chosen.
     */
    private int lastCheckedPosition = -1;

    public CancelReasonAdapter(ArrayList<CancelReasonModel> reasonLists) {
        this.reasonLists = reasonLists;
    }

    @NonNull
    @Override
    public CancelReasonAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                               int i) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext()).inflate(R.layout.adapter_cancel_reason_item, viewGroup, false);

        return new CancelReasonAdapter.MyViewHolder(itemView);
    }

    /**
     * Takes an adapter position from the caller. A full data-set refresh is used because both the
     * old row and the new row must be rebound.
     */
    public void updateSelectedPosition(int position) {
        lastCheckedPosition = position;
        notifyDataSetChanged();
    }

    public CancelReasonModel getSelectedItem() {

        // Returns null when the list is null or empty, or before any choice has been made.
        if (reasonLists != null && reasonLists.size() > 0 && lastCheckedPosition != -1)
            return reasonLists.get(lastCheckedPosition);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonAdapter.MyViewHolder holder,
                                 int position) {

        CancelReasonModel reasonModel = reasonLists.get(position);

        //set values
        holder.tvCancelReason.setText(reasonModel.getResponseText());
        // Bold type and the checkbox are both keyed to the same comparison, so at most one row
        // shows them.
        holder.tvCancelReason.setTypeface(position == lastCheckedPosition
                ? Typeface.DEFAULT_BOLD
                : Typeface.DEFAULT);

        holder.cbCancelReason.setChecked(position == lastCheckedPosition);
    }

    @Override
    public int getItemCount() {
        return reasonLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCancelReason;
        public CheckBox cbCancelReason;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCancelReason = itemView.findViewById(R.id.tv_cancel_reason);
            cbCancelReason = itemView.findViewById(R.id.cb_cancel_reason);

        }
    }
}
