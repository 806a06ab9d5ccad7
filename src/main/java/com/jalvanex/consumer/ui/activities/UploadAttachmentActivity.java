/*
 * Shows an image as a preview and lets the user replace it with a new camera shot, then validates
 * a top-up amount and asks for confirmation before handing the upload to the presenter. Glide
 * loads each preview. Only a successful load records the image with the presenter as the selected
 * file, and a failed load opens an alert offering a retake or leaving the screen. The camera's
 * target Uri is written to the saved state, so a capture result that reaches a recreated instance
 * can still be read. When the upload succeeds, the entered amount goes back to the presenter, and
 * destroyWithResult returns RESULT_OK to the caller.
 */
package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.ActivityUploadAttachmentBinding;
import com.jalvanex.consumer.mvp.contracts.UploadAttachmentContracts;
import com.jalvanex.consumer.mvp.presenters.UploadAttachmentPresenter;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.ImagePickUpUtil;
import com.jalvanex.consumer.utils.PresenterHolder;

public class UploadAttachmentActivity extends BaseActivity implements DialogHelper.DialogListener, UploadAttachmentContracts.View {

    /**
     * Intent extra key for the first image to preview; startActivity writes it and initExtraInfo
     * reads it.
     */
    private static final String IMAGE_URL = "image_url";

    /**
     * Dialog identifier of the invalid-image alert, matched by this activity's own
     * onPositiveButtonClicked and onNegativeButtonClicked.
     */
    private static final int INVALID_FILE_FORMAT = 114;

    private UploadAttachmentContracts.Presenter presenter;

    /**
     * Launches image capture and holds the camera's target Uri for this instance through
     * getFileUri.
     */
    private ImagePickUpUtil imagePickUp = new ImagePickUpUtil();
    /**
     * Saved-state key for the capture Uri, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String STATE_CAPTURE_URI = "capture_uri";
    // Capture Uri carried over from a previous instance of this screen
    private Uri restoredCaptureUri;

    public static final String PARAM_FILE_TYPE = "fileType";

    /**
     * Dialog identifier of the top-up confirmation alert; only dialogListener checks it.
     */
    public static final int DIALOG_UPLOAD_CONFIRMATION = 402;

    private ActivityUploadAttachmentBinding binding;

    /**
     * Handles the top-up confirmation alert. Only DIALOG_UPLOAD_CONFIRMATION starts an upload,
     * with fileType "topup_slip"; any other identifier just closes the dialog.
     */
    public DialogHelper.DialogListener dialogListener = new DialogHelper.DialogListener() {
        @Override
        public void onPositiveButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int identifier, int callbackIdentifier) {
            if (callbackIdentifier == DIALOG_UPLOAD_CONFIRMATION) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put(PARAM_FILE_TYPE, "topup_slip");
                startUpload(params);
                dialog.closeDialog();
            } else {
                dialog.closeDialog();
            }
        }

        @Override
        public void onNegativeButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int identifier, int callbackIdentifier) {
            dialog.closeDialog();
        }
    };

    /**
     * Opens the screen for a result under TopUpBalanceActivity.UPLOAD_TOP_UP_SLIP, so the caller
     * learns the outcome in its onActivityResult. The wallet id travels as the "wallet_id" extra.
     */
    public static void startActivity(Activity activity, String imageUrl, int walletId) {
        Intent intent = new Intent(activity, UploadAttachmentActivity.class);
        intent.putExtra(IMAGE_URL, imageUrl);
        intent.putExtra("wallet_id", walletId);
        activity.startActivityForResult(intent, TopUpBalanceActivity.UPLOAD_TOP_UP_SLIP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new instance's imagePickUp holds no capture Uri, so the Uri saved by the previous
        // instance is kept here for a camera result that arrives after recreation.
        if (savedInstanceState != null) {
            restoredCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
        }
        binding = ActivityUploadAttachmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before initExtraInfo and initDate: the preview's success
        // callback calls presenter.setSelectedFile, and initDate is itself a presenter call.
        setPresenter();
        initExtraInfo();
        initToolBar();
        // If the "wallet_id" extra is missing, the presenter gets 0.
        presenter.initDate(getIntent().getIntExtra("wallet_id", 0));
        initView();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Uri from this instance comes first. The restored one is the fallback, so a capture
        // still pending after two recreations keeps its target.
        Uri captureUri = imagePickUp.getFileUri() != null ? imagePickUp.getFileUri() : restoredCaptureUri;
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    private void initView() {
        binding.btnUploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous error so that only the result of this validation is shown;
                // if the amount is invalid, no dialog opens.
                binding.tilTopUpLayout.setError(null);
                if (!presenter.onVaildateTopUp(binding.etTopUp.getText().toString())) {
                    return;
                }
                showTopUpConfirmationDialog();
            }
        });
    }

    /**
     * In this code, showCamera is reached only through the permissions dispatcher, after the
     * camera and storage permissions are held.
     */
    public void showCamera() {
        imagePickUp.changePicture(this);
    }


    protected void startUpload(ArrayMap<String, String> params) {
        presenter.startUpload(params);
    }

    private void initExtraInfo() {
        Bundle bundle = getIntent().getExtras();
        // The image passed to startActivity becomes the first preview; a null string goes to
        // displayPreview unchanged.
        displayPreview(bundle.getString(IMAGE_URL, null));
        binding.etTopUp.setPrefix(getString(R.string.text_thb));
        binding.etTopUp.setHint(getString(R.string.text_enter_top_up_amount));
    }

    private void initToolBar() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        setTitle();
    }

    protected void setTitle() {
        binding.customActionBar.tvAbTitle.setText(getString(R.string.button_upload_photo));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_upload_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like Back, and the take-photo item goes through the permission check. The
        // method returns false in every case.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_take_photo:
                UploadAttachmentActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void displayPreview(final String imageUrl) {
        // The progress indicator stays up until Glide calls either onLoadFailed or
        // onResourceReady. Both hide it.
        showProgress();
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A path that cannot be decoded as an image is never passed to
                        // setSelectedFile, so the presenter keeps its earlier selection.
                        hideProgress();
                        showInvalidFileError();
                        // Returning false lets Glide go on with its default handling for the
                        // failure and, below, for putting the image into the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress();
                        // Uses the string that was loaded, whether a file path or a URL, as the
                        // file the presenter will upload.
                        presenter.setSelectedFile(imageUrl);
                        return false;
                    }
                })
                .apply(options)
                .into(binding.pvPhotoPreview);
    }

    public void showInvalidFileError() {
        // Both buttons report back to this activity, which keys on INVALID_FILE_FORMAT: the retake
        // button reopens the camera and the cancel button closes the screen.
        DialogHelper.getInstance().showAlert(this, INVALID_FILE_FORMAT,
                getString(R.string.title_information),
                getString(R.string.message_invalid_image_file_provided),
                false, getString(R.string.text_upload_retake),
                getString(R.string.button_cancel), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the current preview and selection stay as they
        // are.
        if (resultCode == Activity.RESULT_OK) {
            // 100: image chosen from gallery, 101: image captured by camera
            if (requestCode == ImagePickUpUtil.REQUEST_PICK_IMAGE
                    && data != null) {
                // Turns the gallery content Uri into a file path; if no path can be resolved,
                // nothing happens.
                String path = ImagePickUpUtil.getPath(this,
                        data.getData());
                if (path != null) {
                    displayPreview(path);
                }
            } else if (requestCode == ImagePickUpUtil.REQUEST_IMAGE_CAPTURE) {
                // A camera capture returns no usable data here, so the image is read from the file
                // URI that imagePickUp, or this screen's previous instance, prepared before the
                // camera was launched.
                Uri captureUri = imagePickUp.getFileUri() != null ? imagePickUp.getFileUri() : restoredCaptureUri;
                if (captureUri != null)
                    displayPreview(captureUri.getPath());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The dispatcher opens the camera only when every requested permission was granted, and
        // ignores other request codes.
        UploadAttachmentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showDeniedForCamera() {

    }

    void showDeniedForStorage() {

    }

    @Override
    public void onPositiveButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int identifier, int callbackIdentifier) {
        if (callbackIdentifier == INVALID_FILE_FORMAT) {
            // The retake button goes back through the permission check, not straight to
            // showCamera.
            UploadAttachmentActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
            dialog.closeDialog();
        } else {
            dialog.closeDialog();
        }
    }

    @Override
    public void onNegativeButtonClicked(DialogHelper dialog, DialogInterface dialogInterface, int identifier, int callbackIdentifier) {
        if (callbackIdentifier == INVALID_FILE_FORMAT) {
            // Cancelling the invalid-image alert leaves the screen, and then the dialog is closed.
            finish();
            dialog.closeDialog();
        } else {
            dialog.closeDialog();
        }
    }

    private void showTopUpConfirmationDialog() {
        // Passes dialogListener rather than this, so the answer reaches the branch that starts the
        // "topup_slip" upload.
        DialogHelper.getInstance().showAlert(this, DIALOG_UPLOAD_CONFIRMATION,
                getString(R.string.dialog_title_confirmation),
                getString(R.string.text_top_up_confirmation_message),
                true, getString(R.string.button_confirm),
                getString(R.string.button_cancel), dialogListener);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTopUpError(String error) {
        binding.tilTopUpLayout.setError(error);
    }

    @Override
    public void onUploadSuccessful() {
        // The amount is read from the field when the upload finishes, not when it was confirmed.
        String topUpValue = binding.etTopUp.getText().toString();
        presenter.continueWithTopUpValue(topUpValue);
    }

    @Override
    public void destroyWithResult(int walletId) {
        // Sends back an empty Intent, so the caller gets only RESULT_OK and no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void setPresenter() {
        // Reuses a presenter kept in PresenterHolder and reattaches this view; if none is held, a
        // new presenter is built for this activity.
        presenter = PresenterHolder.getInstance().getPresenter
                (UploadAttachmentContracts.Presenter.class);
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            presenter = new UploadAttachmentPresenter(this, this);
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

}
