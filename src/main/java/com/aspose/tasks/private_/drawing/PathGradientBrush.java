/*
 * Turns a container of paths into the parallel point and point-type arrays that the path gradient
 * paint brush is built from, and keeps the container for getPath. The static conversion runs
 * inside the super call, before any field is set, so it can use only its argument. getPath returns
 * the container object given to the constructor, not the converted outline.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.paint.GradientPath;
import com.aspose.tasks.private_.paint.PathGradientPaintBrush;
import com.aspose.tasks.private_.paint.Point;
import com.aspose.tasks.private_.path.Container;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * A path gradient fill of the figure model: its outline is the polylines of the paths in a
 * container.
 */
public class PathGradientBrush extends PathGradientPaintBrush {
    /**
     * Kept as given for getPath. The outline the superclass paints was derived from it once, at
     * construction.
     */
    private final Container path;

    public PathGradientBrush(Container path, Point centerPoint) {
        super(toGradientPath(path), centerPoint);
        this.path = path;
    }

    public Container getPath() {
        return path;
    }

    /** Each polyline starts a figure; the last point of a closed path closes it. */
    private static GradientPath toGradientPath(Container container) {
        List<FloatPoint> points = new ArrayList<>();
        List<Byte> types = new ArrayList<>();
        // A child that is not a Path gives null from as, and the inner loop's condition then skips
        // it without reading its children.
        for (int i = 0; i < container.getChildCount(); i++) {
            Path path = Operators.as(container.getChild(i), Path.class);
            for (int j = 0; path != null && j < path.getChildCount(); j++) {
                Polyline polyline = Operators.as(path.getChild(j), Polyline.class);
                // Empty polylines add no points, so they never write a figure-start type.
                if (polyline == null || polyline.getPoints().size() == 0) {
                    continue;
                }
                int start = points.size();
                for (Object point : polyline.getPoints()) {
                    points.add((FloatPoint) point);
                    // Type 0 marks the first point of this polyline and 1 every later one. For
                    // example, three points appended when five are already stored give types 0, 1,
                    // 1 at indexes 5 to 7.
                    types.add((byte) (points.size() == start + 1 ? 0 : 1));
                }
                if (path.isClosed()) {
                    // Sets the high bit on the last point's type, so 1 becomes 0x81. A closed
                    // polyline with one point gets 0x80.
                    types.set(types.size() - 1, (byte) (types.get(types.size() - 1) | 0x80));
                }
            }
        }
        // Unboxes the list, because GradientPath takes a byte array that runs parallel to the
        // points array.
        byte[] typeArray = new byte[types.size()];
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = types.get(i);
        }
        return new GradientPath(points.toArray(new FloatPoint[0]), typeArray);
    }
}
