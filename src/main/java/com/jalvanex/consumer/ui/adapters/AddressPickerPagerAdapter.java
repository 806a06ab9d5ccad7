/*
 * Pages an address picker between MapAddressPickerFragment at position 0 and FourSquareFragment at
 * position 1. It keeps a position-to-fragment map so the host can reach the live page. The map
 * gains an entry when a page is instantiated and loses it when the page is destroyed, so
 * getFragment returns null for a page that is not attached.
 */
package com.jalvanex.consumer.ui.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvanex.consumer.ui.fragments.BaseFragment;
import com.jalvanex.consumer.ui.fragments.FourSquareFragment;
import com.jalvanex.consumer.ui.fragments.MapAddressPickerFragment;

public class AddressPickerPagerAdapter extends FragmentPagerAdapter {
    public static final int MAP_FRAGMENT = 0;
    public static final int POI_FRAGMENT = 1;
    private SparseArray<Fragment> mPageReferenceMap = new SparseArray<>();
    private int tabCount;

    public AddressPickerPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public BaseFragment getItem(int position) {
        // Positions other than MAP_FRAGMENT and POI_FRAGMENT yield null, so tabCount must not
        // exceed two.
        BaseFragment fragment = null;
        switch (position) {
            case MAP_FRAGMENT:
                fragment = new MapAddressPickerFragment().newInstance(true);
                mPageReferenceMap.put(MAP_FRAGMENT, fragment);
                break;
            case POI_FRAGMENT:
                fragment = new FourSquareFragment();
                mPageReferenceMap.put(POI_FRAGMENT, fragment);
                break;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may return a fragment the FragmentManager already holds instead of
        // calling getItem. The map is updated here so it points at the fragment actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mPageReferenceMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        mPageReferenceMap.remove(position);
    }

    public Fragment getFragment(int key) {
        return mPageReferenceMap.get(key);
    }


}
