/*
 * Shows one card per biker with the biker's name and total, completed and failed drop counts,
 * binding IndividualBikerModel entries by position. The list is held by reference and is only read
 * during binding. Each card's four text views are looked up once when the card is inflated and
 * reused on every later bind of that holder.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.IndividualBikerModel;

import java.util.ArrayList;

public class BikerListAdapter extends RecyclerView.Adapter<BikerListAdapter.MyViewHolder> {

    private ArrayList<IndividualBikerModel> bikerList;
    private Context context;

    public BikerListAdapter(Context context, ArrayList<IndividualBikerModel> bikerList) {
        this.bikerList = bikerList;
        this.context = context;
    }

    @Override
    public BikerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_task_report_item, parent, false);
        return new BikerListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BikerListAdapter.MyViewHolder holder, int position) {


        final IndividualBikerModel model = bikerList.get(position);
        // The name goes into the view with id tv_task_date_time in the card_task_report_item
        // layout.
        holder.tv_task_date_time.setText(model.getFull_name());
        // String.valueOf is needed because TextView.setText(int) treats an int as a string
        // resource id and would look up a resource for a plain count.
        holder.tv_TotalDrop.setText(String.valueOf(model.getTotal_drop()));
        holder.tv_CompletedDrop.setText(String.valueOf(model.getCompleted_drop()));
        holder.tv_FailedDrop.setText(String.valueOf(model.getFailed_drop()));
    }


    @Override
    public int getItemCount() {
        return bikerList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_task_date_time;
        private TextView tv_TotalDrop;
        private TextView tv_CompletedDrop;
        private TextView tv_FailedDrop;

        private MyViewHolder(View itemView) {
            super(itemView);

            tv_task_date_time = itemView.findViewById(R.id.tv_task_date_time);
            tv_TotalDrop = itemView.findViewById(R.id.tvTotalDrop);
            tv_CompletedDrop = itemView.findViewById(R.id.tvCompletedDrop);
            tv_FailedDrop = itemView.findViewById(R.id.tvFailedDrop);
        }
    }


}
