/*
 * Builds one booking card per TaskModel for a ViewPager. Each card shows the task type, the
 * creation time converted from UTC, the pick-up and drop-off addresses, the fare with the baht
 * symbol and a coloured stage label. The card view itself is the page key, so isViewFromObject
 * compares identity and destroyItem removes that view. Clicking a card passes its task id to the
 * listener set through setOnIssueClickedListener.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.SupportUtils;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.util.ArrayList;

public class ReportIssueAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<TaskModel> taskListItems;
    /**
     * GREY, GREEN, ORANGE and BLUE index the parallel colorArray and statusBorder arrays, so one
     * index picks both the label's text colour and its background. Example: ORANGE is 2, giving
     * colorPrimary text on status_bg_orange.
     */
    private static int GREY = 0;
    private static int GREEN = 1;
    private static int ORANGE = 2;
    private static int BLUE = 3;
    private int[] colorArray = {R.color.grey_border, R.color.drop_off_circle_color, R.color.colorPrimary, R.color.pick_up_circle_color};
    private int[] statusBorder = {R.drawable.status_bg_grey, R.drawable.status_bg_green, R.drawable.status_bg_orange, R.drawable.status_bg_blue};
    /**
     * Read on each click rather than when the card is built, so a listener set later still applies
     * to cards already shown. It must be set before any card is clicked.
     */
    private OnIssueClickedListener onIssueClickedListener;

    public interface OnIssueClickedListener {
        void onIssueClicked(String id);
    }

    public ReportIssueAdapter(Context context, ArrayList<TaskModel> taskListItems) {
        this.context = context;
        this.taskListItems = taskListItems;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final ViewGroup itemView = (ViewGroup) layoutInflater.inflate(R.layout.card_bookings_item, container, false);
        // WrapContentViewPager finds the shown page by this tag.
        itemView.setTag(position);
        ((LinearLayout) itemView.findViewById(R.id.layout_history_parent)).setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        CardView selectedCardView = itemView.findViewById(R.id.card_view_outer);
        setBackground(selectedCardView);

        final TaskModel taskItem = taskListItems.get(position);
        selectedCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIssueClickedListener.onIssueClicked(taskItem.getTaskId());
            }
        });
        ((TextView) itemView.findViewById(R.id.tv_task_type)).setText(taskItem.getTaskTypeDesc());
        ((TextView) itemView.findViewById(R.id.tv_task_date_time)).setText(TimeConverterUtil.convertUTCtoGMT(taskItem.getCreateAt()));
        ((TextView) itemView.findViewById(R.id.tv_pick_up_address)).setText(taskItem.getPickUpAddress());
        ((TextView) itemView.findViewById(R.id.tv_drop_off_address)).setText(taskItem.getDropOffAddress());
        ((TextView) itemView.findViewById(R.id.tv_total_fare)).setText(SupportUtils.getDisplayAmount(Double.valueOf(taskItem.getPayAmount()), context.getString(R.string.text_baht_symbol)));

        TextView statusTextView = itemView.findViewById(R.id.tvw_task_status);
        statusTextView.setText(taskItem.getStageDesc());

        // Stages not listed keep GREY. Picked-up and completed both map to GREEN.
        int statusColorIndex = GREY;
        switch (taskItem.getStage()) {
            case Consts.TASK_FINDING_BIKER:
                statusColorIndex = ORANGE;
                break;
            case Consts.TASK_BIKER_ASSIGN:
                statusColorIndex = BLUE;
                break;
            case Consts.TASK_PICKED_UP:
                statusColorIndex = GREEN;
                break;
            case Consts.TASK_CONSUMER_CANCELLED:
                statusColorIndex = GREY;
                break;
            case Consts.TASK_COMPLETED:
                statusColorIndex = GREEN;
                break;
        }
        changeStatusLabelColor(statusTextView, statusColorIndex);

        TextView roundTripStatusTextView = itemView.findViewById(R.id.tv_round_trip);

        //Set Round trip text
        if (taskItem.getTaskType() == 2) {
            roundTripStatusTextView.setVisibility(View.VISIBLE);
            if (taskItem.isRoundTrip() == 1) {
                roundTripStatusTextView.setText(context.getString(R.string.text_round_trip));
            } else {
                roundTripStatusTextView.setText(context.getString(R.string.text_one_way));
            }
        } else {
            roundTripStatusTextView.setVisibility(View.GONE);
        }

        // The page is attached to the container before it is returned, which PagerAdapter requires
        // of instantiateItem.
        container.addView(itemView);

        return itemView;
    }

    private void setBackground(View view) {
        // Every card gets the same bordered background, whatever its stage.
        SupportUtils.setBackgroundDrawable(context, view, R.drawable.bg_border_dialog);
    }

    private void changeStatusLabelColor(TextView view, int colorIndex) {
        // colorArray holds colour resource ids, which are resolved to actual colour values here.
        view.setTextColor(ContextCompat.getColor(context, colorArray[colorIndex]));
        SupportUtils.setBackgroundDrawable(context, view, statusBorder[colorIndex]);
    }

    @Override
    public int getCount() {
        return taskListItems.size();
    }

    public TaskModel getItem(int pos) {
        return taskListItems.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on the root of card_bookings_item being a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    public void setOnIssueClickedListener(OnIssueClickedListener onIssueClickedListener) {
        this.onIssueClickedListener = onIssueClickedListener;
    }
}
