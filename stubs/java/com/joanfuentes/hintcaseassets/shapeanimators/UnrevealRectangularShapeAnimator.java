// Stand-in for com.joanfuentes:HintCaseAssets (not served here): shrinks the rectangular hole from full
// size to nothing.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class UnrevealRectangularShapeAnimator extends ShapeAnimator {

    public UnrevealRectangularShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds, 1f, 0f);
    }
}
