/*
 * Binds the no-coverage card layout: a LinearLayout root holding a notify button, an image, a
 * header, a notified-success container, an error text and a title. inflate builds the layout
 * detached and passes its root to bind. bind looks up six children by id in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. The card view field is not
 * looked up; it is the root itself, so llCardView and getRoot return the same object.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class FragmentGoWinNoCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotifyMe;

  @NonNull
  public final ImageView ivNoCoverage;

  @NonNull
  public final LinearLayout llCardHeader;

  /**
   * Shares its object with rootView; bind sets it from the root cast.
   */
  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final LinearLayout llNotifiedSuccess;

  @NonNull
  public final TextView tvGomartErrorMsg;

  @NonNull
  public final TextView tvTitle;

  private FragmentGoWinNoCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotifyMe, @NonNull ImageView ivNoCoverage,
      @NonNull LinearLayout llCardHeader, @NonNull LinearLayout llCardView,
      @NonNull LinearLayout llNotifiedSuccess, @NonNull TextView tvGomartErrorMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotifyMe = btnNotifyMe;
    this.ivNoCoverage = ivNoCoverage;
    this.llCardHeader = llCardHeader;
    this.llCardView = llCardView;
    this.llNotifiedSuccess = llNotifiedSuccess;
    this.tvGomartErrorMsg = tvGomartErrorMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoWinNoCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoWinNoCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_go_win_no_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoWinNoCoverageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the break carries the failing id. With both
    // btn_notify_me and tv_title absent, the error names btn_notify_me, since it is checked first.
    missingId: {
      id = R.id.btn_notify_me;
      Button btnNotifyMe = rootView.findViewById(id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = R.id.iv_no_coverage;
      ImageView ivNoCoverage = rootView.findViewById(id);
      if (ivNoCoverage == null) {
        break missingId;
      }

      id = R.id.ll_card_header;
      LinearLayout llCardHeader = rootView.findViewById(id);
      if (llCardHeader == null) {
        break missingId;
      }

      // No lookup and no null check. A root that is not a LinearLayout throws ClassCastException
      // here, before ll_notified_success is checked.
      LinearLayout llCardView = (LinearLayout) rootView;

      id = R.id.ll_notified_success;
      LinearLayout llNotifiedSuccess = rootView.findViewById(id);
      if (llNotifiedSuccess == null) {
        break missingId;
      }

      id = R.id.tv_gomart_error_msg;
      TextView tvGomartErrorMsg = rootView.findViewById(id);
      if (tvGomartErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGoWinNoCoverageBinding((LinearLayout) rootView, btnNotifyMe, ivNoCoverage,
          llCardHeader, llCardView, llNotifiedSuccess, tvGomartErrorMsg, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
