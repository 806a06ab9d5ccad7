/*
 * Lists past bookings so the user can pick one. onCreate sets up the list and asks the presenter
 * for past tasks; refreshList fills the list, or showNoTask replaces it with a message. A tap
 * passes the booking's task id to presenter.getIntent. The intent that comes back through
 * redirectIntent is either returned as this screen's result or started, and this screen then
 * closes.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityReportlistBinding;
import com.jalvanex.consumer.mvp.contracts.ReportIssueListMvp;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.presenters.ReportIssueListPresenter;
import com.jalvanex.consumer.ui.adapters.BookingItemListAdapter;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

/**
 * Every past booking, opened from "view all" on the report-issue screen. Picking one goes back to
 * ReportIssueActivity with that booking under TASK_ID_EXTRA.
 */
public class ReportIssueListActivity extends BaseActivity implements ReportIssueListMvp.View {

    private ReportIssueListMvp.Presenter presenter;
    private ActivityReportlistBinding binding;
    private BookingItemListAdapter adapter;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{ReportIssueListMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter already held by PresenterHolder is reattached to this view; otherwise a new
        // ReportIssueListPresenter is built from this activity.
        presenter = PresenterHolder.getInstance().getPresenter(ReportIssueListMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new ReportIssueListPresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportlistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setPresenter();
        initViews();
        // Runs after initViews, so the list and its click listener are in place before any tasks
        // are shown.
        presenter.fetchPastTasks();
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_report_issue));

        binding.lvReportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // adapter is set by refreshList, so a row can only be tapped once the list holds its
            // items.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The presenter builds the intent and hands it back through redirectIntent.
                presenter.getIntent(ReportIssueListActivity.this, adapter.getItem(position).getTaskId());
            }
        });
    }

    /**
     * Started for a result (from ReportIssueActivity), the booking goes back as the result;
     * otherwise the report screen is opened for it.
     */
    @Override
    public void redirectIntent(Intent intent) {
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult, as the view-all button on the report screen does.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, intent);
        } else {
            startActivity(intent);
        }
        // Either way this screen closes, so pressing back from an opened report screen skips the
        // list.
        finish();
    }

    @Override
    public void refreshList(ArrayList<TaskModel> tasks) {
        // Each load builds a new adapter and drops the old one.
        adapter = new BookingItemListAdapter(this, tasks);
        binding.lvReportList.setAdapter(adapter);
        binding.lvReportList.setVisibility(View.VISIBLE);
        binding.tvNoBookingAvl.setVisibility(View.GONE);
    }

    @Override
    public void showNoTask() {
        binding.lvReportList.setVisibility(View.GONE);
        binding.tvNoBookingAvl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
