/*
 * Draws a booking's stops as a vertical timeline in a RecyclerView: a "booking confirmed" header
 * row, one row per task point, and a footer row with the delivery or cancellation outcome.
 * onBindViewHolder routes each position to a draw method by position alone. Each draw method sets
 * the title, colors, circle drawable, the dotted connector below the row and a time line. The task
 * model, stage and biker flag are set only in refreshData, which must run before a non-empty list
 * is bound, because the header and footer read mTaskModel.
 */
package com.jalvanex.consumer.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.models.TaskPointModel;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.TimeConverterUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TaskPointsAdapter extends RecyclerView.Adapter<TaskPointsAdapter.TaskPointViewHolder> {

    private final Context mContext;
    /**
     * Replaced, not copied, by the constructor and by refreshData. Its size decides the row count.
     */
    private ArrayList<TaskPointModel> mTaskPoints = new ArrayList<>();
    private TaskModel mTaskModel;
    /**
     * The stage copied from mTaskModel. It is compared with the Consts cancel and complete values
     * in the footer and in ongoing drop-off rows.
     */
    private int mStage;
    /**
     * Set from refreshData's isOngoingBooking argument. It only decides the color of the connector
     * under the header.
     */
    private boolean mHasBiker;

    public TaskPointsAdapter(Context context, ArrayList<TaskPointModel> taskPoints) {
        mTaskPoints = taskPoints;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Adds a header and a footer around the points. For example, 3 points give 5 rows: header
        // 0, pickup 1, drop-offs 2 and 3, footer 4. An empty list shows no rows, not even the
        // header and footer.
        return mTaskPoints.size() > 0 ? mTaskPoints.size() + 2 : 0;
    }

    @NonNull
    @Override
    public TaskPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_point, parent, false);
        return new TaskPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskPointViewHolder taskPointViewHolder, int position) {
        // Holders are recycled, so a blink started by an earlier ongoing row is stopped before the
        // row is redrawn.
        taskPointViewHolder.ivPointCircle.clearAnimation();
        // Order matters. The final else treats every remaining row as a drop-off, so the footer
        // must be caught first; otherwise the last row would read mTaskPoints at index size, past
        // its end. Point rows read position - 1 because row 0 is the header.
        if (isHeader(position)) {
            drawHeaderPoint(taskPointViewHolder);
        } else if (isFooter(position)) {
            drawFooterPoint(taskPointViewHolder, mTaskPoints.get(mTaskPoints.size() - 1));
        } else if (isPickupPoint(position)) {
            drawPickupPoint(taskPointViewHolder, mTaskPoints.get(position - 1));
        } else {
            drawDropOffPoint(taskPointViewHolder, position, mTaskPoints.get(position - 1));
        }
    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Row 0 shows only a title and the booking's creation time from mTaskModel. The connector
     * below it turns orange when a biker is on the booking.
     */
    private void drawHeaderPoint(TaskPointViewHolder taskPointViewHolder) {
        taskPointViewHolder.tvPointName.setVisibility(View.GONE);
        taskPointViewHolder.tvPointAddress.setVisibility(View.GONE);
        taskPointViewHolder.ivPointProgress.setVisibility(View.VISIBLE);
        taskPointViewHolder.tvPointTime.setVisibility(View.VISIBLE);
        taskPointViewHolder.tvPointTime.setText(getTaskPointCompletedTime(mTaskModel.getCreateAt()));
        taskPointViewHolder.tvPointTitle.setText(R.string.text_booking_confirmed);
        taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.orange_circle));
        if (mHasBiker) {
            taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_orange));
        } else {
            taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_grey));
        }
    }

    private boolean isFooter(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * The last row has no name, no address and no connector. It starts as a gray-circled
     * "successfully delivered" entry. Each of the three cancel stages swaps in its own cancel
     * text, a cross icon and the task's last-updated time. A completed stage only turns the circle
     * orange.
     */
    private void drawFooterPoint(TaskPointViewHolder taskPointViewHolder, TaskPointModel taskPointModel) {
        taskPointViewHolder.tvPointName.setVisibility(View.GONE);
        taskPointViewHolder.tvPointAddress.setVisibility(View.GONE);
        taskPointViewHolder.ivPointProgress.setVisibility(View.GONE);
        taskPointViewHolder.tvPointTime.setVisibility(View.VISIBLE);
        String pointTitle = mContext.getString(R.string.text_successfully_delivered);
        int titleTextColor = ContextCompat.getColor(mContext, R.color.black);
        Drawable pointCircle = ContextCompat.getDrawable(mContext, R.drawable.gray_circle);

        switch (mStage) {
            case Consts.TASK_CONSUMER_CANCELLED:
                pointTitle = mContext.getString(R.string.text_booking_cancelled);
                pointCircle = ContextCompat.getDrawable(mContext, R.drawable.cross_icon);
                taskPointViewHolder.tvPointTime.setText(getTaskPointCompletedTime(mTaskModel.getLastUpdated()));
                break;
            case Consts.TASK_OPERATOR_CANCELLED:
                pointTitle = mContext.getString(R.string.text_cancelled_by_operator);
                pointCircle = ContextCompat.getDrawable(mContext, R.drawable.cross_icon);
                taskPointViewHolder.tvPointTime.setText(getTaskPointCompletedTime(mTaskModel.getLastUpdated()));
                break;
            case Consts.TASK_BIKER_CANCELLED:
                pointTitle = mContext.getString(R.string.text_cancelled_by_biker);
                pointCircle = ContextCompat.getDrawable(mContext, R.drawable.cross_icon);
                taskPointViewHolder.tvPointTime.setText(getTaskPointCompletedTime(mTaskModel.getLastUpdated()));
                break;
            case Consts.TASK_COMPLETED:
                pointCircle = ContextCompat.getDrawable(mContext, R.drawable.orange_circle);
                setTaskPointTime(taskPointViewHolder, mTaskPoints.get(mTaskPoints.size() - 1));
                break;
            default:
                // Any stage that is neither cancelled nor completed counts as still in progress.
                // The title is grayed, and the time comes from the last point's recorded time or
                // ETA.
                setTaskPointTime(taskPointViewHolder, mTaskPoints.get(mTaskPoints.size() - 1));
                titleTextColor = ContextCompat.getColor(mContext, R.color.gray);
                break;
        }

        taskPointViewHolder.tvPointTitle.setText(pointTitle);
        taskPointViewHolder.tvPointTitle.setTextColor(titleTextColor);
        taskPointViewHolder.ivPointCircle.setBackground(pointCircle);
    }

    private boolean isPickupPoint(int position) {
        return position == 1;
    }

    /**
     * Row 1 always shows the first task point. A pending point gets a gray circle and a gray
     * connector. An ongoing point gets a blinking orange circle, but its connector stays gray. Any
     * other status counts as done and gets an orange connector.
     */
    private void drawPickupPoint(TaskPointViewHolder taskPointViewHolder, TaskPointModel taskPointModel) {
        taskPointViewHolder.tvPointName.setVisibility(View.VISIBLE);
        taskPointViewHolder.tvPointAddress.setVisibility(View.VISIBLE);
        taskPointViewHolder.ivPointProgress.setVisibility(View.VISIBLE);

        int pointCircleBackground = R.drawable.orange_circle;
        if (taskPointModel.getStatus() == Consts.TASK_POINT_STATUS_PENDING) {
            pointCircleBackground = R.drawable.gray_circle;
            taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_grey));
        } else if (taskPointModel.getStatus() == Consts.TASK_POINT_STATUS_ONGOING) {
            taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_grey));
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.blink);
            taskPointViewHolder.ivPointCircle.setAnimation(animation);
        } else {
            taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_orange));
        }

        taskPointViewHolder.tvPointTitle.setText(R.string.text_picking_up);
        taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, pointCircleBackground));
        setTaskPointInfo(taskPointViewHolder, taskPointModel);
    }

    /**
     * Rows 2 to count - 2 are drop-offs. On a round trip, the last of these is titled as returning
     * instead of delivering. For example, with 4 points (6 rows) that is row 4, the fourth point.
     */
    private void drawDropOffPoint(TaskPointViewHolder taskPointViewHolder, int position, TaskPointModel taskPointModel) {
        taskPointViewHolder.ivPointProgress.setVisibility(View.VISIBLE);
        taskPointViewHolder.tvPointName.setVisibility(View.VISIBLE);
        taskPointViewHolder.tvPointAddress.setVisibility(View.VISIBLE);

        // isRoundTrip is an int flag, and only the value 1 counts as a round trip.
        if (mTaskModel.isRoundTrip() == 1 && position == getItemCount() - 2) {
            taskPointViewHolder.tvPointTitle.setText(R.string.text_returning_to);
        } else {
            taskPointViewHolder.tvPointTitle.setText(R.string.text_delivering_to);
        }

        // The texts are set before the status switch, which only changes colors and drawables.
        setTaskPointInfo(taskPointViewHolder, taskPointModel);
        switch (taskPointModel.getStatus()) {
            case Consts.TASK_POINT_STATUS_PENDING:
                taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gray_circle));
                taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_grey));
                break;
            case Consts.TASK_POINT_STATUS_ONGOING:
                taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                // On a cancelled order, an ongoing stop gets a still gray circle instead of a
                // blinking orange one, so nothing animates on a cancelled booking.
                boolean isOrderCanceled = mStage == Consts.TASK_CONSUMER_CANCELLED ||
                        mStage == Consts.TASK_BIKER_CANCELLED ||
                        mStage == Consts.TASK_OPERATOR_CANCELLED;
                if (isOrderCanceled) {
                    taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.gray_circle));
                } else {
                    taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.orange_circle));
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.blink);
                    taskPointViewHolder.ivPointCircle.setAnimation(animation);
                }
                taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_grey));

                break;
            // A completed stop turns its connector orange, marking the leg to the next row as
            // done.
            case Consts.TASK_POINT_STATUS_COMPLETE:
                taskPointViewHolder.tvPointTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                taskPointViewHolder.ivPointCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.orange_circle));
                taskPointViewHolder.ivPointProgress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.vertical_dotted_orange));

                break;
        }
    }

    private void setTaskPointInfo(TaskPointViewHolder taskPointViewHolder, TaskPointModel taskPointModel) {
        taskPointViewHolder.tvPointName.setText(taskPointModel.getContactName());
        taskPointViewHolder.tvPointAddress.setText(taskPointModel.getTaskPointAddress());
        setTaskPointTime(taskPointViewHolder, taskPointModel);
    }

    /**
     * Chooses the time text in a fixed order. A non-empty recorded point time is formatted as a
     * clock time. Otherwise an ETA in seconds becomes an arrival time prefixed by the ETA label.
     * With neither, the time line is hidden.
     */
    private void setTaskPointTime(TaskPointViewHolder taskPointViewHolder, TaskPointModel taskPointModel) {
        if (taskPointModel.getTaskPointTime() != null && !taskPointModel.getTaskPointTime().isEmpty()){
            taskPointViewHolder.tvPointTime.setVisibility(View.VISIBLE);
            taskPointViewHolder.tvPointTime.setText(getTaskPointCompletedTime(taskPointModel.getTaskPointTime()));

        }else if (taskPointModel.getEta() != null){
            taskPointViewHolder.tvPointTime.setVisibility(View.VISIBLE);
            // intValue keeps only the whole seconds of the ETA.
            String timeFormat = String.format("%s %s", mContext.getString(R.string.text_eta), getTimeFromSecondsLeft(taskPointModel.getEta().intValue()));
            taskPointViewHolder.tvPointTime.setText(timeFormat);
        } else {
            taskPointViewHolder.tvPointTime.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the seconds to the current time and formats the arrival moment. For example, 900
     * seconds at 10:00 gives 10:15, written in the pattern from TimeConverterUtil and the device
     * locale.
     */
    private String getTimeFromSecondsLeft(int seconds) {
        long millis = seconds * 1000 + Calendar.getInstance().getTimeInMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);

        String datePattern = TimeConverterUtil.getTimeFormatWithLocale();
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());
        return sdf.format(c.getTime());
    }

    /**
     * Reformats a server date string into the same locale time pattern used for ETAs, so recorded
     * and estimated times look alike.
     */
    private String getTaskPointCompletedTime(String serverDate) {
        String datePattern = TimeConverterUtil.getTimeFormatWithLocale();
        return TimeConverterUtil.convertAnyServerDateToFormat(serverDate, datePattern);
    }

    /**
     * Replaces the list, task and stage together and redraws every row. isOngoingBooking becomes
     * the header's biker flag. The list is stored as passed, so the caller's later changes to it
     * show on the next bind.
     */
    public void refreshData(ArrayList<TaskPointModel> taskPoints, TaskModel taskModel, boolean isOngoingBooking) {
        mTaskPoints = taskPoints;
        mTaskModel = taskModel;
        mStage = taskModel.getStage();
        mHasBiker = isOngoingBooking;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one timeline row. Each draw method sets the visibilities it relies on
     * every time, because a holder moves between header, point and footer rows.
     */
    class TaskPointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_stop_point_title)
        TextView tvPointTitle;

        @BindView(R.id.tv_stop_point_name)
        TextView tvPointName;

        @BindView(R.id.tv_stop_point_address)
        TextView tvPointAddress;

        @BindView(R.id.tv_stop_point_time)
        TextView tvPointTime;

        @BindView(R.id.iv_stop_circle)
        ImageView ivPointCircle;

        @BindView(R.id.iv_stop_progress)
        View ivPointProgress;

        private TaskPointViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
