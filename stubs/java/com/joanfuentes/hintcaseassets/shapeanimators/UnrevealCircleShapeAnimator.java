// Stand-in for com.joanfuentes:HintCaseAssets (not served here): shrinks the circular hole from full
// size to nothing.
package com.joanfuentes.hintcaseassets.shapeanimators;

import com.joanfuentes.hintcase.ShapeAnimator;

public class UnrevealCircleShapeAnimator extends ShapeAnimator {

    public UnrevealCircleShapeAnimator(int durationInMilliseconds) {
        super(durationInMilliseconds, 1f, 0f);
    }
}
