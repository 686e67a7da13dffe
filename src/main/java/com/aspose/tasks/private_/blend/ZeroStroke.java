/*
 * Strokes any shape to a new empty path, so drawing with it produces no pixels.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

final class ZeroStroke implements Stroke
{
    @Override
    public Shape createStrokedShape(Shape shape)
    {
        return new GeneralPath(GeneralPath.WIND_NON_ZERO);
    }
}
