/*
 * A ViewPager whose height matches the measured height of its current page and which reports
 * single taps as item clicks. Call reMeasureCurrentPage when the page changes so that onMeasure
 * can find the page tagged with that position. Touches go to a GestureDetector, but the pager
 * still handles swipes as usual.
 */
package com.jalvanex.consumer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * view pager wrap content corresponding to children
 */

public class WrapContentViewPager extends ViewPager {

  private int mCurrentPagePosition = 0;

  public WrapContentViewPager(Context context) {
    super(context);
    setup();
  }

  public WrapContentViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setup();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    try {
      // The attached pages are not in page order, so the adapter tags each page with its position.
      View view = findViewWithTag(mCurrentPagePosition);
      if (view != null) {
        // An UNSPECIFIED height lets the page report its full natural height, which then becomes
        // the pager's EXACTLY height.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = view.getMeasuredHeight();

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
      }
    } catch (Exception e) {
      // When a measurement fails, the pager falls back to the height spec it was given.
      e.printStackTrace();
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void reMeasureCurrentPage(int position) {
    mCurrentPagePosition = position;
    // Triggers a new onMeasure pass, which sizes the pager to the page at the new position.
    requestLayout();
  }

  private void setup() {
    GestureDetector gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
    setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the ViewPager go on handling drags and swipes; the detector only
        // watches the events.
        return false;
      }
    });
  }

  private OnItemClickListener mOnItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {

    void onItemClick(int position);
  }

  private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(getCurrentItem());
      }
      return true;
    }
  }

}
