// Stand-in for me.relex:circleindicator's CircleIndicator: the served 2.1.6 has no configureIndicator, and the
// versions that have it take the pre-AndroidX ViewPager. One dot per page of an androidx ViewPager, the current
// one drawn with the selected background.
package me.relex.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws a row of View dots, one per page of the attached ViewPager's adapter, rebuilt whenever
 * setViewPager or configureIndicator runs and restyled by a page-change listener when a page is
 * selected. Sizes are kept in pixels, defaulting to 5dp dots spaced 5dp, and a dot gets no
 * background while its drawable id is 0.
 */
public class CircleIndicator extends LinearLayout {

    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private int selectedBackground;
    private int unselectedBackground;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorWidth = indicatorHeight = Math.round(5 * density);
        indicatorMargin = indicatorWidth;
    }

    /** Sizes and margin in dp; the animator ids are not used; the two backgrounds are drawables. */
    public void configureIndicator(int width, int height, int margin, int animatorResId, int animatorReverseResId,
                                   int indicatorBackgroundResId, int indicatorUnselectedBackgroundResId) {
        float density = getResources().getDisplayMetrics().density;
        indicatorWidth = Math.round(width * density);
        indicatorHeight = Math.round(height * density);
        indicatorMargin = Math.round(margin * density);
        selectedBackground = indicatorBackgroundResId;
        unselectedBackground = indicatorUnselectedBackgroundResId != 0 ? indicatorUnselectedBackgroundResId
                : indicatorBackgroundResId;
        createIndicators();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(pageListener);
        createIndicators();
    }

    private void createIndicators() {
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(indicatorWidth, indicatorHeight);
            params.leftMargin = indicatorMargin / 2;
            params.rightMargin = indicatorMargin / 2;
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            int background = i == position ? selectedBackground : unselectedBackground;
            if (background != 0) {
                getChildAt(i).setBackgroundResource(background);
            }
            getChildAt(i).setAlpha(i == position || unselectedBackground != selectedBackground ? 1f : 0.5f);
        }
    }
}
