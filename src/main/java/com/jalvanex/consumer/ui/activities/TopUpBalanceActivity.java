/*
 * Lets a user send a photo of a top-up slip. The upload button goes through
 * TopUpBalanceActivityPermissionsDispatcher for camera and storage access, then hands off to
 * ImagePickUpUtil. The picked or captured image path is passed to UploadAttachmentActivity with
 * the wallet id from the launching Intent. The capture Uri is kept in instance state so a camera
 * result that arrives after the activity is recreated can still find the photo. A tappable support
 * number in the disclaimer is dialled only after the CALL_PHONE check. A RESULT_OK under
 * UPLOAD_TOP_UP_SLIP shows an indefinite success snackbar.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityTopUpBalanceBinding;
import com.jalvanex.consumer.utils.ImagePickUpUtil;
import com.jalvanex.consumer.utils.TextViewLinkHandler;
import com.google.android.material.snackbar.Snackbar;

public class TopUpBalanceActivity extends BaseActivity {
    public static final String EXTRA_WALLET_ID = "wallet_id";
    /**
     * A successful result under this code shows the success snackbar. It must differ from 100 and
     * 101 so the switch in onActivityResult picks the right case.
     */
    public static final int UPLOAD_TOP_UP_SLIP = 162;
    // Request codes used by ImagePickUpUtil for gallery pick and camera capture
    private static final int REQUEST_PICK_IMAGE = 100;
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    private ActivityTopUpBalanceBinding binding;
    private Snackbar snackBar;
    private ImagePickUpUtil imagePickUp = new ImagePickUpUtil();
    /**
     * Bundle key written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_CAPTURE_URI = "capture_uri";
    // Capture Uri carried over from a previous instance of this screen
    private Uri restoredCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Uri is read before setupView. A camera result delivered to a recreated instance can
        // then fall back to it when the new imagePickUp reports no Uri.
        if (savedInstanceState != null) {
            restoredCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }
        binding = ActivityTopUpBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupView();
    }

    /**
     * No EXTRA_WALLET_ID is set here, so uploads started from this launch read the default wallet
     * id 0.
     */
    public static void startActivityForResult(Activity context, int request) {
        Intent intent = new Intent(context, TopUpBalanceActivity.class);
        context.startActivityForResult(intent, request);
    }

    public static void startActivity(Context context, int walletId) {
        Intent intent = new Intent(context, TopUpBalanceActivity.class);
        intent.putExtra(EXTRA_WALLET_ID, walletId);
        context.startActivity(intent);
    }

    private void setupView() {
        initToolbar();

        // The support number is placed in the format string and then found with indexOf, so the
        // span covers its first occurrence. For example, a 14-character number found at index 20
        // gives a span from 20 to 34.
        String text = String.format(getString(R.string.text_bank_transfer_step_three_desc), getString(R.string.text_support_no1));

        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(getString(R.string.text_support_no1));
        int stop = text.indexOf(getString(R.string.text_support_no1)) + getString(R.string.text_support_no1).length();
        spannableString.setSpan(getClickableSpan(getString(R.string.text_support_no1)), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvTopUpDisclaimer.setText(spannableString);
        // This movement method lets the ClickableSpan receive taps, and the transparent highlight
        // hides the pressed background.
        binding.tvTopUpDisclaimer.setMovementMethod(TextViewLinkHandler.getInstance());
        binding.tvTopUpDisclaimer.setHighlightColor(Color.TRANSPARENT);

        // The dispatcher calls showCamera at once if CAMERA and WRITE_EXTERNAL_STORAGE are already
        // held; otherwise it calls it after both are granted.
        binding.btnUploadPhoto.setOnClickListener(view -> TopUpBalanceActivityPermissionsDispatcher.showCameraWithPermissionCheck(this));
    }

    /**
     * Called by the dispatcher. changePicture starts the pick or capture flow whose results come
     * back under REQUEST_PICK_IMAGE or REQUEST_IMAGE_CAPTURE.
     */
    public void showCamera() {
        imagePickUp.changePicture(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live Uri and falls back to the restored one, so the value survives several
        // recreations before the camera returns.
        Uri captureUri = imagePickUp.getFileUri() != null ? imagePickUp.getFileUri() : restoredCaptureUri;
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    private void initToolbar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_top_up));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK return before super.onActivityResult, so BaseActivity only sees
        // OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    // Resolves the returned content Uri to a file path. A null path shows a toast,
                    // and a null Intent is ignored without feedback.
                    String file = ImagePickUpUtil.getPath(TopUpBalanceActivity.this, data.getData());
                    if (file != null) {
                        UploadAttachmentActivity.startActivity(TopUpBalanceActivity.this,
                                file,
                                getIntent().getIntExtra(EXTRA_WALLET_ID, 0));
                    } else
                        showError(getString(R.string.message_invalid_image_file_provided));
                }
                break;
            case REQUEST_IMAGE_CAPTURE:
                // The photo location comes from imagePickUp or saved state, not from the result Intent.
                Uri captureUri = imagePickUp.getFileUri() != null ? imagePickUp.getFileUri() : restoredCaptureUri;
                if (captureUri != null) {
                    UploadAttachmentActivity.startActivity(TopUpBalanceActivity.this,
                            captureUri.getPath(),
                            getIntent().getIntExtra(EXTRA_WALLET_ID, 0));
                }
                break;
            case UPLOAD_TOP_UP_SLIP:
                showSnackBar();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void showError(String message) {
        Toast.makeText(TopUpBalanceActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        TopUpBalanceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * ACTION_CALL places the call directly, which needs CALL_PHONE. It is reached only through the
     * dispatcher.
     */
    void callSupport(String contactNumber) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactNumber)));
    }

    void showDeniedForCallSupport() {
    }

    void showDeniedForCamera() {
    }

    void showDeniedForStorage() {
    }

    private void showSnackBar() {
        // A bold title and the body are joined by a line break. API 24 and up use the flagged
        // fromHtml, and older versions use the one-argument form.
        String text = "<b>" + getString(R.string.text_upload_successful) + "</b><br/>" + getString(R.string.text_snackbar_top_up_success);

        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(text);
        }

        snackBar = Snackbar.make(
                binding.linearLayout, result, Snackbar.LENGTH_INDEFINITE
        );

        View v = snackBar.getView();
        TextView snackbarText = v.findViewById(R.id.snackbar_text);
        // Raises the line limit so the two-part message is not cut off.
        snackbarText.setMaxLines(10);

        // With LENGTH_INDEFINITE the snackbar stays until this Dismiss action is tapped.
        snackBar.setAction(getString(R.string.text_dismiss), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackBar.dismiss();
            }
        });

        snackBar.setActionTextColor(ContextCompat.getColor(TopUpBalanceActivity.this, R.color.green)).show();

    }

    /**
     * Every tap goes through the CALL_PHONE check. updateDrawState keeps the link styling but
     * drops the underline.
     */
    public ClickableSpan getClickableSpan(String contactNumber) {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                TopUpBalanceActivityPermissionsDispatcher.callSupportWithPermissionCheck(TopUpBalanceActivity.this, contactNumber);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
    }
}
