/*
 * Reads a QR code with the camera, or a typed pin code, and hands either to QrScannerPresenter
 * together with the launch extras. The presenter replies through finishAndReturnCode,
 * finishAndReturnLatlng, resumePreview or showError. The scanner view is built only once camera
 * permission is held, so it can appear after onResume; needToStartCamera records a camera start
 * that is still owed. isEnteringPinCode marks the open pin panel and previewPaused marks a scan
 * awaiting a resume, and together they decide what back and resumePreview do. A merchant launch
 * hides the title, code text, pin button and report menu.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.listener.EditTextFocusChangeListener;
import com.jalvanex.consumer.mvp.contracts.BaseServiceMvp;
import com.jalvanex.consumer.mvp.contracts.QrScannerMvp;
import com.jalvanex.consumer.mvp.models.CommonResponseModel;
import com.jalvanex.consumer.mvp.presenters.QrScannerPresenter;
import com.jalvanex.consumer.utils.AnalyticsTracker;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.ErrorMessageHelper;
import com.jalvanex.consumer.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class QrScannerActivity extends BaseActivity implements QrScannerMvp.View,
        ZBarScannerView.ResultHandler, EditTextFocusChangeListener.onFocusChangeListener {
    /**
     * Intent extra keys: the first three are set by the launcher overload that takes a task id,
     * and EXTRA_PIN_CODE carries the result.
     */
    public static final String EXTRA_TASK_ID = "TASK_ID";
    public static final String EXTRA_CURRENT_LOCATION = "CURRENT_LOCATION";
    public static final String EXTRA_DROP_OFF_PLACE_ID = "DROP_OFF_PLACE_ID";
    public static final String EXTRA_PIN_CODE = "PIN_CODE";

    @BindView(R.id.main_toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.btn_enter_pin)
    Button btnEnterPin;

    @BindView(R.id.content_frame)
    ViewGroup contentFrame;

    @BindView(R.id.pin_entry_container)
    ViewGroup pinEntryContainer;

    @BindView(R.id.et_hail_code)
    EditText etHailCode;

    private ZBarScannerView mScannerView;
    /**
     * Set by onResume when no scanner view exists yet; setUpScannerView starts the camera and
     * clears it.
     */
    private boolean needToStartCamera;

    private QrScannerPresenter presenter;

    /**
     * True while the pin panel is shown. It turns back into "close the panel" and stops
     * resumePreview from restarting scanning.
     */
    private boolean isEnteringPinCode;

    /**
     * Set by handleResult and cleared when the preview resumes, either in resumePreview's delayed
     * task or when back closes the pin panel.
     */
    private boolean previewPaused;



    /**
     * Switches from scanning to pin entry. Clearing the text also fires pinCodeTextWatcher, so the
     * presenter receives an empty pin. The keyboard is asked to show only if the field actually
     * takes focus.
     */
    @OnClick(R.id.btn_enter_pin)
    void onClick(View v) {
        isEnteringPinCode = true;

        btnEnterPin.setVisibility(View.INVISIBLE);
        pinEntryContainer.setVisibility(View.VISIBLE);
        etHailCode.setText("");
        etHailCode.clearFocus();
        if (etHailCode.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void startActivityForResult(Activity activity, String taskId, Location currentLocation,
                                              String dropOffId, int requestCode) {
        Intent intent = new Intent(activity, QrScannerActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        intent.putExtra(EXTRA_CURRENT_LOCATION, currentLocation);
        // dropOffId must be a decimal integer string; otherwise Integer.parseInt throws before
        // anything is launched.
        intent.putExtra(EXTRA_DROP_OFF_PLACE_ID, Integer.parseInt(dropOffId));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Merchant launch: carries only IS_MERCHANT, with no task id, location or drop-off extras.
     */
    public static void startActivityForResult(Activity activity, Boolean isMerchant, int requestCode) {
        Intent intent = new Intent(activity, QrScannerActivity.class);
        intent.putExtra("IS_MERCHANT", isMerchant);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The report menu is inflated only for launches that are not merchant launches.
        boolean isMerchant = getIntent().getBooleanExtra("IS_MERCHANT", false);
        if (!isMerchant) {
            getMenuInflater().inflate(R.menu.report_menu, menu);
            menu.findItem(R.id.menu_report_issue).setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finish() {
        ScreenUtils.hideSoftKeyboard(QrScannerActivity.this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Outside pin entry, back hides the keyboard and leaves. Inside it, back closes the panel,
        // shows the pin button again and resumes a preview that a scan had paused, keeping the
        // screen open.
        if (!isEnteringPinCode) {
            ScreenUtils.hideSoftKeyboard(QrScannerActivity.this);
            super.onBackPressed();
        } else {
            isEnteringPinCode = false;
            if (etHailCode != null && etHailCode.hasFocus()){
                etHailCode.clearFocus();
            }
            ScreenUtils.hideSoftKeyboard(QrScannerActivity.this);
            btnEnterPin.setVisibility(View.VISIBLE);
            pinEntryContainer.setVisibility(View.GONE);
            if (previewPaused && mScannerView != null) {
                previewPaused = false;
                mScannerView.resumeCameraPreview(QrScannerActivity.this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_report_issue:
                // Logs the support event, then opens ReportIssueActivity with the task id the
                // presenter reads from the launch extras.
                AnalyticsTracker.getInstance().trackBookingEvent("Event_Contact_Support_Clicked", Consts.GOHAIL_SERVICE_TYPE, null, null);
                Intent intent = new Intent(this, ReportIssueActivity.class);
                intent.putExtra("TASK_ID_EXTRA", presenter.getTaskId(getIntent().getExtras()));
                intent.putExtra("REPORT_ISSUE_EXTRA", true);
                startActivity(intent);
                break;
        }

        // Returns true for every item, including ids not handled above.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a new instance presenter is still null, so this builds a fresh QrScannerPresenter.
        setPresenter();

        setContentView(R.layout.activity_qr_scanner);

        // Must precede setupActionBar and the text watcher, which use the bound toolbar and
        // etHailCode.
        ButterKnife.bind(this);

        setupActionBar();

        // With camera permission the scanner view is built now; otherwise a request is made, and
        // onRequestPermissionsResult later builds the view or closes the screen.
        QrScannerActivityPermissionsDispatcher.setUpScannerViewWithPermissionCheck(this);

        etHailCode.addTextChangedListener(pinCodeTextWatcher);

        boolean isMerchant = getIntent().getBooleanExtra("IS_MERCHANT", false);
        if (isMerchant) {
            tvTitle.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
            btnEnterPin.setVisibility(View.GONE);
        }
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        Window window = getWindow();
        // Status bar colouring is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(QrScannerActivity.this, R.color.blue_header_primary_dark));
        }
    }

    /**
     * Builds a scanner limited to QR codes and adds it to contentFrame. Example: on first launch
     * without permission, onCreate requests it and onResume finds no view, so it sets
     * needToStartCamera; when the user grants permission, this method starts the camera itself.
     */
    public void setUpScannerView() {
        mScannerView = new ZBarScannerView(QrScannerActivity.this);
        mScannerView.setSquareViewFinder(true);
        List<BarcodeFormat> mFormats = new ArrayList<>();
        mFormats.add(BarcodeFormat.QRCODE);
        mScannerView.setFormats(mFormats);
        mScannerView.setBorderColor(ContextCompat.getColor(QrScannerActivity.this, R.color.colorPrimary));
        mScannerView.setLaserEnabled(false);
        mScannerView.setIsBorderCornerRounded(true);
        mScannerView.setBorderCornerRadius(5);
        contentFrame.addView(mScannerView);

        if (needToStartCamera) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();

            needToStartCamera = false;
        }
    }

    /**
     * Called by the dispatcher when camera permission is refused; the screen simply closes.
     */
    void showDeniedForCamera() {
        finish();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setPresenter() {
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new QrScannerPresenter(this, this);
        }
    }

    @Override
    protected Class[] getPresenters() {
        return new Class[] {BaseServiceMvp.Presenter.class, QrScannerMvp.Presenter.class};
    }

    @Override
    public void onResume() {
        super.onResume();

        // The camera starts on every resume and stops in onPause, so it runs only while the screen
        // is in the foreground.
        if ((mScannerView != null)) {
            mScannerView.setResultHandler(this);
            mScannerView.startCamera();
        } else {
            needToStartCamera = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mScannerView != null) {
            mScannerView.stopCamera();
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        // Each decoded QR content goes to the presenter with the launch extras. Scanning stays
        // paused until resumePreview, or closing the pin entry, restarts the preview.
        previewPaused = true;
        presenter.onQrCodeScanned(rawResult.getContents(), getIntent().getExtras());
    }

    @Override
    public void resumePreview() {
        // Setting the text fires the watcher with an empty pin. Scanning restarts 2000 ms later,
        // and only if the pin panel is closed. If the panel is open, the preview stays paused
        // until back closes it.
        etHailCode.setText("");
        if (!isEnteringPinCode) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    previewPaused = false;
                    mScannerView.resumeCameraPreview(QrScannerActivity.this);
                }
            }, 2000L);
        }
    }

    @Override
    public void finishAndReturnCode(String pinCode) {
        // Returns the pin under EXTRA_PIN_CODE. The overridden finish also hides the keyboard.
        Intent result = new Intent();
        result.putExtra(EXTRA_PIN_CODE, pinCode);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void finishAndReturnLatlng(String latLng) {
        // Returns the location string under the key "EXTRA_LATLNG".
        Intent result = new Intent();
        result.putExtra("EXTRA_LATLNG", latLng);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void showError(CommonResponseModel error) {
        // Shows the server error in a dialog. The positive button only closes it, and the negative
        // button does nothing.
        ErrorMessageHelper.displayError(QrScannerActivity.this, 105,
                error, new DialogHelper.DialogListener() {
                    @Override
                    public void onPositiveButtonClicked(DialogHelper dialogHelper, DialogInterface dialog,
                                                        int which, int requestCode) {
                        dialogHelper.closeDialog();
                    }

                    @Override
                    public void onNegativeButtonClicked(DialogHelper dialogHelper, DialogInterface dialog,
                                                        int which, int requestCode) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher so that setUpScannerView or showDeniedForCamera runs for the
        // camera request.
        QrScannerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    /**
     * Sends the full current text and the launch extras to the presenter on every change,
     * including the clears done in onClick and resumePreview; deciding when a pin is complete is
     * left to the presenter.
     */
    private TextWatcher pinCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

                presenter.onPinCodeEntered(s.toString(),
                        getIntent().getExtras());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
