/*
 * Gathers points and their type bytes in step and hands both to a GraphicsPath in one call.
 */
package com.aspose.tasks.private_.paths;

import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.geometry.FloatPoint;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects points with their GDI+ types (0 start, 1 line, 3 Bezier, 0x80 closes) into a path.
 */
public class PathBuilder {
    private final List<FloatPoint> points = new ArrayList<>();
    private final ByteArrayOutputStream types = new ByteArrayOutputStream();

    public void add(FloatPoint point, byte type) {
        points.add(point);
        // ByteArrayOutputStream keeps the low eight bits, so a type such as (byte) 0x83 is stored
        // unchanged.
        types.write(type);
    }

    public GraphicsPath toPath() {
        // Can be called again; each call makes fresh arrays from everything added so far.
        return new GraphicsPath(points.toArray(new FloatPoint[0]), types.toByteArray());
    }
}
