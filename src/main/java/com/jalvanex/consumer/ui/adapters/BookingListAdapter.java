/*
 * Supplies the pages of a tabbed booking pager. Each of the first three positions gets a new
 * BookingListFragment built by newInstance with its own one-letter code, and the page count comes
 * from the constructor.
 */
package com.jalvanex.consumer.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvanex.consumer.ui.fragments.BookingListFragment;

public class BookingListAdapter extends FragmentStatePagerAdapter {
    /**
     * Number of pages reported to the pager. Only positions 0 to 2 produce a fragment; any later
     * position gets null from getItem.
     */
    int tabCount;

    public BookingListAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.tabCount = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                BookingListFragment bookingListFragment = new BookingListFragment();
                return bookingListFragment.newInstance("o");
            case 1:
                bookingListFragment = new BookingListFragment();
                return bookingListFragment.newInstance("h");
            case 2:
                bookingListFragment = new BookingListFragment();
                return bookingListFragment.newInstance("r");
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
