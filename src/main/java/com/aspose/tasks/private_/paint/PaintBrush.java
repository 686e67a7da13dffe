/*
 * The base of the five brush kinds. Each subclass fixes getBrushType to its own number, and this
 * class adds the transform and the wrap mode that the subclasses share.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Brush;
import com.aspose.tasks.private_.drawing.MatrixValues;

/**
 * A brush description of the figure model, converted to a drawing brush by BrushConverter. The
 * transform and wrap mode (0 tile, 1 flip x, 2 flip y, 3 flip both, 4 clamp) serve texture and
 * gradient brushes.
 */
public abstract class PaintBrush extends Brush {
    /**
     * Starts as the identity matrix, so a brush whose transform is never set is drawn
     * untransformed.
     */
    private MatrixValues transform = new MatrixValues(1, 0, 0, 1, 0, 0);
    /**
     * Defaults to 0, tile.
     */
    private int wrapMode;

    /** 0 solid, 1 hatch, 2 texture, 3 linear gradient, 4 path gradient. */
    @Override
    public abstract int getBrushType();

    public MatrixValues getTransform() {
        return transform;
    }

    public void setTransform(MatrixValues value) {
        transform = value;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }
}
