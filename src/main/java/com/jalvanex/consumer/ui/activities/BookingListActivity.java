/*
 * Shows a tabbed list of bookings whose tabs and pages are kept in step. onCreate inflates the
 * view binding, and initViews then sets up the toolbar, the tabs and a pager adapter. The two
 * listener callbacks mirror each other: picking a tab moves the pager, and swiping the pager
 * selects the matching tab. Merchants get a third tab and a three-page adapter.
 */
package com.jalvanex.consumer.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.BookingListLayoutBinding;
import com.jalvanex.consumer.mvp.models.GetAccountInfoResponseModel;
import com.jalvanex.consumer.ui.adapters.BookingListAdapter;
import com.jalvanex.consumer.utils.PreferenceHelper;
import com.google.android.material.tabs.TabLayout;

public class BookingListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener {
    private BookingListLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BookingListLayoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initViews();
    }

    /**
     * Must run after setContentView, because it reads views from the binding that onCreate has
     * just inflated.
     */
    private void initViews() {
        setSupportActionBar(binding.customActionBar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        binding.customActionBar.tvAbTitle.setText(getString(R.string.title_bookings));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.text_on_going)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.text_history)));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The page count given to the adapter must equal the number of tabs added, or
        // onPageSelected will look up a tab position that does not exist.
        BookingListAdapter adapter = new BookingListAdapter(getSupportFragmentManager(), 2);
        GetAccountInfoResponseModel acc = PreferenceHelper.getUserInfo();
        // A merchant with stored account info gets a third tab, and the two-page adapter is
        // replaced by a three-page one; with no stored info or a non-merchant account the screen
        // keeps two pages.
        if (acc != null && acc.getIs_merchant()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.text_report)));
            adapter = new BookingListAdapter(getSupportFragmentManager(), 3);
        }
        binding.pager.setAdapter(adapter);
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.pager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moving the pager fires onPageSelected, which selects the same tab again; TabLayout
        // treats that as a reselect, not a new selection, so the two listeners do not loop.
        binding.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, but the item is still passed to super, so its return
        // value decides whether the event counts as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        binding.tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
