/*
 * Stores the outline as a GradientPath and the centre point the gradient runs to. Blend and
 * interpolation settings come from GradientPaintBrush, and the brush type is 4.
 */
package com.aspose.tasks.private_.paint;

/**
 * A gradient from the outline of a path to its centre point.
 */
public class PathGradientPaintBrush extends GradientPaintBrush {
    private final GradientPath pathData;
    private final Point centerPoint;

    public PathGradientPaintBrush(GradientPath pathData, Point centerPoint) {
        this.pathData = pathData;
        this.centerPoint = centerPoint;
    }

    @Override
    public int getBrushType() {
        return 4;
    }

    public GradientPath getPathData() {
        return pathData;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }
}
