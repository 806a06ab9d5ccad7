// Stand-in for com.joanfuentes:HintCase (not served here): a rectangular hole over the target.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public class RectangularShape extends Shape {

    @Override
    protected void addOutline(Path path, RectF target, float fraction) {
        float halfWidth = target.width() / 2f * fraction;
        float halfHeight = target.height() / 2f * fraction;
        path.addRect(target.centerX() - halfWidth, target.centerY() - halfHeight,
                target.centerX() + halfWidth, target.centerY() + halfHeight, Path.Direction.CW);
    }
}
