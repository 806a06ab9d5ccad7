/*
 * Shows a finished messenger booking's details in a panel that is always expanded and can't be
 * dragged, with no map. It reuses BookingDetailStatusActivity and a HistoryStatusPresenter, taken
 * from PresenterHolder when one is held there. Load errors appear in an inline retry layout; the
 * retry button hides it and asks the presenter for the task details again. The cancel and retry
 * dialog callbacks are left empty, so those events show nothing here.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.mvp.contracts.BookingDetailStatusMvp;
import com.jalvanex.consumer.mvp.presenters.HistoryStatusPresenter;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GoMessengerHistoryStatusActivity extends BookingDetailStatusActivity {

    @BindView(R.id.ll_retry_layout)
    LinearLayout connectionErrorLayout;
    @BindView(R.id.tv_error_message)
    TextView errorMessage;
    @BindView(R.id.btn_retry)
    Button retryButton;

    /**
     * The task id and the report-issue flag travel as the "task_id" and "REPORT_ISSUE_EXTRA"
     * extras.
     */
    public static void startActivity(Context context, String taskId, boolean reportIssue) {
        Intent intent = new Intent(context, GoMessengerHistoryStatusActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("REPORT_ISSUE_EXTRA", reportIssue);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{BookingDetailStatusMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter
                (BookingDetailStatusMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new HistoryStatusPresenter(this, this);
        }
    }

    @Override
    public void initGoogleMap() {
    }

    @Override
    public void updateTaskCompleted(String taskId) {

    }

    @Override
    public void initViews() {
        super.initViews();
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        slidingLayout.setTouchEnabled(false);
        greyLine.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        connectionErrorLayout.setVisibility(View.VISIBLE);
        // The message is shown as the text view's text. Each call replaces the retry listener.
        errorMessage.setText(message);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectionErrorLayout.setVisibility(View.GONE);
                // get Task Detail
                presenter.fetchTaskDetails();
            }
        });
    }

    @Override
    public void showBikerCancelTaskDialog() {
    }

    @Override
    public void showOperatorCancelTaskDialog() {
    }

    @Override
    public void showRetryDialog() {
        // retry button set up already
    }
}
