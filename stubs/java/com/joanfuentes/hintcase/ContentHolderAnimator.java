// Stand-in for com.joanfuentes:HintCase (not served here): brings the hint block into view when a
// HintCase opens.
package com.joanfuentes.hintcase;

import android.view.View;

public abstract class ContentHolderAnimator {

    protected abstract void animateIn(View contentView);
}
