/*
 * Paints a gradient inside an arbitrary path by casting a ray from the centre point through each
 * sample point and finding where the ray meets the path's flattened outline. The constructor
 * flattens the path once into straight edges and records its bounds. getPaint returns a PixelPaint
 * whose colorAt wraps the point into the bounds, gets its relative distance from distanceToOutline
 * and maps that to a colour through colorAtPosition. That paint reads the centre, wrap mode and
 * colours on every sample, so later setter calls affect it. The transform is fixed when getPaint
 * runs.
 */
package com.aspose.tasks.private_.drawing2d;

import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.Brush;
import com.aspose.tasks.private_.geometry.FloatPoint;

import java.awt.Paint;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A gradient from the outline of a path (position 0) to its centre point (position 1): black at
 * the centre and white at the outline unless interpolation colours are set. Outside the path
 * nothing is painted; wrap modes 0 to 3 repeat the path's bounds, 4 does not.
 */
public final class PathGradientBrush extends Brush {
    private final GraphicsPath path;
    /** The flattened outline: x1, y1, x2, y2 of each edge. */
    private final List<double[]> edges = new ArrayList<>();
    /**
     * Bounds of the path as given, not of the flattened edges. Wrapping uses them as the tile.
     */
    private final Rectangle2D bounds;
    private FloatPoint centerPoint;
    private Matrix transform = new Matrix();
    private int wrapMode;
    private ColorBlend interpolationColors;

    /** The centre point starts at the mean of the path's points. */
    public PathGradientBrush(GraphicsPath path) {
        this.path = path;
        this.bounds = path.getBounds2D();
        double sx = 0;
        double sy = 0;
        int count = 0;
        // Coordinate buffer for the iterator. A flattening iterator returns only move, line and
        // close segments, so only the first two slots are used.
        double[] c = new double[6];
        double x0 = 0;
        double y0 = 0;
        double x = 0;
        double y = 0;
        // The flatness of 0.25 limits how far the straight edges may stray from curves, in path
        // units.
        for (PathIterator it = path.getPathIterator(null, 0.25); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            if (type == PathIterator.SEG_MOVETO) {
                x0 = c[0];
                y0 = c[1];
            } else {
                // A close segment carries no coordinates, so the subpath's start is put into c to
                // form the closing edge back to it.
                if (type == PathIterator.SEG_CLOSE) {
                    c[0] = x0;
                    c[1] = y0;
                }
                // The edge runs from the previous point. A moveto adds no edge, but the lines
                // below still make it the current point.
                edges.add(new double[] {x, y, c[0], c[1]});
            }
            // Close points are left out of the mean, so each moveto and lineto point counts once.
            // For example, a closed triangle (0,0), (6,0), (0,6) gives sums of 6 and 6 over 3
            // points, so the centre is (2,2).
            if (type != PathIterator.SEG_CLOSE) {
                sx += c[0];
                sy += c[1];
                count++;
            }
            x = c[0];
            y = c[1];
        }
        centerPoint = new FloatPoint((float) (sx / count), (float) (sy / count));
    }

    public void setCenterPoint(FloatPoint value) {
        centerPoint = value;
    }

    public void setTransform(Matrix value) {
        transform = value;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    public void setInterpolationColors(ColorBlend value) {
        interpolationColors = value;
    }

    @Override
    protected Paint getPaint() {
        return new PixelPaint(transform.toAffineTransform()) {
            @Override
            protected int colorAt(double x, double y) {
                // Outside mode 4, the point is first folded into the bounds. x mirrors in modes 1
                // and 3, y mirrors in modes 2 and 3, and mode 0 repeats both axes.
                if (wrapMode != 4) {
                    x = bounds.getX() + wrap(x - bounds.getX(), bounds.getWidth(), wrapMode == 1 || wrapMode == 3);
                    y = bounds.getY() + wrap(y - bounds.getY(), bounds.getHeight(), wrapMode == 2 || wrapMode == 3);
                }
                double s = distanceToOutline(x, y);
                // Distances above 1 lie outside the outline and get 0, which is fully transparent
                // in ARGB. The distance is reversed, so the outline gets position 0 and the centre
                // position 1.
                return s > 1 ? 0 : colorAtPosition((float) (1 - s));
            }
        };
    }

    /**
     * How far (x, y) lies from the centre towards the outline along its ray: 0 at the centre, 1
     * on the outline, more outside.
     */
    private double distanceToOutline(double x, double y) {
        double cx = centerPoint.getX();
        double cy = centerPoint.getY();
        double dx = x - cx;
        double dy = y - cy;
        // Intersects the ray centre + u(dx, dy) with each edge e0 + v(e1 - e0) by Cramer's rule. u
        // is measured in multiples of the point's own offset, so a nearest hit at u = 2 means the
        // point is halfway to the outline, and 1 / u = 0.5.
        double nearest = Double.POSITIVE_INFINITY;
        for (double[] e : edges) {
            double ex = e[2] - e[0];
            double ey = e[3] - e[1];
            double det = dx * ey - dy * ex;
            // Zero when the ray is parallel to the edge. Such edges are skipped.
            if (det != 0) {
                double u = ((e[0] - cx) * ey - (e[1] - cy) * ex) / det;
                double v = ((e[0] - cx) * dy - (e[1] - cy) * dx) / det;
                // u > 0 keeps only hits ahead of the centre. v within 0 to 1 keeps hits on the
                // edge itself, endpoints included. The smallest u is the first crossing along the
                // ray.
                if (u > 0 && v >= 0 && v <= 1) {
                    nearest = Math.min(nearest, u);
                }
            }
        }
        // The centre itself returns 0. When no edge is hit, nearest stays infinite and 1 / nearest
        // is 0, so the point is coloured as the centre.
        return dx == 0 && dy == 0 ? 0 : 1 / nearest;
    }

    private int colorAtPosition(float t) {
        if (interpolationColors == null) {
            // With no interpolation colours, the colour runs from white at position 0 on the
            // outline to black at 1 at the centre.
            return LinearGradientBrush.mix(0xFFFFFFFF, 0xFF000000, t);
        }
        float[] positions = interpolationColors.getPositions();
        int i = 1;
        // Stops at the first index at or after t, never past the last index, so at least two
        // positions are needed. For example, positions 0, 0.5, 1 with t = 0.7 give i = 2, so f =
        // (0.7 - 0.5) / 0.5 = 0.4 between colours 1 and 2.
        while (i < positions.length - 1 && positions[i] < t) {
            i++;
        }
        float span = positions[i] - positions[i - 1];
        // A zero-width span jumps to the later colour. f is clamped, so a t before the first stop
        // or after the last takes the nearest end colour.
        float f = span <= 0 ? 1 : Math.max(0, Math.min(1, (t - positions[i - 1]) / span));
        return LinearGradientBrush.mix(interpolationColors.getColors()[i - 1].toArgb(),
                interpolationColors.getColors()[i].toArgb(), f);
    }

    @Override
    public Object deepClone() {
        // Building the clone from a deep copy of the path recomputes its edges and bounds. The
        // centre copied next replaces the computed mean.
        PathGradientBrush clone = new PathGradientBrush((GraphicsPath) path.deepClone());
        clone.centerPoint = centerPoint.copy();
        clone.transform = transform.copy();
        clone.wrapMode = wrapMode;
        // Interpolation colours are shared with the clone by reference.
        clone.interpolationColors = interpolationColors;
        return clone;
    }

    @Override
    protected void checkModifiable(boolean changing) {
        checkState();
    }
}
