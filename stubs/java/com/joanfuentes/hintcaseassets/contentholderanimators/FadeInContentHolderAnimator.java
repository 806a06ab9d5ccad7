// Stand-in for com.joanfuentes:HintCaseAssets (not served here): fades the hint block in.
package com.joanfuentes.hintcaseassets.contentholderanimators;

import android.view.View;

import com.joanfuentes.hintcase.ContentHolderAnimator;

public class FadeInContentHolderAnimator extends ContentHolderAnimator {
    private static final int DURATION_IN_MILLISECONDS = 300;

    @Override
    protected void animateIn(View contentView) {
        contentView.setAlpha(0f);
        contentView.animate().alpha(1f).setDuration(DURATION_IN_MILLISECONDS);
    }
}
