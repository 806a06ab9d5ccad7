package com.jalvanex.consumer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.jalvanex.consumer.databinding.LoadingLayoutBinding;

/**
 * One modal loading overlay (loading_layout) shared by every screen. Showing it again while it is
 * up does nothing; showing it for another activity moves it there.
 */
public class LoadingHelper {

    private static LoadingHelper instance;

    private Dialog mDialog;
    private Activity mActivity;

    public static LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    /**
     * Blocks touches on the activity until hideLoading. A finishing activity gets nothing.
     */
    public void displayLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mDialog != null && mDialog.isShowing() && mActivity == activity) {
            return;
        }
        hideLoading();

        int styleId = ResourceUtil.getStyleId(activity, "transparentBackgroundDialog");
        Dialog dialog = styleId != 0 ? new Dialog(activity, styleId) : new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingLayoutBinding binding = LoadingLayoutBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        startAnimation(binding);

        mDialog = dialog;
        mActivity = activity;
        dialog.show();
    }

    public void hideLoading() {
        if (mDialog != null) {
            try {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                // The activity's window is already gone, so there is nothing left to dismiss.
            }
        }
        mDialog = null;
        mActivity = null;
    }

    /**
     * An animated drawable runs its own frames; a still image is spun instead.
     */
    private void startAnimation(LoadingLayoutBinding binding) {
        Drawable drawable = binding.ivLoadingAnimation.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        binding.ivLoadingAnimation.startAnimation(rotate);
    }
}
