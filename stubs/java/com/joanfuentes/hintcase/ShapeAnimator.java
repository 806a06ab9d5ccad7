// Stand-in for com.joanfuentes:HintCase (not served here): animates the size of the hole around
// the target when a HintCase opens or closes.
package com.joanfuentes.hintcase;

import android.animation.ValueAnimator;

public abstract class ShapeAnimator {
    private final int durationInMilliseconds;
    private final float fromFraction;
    private final float toFraction;

    /**
     * Fractions are the hole's size relative to the full shape: 0 is no hole, 1 is full size.
     */
    protected ShapeAnimator(int durationInMilliseconds, float fromFraction, float toFraction) {
        this.durationInMilliseconds = durationInMilliseconds;
        this.fromFraction = fromFraction;
        this.toFraction = toFraction;
    }

    ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromFraction, toFraction);
        animator.setDuration(durationInMilliseconds);
        return animator;
    }
}
