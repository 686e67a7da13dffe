/*
 * Connects the path model with java.awt.geom. A PathData is itself an AWT Shape, so the AWT side
 * copies it through its path iterator. In the other direction, AWT shapes are replayed into a new
 * path with append and no connecting line.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.arrowhead.GraphicsPath;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

/**
 * Converts between {@link PathData} and AWT shapes.
 */
public final class PathConverter
{
    private PathConverter()
    {
    }

    /**
     * The same outline and winding rule as an AWT path.
     */
    public static GeneralPath toGeneralPath(PathData data)
    {
        return new GeneralPath(data);
    }

    public static PathData toPathData(Shape shape)
    {
        PathData result = new PathData();
        // The rule is read before appending because append does not carry it over; without this
        // line the result keeps the even-odd default.
        result.setWindingRule(shape.getPathIterator(null).getWindingRule());
        result.append(shape, false);
        return result;
    }

    public static GraphicsPath fromArea(Area area)
    {
        GraphicsPath result = new GraphicsPath();
        result.getPathData().append(area, false);
        return result;
    }
}
