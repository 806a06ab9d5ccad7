/*
 * Lets the user report a problem with one of their bookings. presenter.checkIsOnGoingTask starts a
 * load, and the View methods refreshList and showNoTask fill or empty the pager of bookings. The
 * page shown sets bookingNumber, which each of the four issue buttons reads when it opens the
 * report dialog. The dialog hands only a non-blank description to presenter.submitReportTicket,
 * and reportSuccessFul or reportFailed show the outcome. The LINE button goes through the
 * presenter, which either supplies an intent for openLineIntent or asks for
 * promptDialogToInstallLine, whose OK leads to openLineStore.
 */
package com.jalvanex.consumer.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityReportIssueBinding;
import com.jalvanex.consumer.databinding.DialogReportIssueBinding;
import com.jalvanex.consumer.mvp.contracts.ReportIssueMvp;
import com.jalvanex.consumer.mvp.models.TaskModel;
import com.jalvanex.consumer.mvp.presenters.ReportIssuePresenter;
import com.jalvanex.consumer.ui.adapters.ReportIssueAdapter;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;

import java.util.ArrayList;

/**
 * Support screen. It pages through the recent bookings (or the one booking named by
 * TASK_ID_EXTRA), offers four kinds of issue to report on the booking shown, and lets the user
 * call support or message it on LINE. "View all" picks from every past booking.
 */
public class ReportIssueActivity extends BaseActivity implements ReportIssueMvp.View,
        DialogHelper.DialogListener {

    /**
     * The market: URI opens the Play Store app at LINE's listing; openLineStore falls back to the
     * https form below when no app handles it.
     */
    private static final String LINE_STORE_URL = "market://details?id=" + Consts.LINE_APP_PACKAGE_NAME;
    private static final String LINE_STORE_WEB_URL = "https://play.google.com/store/apps/details?id=" + Consts.LINE_APP_PACKAGE_NAME;
    /**
     * Tags the report dialog given to DialogHelper; that dialog has its own inline listener, so
     * the activity's onPositiveButtonClicked does not handle it.
     */
    private static final int REPORT_SUBMIT_REQUEST_CODE = 143;
    /**
     * Issue types sent with a ticket; button n reports issue type n.
     */
    private static final int ISSUE_TYPE_1 = 1;
    private static final int ISSUE_TYPE_2 = 2;
    private static final int ISSUE_TYPE_3 = 3;
    private static final int ISSUE_TYPE_4 = 4;

    private ReportIssueMvp.Presenter presenter;
    private ActivityReportIssueBinding binding;
    private ReportIssueAdapter reportIssueAdapter;
    /**
     * The booking on the page shown, which the issue buttons report on.
     */
    private String bookingNumber;
    /**
     * When false, tapping a booking card in the pager does nothing; disableTripDetailsView sets
     * it.
     */
    private boolean isTripDetailsEnabled = true;

    @Override
    protected Class[] getPresenters() {
        return new Class[]{ReportIssueMvp.Presenter.class};
    }

    @Override
    public void setPresenter() {
        // A presenter already held by PresenterHolder for this contract is reattached to this
        // view; if none is held, a new ReportIssuePresenter is built from this activity.
        presenter = PresenterHolder.getInstance().getPresenter(ReportIssueMvp.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new ReportIssuePresenter(this, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportIssueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before checkIsOnGoingTask below, and the LINE listener set in
        // initViews reads it on click.
        setPresenter();
        initViews();
        // Loads the booking named by TASK_ID_EXTRA, or the recent bookings when there are no
        // extras.
        presenter.checkIsOnGoingTask(getIntent().getExtras());
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_report_issue));

        String userName = PreferenceHelper.getUserName();
        // A null or empty stored name hides the view rather than showing a blank line.
        if (userName != null && !userName.isEmpty()) {
            binding.tvUserName.setText(userName);
        } else {
            binding.tvUserName.setVisibility(View.GONE);
        }

        // Nothing can be reported until a booking is shown.
        binding.tvBookingId.setVisibility(View.GONE);
        binding.layoutReportButtons.setVisibility(View.GONE);
        binding.coverIndicator.setVisibility(View.GONE);

        // The row and its text button share one listener, so a tap on either opens the same dialog
        // with the same issue type.
        setIssueClickListener(binding.layoutReportIssue1, binding.btnReportIssue1, ISSUE_TYPE_1);
        setIssueClickListener(binding.layoutReportIssue2, binding.btnReportIssue2, ISSUE_TYPE_2);
        setIssueClickListener(binding.layoutReportIssue3, binding.btnReportIssue3, ISSUE_TYPE_3);
        setIssueClickListener(binding.layoutReportIssue4, binding.btnReportIssue4, ISSUE_TYPE_4);

        // On each swipe the pager is remeasured for the new page and bookingNumber follows it; for
        // example, moving to position 1 makes the issue buttons report on the second booking of
        // the list.
        binding.viewpagerReport.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.viewpagerReport.reMeasureCurrentPage(position);
                // Null after showNoTask, when the pager has no adapter.
                if (reportIssueAdapter != null) {
                    setBookingNumber(reportIssueAdapter.getItem(position).getTaskId());
                }
            }
        });

        binding.btnViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The booking chosen there comes back in onActivityResult under
                // SHOW_REPORT_REQUEST_CODE.
                startActivityForResult(new Intent(ReportIssueActivity.this, ReportIssueListActivity.class),
                        Consts.SHOW_REPORT_REQUEST_CODE);
            }
        });
        binding.btnCallSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactSupport();
            }
        });
        binding.btnLineMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.lineButtonClicked(ReportIssueActivity.this);
            }
        });
    }

    /**
     * issueType is captured per button. A tap while bookingNumber is null does nothing, as before
     * the first load or after showNoTask.
     */
    private void setIssueClickListener(View layout, View button, final int issueType) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bookingNumber != null) {
                    showReportSubmitDialog(issueType, bookingNumber);
                }
            }
        };
        layout.setOnClickListener(listener);
        button.setOnClickListener(listener);
    }

    /**
     * Gives the button whose text becomes the dialog title; any value other than 1, 2 or 3 falls
     * to the fourth button.
     */
    private TextView getIssueButton(int issueType) {
        switch (issueType) {
            case ISSUE_TYPE_1:
                return binding.btnReportIssue1;
            case ISSUE_TYPE_2:
                return binding.btnReportIssue2;
            case ISSUE_TYPE_3:
                return binding.btnReportIssue3;
            default:
                return binding.btnReportIssue4;
        }
    }

    @Override
    public void setBookingNumber(String bookingNumber) {
        // Called by onPageSelected on every page change and by refreshList for the first page; the
        // id both fills the header and is kept for the issue buttons.
        this.bookingNumber = bookingNumber;
        binding.tvBookingId.setText(String.format(getString(R.string.text_report_issue_booking), bookingNumber));
        binding.tvBookingId.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshList(ArrayList<TaskModel> tasks) {
        // A new adapter on each load, so a booking picked from the list replaces the pages shown.
        // tasks must hold at least one booking, because the first one is made current at the end.
        reportIssueAdapter = new ReportIssueAdapter(this, tasks);
        reportIssueAdapter.setOnIssueClickedListener(new ReportIssueAdapter.OnIssueClickedListener() {
            @Override
            public void onIssueClicked(String id) {
                // False once disableTripDetailsView has run.
                if (isTripDetailsEnabled) {
                    redirectToTripDetailActivity(id);
                }
            }
        });
        binding.viewpagerReport.setAdapter(reportIssueAdapter);
        binding.viewpagerReport.setVisibility(View.VISIBLE);
        binding.coverIndicator.setViewPager(binding.viewpagerReport);
        // A single booking needs no page dots.
        binding.coverIndicator.setVisibility(tasks.size() > 1 ? View.VISIBLE : View.GONE);
        binding.cardviewEmpty.getRoot().setVisibility(View.GONE);
        binding.layoutReportButtons.setVisibility(View.VISIBLE);
        setBookingNumber(tasks.get(0).getTaskId());
    }

    @Override
    public void showNoTask() {
        // Clearing both fields makes page callbacks and issue taps do nothing until refreshList
        // runs again.
        reportIssueAdapter = null;
        bookingNumber = null;
        binding.viewpagerReport.setAdapter(null);
        binding.viewpagerReport.setVisibility(View.GONE);
        binding.coverIndicator.setVisibility(View.GONE);
        binding.tvBookingId.setVisibility(View.GONE);
        binding.cardviewEmpty.getRoot().setVisibility(View.VISIBLE);
        // With no booking there is nothing to report on; calling or messaging support remains.
        binding.layoutReportButtons.setVisibility(View.GONE);
    }

    @Override
    public void promptDialogToInstallLine() {
        // LINE_REQUEST_CODE, with this activity as listener, routes the OK press to openLineStore
        // in onPositiveButtonClicked.
        DialogHelper.getInstance().showAlert(this, Consts.LINE_REQUEST_CODE,
                getString(R.string.text_line),
                getString(R.string.message_install_line),
                true,
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                this);
    }

    @Override
    public void openLineIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * Opens the dialler with the support number the server sent at start-up (the built-in one
     * before any has arrived), so the user places the call.
     */
    @Override
    public void contactSupport() {
        String supportNumber = PreferenceHelper.getSupportCallNum();
        // An empty stored value counts as missing.
        if (supportNumber == null || supportNumber.isEmpty()) {
            supportNumber = getString(R.string.text_support_no1);
        }
        // ACTION_DIAL only fills in the dialler, so the user still places the call; with no app to
        // handle it, startActivity throws and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + supportNumber));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.text_unexpected_error));
        }
    }

    /**
     * @param issueType the issue type (1 to 4) of the button pressed
     */
    @Override
    public void showReportSubmitDialog(final int issueType, final String bookingNumber) {
        // A fresh view is inflated for each dialog, so the text box starts empty every time.
        final DialogReportIssueBinding dialogBinding = DialogReportIssueBinding.inflate(getLayoutInflater());
        // The title reuses the label of the button pressed; for example, type 3 takes the text of
        // btnReportIssue3.
        dialogBinding.tvDialogTitle.setText(getIssueButton(issueType).getText());
        dialogBinding.tvDialogMsg.setText(String.format(getString(R.string.text_report_issue_booking), bookingNumber));
        DialogHelper.getInstance().showCustomDialog(this, REPORT_SUBMIT_REQUEST_CODE, dialogBinding.getRoot(), true,
                dialogBinding.btnDialogPrimary, null, new DialogHelper.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
                        // Trimmed, so input of only spaces counts as empty: the field gets an
                        // error and the method returns without closing the dialog or submitting.
                        String issueDescription = dialogBinding.etInputReport.getText().toString().trim();
                        if (issueDescription.isEmpty()) {
                            dialogBinding.etInputReport.setError(getString(R.string.text_mandatory_field));
                            return;
                        }
                        helper.closeDialog();
                        presenter.submitReportTicket(issueType, bookingNumber, issueDescription);
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
                        helper.closeDialog();
                    }
                }, ResourceUtil.getStyleId(this, "transparentBackgroundDialog"));
    }

    @Override
    public void reportSuccessFul() {
        // SIMPLE_OK with a null listener: the alert only needs dismissing.
        DialogHelper.getInstance().showAlert(this, DialogHelper.SIMPLE_OK,
                getString(R.string.title_information),
                getString(R.string.message_report_submitted),
                true,
                getString(R.string.button_ok),
                null,
                null);
    }

    @Override
    public void reportFailed() {
        showError(getString(R.string.message_report_failed));
    }

    @Override
    public void redirectToTripDetailActivity(String bookingNumber) {
        TripDetailsActivity.startActivity(this, bookingNumber);
    }

    /**
     * Screens opened from a booking pass REPORT_ISSUE_EXTRA; their booking card does not open the
     * trip details again.
     */
    @Override
    public void disableTripDetailsView() {
        isTripDetailsEnabled = false;
    }

    @Override
    public void hideViewAllButton() {
        binding.btnViewAll.setVisibility(View.GONE);
    }

    @Override
    public void onPositiveButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        helper.closeDialog();
        if (requestCode == Consts.LINE_REQUEST_CODE) {
            openLineStore();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper helper, DialogInterface dialog, int id, int requestCode) {
        helper.closeDialog();
    }

    private void openLineStore() {
        try {
            // The market: URI needs a store app; without one the ActivityNotFoundException sends
            // the user to the web listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINE_STORE_URL)));
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LINE_STORE_WEB_URL)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or a result without data, leaves the bookings shown as they are.
        super.onActivityResult(requestCode, resultCode, data);
        // The list screen returns the chosen booking under TASK_ID_EXTRA, which is then loaded
        // like a booking passed in at start.
        if (requestCode == Consts.SHOW_REPORT_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            presenter.checkIsOnGoingTask(data.getExtras());
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter's callbacks are cancelled before super.onDestroy runs.
        presenter.cancelCallBack();
        super.onDestroy();
    }
}
