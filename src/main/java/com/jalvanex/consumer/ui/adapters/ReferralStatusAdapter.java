/*
 * Supplies two referral status tabs to a ViewPager. Position 0 builds a fragment for "pending"
 * referrals and position 1 one for "completed". Any other position returns null.
 */
package com.jalvanex.consumer.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvanex.consumer.ui.fragments.ReferralStatusFragment;

public class ReferralStatusAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count taken as given from the constructor. Only positions 0 and 1 produce a fragment in
     * getItem.
     */
    int tabCount;

    public ReferralStatusAdapter(FragmentManager supportFragmentManager, int numberOfFragments) {
        super(supportFragmentManager);
        this.tabCount = numberOfFragments;
    }

    @Override
    public Fragment getItem(int i) {
       switch (i) {
           case 0:
               ReferralStatusFragment pendingFragment = new ReferralStatusFragment();
               return pendingFragment.newInstance("pending");
           case 1:
               ReferralStatusFragment completedFragment = new ReferralStatusFragment();
               return completedFragment.newInstance("completed");
           default:
               return null;
       }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
