// Stand-in for com.joanfuentes:HintCaseAssets (not served here): grows the circular hole from nothing
// to full size.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealCircleShapeAnimator extends ShapeAnimator {

    public RevealCircleShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds, 0f, 1f);
    }
}
