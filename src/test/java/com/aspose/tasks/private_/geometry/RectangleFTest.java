/*
 * Checks RectangleF geometry on float rectangles: union, intersection, containment and inflation,
 * plus conversions between Size, SizeF, IntRect, IntPoint, FloatPoint and the AWT Dimension and
 * Rectangle2D types. Rectangles and sizes compare by value through assertEquals, while points use
 * FloatPoint.areEqual.
 */
package com.aspose.tasks.private_.geometry;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class RectangleFTest {
    @Test
    void unionIntersectInflateContain() {
        RectangleF a = new RectangleF(0, 0, 10, 5);
        // fromLTRB takes edges, so b is x 5, y 2, width 15, height 6. The union spans 0 to 20
        // across and 0 to 8 down.
        RectangleF b = RectangleF.fromLTRB(5, 2, 20, 8);
        RectangleF union = RectangleF.union(a, b);
        assertEquals(new RectangleF(0, 0, 20, 8), union);
        assertTrue(a.intersects(b));
        assertTrue(union.contains(a) && union.contains(b) && union.contains(union));
        assertFalse(a.contains(b));
        // inflated returns a new rectangle grown on every side: x and y move back by 1 and 2, and
        // width and height grow by 2 and 4. The next line shows a itself is unchanged.
        assertEquals(new RectangleF(-1, -2, 12, 9), RectangleF.inflated(a, 1, 2));
        assertEquals(new RectangleF(0, 0, 10, 5), a);
        a.inflate(new SizeF(-6, 0));
        // inflate changes a in place. A width of -6 moves x to 6 and the width to 10 - 12 = -2,
        // and the negative width makes the rectangle empty.
        assertEquals(new RectangleF(6, 0, -2, 5), a);
        assertTrue(a.isEmpty());
    }

    @Test
    void edgesCountAsTouching() {
        RectangleF a = new RectangleF(0, 0, 5, 5);
        // Rectangles that meet only at the corner (5, 5) count as intersecting; a half-unit gap
        // does not.
        assertTrue(a.intersects(new RectangleF(5, 5, 1, 1)));
        assertFalse(a.intersects(new RectangleF(5.5f, 0, 1, 1)));
        // The right edge 2 minus the left edge 7 gives width -5, because the edges are not
        // swapped.
        assertEquals(-5f, RectangleF.fromLTRB(7, 0, 2, 1).getWidth());
    }

    @Test
    void conversions() {
        assertEquals(new SizeF(3, 4), Size.toSizeF(new Size(3, 4)));
        assertEquals(new Size(3, 5), Size.fromDimension(new Dimension(3, 5)));
        // A null Dimension becomes a zero Size, while converting a null Size back gives null.
        assertEquals(new Size(0, 0), Size.fromDimension(null));
        assertNull(Size.toDimension(null));
        assertEquals(new Dimension(7, 2), Size.toDimension(new Size(7, 2)));
        assertEquals(new RectangleF(1, 2, 3, 4), RectangleF.fromRectangle(new IntRect(1, 2, 3, 4)));
        RectangleF r = new RectangleF(new Rectangle2D.Double(1.5, 2, 3, 4));
        assertEquals(new RectangleF(new FloatPoint(1.5f, 2), new SizeF(3, 4)), r);
        assertTrue(FloatPoint.areEqual(new FloatPoint(1.5f, 2), r.getLocation()));
        assertEquals(new SizeF(3, 4), r.getSize());
        assertTrue(FloatPoint.areEqual(new FloatPoint(2, 3), IntPoint.toFloatPoint(new IntPoint(2, 3))));
        assertEquals(new IntRect(1, 2, 3, 4), new IntRect(new IntPoint(1, 2), new Size(3, 4)));
    }
}
