/*
 * Exercises GraphicsPath: building figures from each kind of part and from text, bounds with and
 * without a pen, transforms, flattening and widening, and the ArrowHead helpers that shorten a
 * path end or draw and widen with a pen's end arrow. Point types are compared as hex strings, so a
 * whole path's structure reads in one assertion.
 */
package com.aspose.tasks.private_.arrowhead;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.GraphicsException;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.FontFamily;
import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.Pen;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.StringFormat;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class GraphicsPathTest {
    static FloatPoint[] points(float... xy) {
        FloatPoint[] result = new FloatPoint[xy.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = new FloatPoint(xy[2 * i], xy[2 * i + 1]);
        }
        return result;
    }

    static String types(GraphicsPath path) {
        StringBuilder sb = new StringBuilder();
        // Masking with 0xFF prints a byte with its high bit set as 81, not as the sign-extended
        // ffffff81.
        for (byte type : path.getPointTypes()) {
            sb.append(Integer.toHexString(type & 0xFF)).append(' ');
        }
        return sb.toString().trim();
    }

    /** A pen whose end carries a stroked V, tip at (0, 0), arms 2 back. */
    static Pen arrowPen() {
        // The V spans (−1, −2) to (1, 0). Later tests expect the pen's arrow path to keep exactly
        // these bounds after the pen has been used.
        GraphicsPath vee = new GraphicsPath();
        vee.addLines(points(-1, -2, 0, 0, 1, -2));
        ArrowHead arrow = new ArrowHead();
        // As the clip test shows, length is how far a clipped line end is pulled back: 20 becomes
        // 18.
        arrow.length = 2;
        arrow.endPath = vee;
        Pen pen = new Pen(StrokeStyle.getBlack(), 1f);
        pen.setArrowHeads(null, arrow);
        return pen;
    }

    static GraphicsPath twoLines() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 0f, 5f);
        path.startFigure();
        path.addLine(0f, 10f, 20f, 10f);
        return path;
    }

    @Test
    void buildsFiguresFromEachKindOfPart() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 10f, 0f);
        path.addLines(points(10, 0, 10, 10, 0, 10));
        path.addBezier(new FloatPoint(0, 10), new FloatPoint(0, 5), new FloatPoint(5, 5), new FloatPoint(5, 0));
        path.addRectangle(new RectangleF(20, 0, 5, 5));
        path.addRectangle(30f, 0f, 0f, 5f);
        path.addPolygon(points(40, 0, 50, 0, 45, 5, 40, 0));
        path.addEllipse(60, 0, 10, 10);
        path.addArc(80f, 0f, 20f, 10f, 0f, 90f);
        path.addCurve(points(0, 20, 10, 30, 20, 20));
        // The line, the lines and the Bézier chain into one open 7-point figure, because each
        // part's first point merges with the previous end. The rectangle closes after 4 points,
        // and the zero-width rectangle adds nothing. The polygon drops its repeated first point
        // and keeps 3. The ellipse takes 13 points. The arc and the curve share the last figure,
        // joined by a line point. That makes 5 figures.
        assertEquals("0 1 1 1 3 3 3 0 1 1 81 0 1 81 0 3 3 3 3 3 3 3 3 3 3 3 83 0 3 3 3 1 3 3 3 3 3 3", types(path));
        assertEquals(5, path.getPathData().getFigureCount());
        assertEquals(new RectangleF(0, 0, 100, 30), path.getBoundsF());
        assertTrue(path.hasOpenFigures() && path.hasClosedFigures());
        // x 22 lies inside the rectangle from 20 to 25, while x 27 falls in the gap before the
        // polygon at 40.
        assertTrue(path.isVisible(22f, 2f, null));
        assertFalse(path.isVisible(27f, 2f, null));
        // a quarter of the ellipse clockwise from 0 degrees ends at its bottom; the curve joins it
        assertTrue(FloatPoint.areEqual(new FloatPoint(90, 10), path.getPoints()[30]));
    }

    @Test
    void addsTextAsGlyphOutlines() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 1f, 0f);
        path.addString("Hi\nHi", new FontFamily("DejaVu Sans", 1), 0, 20f, new FloatPoint(10, 10), new StringFormat());
        RectangleF bounds = path.getBoundsF();
        assertTrue(bounds.getRight() > 20 && bounds.getRight() < 40, bounds.toString());
        assertTrue(bounds.getBottom() > 40 && bounds.getBottom() < 60, bounds.toString());
        assertTrue(path.getPathData().getFigureCount() > 4);
        assertEquals(0x20, path.getPointTypes()[path.getPointCount() - 1] & 0x20);
        StringFormat centred = new StringFormat();
        centred.setAlignment(1);
        GraphicsPath around = new GraphicsPath();
        around.addString("Hi", new FontFamily("DejaVu Sans", 1), 0, 20f, new FloatPoint(0, 0), centred);
        // With alignment 1 the text is centred on x 0, so its left and right edges sum to about 0.
        assertEquals(0f, around.getBoundsF().getX() + around.getBoundsF().getRight(), 2f);
    }

    @Test
    void boundsWithAPenTransformAndFlatten() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 10f, 0f);
        Pen pen = new Pen(StrokeStyle.getBlack(), 4f);
        assertEquals(new RectangleF(0, -2, 10, 4), path.getBoundsWithPen(null, pen));
        pen.setLineCap(2, 2, 0);
        // Width 4 adds 2 on each side across the line. Cap style 2 on both ends also extends the
        // line by 2 past each end, giving −2 to 12.
        assertEquals(new RectangleF(-2, -2, 14, 4), path.getBoundsWithPen(null, pen));
        GraphicsPath sharp = new GraphicsPath();
        sharp.addLines(points(0, 0, 100, 0, 0, 14));
        // miter ratio 14.4 at the 8 degree corner: within the pen's limit of 10 once widened to 17.2
        assertEquals(114.4f, sharp.getBoundsWithPen(null, new Pen(StrokeStyle.getBlack(), 2f)).getRight(), 0.1f);
        Matrix matrix = new Matrix();
        matrix.translate(5, 5);
        matrix.rotate(90);
        // The last point (10, 0) rotates to (0, 10) and then shifts by (5, 5) to (5, 15), so the
        // rotation applies first. With no pen the bounds form a zero-width box.
        assertEquals(new RectangleF(5, 5, 0, 10), path.getBoundsWithPen(matrix, null));
        path.transform(matrix);
        assertTrue(FloatPoint.areEqual(new FloatPoint(5, 15), path.getLastPoint()));
        GraphicsPath curve = new GraphicsPath();
        curve.addEllipse(0f, 0f, 100f, 100f);
        curve.flatten(null, 0.1f);
        // Flattening turns every Bézier into line points, so no type 3 remains, and the ellipse
        // stays closed.
        assertTrue(curve.getPointCount() > 20 && !types(curve).contains("3"));
        assertTrue(curve.getPathData().isFigureClosed());
        assertThrows(ArgumentException.class, () -> new GraphicsPath().getBoundsF());
    }

    @Test
    void widenOutlinesEachFigureAndKeepsOpenOnesOpen() {
        GraphicsPath path = new GraphicsPath();
        path.addLine(0f, 0f, 10f, 0f);
        path.widen(new Pen(StrokeStyle.getBlack(), 2f));
        // The 2-wide pen gives a band from y −1 to 1, and the widened line still counts as an open
        // figure.
        assertEquals(new RectangleF(0, -1, 10, 2), path.getBoundsF());
        assertTrue(path.hasOpenFigures());
        assertTrue(path.isVisible(5f, 0.5f, null));
        GraphicsPath closed = new GraphicsPath();
        closed.addRectangle(0f, 0f, 10f, 10f);
        closed.widen(new Pen(StrokeStyle.getBlack(), 2f));
        assertFalse(closed.hasOpenFigures());
        // The widened square is only a band around its edges, so its centre is no longer inside.
        assertFalse(closed.isVisible(5f, 5f, null));
        assertThrows(ArgumentNullException.class, () -> closed.widen(null));
        GraphicsPath point = new GraphicsPath(points(1, 1), new byte[] { 0 });
        assertThrows(GraphicsException.class, () -> point.widen(new Pen(StrokeStyle.getBlack())));
    }

    @Test
    void widenDrawsTheArrowAtTheEndAndLeavesThePensArrowAsItWas() {
        Pen pen = arrowPen();
        GraphicsPath first = twoLines();
        first.widen(pen);
        RectangleF bounds = first.getBoundsF();
        // With a 1-wide pen the bands alone end at x 20 and y 10.5. Bounds past 20.5 and 11
        // therefore come from the V at the horizontal line's end. Two line outlines plus that
        // arrow make 3 figures.
        assertTrue(bounds.getRight() > 20.5f && bounds.getBottom() > 11f, bounds.toString());
        assertEquals(3, first.getPathData().getFigureCount());
        GraphicsPath second = twoLines();
        second.widen(pen);
        // Widening again with the same pen gives identical bounds, and the pen's own V keeps its
        // shape.
        assertEquals(bounds, second.getBoundsF());
        assertEquals(new RectangleF(-1, -2, 2, 2), pen.getEndArrow().getEndPath().getBoundsF());
        // a lone open line carries the arrow as well
        GraphicsPath line = new GraphicsPath();
        line.addLine(0f, 0f, 40f, 0f);
        line.widen(pen);
        bounds = line.getBoundsF();
        assertTrue(bounds.getRight() > 40.5f && bounds.getY() < -1.2f, bounds.toString());
    }

    @Test
    void clipShortensTheEndByTheArrowLength() {
        GraphicsPath line = new GraphicsPath();
        line.addLine(0f, 0f, 20f, 0f);
        GraphicsPath[] clipped = ArrowHead.clipPathForArrow(line, 1f, arrowPen().getEndArrow(), false);
        // clipped[0] keeps the original end at 20, while clipped[1] stops the arrow length of 2
        // short, at 18.
        assertTrue(FloatPoint.areEqual(new FloatPoint(20, 0), clipped[0].getLastPoint()));
        assertTrue(FloatPoint.areEqual(new FloatPoint(18, 0), clipped[1].getLastPoint()));
        GraphicsPath[] none = ArrowHead.clipPathForArrow(line, 1f, null, false);
        assertSame(none[0], none[1]);
    }

    @Test
    void drawingArrowsLeavesThePensArrowAsItWas() {
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
        Graphics g = new Graphics((Graphics2D) image.getGraphics());
        Pen pen = arrowPen();
        pen.setWidth(2);
        java.awt.geom.Line2D line = new java.awt.geom.Line2D.Float(5, 5, 30, 5);
        ArrowHead.drawArrows(g, pen, null, pen.getEndArrow(), line);
        ArrowHead.drawArrows(g, pen, null, pen.getEndArrow(), line);
        assertEquals(new RectangleF(-1, -2, 2, 2), pen.getEndArrow().getEndPath().getBoundsF());
        // the V points along the line at its end: arms from (26, 3) and (26, 7) to the tip (30, 5)
        assertEquals(0xFF000000, image.getRGB(28, 4));
        assertEquals(0, image.getRGB(24, 5));
    }

    @Test
    void rejectsBadPoints() {
        GraphicsPath path = new GraphicsPath();
        assertThrows(ArgumentException.class, path::getPoints);
        assertThrows(ArgumentException.class, () -> path.addPolygon(points(0, 0, 1, 1)));
        assertThrows(ArgumentNullException.class, () -> path.addLines(null));
        assertThrows(ArgumentException.class, () -> path.addCurve(points(0, 0)));
        // With offset 1 and 2 segments the curve needs points up to index 3, one past the three
        // given.
        assertThrows(ArgumentException.class, () -> path.addCurve(points(0, 0, 1, 1, 2, 2), 1, 2, 0.5f));
        assertThrows(ArgumentException.class, () -> new GraphicsPath(points(0, 0), new byte[0]));
        GraphicsPath cut = new GraphicsPath(points(0, 0, 1, 1, 2, 2), new byte[] { 0, 3, 3 });
        // The types end inside a Bézier, with two 3s where three are needed, and the path comes
        // out empty instead of throwing.
        assertFalse(cut.hasPoints());
        GraphicsPath typed = new GraphicsPath(points(0, 0, 1, 1, 2, 2), new byte[] { 1, 1, (byte) 0x81 });
        assertEquals("0 1 81", types(typed));
    }
}
