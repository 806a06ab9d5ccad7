/*
 * Pages a list of RatingFragment cards for a ViewPager and keeps a base elevation for callers to
 * read. Cards come in through addCardFragment and leave through removePage. getItemPosition
 * reports each remaining fragment's new index, so the pager moves pages instead of rebuilding
 * them.
 */
package com.jalvanex.consumer.ui.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jalvanex.consumer.ui.fragments.RatingFragment;

import java.util.ArrayList;
import java.util.List;

public class RatingAdapter extends FragmentStatePagerAdapter {

    private List<RatingFragment> mFragments = new ArrayList<>();
    private float mBaseElevation;

    public RatingAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        this.mBaseElevation = baseElevation;
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        return mFragments.get(position).getCardView();
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The superclass may return a fragment restored from saved state rather than the list
        // entry. The list is updated to hold the instance actually attached, so getCardViewAt
        // reads that one's card.
        mFragments.set(position, (RatingFragment) fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment no longer in the list reports POSITION_NONE, so the pager destroys its page
        // after removePage.
        int position = POSITION_NONE;

        if (mFragments.contains(object)) {
            position = mFragments.indexOf(object);
        }

        return position;
    }

    public void removePage(int position) {
        if (canDelete()) {
            // Nothing happens on an empty list; a position outside a non-empty list still throws.
            mFragments.remove(position);
            notifyDataSetChanged();
        }
    }

    private boolean canDelete() {
        return mFragments != null && mFragments.size() > 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    public void addCardFragment(ArrayList<RatingFragment> ratingFragments) {
        // This does not notify the pager, so callers do that themselves after adding cards.
        mFragments.addAll(ratingFragments);
    }
}
