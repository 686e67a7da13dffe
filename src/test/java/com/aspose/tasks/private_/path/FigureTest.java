/*
 * Checks the drawing tree built from Drawable, Figure, Path, Polyline, Bezier and PointShape
 * nodes, and the passes that run over it: visitor order, Measurer extents, Scaler scaling and fill
 * matrices. It also feeds small EMF and WMF payloads, built by the emf and wmf helpers, through
 * ShapeNode and ImageLoader and checks the figures they produce. SegmentIndex lookups, FigureUtils
 * rules and ShapeNode copies get their own cases. Recorder logs the visit order as strings, so a
 * single list comparison checks a whole traversal.
 */
package com.aspose.tasks.private_.path;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.GradientPen;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.drawing.Stroke;
import com.aspose.tasks.private_.drawing.StrokedPen;
import com.aspose.tasks.private_.drawing.TexturePen;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.imaging.ImageBrush;
import com.aspose.tasks.private_.rendering.ImageLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FigureTest {
    /**
     * Pairs the flat x, y arguments into points. The length is halved, so an odd last value is
     * dropped.
     */
    static FloatPoint[] points(float... xy) {
        FloatPoint[] result = new FloatPoint[xy.length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = new FloatPoint(xy[2 * i], xy[2 * i + 1]);
        }
        return result;
    }

    /**
     * getPoints hands back elements that need the cast to FloatPoint.
     */
    static FloatPoint point(Polyline line, int index) {
        return (FloatPoint) line.getPoints().get(index);
    }

    /** Records the nodes it is handed, and the drawings. */
    static class Recorder extends Visitor {
        /**
         * Holds one string per node entered or left. Polylines add their point count, so the log
         * also shows the shape sizes.
         */
        final List<String> seen = new ArrayList<>();
        final List<Drawable> drawings = new ArrayList<>();

        /**
         * Visiting a Drawable does not descend by itself here. Calling accept on the next figure
         * walks the figure tree; without that call only Drawable would be logged.
         */
        @Override public void visit(Drawable graph) { seen.add("Drawable"); drawings.add(graph); graph.getNextFigure().accept(this); }
        @Override public void visit(Figure fig) { seen.add("Figure"); }
        @Override public void leave(Figure fig) { seen.add("/Figure"); }
        @Override public void visit(Path path) { seen.add("Path"); }
        @Override public void leave(Path path) { seen.add("/Path"); }
        @Override public void visit(Polyline polyline) { seen.add("Polyline" + polyline.getPoints().size()); }
        @Override public void visit(Bezier curve) { seen.add("Bezier"); }
        @Override public void visit(PointShape point) { seen.add("Point"); }
    }

    /** EMF records: {type, values...}; the header is added. */
    static byte[] emf(int[]... records) {
        // The 1000-byte buffer bounds the payload, so more record data would overflow it. The
        // header's size 44 covers its own two ints, the 32 zero bytes and the last int: 4 + 4 + 32
        // + 4.
        ByteBuffer out = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(1).putInt(44).put(new byte[32]).putInt(0x464D4520);
        for (int[] record : records) {
            // The size field counts the bytes of the whole record. Type and size take 8, and each
            // value after the type takes 4, so {37, 1} gives 4 * 2 + 4 = 12.
            out.putInt(record[0]).putInt(4 * record.length + 4);
            for (int i = 1; i < record.length; i++) {
                out.putInt(record[i]);
            }
        }
        // Only the bytes written are returned, not the whole buffer.
        return java.util.Arrays.copyOf(out.array(), out.position());
    }

    /** WMF records: {function, 16-bit parameters...}; the header and end record are added. */
    static byte[] wmf(int[]... records) {
        ByteBuffer out = ByteBuffer.allocate(1000).order(ByteOrder.LITTLE_ENDIAN);
        // The header is two shorts followed by 14 zero bytes, 18 bytes in all.
        out.putShort((short) 1).putShort((short) 9).put(new byte[14]);
        for (int[] record : records) {
            // The size is counted in 16-bit words: two for the size field, one for the function
            // and one per parameter. So {0x012D, 0} gives 2 + 2 = 4.
            out.putInt(record.length + 2).putShort((short) record[0]);
            for (int i = 1; i < record.length; i++) {
                out.putShort((short) record[i]);
            }
        }
        // Every payload ends with a record of 3 words whose function is 0.
        out.putInt(3).putShort((short) 0);
        return java.util.Arrays.copyOf(out.array(), out.position());
    }

    @Test
    void buildVisitMeasureAndScaleADrawing() {
        Drawable drawing = new Drawable();
        // Creating from three points gives a figure whose Path holds a three-point Polyline, as
        // the visit log shows.
        Figure figure = Figure.create(points(-5, 40, 3, 7, 10, 10), true);
        // The figure's pen and the other figure's pen share one Stroke, so scaling must change it
        // only once.
        Stroke shared = new Stroke(2);
        figure.setPen(new StrokedPen(new SolidBrush(Color.fromArgb(0xFF000000)), shared));
        figure.setBrush(new SolidBrush(Color.fromArgb(0xFFFF0000)));
        figure.getBrush().setWidth(4);
        // Seven points make a path of two Bezier segments: the start point plus three points for
        // each curve.
        figure.addChild(Path.create(points(0, 0, 1, 1, 2, 1, 3, 0, 4, 1, 5, 1, 6, 0)));
        figure.addChild(new PointShape(1000, 1000));
        // A rectangle becomes a four-point polyline.
        Figure other = Figure.create(new RectangleF(1, 2, 3, 4), null);
        other.setPen(new GradientPen(new SolidBrush(Color.fromArgb(0)), shared, new RectangleF(0, 0, 8, 8)));
        drawing.addShape(figure);
        drawing.addShape(other);
        // The leading & marks a prefix: it is dropped from the text, and isPrefixed becomes true.
        drawing.setLabel(new Label(new RectangleF(0, 0, 50, 6), "&Bar"));
        assertEquals("Bar", drawing.getLabel().getText());
        assertTrue(drawing.getLabel().isPrefixed());

        Recorder recorder = new Recorder();
        drawing.accept(recorder);
        // The Drawable's own figure wraps the added shapes, so its Figure entry and exit surround
        // everything, and each Path and Figure closes in nesting order.
        assertEquals(List.of("Drawable", "Figure", "Figure", "Path", "Polyline3", "/Path", "Path", "Bezier", "Bezier",
                "/Path", "Point", "/Figure", "Figure", "Path", "Polyline4", "/Path", "/Figure", "/Figure"), recorder.seen);

        Measurer measurer = new Measurer();
        measurer.measure(drawing);
        // The minimum -5 comes from the first triangle point and the maximum 50 from the label
        // width. The point at 1000, 1000 is not counted.
        assertEquals(-5f, measurer.getMin());
        assertEquals(50f, measurer.getMax());

        Scaler scaler = new Scaler();
        scaler.setScaleStrokes(true);
        scaler.scaleAll(drawing, 0.5);
        Polyline triangle = (Polyline) ((Path) figure.getChild(0)).getChild(0);
        // Every coordinate is halved: (-5, 40) becomes (-2.5, 20), and the second curve's first
        // control point (4, 1) becomes (2, 0.5).
        assertTrue(FloatPoint.areEqual(new FloatPoint(-2.5f, 20), point(triangle, 0)));
        Bezier curve = (Bezier) ((Path) figure.getChild(1)).getChild(1);
        assertTrue(FloatPoint.areEqual(new FloatPoint(2, 0.5f), curve.getCurve().getFirstControlPoint()));
        // With scaleStrokes on, the shared width 2 is halved once to 1, and the brush width 4
        // becomes 2.
        assertEquals(1f, shared.getWidth());
        assertEquals(2f, figure.getBrush().getWidth());
        // Gradient pen bounds and label bounds scale too: 8 by 8 becomes 4 by 4, and 50 by 6
        // becomes 25 by 3.
        assertEquals(new RectangleF(0, 0, 4, 4), ((GradientPen) other.getPen()).getBounds());
        assertEquals(new RectangleF(0, 0, 25, 3), drawing.getLabel().getBounds());
        // The point shape keeps its coordinates.
        assertEquals(1000f, ((PointShape) figure.getChild(2)).getX());
    }

    @Test
    void texturePensAreMeasuredAndScaledWithTheirContent() {
        Figure content = Figure.create(points(0, 0, 60, 0), false);
        Figure figure = Figure.create(points(0, 0, 1, 1), false);
        figure.setPen(new TexturePen(new SolidBrush(Color.fromArgb(0)), new Stroke(1), new FloatPoint(-7, 2), content));
        Measurer measurer = new Measurer();
        // A texture pen widens the extent: its origin x -7 sets the minimum, and the content point
        // at 60 sets the maximum.
        measurer.measure(figure);
        assertEquals(-7f, measurer.getMin());
        assertEquals(60f, measurer.getMax());
        // Scaling by 2 moves the origin to (-14, 4) and the content point to 120. scaleStrokes is
        // left off, so the stroke stays at 1.
        new Scaler().scaleAll(figure, 2);
        assertTrue(FloatPoint.areEqual(new FloatPoint(-14, 4), ((TexturePen) figure.getPen()).getOrigin()));
        assertEquals(120f, point((Polyline) ((Path) content.getChild(0)).getChild(0), 1).getX());
        assertEquals(1f, ((TexturePen) figure.getPen()).getStroke().getWidth());
    }

    @Test
    void fillMapsPathPoints() {
        // Two points make a one-segment polyline path as child 0. The four-point path added next
        // becomes a single Bezier as child 1.
        Figure figure = Figure.create(new FloatPoint(1, 2), new FloatPoint(3, 4));
        figure.addChild(Path.create(points(0, 0, 0, 1, 1, 1, 1, 0)));
        Matrix shift = new Matrix();
        shift.translate(10, 20);
        // applyFill maps every path point through the matrix: (3, 4) moves to (13, 24), and the
        // Bezier end point (1, 0) moves to (11, 20).
        figure.applyFill(shift);
        assertTrue(FloatPoint.areEqual(new FloatPoint(13, 24), point((Polyline) ((Path) figure.getChild(0)).getChild(0), 1)));
        assertTrue(FloatPoint.areEqual(new FloatPoint(11, 20), ((Bezier) ((Path) figure.getChild(1)).getChild(0)).getCurve().getEndPoint()));
    }

    @Test
    void shapeNodeLoadsAMetafileAndBringsLargeCoordinatesIntoRange() {
        byte[] payload = emf(new int[] { 38, 1, 0, 3, 0, 0x0000FF }, new int[] { 37, 1 },
                new int[] { 39, 2, 0, 0x00FF00, 0 }, new int[] { 37, 2 },
                new int[] { 3, 0, 0, 0, 0, 3, 0, 0, 65532, 0, 0, 100 }, new int[] { 37, 0x80000005 },
                new int[] { 43, 10, 10, 20, 30 }, new int[] { 14, 0, 0, 20 });
        ShapeNode node = new ShapeNode(new FloatPoint(1, 2), new SizeF(3, 4), payload);
        Recorder recorder = new Recorder();
        // Rendering a metafile hands the resulting drawing to the visitor and returns null.
        assertNull(node.render(recorder, new ImageLoader(), true, false));
        Drawable drawing = recorder.drawings.get(0);
        Figure polygon = (Figure) drawing.getNextFigure().getChild(0);
        assertEquals(0xFF00FF00, ((SolidBrush) polygon.getBrush()).getColor().toArgb());
        // the pen is halved with the points, once though two figures share it
        assertEquals(1.5f, polygon.getPen().getWidth());
        assertTrue(((Path) polygon.getChild(0)).isClosed());
        // The coordinate 65532 is halved to 32766, and the drawing's fill matrix scales by 2 to
        // undo the halving.
        assertTrue(FloatPoint.areEqual(new FloatPoint(32766, 0), point((Polyline) ((Path) polygon.getChild(0)).getChild(0), 1)));
        assertArrayEquals(new float[] { 2, 0, 0, 2, 0, 0 }, drawing.getFill().getElements());
        Figure rectangle = (Figure) drawing.getNextFigure().getChild(1);
        // The second figure has no brush, and its rectangle becomes four points.
        assertNull(rectangle.getBrush());
        assertEquals(4, ((Polyline) ((Path) rectangle.getChild(0)).getChild(0)).getPoints().size());

        // A payload holding only the header and one record gives null and adds no drawing, so the
        // recorder still holds just one.
        assertNull(new ShapeNode(new FloatPoint(), new SizeF(), emf(new int[] { 3, 0, 0 })).render(recorder, new ImageLoader(), true, false));
        assertEquals(1, recorder.drawings.size());
    }

    @Test
    void wmfObjectsTakeTheLowestFreeSlot() {
        byte[] payload = wmf(new int[] { 0x02FA, 0, 2, 0, 0x00FF, 0 }, new int[] { 0x02FC, 0, 0xFF00, 0, 0 },
                new int[] { 0x012D, 0 }, new int[] { 0x01F0, 0 }, new int[] { 0x02FA, 5, 0, 0, 0, 0 },
                new int[] { 0x012D, 1 }, new int[] { 0x0325, 2, 1, 1, 5, 9 }, new int[] { 0x012D, 0 },
                new int[] { 0x0214, 3, 4 }, new int[] { 0x0213, 7, 8 }, new int[] { 0x041B, 40, 30, 20, 10 });
        // ImageLoader.load turns the payload straight into a drawing, without a visitor.
        Drawable drawing = new ImageLoader().load(new ShapeNode(new FloatPoint(), new SizeF(), payload), null);
        Figure polyline = (Figure) drawing.getNextFigure().getChild(0);
        assertEquals(2f, polyline.getPen().getWidth());
        assertNull(polyline.getBrush());
        // The first figure is an open path with a pen of width 2 and no brush.
        assertFalse(((Path) polyline.getChild(0)).isClosed());
        Figure line = (Figure) drawing.getNextFigure().getChild(1);
        // The second figure has no pen. Its points take each record's two values in reverse order,
        // so 3, 4 becomes (4, 3).
        assertNull(line.getPen());
        Polyline segment = (Polyline) ((Path) line.getChild(0)).getChild(0);
        assertTrue(FloatPoint.areEqual(new FloatPoint(4, 3), point(segment, 0)));
        assertTrue(FloatPoint.areEqual(new FloatPoint(8, 7), point(segment, 1)));
        Figure rectangle = (Figure) drawing.getNextFigure().getChild(2);
        // The third figure gets a solid brush, and its first point (10, 20) comes from the last
        // two of the record's four values, reversed.
        assertEquals(0xFF00FF00, ((SolidBrush) rectangle.getBrush()).getColor().toArgb());
        assertTrue(FloatPoint.areEqual(new FloatPoint(10, 20), point((Polyline) ((Path) rectangle.getChild(0)).getChild(0), 0)));
    }

    @Test
    void shapeNodeKindsAndCopies() {
        byte[] jpeg = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0 };
        ShapeNode raster = new ShapeNode(new FloatPoint(1, 2), new SizeF(3, 4), jpeg, new ImageBrush(Color.fromArgb(0)));
        // A raster payload with an image brush comes back as the same node.
        assertSame(raster, raster.render(new Recorder(), new ImageLoader(), true, false));
        byte[] pict = new byte[530];
        pict[523] = 0x11;
        pict[524] = 2;
        pict[525] = (byte) 0xFF;
        raster.setPayload(pict);
        // The pict payload gives a new node with no brush and an empty label text.
        ShapeNode copy = raster.render(new Recorder(), new ImageLoader(), true, false);
        assertNotSame(raster, copy);
        assertNull(copy.getBrush());
        assertEquals("", copy.getLabel().getText());
        copy.setOffset(new FloatPoint(9, 9));
        copy.setScaling(new SizeF(8, 8));
        // Setting offset and scaling on the copy leaves the original unchanged, and the original's
        // bounds still come from its own offset and scaling.
        assertTrue(FloatPoint.areEqual(new FloatPoint(1, 2), raster.getOffset()));
        assertEquals(new SizeF(3, 4), raster.getScaling());
        assertEquals(new RectangleF(1, 2, 3, 4), raster.getBounds());
    }

    @Test
    void segmentIndexFindsEachValueBySegmentKind() {
        SegmentData.Tag tag = new SegmentData.Tag();
        // Segment kinds 1, 3, 2 and 12 come with two x values, two y values, one weight and one
        // tag.
        SegmentIndex index = new SegmentIndex(new SegmentData(new byte[] { 1, 3, 2, 12 }, new float[] { 10, 11 },
                new float[] { 21, 22 }, new float[] { 0.5f }, new SegmentData.Tag[] { tag }));
        assertEquals(4, index.getCount());
        // Each array is read in order by the segments whose kind uses it. Index 1 gets the second
        // x value, index 2 has no x value and reports 0, and the y value at index 2 is the second
        // one, 22.
        assertEquals(11f, index.getXValue(1));
        assertEquals(0f, index.getXValue(2));
        assertEquals(0f, index.getYValue(0));
        assertEquals(22f, index.getYValue(2));
        // Only index 3 uses the weight and the tag; the other indexes give 0 and null.
        assertEquals(0.5f, index.getWeight(3));
        assertEquals(0f, index.getWeight(0));
        assertSame(tag, index.getTag(3));
        assertNull(index.getTag(1));
    }

    @Test
    void figureUtilsRules() {
        Figure figure = new Figure();
        // An empty figure has no geometry and is not visible.
        assertFalse(FigureUtils.hasGeometry(figure) || FigureUtils.isVisible(figure));
        figure.setPen(new Pen(Color.fromArgb(0)));
        // A pen alone is enough for hasGeometry.
        assertTrue(FigureUtils.hasGeometry(figure));
        figure.setFill(new Matrix());
        // An identity fill matrix does not count as a brush. Once scaled it does, and the figure
        // becomes visible.
        assertFalse(FigureUtils.hasBrush(figure));
        figure.getFill().scale(2, 2);
        assertTrue(FigureUtils.hasBrush(figure) && FigureUtils.isVisible(figure));
        Drawable drawing = new Drawable();
        // A drawing becomes visible only once it holds a visible figure.
        assertFalse(FigureUtils.isVisible(drawing));
        drawing.addShape(figure);
        assertTrue(FigureUtils.hasChildFigures(drawing) && FigureUtils.isVisible(drawing));
    }
}
