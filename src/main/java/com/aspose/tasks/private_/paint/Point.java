/*
 * An immutable float coordinate pair for brushes. toPointF makes a new FloatPoint on every call.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.geometry.FloatPoint;

public final class Point {
    private final float x;
    private final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** True for (0, 0), which stands for an unset point. */
    public boolean isEmpty() {
        // A real point at the origin also reads as unset.
        return x == 0 && y == 0;
    }

    public FloatPoint toPointF() {
        return new FloatPoint(x, y);
    }
}
