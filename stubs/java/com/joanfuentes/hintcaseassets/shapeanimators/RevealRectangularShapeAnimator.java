// Stand-in for com.joanfuentes:HintCaseAssets (not served here): grows the rectangular hole from nothing
// to full size.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class RevealRectangularShapeAnimator extends ShapeAnimator {

    public RevealRectangularShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds, 0f, 1f);
    }
}
