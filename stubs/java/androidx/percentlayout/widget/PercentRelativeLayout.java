// Stand-in for androidx.percentlayout:percentlayout (not served here): a plain RelativeLayout that
// lays out its children as RelativeLayout does; percent size attributes are not applied.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
