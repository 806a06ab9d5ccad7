/*
 * Binds the upload attachment screen to typed fields. inflate builds the tree from the
 * activity_upload_attachment layout and passes the root to bind. bind finds each required view by
 * id, in a fixed order, and passes them all to the private constructor. A missing id stops the
 * lookups at once and bind throws, so no binding exists with a null field. The fields cover the
 * upload button, the top-up entry field and its layout, the photo preview, the loading overlay and
 * the scroll container.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.utils.PrefixedEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once, so an instance stays bound to the tree it was created from.
 */
public final class ActivityUploadAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUploadBtn;

  /**
   * Nested binding made from the included custom_action_bar view.
   */
  @NonNull
  public final CustomActionBarBinding customActionBar;

  @NonNull
  public final PrefixedEditText etTopUp;

  @NonNull
  public final LinearLayout llBtnUploadLayout;

  @NonNull
  public final LinearLayout llExtraInfoWrapper;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llUploadPhotoLayout;

  @NonNull
  public final PhotoView pvPhotoPreview;

  @NonNull
  public final RelativeLayout rlLoadingProgress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilTopUpLayout;

  @NonNull
  public final TextView tvDetailsLabel;

  /**
   * Private, so only bind creates instances, and it has checked every view argument for null
   * first.
   */
  private ActivityUploadAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUploadBtn, @NonNull CustomActionBarBinding customActionBar,
      @NonNull PrefixedEditText etTopUp, @NonNull LinearLayout llBtnUploadLayout,
      @NonNull LinearLayout llExtraInfoWrapper, @NonNull RelativeLayout llUploadPhotoLayout,
      @NonNull PhotoView pvPhotoPreview, @NonNull RelativeLayout rlLoadingProgress,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilTopUpLayout,
      @NonNull TextView tvDetailsLabel) {
    this.rootView = rootView;
    this.btnUploadBtn = btnUploadBtn;
    this.customActionBar = customActionBar;
    this.etTopUp = etTopUp;
    this.llBtnUploadLayout = llBtnUploadLayout;
    this.llExtraInfoWrapper = llExtraInfoWrapper;
    this.llUploadPhotoLayout = llUploadPhotoLayout;
    this.pvPhotoPreview = pvPhotoPreview;
    this.rlLoadingProgress = rlLoadingProgress;
    this.scrollView = scrollView;
    this.tilTopUpLayout = tilTopUpLayout;
    this.tvDetailsLabel = tvDetailsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout's own root, and the parent, if present, still shapes
    // that root's layout params; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.activity_upload_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the first missing view. If
    // btn_upload_btn, custom_action_bar and et_top_up are found but ll_btn_upload_layout is not,
    // id holds that id and the views after it are skipped.
    missingId: {
      id = R.id.btn_upload_btn;
      Button btnUploadBtn = rootView.findViewById(id);
      if (btnUploadBtn == null) {
        break missingId;
      }

      id = R.id.custom_action_bar;
      View customActionBar = rootView.findViewById(id);
      if (customActionBar == null) {
        break missingId;
      }
      // The included view becomes its own binding right away, and the field keeps that binding.
      CustomActionBarBinding binding_customActionBar = CustomActionBarBinding.bind(customActionBar);

      id = R.id.et_top_up;
      // The found view is cast to PrefixedEditText on assignment, so a plain EditText with this id
      // would throw ClassCastException here rather than return null.
      PrefixedEditText etTopUp = rootView.findViewById(id);
      if (etTopUp == null) {
        break missingId;
      }

      id = R.id.ll_btn_upload_layout;
      LinearLayout llBtnUploadLayout = rootView.findViewById(id);
      if (llBtnUploadLayout == null) {
        break missingId;
      }

      id = R.id.ll_extra_info_wrapper;
      LinearLayout llExtraInfoWrapper = rootView.findViewById(id);
      if (llExtraInfoWrapper == null) {
        break missingId;
      }

      id = R.id.ll_upload_photo_layout;
      RelativeLayout llUploadPhotoLayout = rootView.findViewById(id);
      if (llUploadPhotoLayout == null) {
        break missingId;
      }

      id = R.id.pv_photo_preview;
      PhotoView pvPhotoPreview = rootView.findViewById(id);
      if (pvPhotoPreview == null) {
        break missingId;
      }

      id = R.id.rl_loading_progress;
      RelativeLayout rlLoadingProgress = rootView.findViewById(id);
      if (rlLoadingProgress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_top_up_layout;
      TextInputLayout tilTopUpLayout = rootView.findViewById(id);
      if (tilTopUpLayout == null) {
        break missingId;
      }

      id = R.id.tv_details_label;
      TextView tvDetailsLabel = rootView.findViewById(id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, because no field other
      // than rootView refers to it.
      return new ActivityUploadAttachmentBinding((RelativeLayout) rootView, btnUploadBtn,
          binding_customActionBar, etTopUp, llBtnUploadLayout, llExtraInfoWrapper,
          llUploadPhotoLayout, pvPhotoPreview, rlLoadingProgress, scrollView, tilTopUpLayout,
          tvDetailsLabel);
    }
    // Only reached through a break. getResourceName turns the numeric id into a readable name such
    // as <package>:id/pv_photo_preview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
