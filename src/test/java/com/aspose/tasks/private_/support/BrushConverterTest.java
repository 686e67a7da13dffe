/*
 * Tests the converters that turn paint-model brushes, pens, matrices and flags into geometry-layer
 * drawing objects. Most checks fill a small Bitmap with a converted brush and compare exact ARGB
 * pixels at chosen points. Expected gradient values follow from linear interpolation at the
 * sampled pixel position. The pen test measures the bounds of a stroked outline. The matrix and
 * flag tests check that values survive conversion in both directions.
 */
package com.aspose.tasks.private_.support;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.Flag;
import com.aspose.tasks.private_.drawing.MatrixValues;
import com.aspose.tasks.private_.drawing.PathGradientBrush;
import com.aspose.tasks.private_.drawing.PenDescriptor;
import com.aspose.tasks.private_.geometry.Bitmap;
import com.aspose.tasks.private_.geometry.Brush;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.Pen;
import com.aspose.tasks.private_.geometry.SolidBrush;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.paint.GradientPath;
import com.aspose.tasks.private_.paint.HatchPaintBrush;
import com.aspose.tasks.private_.paint.InterpolationColor;
import com.aspose.tasks.private_.paint.LinearGradientPaintBrush;
import com.aspose.tasks.private_.paint.PaintBrush;
import com.aspose.tasks.private_.paint.PathGradientPaintBrush;
import com.aspose.tasks.private_.paint.Point;
import com.aspose.tasks.private_.paint.SolidPaintBrush;
import com.aspose.tasks.private_.paint.TexturePaintBrush;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class BrushConverterTest {
    /**
     * Both colours are fully opaque, so mixed pixels show the interpolation directly in their red
     * and blue bytes.
     */
    static final Color RED = Color.fromArgb(0xFFFF0000), BLUE = Color.fromArgb(0xFF0000FF);

    /** Fills a width x height bitmap with the converted brush. */
    static Bitmap fill(PaintBrush brush, int width, int height) {
        // Draws through BrushConverter.convertBrush over the whole bitmap and disposes the
        // Graphics before returning the bitmap.
        Bitmap bitmap = new Bitmap(width, height, 2498570);
        Graphics g = Graphics.fromImage(bitmap);
        g.fillRectangle(BrushConverter.convertBrush(brush), 0, 0, width, height);
        g.dispose();
        return bitmap;
    }

    static int argb(Bitmap bitmap, int x, int y) {
        return bitmap.getPixel(x, y).toArgb();
    }

    static TexturePaintBrush texture() throws Exception {
        BufferedImage img = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
        // Row-major pixels: (0,0) is red, (1,0) green, (0,1) blue and (1,1) white.
        img.setRGB(0, 0, 2, 2, new int[] {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF}, 0, 2);
        // Reuses RasterImageTest.encode, so the brush gets real PNG bytes.
        return new TexturePaintBrush(RasterImageTest.encode(img, "png"));
    }

    @Test
    void convertsEachBrushTypeToPaintOfItsColours() throws Exception {
        assertEquals(0xFFFF0000, argb(fill(new SolidPaintBrush(RED), 2, 2), 1, 1));

        Bitmap hatch = fill(new HatchPaintBrush(0, RED, BLUE), 8, 9);
        // In style 0, row 8 of the 9 rows takes the foreground (RED) and row 7 takes the
        // background (BLUE).
        assertEquals(0xFFFF0000, argb(hatch, 3, 8));
        assertEquals(0xFF0000FF, argb(hatch, 3, 7));
        // styles past 17: light downward diagonal, dark horizontal, large checker board, solid diamond
        int[][] hatches = {{18, 4, 0, 2, 0}, {29, 3, 1, 3, 2}, {50, 3, 3, 4, 3}, {52, 4, 0, 0, 4}};
        for (int[] h : hatches) {
            Bitmap styled = fill(new HatchPaintBrush(h[0], RED, BLUE), 8, 8);
            assertEquals(0xFFFF0000, argb(styled, h[1], h[2]), "style " + h[0]);
            assertEquals(0xFF0000FF, argb(styled, h[3], h[4]), "style " + h[0]);
        }

        Bitmap tiles = fill(texture(), 4, 4);
        // With 2 x 2 tiling, (2,2) maps back to (0,0), which is red, and (0,3) maps to (0,1),
        // which is blue.
        assertEquals(0xFFFF0000, argb(tiles, 2, 2));
        assertEquals(0xFF0000FF, argb(tiles, 0, 3));

        Bitmap linear = fill(new LinearGradientPaintBrush(new Point(0, 1), new Point(10, 1), RED, BLUE), 10, 1);
        assertEquals(0xFFFF0000, argb(linear, 0, 0));
        // Pixel 9 sits at 9/10 of the run, so red is 255 × 0.1 ≈ 26 (0x1A) and blue is 255 × 0.9 ≈
        // 229 (0xE5).
        assertEquals(0xFF1A00E5, argb(linear, 9, 0));
        // from the origin: the points span the brush's rectangle, and down the page as across it
        Bitmap across = fill(new LinearGradientPaintBrush(new Point(0, 0), new Point(20, 0), RED, BLUE), 20, 1);
        assertEquals(0xFFFF0000, argb(across, 0, 0));
        // Pixel 19 sits at 19/20 of the run, so red is 255 × 0.05 ≈ 13 (0x0D) and blue is 242
        // (0xF2).
        assertEquals(0xFF0D00F2, argb(across, 19, 0));
        Bitmap down = fill(new LinearGradientPaintBrush(new Point(0, 0), new Point(0, 20), RED, BLUE), 1, 20);
        // The vertical run must give the same value at y = 19 as the horizontal run gives at x =
        // 19.
        assertEquals(0xFF0D00F2, argb(down, 0, 19));

        FloatPoint[] square = {new FloatPoint(0, 0), new FloatPoint(10, 0), new FloatPoint(10, 10), new FloatPoint(0, 10)};
        // the figure model's path gradient: the outline of a closed path in a figure
        Figure outline = new Figure();
        outline.addChild(Path.create(square, true));
        Bitmap radial = fill(new PathGradientBrush(outline, new Point(5, 5)), 10, 10);
        assertEquals(0xFFE6E6E6, argb(radial, 0, 5));
        // The expected values are near white at the middle of an edge and near black at the
        // centre.
        assertEquals(0xFF1A1A1A, argb(radial, 5, 5));
    }

    @Test
    void appliesTheBrushRules() throws Exception {
        TexturePaintBrush brush = texture();
        // pairs of old and new colours; the odd last entry is dropped
        brush.setColorRemap(new Color[] {RED, BLUE, BLUE});
        // An opacity of 0.5 gives alpha 0x80 in every painted pixel.
        brush.setOpacity(0.5f);
        // The bounds keep only column 0 of the texture, which is red above blue.
        brush.setBounds(new RectangleF(0, 0, 1, 2));
        brush.setWrapMode(4);
        Bitmap clamped = fill(brush, 2, 2);
        // Red is remapped to blue, so both rows read as half-transparent blue.
        assertEquals(0x800000FF, argb(clamped, 0, 0));
        assertEquals(0x800000FF, argb(clamped, 0, 1));
        // Under wrap mode 4 the bounds are not repeated, so column 1 stays fully transparent.
        assertEquals(0, argb(clamped, 1, 0));

        // the angle gives the direction across the rectangle: 90 degrees runs top to bottom
        LinearGradientPaintBrush down = new LinearGradientPaintBrush(new RectangleF(0, 0, 1, 10), RED, BLUE, 90, false);
        assertEquals(0xFF1A00E5, argb(fill(down, 1, 10), 0, 9));
        down.setInterpolationColors(new InterpolationColor[] {new InterpolationColor(BLUE, 0), new InterpolationColor(RED, 1)});
        // Reversed stops put blue at 0 and red at 1, which swaps the bytes seen without them.
        assertEquals(0xFFE5001A, argb(fill(down, 1, 10), 0, 9));
        down.setInterpolationColors(null);
        // Blend factors of 1 at both ends give the end colour everywhere, including pixel 0.
        down.setBlend(new float[] {1, 1}, new float[] {0, 1});
        assertEquals(0xFF0000FF, argb(fill(down, 1, 10), 0, 0));

        FloatPoint[] triangle = {new FloatPoint(0, 0), new FloatPoint(8, 0), new FloatPoint(0, 8)};
        // The point-type bytes are passed to GradientPath as they stand.
        PathGradientPaintBrush path = new PathGradientPaintBrush(new GradientPath(triangle, new byte[] {0, 1, (byte) 0x81}), new Point(2, 2));
        path.setInterpolationColors(new InterpolationColor[] {new InterpolationColor(RED, 0), new InterpolationColor(BLUE, 1)});
        path.setWrapMode(4);
        Bitmap inside = fill(path, 10, 10);
        // Pixel (7,7) lies outside the triangle, since 7 + 7 > 8, so nothing is painted there.
        assertEquals(0, argb(inside, 7, 7));
        // At the centre the result is about a quarter red (0x40) and three quarters blue (0xBF).
        assertEquals(0xFF4000BF, argb(inside, 2, 2));

        // Style 53 is one past the highest style tested above and must be rejected.
        assertThrows(ArgumentException.class, () -> fill(new HatchPaintBrush(53, RED, BLUE), 1, 1));
        // the texture brush of a RasterImage
        RasterImage image = new RasterImage(texture());
        // Pixel (1,0) of the texture is the green one.
        assertEquals(0xFF00FF00, image.getRaster().getPixel(1, 0).toArgb());
    }

    @Test
    void convertsPensMatricesAndFlags() {
        PenDescriptor descriptor = new PenDescriptor(new SolidPaintBrush(RED), 4);
        // The dash is configured with setDash(1, 0) on a pen 4 units wide.
        descriptor.setDash(1, 0);
        Pen pen = StyleConverter.toPen(descriptor);
        assertEquals(0xFFFF0000, ((SolidBrush) pen.getBrush()).getColor().toArgb());
        java.awt.Rectangle bounds = pen.createOutline(new Line2D.Float(0, 10, 94, 10)).getBounds();
        // The outline's height equals the pen width of 4.
        assertEquals(4, bounds.height);
        // dashes of three widths and gaps of one: the gap 92 to 96 cuts the line short
        assertEquals(92, bounds.width);
        // a colour with alpha replaces the brush colour
        descriptor.setColor(0x8000FF00);
        assertEquals(0x8000FF00, ((SolidBrush) StyleConverter.toPen(descriptor).getBrush()).getColor().toArgb());

        Matrix matrix = MatrixConverter.toMatrix(new MatrixValues(1, 2, 3, 4, 5, 6));
        // getElements returns the six values in the order they were given.
        assertArrayEquals(new float[] {1, 2, 3, 4, 5, 6}, matrix.getElements());
        assertEquals(6f, MatrixConverter.fromMatrix(matrix).getOffsetY());

        // An empty Flag maps to the shared NONE instance, not to an equal copy.
        assertSame(StrokeStyle.NONE, FlagConverter.toDrawingColor(new Flag()));
        assertEquals(0x80112233, FlagConverter.toDrawingColor(new Flag(0x80112233)).toArgb());
        // The ARGB value, alpha included, survives the trip back to a Flag.
        assertEquals(0x80112233, FlagConverter.toFlag(StrokeStyle.fromValue(0x80112233)).getValue());
    }
}
