/*
 * Builds and edits a vector path made of move, line, cubic Bézier and close steps, stored in a
 * PathData held by the ShapeWrapper base class through getShape and setShape. Shape helpers such
 * as addArc, addCurve, addPolygon and addString turn their input into those steps. The point types
 * use one byte per point: the low three bits give 0 for a figure start, 1 for a line and 3 for a
 * Bézier point, 0x80 marks the point that closes a figure, and 0x20 sets a marker. flatten,
 * addString and widen build a new PathData and swap it in with setShape. widen turns the path into
 * the outline a pen would draw, with arrowheads added at open ends.
 */
package com.aspose.tasks.private_.arrowhead;

/**
 * Holds no fields of its own: all state is the PathData in the base class, so any method that
 * calls setShape replaces everything earlier calls built.
 */
public final class GraphicsPath extends com.aspose.tasks.private_.geometry.ShapeWrapper implements com.aspose.tasks.private_.ms.System.IDeepCloneable {
    /**
     * Wraps the given PathData as it is, with no copy; deepClone relies on this by handing in an
     * already cloned PathData.
     */
    private GraphicsPath(com.aspose.tasks.private_.path.PathData value) {
        super(value);
    }

    /**
     * Uses fill mode 0, the same default the point-array constructors pass on.
     */
    public GraphicsPath() {
        this(0);
    }

    /**
     * PathData.toWindingRule turns the int fill mode into the winding rule that PathData stores.
     */
    public GraphicsPath(int fillMode) {
        this(new com.aspose.tasks.private_.path.PathData());
        getPathData().setWindingRule(com.aspose.tasks.private_.path.PathData.toWindingRule(fillMode));
    }

    public GraphicsPath(com.aspose.tasks.private_.geometry.IntPoint[] points, byte[] types) {
        this(points, types, 0);
    }

    public GraphicsPath(com.aspose.tasks.private_.geometry.FloatPoint[] points, byte[] types) {
        this(points, types, 0);
    }

    /**
     * The points and types replace the new empty PathData's content through appendPathData, which
     * may set types[0] of the caller's array to 0.
     */
    GraphicsPath(com.aspose.tasks.private_.path.PathPoint[] points, byte[] types, int fillMode) {
        this(new com.aspose.tasks.private_.path.PathData());
        getPathData().setWindingRule(com.aspose.tasks.private_.path.PathData.toWindingRule(fillMode));
        appendPathData(points, types);
    }

    public GraphicsPath(com.aspose.tasks.private_.geometry.IntPoint[] points, byte[] types, int fillMode) {
        this(com.aspose.tasks.private_.path.PathPoint.fromPoints(points), types, fillMode);
    }

    public GraphicsPath(com.aspose.tasks.private_.geometry.FloatPoint[] points, byte[] types, int fillMode) {
        this(com.aspose.tasks.private_.path.PathPoint.fromPoints(points), types, fillMode);
    }

    @Override
    public Object deepClone() {
        // Clones the PathData and wraps the clone, so the copy and the original share no point
        // storage.
        return new GraphicsPath((com.aspose.tasks.private_.path.PathData) getPathData().deepClone());
    }

    public com.aspose.tasks.private_.path.PathData getPathData() {
        return (com.aspose.tasks.private_.path.PathData) getShape();
    }

    /**
     * Only 0 and 1 pass; any other value throws before the winding rule changes.
     */
    public void setFillMode(int value) {
        if (value < 0 || value > 1) {
            throw new com.aspose.tasks.private_.Exceptions.InvalidEnumArgumentException("value");
        }
        getPathData().setWindingRule(com.aspose.tasks.private_.path.PathData.toWindingRule(value));
    }

    /**
     * Returns a deep clone, so each call copies every point and type, and changes to the result
     * never reach the path.
     */
    public com.aspose.tasks.private_.arrowhead.PathPointData getPointData() {
        return (com.aspose.tasks.private_.arrowhead.PathPointData) getPathData().getPointData().deepClone();
    }

    /**
     * Throws on an empty path instead of returning an empty array.
     */
    public com.aspose.tasks.private_.geometry.FloatPoint[] getPoints() {
        if (getPointCount() < 1) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Parameter is invalid");
        }
        return getPointData().getPoints();
    }

    /**
     * Like getPoints, an empty path throws; the types are cloned twice here, once for the check
     * and once for the result.
     */
    public byte[] getPointTypes() {
        if (getPointData().getTypes().length < 1) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Parameter is invalid");
        }
        return getPointData().getTypes();
    }

    /**
     * Counts by cloning the point data, so a loop that tests getPointCount on each pass clones on
     * each pass.
     */
    public int getPointCount() {
        return getPointData().getPoints().length;
    }

    public void addArc(com.aspose.tasks.private_.geometry.IntRect rect, float startAngle, float sweepAngle) {
        addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void addArc(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        addArc((float) x, (float) y, (float) width, (float) height, startAngle, sweepAngle);
    }

    /**
     * Angles are in degrees, measured clockwise from the positive x axis on the ellipse itself;
     * they are converted because Arc2D reads its angles against the framing rectangle as if it
     * were square.
     */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        java.awt.geom.RectangularShape shape;
        // A sweep of 360 or more adds the whole ellipse, whatever startAngle is.
        if (sweepAngle >= 360) {
            shape = new java.awt.geom.Ellipse2D.Float(x, y, width, height);
        } else {
            // u is the squared aspect ratio; for a 200 by 100 box, u = 4.
            double u = width / height;
            u *= u;
            double startAngle1 = toEllipseAngle(u, startAngle);
            double sweepAngle1 = toEllipseAngle(u, startAngle + sweepAngle) - startAngle1;
            // Both angles are negated because Arc2D counts counterclockwise while callers count
            // clockwise on a y-down surface; the sweep is the difference of the two converted end
            // angles, not a conversion of sweepAngle.
            shape = new java.awt.geom.Arc2D.Double(x, y, width, height, -startAngle1, -sweepAngle1, java.awt.geom.Arc2D.OPEN);
        }
        getPathData().append(shape);
    }

    // Maps an angle on a circle to the matching angle on an ellipse whose squared aspect ratio is u2.
    static double toEllipseAngle(double u2, double value) {
        // With u2 = 4 and value = 45: c = 1, so the result is acos(1 / sqrt(5)) = 63.43 degrees,
        // always within 0 to 90 before the quadrant step.
        double c = java.lang.Math.tan(java.lang.Math.toRadians(value));
        double angle = java.lang.Math.toDegrees(java.lang.Math.acos(1.0 / java.lang.Math.sqrt(u2 * (c * c) + 1)));
        // The quadrant comes from the whole-degree magnitude: 135 gives 1, so the result is 180 -
        // 63.43 = 116.57; 225 gives 2 and 315 gives 3.
        switch (java.lang.Math.abs((int) value) / 90 & 3) {
            case 1:
                angle = 180 - angle;
                break;
            case 2:
                angle = 180 + angle;
                break;
            case 3:
                angle = 360 - angle;
                break;
        }
        // Negative input gives a mirrored result, so -45 maps to -63.43.
        if (value < 0) {
            angle = -angle;
        }
        // Whole turns are added back, so 405 maps to 63.43 + 360 = 423.43; the integer division
        // drops any partial turn.
        angle += ((int) value) / 360 * 360;
        return angle;
    }

    public void addBezier(com.aspose.tasks.private_.geometry.FloatPoint point1, com.aspose.tasks.private_.geometry.FloatPoint point2, com.aspose.tasks.private_.geometry.FloatPoint point3, com.aspose.tasks.private_.geometry.FloatPoint point4) {
        addBezier(point1.getX(), point1.getY(), point2.getX(), point2.getY(), point3.getX(), point3.getY(), point4.getX(), point4.getY());
    }

    public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        java.awt.geom.CubicCurve2D.Float shape = new java.awt.geom.CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4);
        getPathData().append(shape);
    }

    public void addEllipse(float x, float y, float width, float height) {
        java.awt.geom.Ellipse2D.Float shape = new java.awt.geom.Ellipse2D.Float(x, y, width, height);
        getPathData().append(shape, false);
    }

    public void addEllipse(int x, int y, int width, int height) {
        addEllipse((float) x, (float) y, (float) width, (float) height);
    }

    public void addLine(float x1, float y1, float x2, float y2) {
        java.awt.geom.Line2D.Float shape = new java.awt.geom.Line2D.Float(x1, y1, x2, y2);
        getPathData().append(shape);
    }

    public void addLine(com.aspose.tasks.private_.geometry.IntPoint pt1, com.aspose.tasks.private_.geometry.IntPoint pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void addLine(com.aspose.tasks.private_.geometry.FloatPoint pt1, com.aspose.tasks.private_.geometry.FloatPoint pt2) {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    public void addLine(int x1, int y1, int x2, int y2) {
        addLine((float) x1, (float) y1, (float) x2, (float) y2);
    }

    /**
     * Null or empty input throws; if the current figure is closed, the lines start a new figure at
     * the first point.
     */
    private void addLinePoints(com.aspose.tasks.private_.path.PathPoint[] points) {
        if (points == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("Value of 'points' cannot be null");
        }
        if (points.length == 0) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'points' cannot be empty");
        }
        if (getPathData().isFigureClosed()) {
            getPathData().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        } else if (points[0].getX().floatValue() != getLastPoint().getX() || points[0].getY().floatValue() != getLastPoint().getY()) {
            getPathData().lineTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        }
        for (int i = 1; i < points.length; i++) {
            getPathData().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }
    }

    public void addLines(com.aspose.tasks.private_.geometry.FloatPoint[] points) {
        addLinePoints(com.aspose.tasks.private_.path.PathPoint.fromPoints(points));
    }

    /**
     * At least three points are needed; the polygon always starts a new figure with moveTo and
     * ends with closePath.
     */
    private void addPolygonPoints(com.aspose.tasks.private_.path.PathPoint[] points) {
        if (points == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("points");
        }
        if (points.length < 3) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Invalid parameter used.");
        }
        getPathData().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        for (int i = 1; i < points.length; i++) {
            // A final point equal to the first is dropped when there are more than three points,
            // because closePath already draws that edge; five points tracing a square become four
            // lines and a close.
            if (points.length > 3 && i == points.length - 1 && points[i].isEqual(points[0])) {
                break;
            }
            getPathData().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }
        getPathData().closePath();
    }

    public void addPolygon(com.aspose.tasks.private_.geometry.FloatPoint[] points) {
        addPolygonPoints(com.aspose.tasks.private_.path.PathPoint.fromPoints(points));
    }

    /**
     * A width or height of zero, less than zero or NaN adds nothing and raises no error.
     */
    public void addRectangle(float x, float y, float width, float height) {
        if (!(width > 0.0f && height > 0.0f)) {
            return;
        }
        getPathData().moveTo(x, y);
        getPathData().lineTo(x + width, y);
        getPathData().lineTo(x + width, y + height);
        getPathData().lineTo(x, y + height);
        getPathData().closePath();
    }

    public void addRectangle(com.aspose.tasks.private_.geometry.RectangleF rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void addRectangle(com.aspose.tasks.private_.geometry.IntRect rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * A null path throws; the added path's steps are appended to this one, and this path stays
     * unchanged in its own steps.
     */
    public void addPath(GraphicsPath addingPath, boolean connect) {
        if (addingPath == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("Value of 'addingPath' cannot be null");
        }
        // Joining is turned off when this path's current figure or the added path's figure is
        // closed, since there is no open end to join a line to.
        if (getPathData().isFigureClosed() || addingPath.getPathData().isFigureClosed()) {
            connect = false;
        }
        getPathData().append(addingPath.getPathData(), connect);
    }

    public com.aspose.tasks.private_.geometry.FloatPoint getLastPoint() {
        return getPathData().getLastPoint();
    }

    public com.aspose.tasks.private_.geometry.RectangleF getBoundsF() {
        return getBoundsWithPen(null, null);
    }

    /**
     * tryGetBounds fills the Ref with the bounds under the matrix and pen; a false result throws
     * ArgumentException.
     */
    private com.aspose.tasks.private_.geometry.RectangleF getBoundsInternal(com.aspose.tasks.private_.arrowhead.Matrix matrix, com.aspose.tasks.private_.geometry.Pen pen) {
        com.aspose.tasks.private_.ms.lang.Ref result = new com.aspose.tasks.private_.ms.lang.Ref<>(new com.aspose.tasks.private_.geometry.RectangleF());
        if (getPathData().tryGetBounds(result, matrix, pen)) {
            return (com.aspose.tasks.private_.geometry.RectangleF) result.value;
        }
        throw new com.aspose.tasks.private_.Exceptions.ArgumentException();
    }

    /**
     * Null matrix and pen give the plain bounds, which is how getBoundsF calls this.
     */
    public com.aspose.tasks.private_.geometry.RectangleF getBoundsWithPen(com.aspose.tasks.private_.arrowhead.Matrix matrix, com.aspose.tasks.private_.geometry.Pen pen) {
        com.aspose.tasks.private_.geometry.RectangleF infinity = new com.aspose.tasks.private_.geometry.RectangleF(com.aspose.tasks.private_.geometry.Region.Infinite.getBounds());
        com.aspose.tasks.private_.geometry.RectangleF b = new com.aspose.tasks.private_.geometry.RectangleF(getPathData().getBounds2D());
        // The raw bounds, without the matrix or pen, are compared with the infinite region;
        // reaching its edges or size in any direction returns a copy of the infinite bounds.
        if ((b.getX() <= infinity.getX())
                || (b.getY() <= infinity.getY())
                || (b.getWidth() >= infinity.getWidth())
                || (b.getHeight() >= infinity.getHeight())) {
            return infinity.copy();
        }
        return getBoundsInternal(matrix, pen);
    }

    public void transform(com.aspose.tasks.private_.arrowhead.Matrix matrix) {
        if (matrix == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("matrix");
        }
        getPathData().transform(matrix.toAffineTransform());
    }

    public boolean isVisible(com.aspose.tasks.private_.geometry.IntPoint point) {
        return isVisible(point.getX(), point.getY(), null);
    }

    /**
     * The Graphics argument is never used; this overload and the IntPoint one pass null.
     */
    public boolean isVisible(int x, int y, com.aspose.tasks.private_.geometry.Graphics g) {
        return isVisible((float) x, (float) y, null);
    }

    /**
     * Hit testing is PathData.contains on the untransformed path, under its winding rule.
     */
    public boolean isVisible(float x, float y, com.aspose.tasks.private_.geometry.Graphics g) {
        return getPathData().contains(x, y);
    }

    public void closeFigure() {
        getPathData().closePath();
    }

    /**
     * A tension of 0.5 is used, which addCurveFloats divides by 3 to give a control-point factor
     * of 1/6.
     */
    public void addCurve(com.aspose.tasks.private_.geometry.FloatPoint[] points) {
        addCurve(points, 0.5f);
    }

    private void addCurvePoints(com.aspose.tasks.private_.path.PathPoint[] points, float tension) {
        if (points == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("Value of 'points' cannot be null");
        }
        // Covers every point: offset 0 and one segment fewer than the points, so fewer than two
        // points throws in addCurveSegments.
        addCurveSegments(points, 0, points.length - 1, tension);
    }

    public void addCurve(com.aspose.tasks.private_.geometry.FloatPoint[] points, float tension) {
        addCurvePoints(com.aspose.tasks.private_.path.PathPoint.fromPoints(points), tension);
    }

    /**
     * The checks require offset + numberOfSegments to be a valid index, so the curve runs from
     * points[offset] to points[offset + numberOfSegments].
     */
    private void addCurveSegments(com.aspose.tasks.private_.path.PathPoint[] points, int offset, int numberOfSegments, float tension) {
        if (points == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("Value of 'points' cannot be null");
        }
        if (points.length < 2) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'points' is not valid");
        }
        if (numberOfSegments <= 0) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'numberOfSegments' is not valid");
        }
        if (offset < 0) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'offset' is not valid");
        }
        if (offset + numberOfSegments >= points.length) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'offset' or 'numberOfSegments' is not valid");
        }
        // The buffer holds numberOfSegments + 3 points: one neighbour before the curve, the
        // numberOfSegments + 1 curve points, and one neighbour after, as x,y pairs.
        float[] f = new float[2 + (numberOfSegments + 1) * 2 + 2];
        int i = 0;
        // k starts at the point after the curve's end, and the buffer is filled backwards from its
        // last slot.
        int k = offset + numberOfSegments + 1;
        // When the curve ends on the array's last point there is no point after it, so the end
        // point is written twice to act as its own neighbour.
        if (k == points.length) {
            k--;
            i++;
            f[f.length - i] = points[k].getY().floatValue();
            i++;
            f[f.length - i] = points[k].getX().floatValue();
        }
        // Copies points downward until the buffer is full or the array start is passed; for offset
        // 1, one segment and four points, the buffer gets p0, p1, p2, p3.
        do {
            i++;
            f[f.length - i] = points[k].getY().floatValue();
            i++;
            f[f.length - i] = points[k].getX().floatValue();
        } while ((--k >= 0) && (i < f.length));
        // The buffer is short one leading pair only when offset is 0, so points[0] is repeated as
        // its own neighbour; three points give p0, p0, p1, p2, p2.
        if (i < f.length) {
            f[1] = points[0].getY().floatValue();
            f[0] = points[0].getX().floatValue();
        }
        // An open current figure makes the curve join it with a line; a closed one makes the curve
        // start a new figure.
        addCurveFloats(f, !getPathData().isFigureClosed(), tension);
    }

    public void addCurve(com.aspose.tasks.private_.geometry.IntPoint[] points, int offset, int numberOfSegments, float tension) {
        addCurveSegments(com.aspose.tasks.private_.path.PathPoint.fromPoints(points), offset, numberOfSegments, tension);
    }

    public void addCurve(com.aspose.tasks.private_.geometry.FloatPoint[] points, int offset, int numberOfSegments, float tension) {
        addCurveSegments(com.aspose.tasks.private_.path.PathPoint.fromPoints(points), offset, numberOfSegments, tension);
    }

    /**
     * The curve is a cardinal spline: each cubic's control points lie along the line through a
     * point's two neighbours, and every buffer point after the first three gives one cubic.
     */
    private void addCurveFloats(float[] coord, boolean dolinefirst, float tension) {
        // Dividing by 3 turns the tension into the Bézier control-point factor.
        tension /= 3;
        int i = 0;
        int n = coord.length;
        float x0, y0, x1, y1, x2, y2, x3, y3;
        float dx, dy, tx1, ty1, tx2, ty2;
        x0 = coord[i++];
        y0 = coord[i++];
        x1 = coord[i++];
        y1 = coord[i++];
        // The first pair is only a neighbour; drawing starts at the second pair.
        if (dolinefirst) {
            if (x1 != getLastPoint().getX() || y1 != getLastPoint().getY()) {
                getPathData().lineTo(x1, y1);
            }
        } else {
            getPathData().moveTo(x1, y1);
        }
        x2 = coord[i++];
        y2 = coord[i++];
        dx = x2 - x0;
        dy = y2 - y0;
        // For p0 = (0,0), p1 = (6,0), p2 = (6,6) at tension 0.5, the leading neighbour is p0
        // again, so dx = 6 and the first control point is (1,0).
        tx1 = x1 + tension * dx;
        ty1 = y1 + tension * dy;
        // Each pass slides the three-point window one step, so the outgoing control point of one
        // cubic and the incoming one of the next share the same tangent and meet smoothly.
        for (; i < n; ) {
            x0 = x1;
            y0 = y1;
            x1 = x2;
            y1 = y2;
            x2 = coord[i++];
            y2 = coord[i++];
            dx = x2 - x0;
            dy = y2 - y0;
            x3 = x1;
            y3 = y1;
            tx2 = x3 - tension * dx;
            ty2 = y3 - tension * dy;
            // In the example this emits curveTo((1,0), (5,-1), (6,0)), since dx = dy = 6 gives tx2
            // = 6 - 1 and ty2 = 0 - 1.
            getPathData().curveTo(tx1, ty1, tx2, ty2, x3, y3);
            tx1 = x3 + tension * dx;
            ty1 = y3 + tension * dy;
        }
    }

    /**
     * The text is laid out with no width or height limit, using unit 2, and starts at the origin
     * point.
     */
    public void addString(String s, com.aspose.tasks.private_.geometry.FontFamily family, int style, float emSize, com.aspose.tasks.private_.geometry.FloatPoint origin, com.aspose.tasks.private_.geometry.StringFormat format) {
        addStringInternal(s, family, emSize, style, 2, origin.getX(), origin.getY(), java.lang.Float.POSITIVE_INFINITY, java.lang.Float.POSITIVE_INFINITY, format);
    }

    private void addStringInternal(String s, com.aspose.tasks.private_.geometry.FontFamily family, float emSize, int style, int unit, float x, float y, float width, float height, com.aspose.tasks.private_.geometry.StringFormat format) {
        if (s == null) {
            throw new com.aspose.tasks.private_.Exceptions.NullReferenceException("Value of 's' cannot be null");
        }
        com.aspose.tasks.private_.geometry.TextFormat textFormat = null;
        // A size of zero or less is replaced by 0.0001 so that the TextFormat is built with a
        // positive size.
        if (emSize <= 0) {
            textFormat = new com.aspose.tasks.private_.geometry.TextFormat(family, 0.0001f, style, unit);
        } else {
            textFormat = new com.aspose.tasks.private_.geometry.TextFormat(family, emSize, style, unit);
        }
        int i;
        java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(null, true, true);
        com.aspose.tasks.private_.text.TextLayout sl = new com.aspose.tasks.private_.text.TextLayout(null, s, textFormat, frc, format, width, height);
        // Points from index i onward belong to the text; the layout transform at the end is
        // applied only to them.
        i = getPathData().getPointCount();
        // The last existing point gets the 0x20 marker bit, so the text follows a marker.
        if (getPathData().getPointCount() > 0) {
            getPathData().getTypes()[getPathData().getPointCount() - 1] |= 0x20;
        }
        // Saved before the path goes through a GeneralPath and back, then restored after setShape,
        // so the round trip cannot change whether the next step starts a new figure.
        boolean figureStartPending = getPathData().isFigureStartPending();
        // Glyph outlines are appended to a GeneralPath copy of the path without joining, so each
        // glyph contour starts its own subpath.
        java.awt.geom.GeneralPath p = com.aspose.tasks.private_.path.PathConverter.toGeneralPath(getPathData());
        for (com.aspose.tasks.private_.text.GlyphRun run = sl.nextRun(); run != null; run = sl
                .nextRun()) {
            p.append(run.getOutline(x, y), false);
        }
        // The rebuilt PathData replaces the shape, and its last point gets the marker bit too, so
        // the text is bracketed by markers.
        com.aspose.tasks.private_.path.PathData pd = com.aspose.tasks.private_.path.PathConverter.toPathData(p);
        if (pd.getPointCount() > 0) {
            pd.getTypes()[pd.getPointCount() - 1] |= 0x20;
        }
        setShape(pd);
        // Restores on the new PathData the figure-start state that was saved from the old one.
        if (figureStartPending) {
            getPathData().startFigure();
        } else {
            getPathData().cancelFigureStart();
        }
        // A null transform means the layout needs none; otherwise only the count of points added
        // since index i is transformed.
        java.awt.geom.AffineTransform tra = sl.getTransform();
        if (tra != null) {
            getPathData().transform(tra, i, getPathData().getPointCount() - i);
        }
    }

    /**
     * An empty path is left as it is and raises no error.
     */
    public void closeFigures() {
        if (getPointCount() < 1) {
            return;
        }
        byte[] types = getPathData().getTypes();
        // Every point of type 0 after the first starts a new figure, so the close bit is set on
        // the point before it; the bytes are edited on the array PathData.getTypes returns.
        for (int i = 1; i < getPathData().getPointCount(); i++) {
            if (types[i] == 0) {
                types[i - 1] |= 0x80;
            }
        }
        // The loop cannot reach the last figure, which has no later start point, so it is closed
        // here.
        if (!getPathData().isFigureClosed()) {
            getPathData().closePath();
        }
    }

    public void closeSubpath() {
        getPathData().closePath();
    }

    /**
     * Flattens with no transform and a flatness of 0.25.
     */
    public void flatten() {
        flatten(null, 0.25f);
    }

    /**
     * The matrix, when given, is applied while flattening, so the flattened points replace the
     * originals in transformed coordinates.
     */
    public void flatten(com.aspose.tasks.private_.arrowhead.Matrix matrix, float flatness) {
        java.awt.geom.AffineTransform t = null;
        if (matrix != null) {
            t = matrix.toAffineTransform();
        }
        if (!hasPoints()) {
            return;
        }
        // The path iterator yields only line segments at the given flatness, and
        // replaceFromIterator rebuilds the path from them, dropping every Bézier step.
        replaceFromIterator((com.aspose.tasks.private_.path.PathIterator2) getPathData().getPathIterator(t, flatness));
    }

    private void replaceFromIterator(com.aspose.tasks.private_.path.PathIterator2 pi) {
        com.aspose.tasks.private_.path.PathData pd1 = new com.aspose.tasks.private_.path.PathData();
        pd1.append(pi, false);
        setShape(pd1);
    }

    public void startFigure() {
        getPathData().startFigure();
    }

    public boolean hasPoints() {
        return getPathData().hasPoints();
    }

    /**
     * An open current figure is enough; otherwise any figure start whose previous point lacks the
     * close bit shows an earlier figure left open.
     */
    public boolean hasOpenFigures() {
        if (!getPathData().isFigureClosed()) {
            return true;
        }
        byte[] pts = getPointTypes();
        for (int i = 1; i < pts.length; i++) {
            if (pts[i] == 0
                    && ((pts[i - 1] & 0x80) == 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty gives false; a closed current figure or any point with the 0x80 bit gives true.
     */
    public boolean hasClosedFigures() {
        if (getPointCount() == 0) {
            return false;
        }
        if (getPathData().isFigureClosed()) {
            return true;
        }
        byte[] pts = getPointTypes();
        for (int i = 0; i < pts.length; i++) {
            if ((pts[i] & 0x80) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at once when the current figure is open; otherwise only figures that end in a
     * close bit are checked.
     */
    boolean hasNonFlatCurve() {
        if (!getPathData().isFigureClosed()) {
            return false;
        }
        byte[] types = getPointTypes();
        com.aspose.tasks.private_.geometry.FloatPoint[] floatPoints = getPoints();
        int k = 0;
        // k tracks the first index of the current figure, and moves past each point with the close
        // bit.
        for (int j = 0; j < types.length; j++) {
            if ((types[j] & 0x80) != 0) {
                if (j - k >= 2) {
                    for (int i = k; i + 2 <= j; i++) {
                        // Every run of three points in a figure of at least three points is tested
                        // against a flatness limit of 0.499; one failing run is enough.
                        if (!com.aspose.tasks.private_.path.CurveFlatness.isFlat(floatPoints[i], floatPoints[i + 1], floatPoints[i + 2], (0.499f))) {
                            return true;
                        }
                    }
                }
                k = j + 1;
            }
        }
        return false;
    }

    public void widen(com.aspose.tasks.private_.geometry.Pen pen) {
        widen(pen, null);
    }

    public void widen(com.aspose.tasks.private_.geometry.Pen pen, com.aspose.tasks.private_.arrowhead.Matrix matrix) {
        // Uses a flatness of 2/3 when none is given.
        widen(pen, matrix, 2.0f / 3.0f);
    }

    /**
     * With fewer than two figures the result is one deep clone; otherwise each figure becomes a
     * new path made from copies of its points.
     */
    public GraphicsPath[] splitFigures(boolean throwOnOpenFigures) {
        if (getPathData().getFigureCount() < 2) {
            return new GraphicsPath[]
                    {
                            (GraphicsPath) deepClone()
                    };
        }
        byte[] types = getPointTypes();
        int[] startIndex = new int[types.length];
        int count = 0;
        // Figure boundaries are the points whose type byte is exactly 0, with no flag bits set.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == 0) {
                startIndex[count++] = i;
            }
        }
        // When only one start byte is found despite the figure count, the path is returned whole
        // as a clone.
        if (count == 1) {
            return new GraphicsPath[]
                    {
                            (GraphicsPath) deepClone()
                    };
        }
        com.aspose.tasks.private_.geometry.FloatPoint[] floatPoints = getPoints();
        java.util.List<GraphicsPath> result = new java.util.ArrayList<GraphicsPath>();
        // A figure runs from its start index to the next start, the last one to the end of the
        // array.
        for (int i = 0; i < count; i++) {
            int len;
            if (i == count - 1) {
                len = types.length - startIndex[i];
            } else {
                len = startIndex[i + 1] - startIndex[i];
            }
            byte[] types0 = new byte[len];
            com.aspose.tasks.private_.geometry.FloatPoint[] floatPoints0 = new com.aspose.tasks.private_.geometry.FloatPoint[len];
            for (int j = 0; j < len; j++) {
                floatPoints0[j] = floatPoints[startIndex[i] + j].copy();
                types0[j] = types[startIndex[i] + j];
            }
            // Each piece is built through appendPathData, so its type bytes are read again and the
            // fill mode starts at 0.
            GraphicsPath gp = new GraphicsPath(floatPoints0, types0);
            if (throwOnOpenFigures) {
                throw new com.aspose.tasks.private_.Exceptions.NotImplementedException();
            }
            result.add(gp);
        }
        return result.toArray(new GraphicsPath[result.size()]);
    }

    /**
     * Works on a clone, so the input path is never changed; the pen outline comes back as a new
     * path.
     */
    private static GraphicsPath widenSegment(GraphicsPath path, com.aspose.tasks.private_.geometry.Pen pen, com.aspose.tasks.private_.arrowhead.Matrix m, float flatten) {
        GraphicsPath gp = (GraphicsPath) path.deepClone();
        GraphicsPath result = new GraphicsPath();
        // With a matrix, the path is flattened after the transform so flatness is measured in
        // transformed units, then moved back so the pen outlines it untransformed, and the outline
        // is transformed again.
        if (m != null) {
            gp.transform(m);
            gp.flatten(null, flatten);
            com.aspose.tasks.private_.arrowhead.Matrix inverse = m.copy();
            inverse.invert();
            gp.transform(inverse);
            java.awt.geom.GeneralPath gp0 = com.aspose.tasks.private_.path.PathConverter.toGeneralPath(gp.getPathData());
            result.setShape(com.aspose.tasks.private_.path.PathConverter.toPathData(pen.createOutline(gp0)));
            result.transform(m);
        } else {
            gp.flatten(null, flatten);
            java.awt.geom.GeneralPath gp0 = com.aspose.tasks.private_.path.PathConverter.toGeneralPath(gp.getPathData());
            result.setShape(com.aspose.tasks.private_.path.PathConverter.toPathData(pen.createOutline(gp0)));
        }
        return result;
    }

    /**
     * Replaces this path with the filled outline the pen would draw, including arrowheads when any
     * apply.
     */
    public void widen(com.aspose.tasks.private_.geometry.Pen pen, com.aspose.tasks.private_.arrowhead.Matrix matrix, float flatness) {
        if (pen == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("pen");
        }
        if (getPointCount() == 0) {
            return;
        }
        // One point cannot be stroked, so it throws, while an empty path returns above without
        // change.
        if (getPointCount() <= 1) {
            throw new com.aspose.tasks.private_.Exceptions.GraphicsException("Path count must be greater than 1");
        }
        boolean useArrows = false;
        // The pen's arrowheads are used only when the path has an open figure; otherwise both
        // slots stay null.
        if (hasOpenFigures()) {
            useArrows = true;
        }
        com.aspose.tasks.private_.arrowhead.ArrowHead[] arrow = (useArrows) ? pen.getArrowHeads()
                : new com.aspose.tasks.private_.arrowhead.ArrowHead[]
                {
                        null, null
                };
        boolean drawarrow = arrow[0] != null || arrow[1] != null;
        // The clone is shortened at its ends so the arrowheads have room; element 1 of
        // clipPathForArrow's result is taken as the shortened path.
        GraphicsPath gpclone = (GraphicsPath) deepClone();
        // The start arrow is clipped first, with flag true, and the end arrow is clipped from the
        // result of that step, with flag false.
        if (arrow[0] != null) {

            GraphicsPath[] arrowsfit = ArrowHead.clipPathForArrow(gpclone, pen.getWidth(),
                    arrow[0], true);
            gpclone = arrowsfit[1];
        }
        if (arrow[1] != null) {

            GraphicsPath[] arrowsfit = ArrowHead.clipPathForArrow(gpclone, pen.getWidth(),
                    arrow[1], false);
            gpclone = arrowsfit[1];
        }
        // Each figure is widened separately and then closed; the outline of an open figure is
        // left open at its last point.
        GraphicsPath[] outpaths = gpclone.splitFigures(false);
        GraphicsPath outlinebody = new GraphicsPath();
        for (GraphicsPath p : outpaths) {
            GraphicsPath clip0 = GraphicsPath.widenSegment(p, pen, matrix, flatness);
            clip0.closeFigures();
            if (!p.getPathData().isFigureClosed()) {
                clip0.getPathData().getTypes()[clip0.getPointCount() - 1] &= ~0x80;
            }
            outlinebody.addPath(clip0, false);
        }
        // Arrows are outlined with a copy of the pen whose dash style and both line caps are set
        // to 0; the caller's pen is left unchanged.
        com.aspose.tasks.private_.geometry.Pen pen0 = (com.aspose.tasks.private_.geometry.Pen) pen.deepClone();
        pen0.setDashStyle(0);
        pen0.setLineCap(0, 0, pen0.getDashCap());
        GraphicsPath firstarrow = new GraphicsPath();
        com.aspose.tasks.private_.arrowhead.Matrix[] matrix0 = new com.aspose.tasks.private_.arrowhead.Matrix[]
                {
                        new com.aspose.tasks.private_.arrowhead.Matrix(), new com.aspose.tasks.private_.arrowhead.Matrix()
                };
        // The arrow placements are computed on the original path, not the clipped one, so each
        // arrow sits at a real end point.
        if (drawarrow) {
            ArrowHead.computeArrowTransforms(pen0, com.aspose.tasks.private_.path.PathConverter.toGeneralPath(getPathData()), arrow[0],
                    arrow[1], matrix0);
        }
        GraphicsPath patharrow = null;
        float backfactoramt = 1.0f;
        if (drawarrow) {
            for (int i = 0; i < 2; i++) {
                if (arrow[i] != null) {
                    // endPath, when set, is preferred over startPath as the arrow shape.
                    if (arrow[i].endPath != null) {
                        patharrow = (GraphicsPath) arrow[i].endPath.deepClone();
                    } else if (arrow[i].startPath != null) {
                        patharrow = (GraphicsPath) arrow[i].startPath.deepClone();
                    }
                    // An endPath shape is placed and then stroked with pen0; a startPath shape is
                    // only scaled by backfactoramt, which stays 1, and placed, then used as it is.
                    if (i == 0) {
                        if (arrow[i].endPath != null) {
                            patharrow.transform(matrix0[0]);
                            patharrow = GraphicsPath.widenSegment(patharrow, pen0, matrix, flatness);
                        } else {
                            matrix0[0].scale(backfactoramt, backfactoramt);
                            patharrow.transform(matrix0[0]);
                        }
                        // The start arrow goes before the body, so the result reads start arrow,
                        // body, end arrow.
                        firstarrow.addPath(patharrow, false);
                        firstarrow.addPath(outlinebody, false);
                    } else {
                        if (arrow[i].endPath != null) {
                            patharrow.transform(matrix0[1]);
                            patharrow = GraphicsPath.widenSegment(patharrow, pen0, matrix, flatness);
                        } else {
                            matrix0[1].scale(backfactoramt, backfactoramt);
                            patharrow.transform(matrix0[1]);
                        }
                        // With no start arrow the body has not been added yet, so it goes in
                        // before the end arrow.
                        if (firstarrow.getPointCount() <= 0) {
                            firstarrow.addPath(outlinebody, false);
                        }
                        firstarrow.addPath(patharrow, false);
                    }
                }
            }
        }

        // With no arrows only the body is used; its join request is dropped by addPath because
        // closeFigures has closed the outline.
        if (firstarrow.getPointCount() <= 0) {
            firstarrow.addPath(outlinebody, true);
        }
        // Fill mode 1 is set on the new PathData after the swap; setting it earlier would have
        // been lost with the old PathData.
        setShape(firstarrow.getPathData());
        setFillMode(1);
    }

    void addPathData(com.aspose.tasks.private_.geometry.FloatPoint[] pts, byte[] types) {
        appendPathData(com.aspose.tasks.private_.path.PathPoint.fromPoints(pts), types);
    }

    /**
     * Null arrays or arrays of different lengths throw before anything changes.
     */
    private void appendPathData(com.aspose.tasks.private_.path.PathPoint[] points, byte[] types) {
        if (points == null) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentNullException("Value of 'pts' cannot be null");
        }
        if (types == null) {
            throw new com.aspose.tasks.private_.Exceptions.NullReferenceException("Value of 'types' cannot be null");
        }
        if (points.length != types.length) {
            throw new com.aspose.tasks.private_.Exceptions.ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
        }
        // The path is cleared first, so the given points replace any existing content.
        getPathData().reset();
        // A path must begin with a figure start, so a first type with any low bit set is turned
        // into 0, changing the caller's array.
        if (types.length > 0) {
            if ((((int) types[0] & 0xff) & 7) != 0) {
                types[0] = 0;
            }
        }
        for (int i = 0; i < points.length; i++) {
            // Low bits 0, 1 and 3 add a step; any other low value adds nothing for that point,
            // though its flag bits below are still read.
            switch (((int) types[i] & 0xff) & 7) {
                case 0:
                    getPathData().moveTo(points[i].getX().floatValue(), points[i].getY().floatValue());
                    break;
                case 1:
                    getPathData().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
                    break;
                // A Bézier step needs three points in a row with type 3 and uses all three; i ends
                // on the last of them, so the flags read below are that point's.
                case 3:
                    if (((i + 2) < points.length)
                            && (((int) types[i + 1] & 0xff) & 7) == 3
                            && (((int) types[i + 2] & 0xff) & 7) == 3) {
                        float x1 = points[i].getX().floatValue();
                        float y1 = points[i].getY().floatValue();
                        i++;
                        float x2 = points[i].getX().floatValue();
                        float y2 = points[i].getY().floatValue();
                        i++;
                        float x3 = points[i].getX().floatValue();
                        float y3 = points[i].getY().floatValue();

                        getPathData().curveTo(x1, y1, x2, y2, x3, y3);

                    } else {

                        // An incomplete Bézier run clears the path and appends nothing, so the
                        // whole path ends up empty.
                        addPathData(new com.aspose.tasks.private_.geometry.FloatPoint[0], new byte[0]);
                        return;
                    }
                    break;
            }

            // Both the 0x80 bit and the 4 bit close the figure at this point.
            if (((int) types[i] & 0xff & 0x80) != 0) {
                getPathData().closePath();
            }

            if (((int) types[i] & 0xff & 4) != 0) {
                getPathData().closePath();
            }

            if (i == points.length - 1 && (points.length == types.length - 1)) {
                if (((int) types[i + 1] & 0xff & 0x80) != 0) {
                    getPathData().closePath();
                }

                if (((int) types[i + 1] & 0xff & 4) != 0) {
                    getPathData().closePath();
                }
            }

            // The 0x20 bit sets a marker after the point has been added.
            if (((int) types[i] & 0xff & 0x20) != 0) {
                getPathData().setMarker();
            }
        }
    }
}
