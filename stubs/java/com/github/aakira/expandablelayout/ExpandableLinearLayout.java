// Stand-in for com.github.aakira:expandable-layout (not served here): a plain LinearLayout, which is
// all the app uses of it (the view type its layouts hold).
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
