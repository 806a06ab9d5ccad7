/*
 * Builds the rows of a booking list for an AdapterView from TaskModel entries: task type, creation
 * time, pickup and drop-off addresses, fare and a coloured status label. The status colour comes
 * from mapping the task's stage to an index into two parallel arrays, one of text colours and one
 * of background drawables. Rows for task type 2 also show whether the trip is round or one way.
 * Views are reused when the AdapterView passes one back, but every field is looked up and set
 * again on each call.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class BookingItemListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TaskModel> taskListItems;
    /**
     * Indexes into colorArray and statusBorder. Both arrays are ordered grey, green, orange, blue,
     * so one index picks a matching text colour and background.
     */
    private static int GREY = 0;
    private static int GREEN = 1;
    private static int ORANGE = 2;
    private static int BLUE = 3;
    private int[] colorArray = {R.color.grey_border, R.color.drop_off_circle_color, R.color.colorPrimary, R.color.pick_up_circle_color};
    private int[] statusBorder = {R.drawable.status_bg_grey, R.drawable.status_bg_green, R.drawable.status_bg_orange, R.drawable.status_bg_blue};

    public BookingItemListAdapter(Context context, ArrayList<TaskModel> taskListItems) {
        this.context = context;
        this.taskListItems = taskListItems;
    }

    @Override
    public int getCount() {
        return taskListItems.size();
    }

    @Override
    public TaskModel getItem(int position) {
        return taskListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.card_bookings_item, viewGroup,
                    false);
        }
        TaskModel resultTaskItem = taskListItems.get(position);
        TextView tv_task_type = view.findViewById(R.id.tv_task_type);
        tv_task_type.setText(resultTaskItem.getTaskTypeDesc());

        TextView tv_task_date_time = view.findViewById(R.id.tv_task_date_time);
        // The stored creation time is converted by TimeConverterUtil before display.
        tv_task_date_time.setText(TimeConverterUtil.convertUTCtoGMT(resultTaskItem.getCreateAt()));

        TextView tv_pick_up_address = view.findViewById(R.id.tv_pick_up_address);
        tv_pick_up_address.setText(resultTaskItem.getPickUpAddress());

        TextView tv_drop_off_address = view.findViewById(R.id.tv_drop_off_address);
        tv_drop_off_address.setText(resultTaskItem.getDropOffAddress());

        TextView tv_total_fare = view.findViewById(R.id.tv_total_fare);
        // The fare is always shown with the baht symbol, whatever the task.
        tv_total_fare.setText(SupportUtils.getDisplayAmount(resultTaskItem.getPayAmount(), context.getString(R.string.text_baht_symbol)));

        TextView tvStatus = view.findViewById(R.id.tvw_task_status);
        tvStatus.setText(resultTaskItem.getStageDesc());

        // Stays 0, the grey entry, for any stage not listed below, so such a stage gets grey text
        // and the grey background. TASK_COMPLETED and TASK_PICKED_UP both map to green.
        int colorIndex = 0;
        switch (resultTaskItem.getStage()) {
            case Consts.TASK_FINDING_BIKER:
                colorIndex = ORANGE;
                break;
            case Consts.TASK_COMPLETED:
                colorIndex = GREEN;
                break;
            case Consts.TASK_PICKED_UP:
                colorIndex = GREEN;
                break;
            case Consts.TASK_BIKER_ASSIGN:
                colorIndex = BLUE;
                break;
            case Consts.TASK_CONSUMER_CANCELLED:
                colorIndex = GREY;
                break;
        }

        changeStatusLabelColor(tvStatus, colorIndex);

        TextView tvRoundTrip = view.findViewById(R.id.tv_round_trip);

        // Only task type 2 shows the trip label: isRoundTrip() returning 1 means round trip and
        // any other value means one way. Other task types hide the label so recycled rows don't
        // keep it.
        if(resultTaskItem.getTaskType() == 2) {
            tvRoundTrip.setVisibility(View.VISIBLE);
            if(resultTaskItem.isRoundTrip() == 1) {
                tvRoundTrip.setText(context.getString(R.string.text_round_trip));
            } else {
                tvRoundTrip.setText(context.getString(R.string.text_one_way));
            }
        } else {
            tvRoundTrip.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Applies the colour and the drawable at the same index, so the two arrays must stay in the
     * same order.
     */
    private void changeStatusLabelColor(TextView statusLabel, int colorIndex) {
        statusLabel.setTextColor(ContextCompat.getColor(context, colorArray[colorIndex]));
        SupportUtils.setBackgroundDrawable(context, statusLabel, statusBorder[colorIndex]);
    }
}
