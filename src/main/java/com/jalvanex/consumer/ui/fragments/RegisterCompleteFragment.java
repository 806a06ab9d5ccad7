package com.jalvanex.consumer.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.jalvanex.consumer.databinding.FragmentRegisterCompleteBinding;
import com.jalvanex.consumer.ui.activities.MainActivity;

/**
 * Shown in place of the sign-in or sign-up form once the account is ready. After a short pause it
 * opens MainActivity as the only screen of the task and finishes the host.
 */
public class RegisterCompleteFragment extends BaseFragment {

    private static final long REDIRECT_DELAY_MILLIS = 1500;

    private FragmentRegisterCompleteBinding binding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mRedirectToMain = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(activity, MainActivity.class);
            // The sign-in screens are dropped, so back from MainActivity leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterCompleteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an animation set in the layout the view simply shows; playing then waits for one.
        binding.ivRegisterCompleteIcon.playAnimation();
        mHandler.postDelayed(mRedirectToMain, REDIRECT_DELAY_MILLIS);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mRedirectToMain);
        binding.ivRegisterCompleteIcon.cancelAnimation();
        binding = null;
        super.onDestroyView();
    }
}
