// Stand-in for com.joanfuentes:HintCase (not served here): the outline of the hole a HintCase cuts
// into its dimmed background around the target.
package com.joanfuentes.hintcase;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class Shape {

    /**
     * Adds this shape around target to path, scaled about the target's centre by fraction
     * (0 = no hole, 1 = full size).
     */
    protected abstract void addOutline(Path path, RectF target, float fraction);
}
