/*
 * Lets the user pick a reason for cancelling a booking and submit it as feedback. Callers start it
 * through either static helper, which puts the task id and task type into the intent extras.
 * onCreate attaches a presenter, reused from PresenterHolder when one exists, and hands it those
 * extras. The presenter then calls back through the view methods to show the reasons or an error
 * and to finish. The adapter's selection links the list taps to the submit button.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityCancelReasonBinding;
import com.jalvanex.consumer.listener.RecyclerItemClickListener;
import com.jalvanex.consumer.mvp.contracts.CancelReasonMvp;
import com.jalvanex.consumer.mvp.models.BookingFeedbackModel;
import com.jalvanex.consumer.mvp.models.CancelReasonModel;
import com.jalvanex.consumer.mvp.presenters.CancelReasonPresenter;
import com.jalvanex.consumer.ui.adapters.CancelReasonAdapter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

public class CancelReasonActivity extends BaseActivity
        implements CancelReasonMvp.View {
    CancelReasonMvp.Presenter presenter;
    private CancelReasonAdapter mAdapter;
    private ActivityCancelReasonBinding binding;

    /**
     * The context is cast to Activity to get a result back, so passing an application or service
     * context throws ClassCastException.
     */
    public static void startActivityForResult(Context context, String taskId, int taskType, int requestCode) {
        Intent intent = new Intent(context, CancelReasonActivity.class);
        intent.putExtra("TASK_ID_EXTRA", taskId);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Context context, String taskId, int taskType) {
        Intent intent = new Intent(context, CancelReasonActivity.class);
        intent.putExtra("TASK_ID_EXTRA", taskId);
        intent.putExtra("TASK_TYPE_EXTRA", taskType);
        context.startActivity(intent);
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[]{CancelReasonMvp.Presenter.class};
    }

    /**
     * A presenter already held by PresenterHolder is reattached to this view, so any state it
     * holds survives recreation of the activity; only when none exists is a new one built with
     * this activity as both context and view.
     */
    @Override
    public void setPresenter() {
        presenter = PresenterHolder.getInstance().getPresenter(CancelReasonMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else
            presenter = new CancelReasonPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCancelReasonBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The presenter is attached before the extras are passed to it, so initViewWithBundle can
        // call back into this view straight away.
        setPresenter();
        binding.customActionBar.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_close));
        setSupportActionBar(binding.customActionBar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_reason_cancel_booking));
        presenter.initViewWithBundle(getIntent().getExtras());
        setupView();
    }

    private void setupView() {
        // A tap with no reason selected does nothing. A tap with a selection sends a cancel-reason
        // feedback holding the chosen response id and the comment text, which may be empty.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null && mAdapter.getSelectedItem() != null) {
                    presenter.submitBookingFeedback(new BookingFeedbackModel(Consts.FEEDBACK_TYPE_CANCEL_REASON, mAdapter.getSelectedItem().getResponseId(), binding.etComment.getText().toString()));
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        // Errors that arrive after the screen has stopped being active are dropped instead of
        // shown as a toast.
        if (isActive())
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayReasonLists(ArrayList<CancelReasonModel> cancelReasonList) {
        // use a linear layout manager
        binding.rvCancelReason.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecor = new DividerItemDecoration(
                binding.rvCancelReason.getContext(), DividerItemDecoration.VERTICAL);

        binding.rvCancelReason.addItemDecoration(itemDecor);

        mAdapter = new CancelReasonAdapter(cancelReasonList);
        // Stable ids let the list keep item identity across the selection updates made by the
        // click listener below.
        mAdapter.setHasStableIds(true);
        binding.rvCancelReason.setAdapter(mAdapter);
        binding.rvCancelReason.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The first tap on a reason enables the submit button, which stays enabled
                        // afterwards; updateSelectedPosition records which reason
                        // getSelectedItem() will return on submit.
                        if (mAdapter != null) {
                            binding.btnSubmit.setEnabled(true);
                            mAdapter.updateSelectedPosition(position);
                        } else presenter.onFinish();
                    }
                })
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The screen always reports RESULT_OK with an empty intent, including when the user closes it
     * from the toolbar, so the caller cannot tell a submit from a close by result code alone.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        // The presenter's pending callbacks are cancelled before the activity is torn down, so
        // late responses are not sent to a destroyed view.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
