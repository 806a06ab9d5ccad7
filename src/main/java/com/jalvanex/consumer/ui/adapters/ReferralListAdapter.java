/*
 * Shows referrals in a RecyclerView with one header row at position 0 and one row per referral
 * below it. The type string, "pending" or anything else, picks the header title and the label that
 * follows the count. Item rows read the referral at position minus one, so adapter positions and
 * list indexes always differ by the header.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.ReferralListModel;

import java.util.ArrayList;

public class ReferralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_ITEM = 1;    // IF the view under inflation and population is header or Item
    /**
     * Compared with "pending". Any other value, such as "completed", gets the earned-discount
     * header and the completed-rides label.
     */
    private String type;

    private ArrayList<ReferralListModel.Referrals> referrals;

    public ReferralListAdapter(ArrayList<ReferralListModel.Referrals> referrals, String type) {
        this.type = type;
        this.referrals = referrals;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_referral, parent, false);
            return new VHHeader(v); //inflate your layout and pass it to view holder
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral, parent, false);
            return new VHItem(v); //inflate your layout and pass it to view holder
        }
    }

    private ReferralListModel.Referrals getItem(int position) {
        return referrals.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHHeader) {
            final VHHeader vhHeader = (VHHeader) holder;
            String count;
            if(type.equals("pending")) {
                vhHeader.mTvHeader.setText(R.string.text_signedup_not_earned);
                // getItemCount() - 1 removes the header row, so this is the number of referrals.
                // Example: 3 referrals give 4 rows and a header count of 3 followed by the pending
                // label.
                count = String.valueOf(getItemCount()-1) + " " + vhHeader.mTvPendingNum.getContext().getString(R.string.text_pending);
            } else {
                vhHeader.mTvHeader.setText(R.string.text_earned_discounts_from_referral);
                count = String.valueOf(getItemCount() -1) + " " + vhHeader.mTvPendingNum.getContext().getString(R.string.text_completed_rides);
            }
            vhHeader.mTvPendingNum.setText(count);
        } else if (holder instanceof VHItem) {
            // Position 0 is the header, so row 1 shows referrals[0] and row n shows referrals[n -
            // 1].
            ReferralListModel.Referrals currentItem = getItem(position-1);
            final VHItem VHItem = (VHItem) holder;

            VHItem.mTvName.setText(currentItem.getFullName());
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, which is shown even when the list is empty, with a count of
        // 0.
        return referrals.size() + 1;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHHeader extends RecyclerView.ViewHolder {
        TextView mTvHeader, mTvPendingNum;

        VHHeader(View itemView) {
            super(itemView);
            mTvHeader = itemView.findViewById(R.id.tv_referral_header);
            mTvPendingNum = itemView.findViewById(R.id.tv_referral_pending);
        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        TextView mTvName;

        VHItem(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_referral_name);
        }
    }
}
