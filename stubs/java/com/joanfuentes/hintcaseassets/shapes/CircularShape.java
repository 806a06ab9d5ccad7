// Stand-in for com.joanfuentes:HintCaseAssets (not served here): a circular hole that encloses the
// target.
package com.joanfuentes.hintcaseassets.shapes;

import android.graphics.Path;
import android.graphics.RectF;

import com.joanfuentes.hintcase.Shape;

public class CircularShape extends Shape {

    @Override
    protected void addOutline(Path path, RectF target, float fraction) {
        float radius = (float) Math.hypot(target.width(), target.height()) / 2f * fraction;
        path.addCircle(target.centerX(), target.centerY(), radius, Path.Direction.CW);
    }
}
