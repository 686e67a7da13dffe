/*
 * Pairs an outline that follows a given transform with a fixed Area.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * A clip object: an outline that follows the current transform, limited to a region.
 */
final class ShapeValue {
    final Outline shape;
    final Area rgn;

    ShapeValue(Shape outline, Area rgn) {
        // The lambda keeps the untransformed outline. A null transform gives it back as is; any
        // other transform gives a new transformed shape.
        this.shape = at -> at == null ? outline : at.createTransformedShape(outline);
        this.rgn = rgn;
    }

    interface Outline {
        Shape getShape(AffineTransform transform);
    }
}
