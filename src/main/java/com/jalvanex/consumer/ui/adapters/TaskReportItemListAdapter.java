/*
 * Shows one card per TaskReportModel in a list, with the report date and its total, completed and
 * failed drop counts.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TaskReportModel;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class TaskReportItemListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Kept as the list passed in; every count and lookup reads it directly.
     */
    private ArrayList<TaskReportModel> TaskReportItems;

    public TaskReportItemListAdapter(Context context, ArrayList<TaskReportModel> taskReportModels) {
        this.context = context;
        this.TaskReportItems = taskReportModels;
    }

    @Override
    public int getCount() {
        return TaskReportItems.size();
    }

    @Override
    public TaskReportModel getItem(int position) {
        return TaskReportItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates only when no recycled view is offered. Passing parent with false applies the
        // parent's layout params without attaching the view, since the list attaches it itself.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.card_task_report_item, parent, false);
        }

        TaskReportModel taskReportModel = TaskReportItems.get(position);
        TextView tvTaskDate = convertView.findViewById(R.id.tv_task_date_time);
        tvTaskDate.setText(TimeConverterUtil.convertUTCtoGMTDate(taskReportModel.getDate()));
        TextView tvTotal = convertView.findViewById(R.id.tvTotalDrop);
        // String.valueOf turns each count into text. An int passed straight to setText would be
        // looked up as a string resource id instead.
        tvTotal.setText(String.valueOf(taskReportModel.getTotal_drop()));
        TextView tvComplete = convertView.findViewById(R.id.tvCompletedDrop);
        tvComplete.setText(String.valueOf(taskReportModel.getCompleted_drop()));
        TextView tvFailed = convertView.findViewById(R.id.tvFailedDrop);
        tvFailed.setText(String.valueOf(taskReportModel.getFailed_drop()));
        return convertView;
    }
}
