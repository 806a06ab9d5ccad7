package com.jalvanex.consumer.ui.activities;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.BookingListLayoutBinding;
import com.jalvanex.consumer.ui.adapters.ReferralStatusAdapter;

/**
 * Two tabs of invited friends: those who signed up but have not earned the discount yet
 * ("pending") and those who have ("completed"). Each page is a ReferralStatusFragment.
 * It reuses the tabs-and-pager layout of the bookings screen.
 */
public class ReferralStatusActivity extends BaseActivity {

    /**
     * ReferralStatusAdapter has a page for positions 0 (pending) and 1 (completed) only.
     */
    private static final int REFERRAL_PAGE_COUNT = 2;

    private BookingListLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BookingListLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }
        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_referral_status));

        // Tab order matches the adapter's page order.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.text_tab_referral_pending)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.text_tab_referral_completed)));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        binding.pager.setAdapter(new ReferralStatusAdapter(getSupportFragmentManager(), REFERRAL_PAGE_COUNT));
        // Listeners are added after the tabs, so selecting the first tab does not reach the pager
        // early. Each keeps the other in step.
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager));
    }
}
