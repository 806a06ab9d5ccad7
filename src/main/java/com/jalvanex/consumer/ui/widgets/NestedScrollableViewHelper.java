/*
 * Reports to the sliding-up panel library how far a NestedScrollView has scrolled, so the panel
 * can decide whether a drag moves the panel or scrolls the content.
 */
package com.jalvanex.consumer.ui.widgets;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.sothree.slidinguppanel.ScrollableViewHelper;

public class NestedScrollableViewHelper extends ScrollableViewHelper
{
	@Override
	public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp)
	{
		if (scrollableView instanceof NestedScrollView)
		{
			if (isSlidingUp)
			{
				// While sliding up, the offset from the top is reported, and 0 means the content
				// is at its top.
				return scrollableView.getScrollY();
			}
			else
			{
				NestedScrollView nsv = ((NestedScrollView) scrollableView);
				View child = nsv.getChildAt(0);
				// Otherwise this is the distance left to the bottom: a child bottom of 2000, a
				// height of 800 and scrollY 1200 give 0, the fully scrolled end.
				return (child.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
			}
		}
		else
		{
			// Other view types report 0.
			return 0;
		}
	}

}
