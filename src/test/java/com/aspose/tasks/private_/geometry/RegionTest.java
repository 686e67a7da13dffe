/*
 * Checks Region, an area built from rectangles or a GraphicsPath, through its set operations,
 * point tests, translation, matrix transforms and scan output. getScans turns the area into
 * rectangles under a Matrix, and rows that share the same horizontal run merge into one rectangle.
 * An infinite region, an empty path and an area too large for the pixel budget each get their own
 * case, and null arguments are checked last.
 */
package com.aspose.tasks.private_.geometry;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.arrowhead.GraphicsPath;
import com.aspose.tasks.private_.arrowhead.Matrix;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.Duration;
import org.junit.jupiter.api.Test;

class RegionTest {
    @Test
    void scansOfAPathRegionMergeRowsWithTheSameRun() {
        GraphicsPath path = new GraphicsPath();
        path.addRectangle(0f, 0f, 4f, 2f);
        path.addRectangle(6f, 0f, 2f, 3f);
        // The two rectangles have different heights, so rows 0 to 2 hold two runs and row 2 to 3
        // only the right one. Merging still keeps each shape whole, which gives exactly two scans.
        RectangleF[] scans = new Region(path).getScans(new Matrix());
        assertArrayEquals(new RectangleF[] { new RectangleF(0, 0, 4, 2), new RectangleF(6, 0, 2, 3) }, scans);
        Matrix doubled = new Matrix();
        doubled.scale(2, 1);
        // Scaling x by 2 doubles x positions and widths: 6 becomes 12, and width 4 becomes 8.
        // Heights stay the same.
        assertArrayEquals(new RectangleF[] { new RectangleF(0, 0, 8, 2), new RectangleF(12, 0, 4, 3) },
                new Region(path).getScans(doubled));
    }

    @Test
    void setOperations() {
        Region region = new Region(new RectangleF(0, 0, 10, 10));
        region.union(new RectangleF(10, 0, 10, 10));
        assertTrue(region.containsPoint(15, 5));
        // A negative size reaches back from its point, covering x 5 to 15 and y 0 to 10. The
        // intersection therefore leaves x 5 to 15 of the joined area.
        region.intersect(new RectangleF(15, 10, -10, -10));
        assertTrue(region.containsPoint(6, 5));
        assertFalse(region.containsPoint(2, 5) || region.containsPoint(16, 5));
        // XOR keeps the parts inside only one area. (2, 2) lies only in the square, (9, 9) only in
        // the region, and (6, 6) in both, so it drops out.
        region.xor(new Region(new IntRect(0, 0, 8, 8)));
        assertTrue(region.containsPoint(2, 2) && region.containsPoint(9, 9));
        assertFalse(region.containsPoint(6, 6));
        region.exclude(new RectangleF(0, 0, 3, 3));
        assertFalse(region.containsPoint(2, 2));
        region.translate(100, 0);
        assertTrue(region.containsPoint(109, 9));
        Matrix halve = new Matrix();
        halve.scale(0.5f, 0.5f);
        // Halving maps (109, 9) to (54.5, 4.5), which stays inside.
        region.transform(halve);
        assertTrue(region.containsPoint(54.5f, 4.5f));
        Region whole = new Region(new RectangleF(0, 0, 200, 200));
        // complement keeps the part of the argument that lies outside this region, here x 200 to
        // 300 and y 0 to 100.
        whole.complement(new Region(new RectangleF(0, 0, 300, 100)));
        assertTrue(whole.containsPoint(250, 50));
        assertFalse(whole.containsPoint(50, 50) || whole.containsPoint(250, 150));
    }

    @Test
    void infiniteAndEmptyRegions() {
        Graphics g = new Graphics((Graphics2D) new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics());
        Region infinite = new Region();
        assertTrue(infinite.isInfiniteFor(g));
        // The translate leaves the infinite region's scan unchanged: a square centred on the
        // origin.
        infinite.translate(5, 5);
        assertArrayEquals(new RectangleF[] { new RectangleF(-4194304, -4194304, 8388608, 8388608) },
                infinite.getScans(new Matrix()));
        assertFalse(new Region(new RectangleF(0, 0, 5, 5)).isInfiniteFor(g));
        // getBoundsFor with a Graphics returns the rectangle the region was built from.
        assertEquals(new RectangleF(1, 2, 3, 4), new Region(new RectangleF(1, 2, 3, 4)).getBoundsFor(g));
        // An empty path yields no scans rather than an error.
        assertEquals(0, new Region(new GraphicsPath()).getScans(new Matrix()).length);
        // 65536 x 16385 px at 4 bytes each passes the 8 MB limit; it gives no scans instead of scanning every pixel
        assertEquals(0, assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> new Region(new RectangleF(0, 0, 65536, 16385)).getScans(new Matrix())).length);
    }

    @Test
    void nullArgumentsThrow() {
        Region region = new Region(new RectangleF(0, 0, 1, 1));
        // Constructors, set operations, getScans, transform and isInfiniteFor all reject null with
        // ArgumentNullException.
        assertThrows(ArgumentNullException.class, () -> new Region((GraphicsPath) null));
        assertThrows(ArgumentNullException.class, () -> region.union((Region) null));
        assertThrows(ArgumentNullException.class, () -> region.getScans(null));
        assertThrows(ArgumentNullException.class, () -> region.transform(null));
        assertThrows(ArgumentNullException.class, () -> region.isInfiniteFor(null));
    }
}
