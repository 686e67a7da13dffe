/*
 * Stores a path outline as two parallel arrays and replays it into a PathBuilder point by point.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.paths.PathBuilder;

/**
 * The outline of a path gradient: points with their GDI+ point types.
 */
public final class GradientPath {
    private final FloatPoint[] points;
    private final byte[] types;

    public GradientPath(FloatPoint[] points, byte[] types) {
        this.points = points;
        this.types = types;
    }

    public void addTo(PathBuilder builder) {
        // The loop runs over points, so types must be at least as long. Each point is added with
        // the type at the same index.
        for (int i = 0; i < points.length; i++) {
            builder.add(points[i], types[i]);
        }
    }
}
