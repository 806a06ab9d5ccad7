package com.jalvanex.consumer.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.DialogSuccessfullTickBinding;

/**
 * Tells the user the profile was updated, then closes after a short pause or on a tap. It returns
 * RESULT_OK under request 201, which makes EditProfileOTPActivity and then EditProfileActivity
 * finish too, so the user is back on the screen that opened the edit.
 */
public class CompleteEditProfileActivity extends BaseActivity {

    static final int REQUEST_COMPLETE_EDIT_PROFILE = 201;
    private static final long CLOSE_DELAY_MILLIS = 1500;

    private DialogSuccessfullTickBinding binding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mClose = new Runnable() {
        @Override
        public void run() {
            finishWithSuccess();
        }
    };

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CompleteEditProfileActivity.class);
        activity.startActivityForResult(intent, REQUEST_COMPLETE_EDIT_PROFILE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSuccessfullTickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvCompleteText.setText(getString(R.string.message_profile_updated));
        // Without an animation set in the layout the icon simply shows.
        binding.ivCompleteIcon.playAnimation();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSuccess();
            }
        });
        mHandler.postDelayed(mClose, CLOSE_DELAY_MILLIS);
    }

    @Override
    public void onBackPressed() {
        finishWithSuccess();
    }

    private void finishWithSuccess() {
        if (isFinishing()) {
            return;
        }
        mHandler.removeCallbacks(mClose);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mClose);
        binding.ivCompleteIcon.cancelAnimation();
        super.onDestroy();
    }
}
