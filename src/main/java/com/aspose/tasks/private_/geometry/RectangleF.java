package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.FloatHelper;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.lang.Struct;

import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

/**
 * Holds the position and size of a <strong>RectangleF</strong>.
 */
public class RectangleF extends Struct {
    /**
     * Shared mutable instance: callers that need a blank rectangle to change take copy(), as
     * RegionScans does, so this one stays zero.
     */
    public static RectangleF Empty = new RectangleF();
    private float x;
    private float y;
    private float width;
    private float height;

    public RectangleF() {
    }

    /**
     * Package-private bridge to java.awt.geom, which Region uses to build Area objects.
     */
    Rectangle2D.Float toRectangle2D() {
        return new Rectangle2D.Float(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * The left and right parameters specify the x-coordinates of the left and
     * right sides of the rectangle.
     * The top and bottom parameters specify the y-coordinates of the top and bottom
     * of the rectangle.
     * @param left
     *            the left parameter specifies the x-coordinate of the left side
     * @param top
     *            the top parameter specifies the y-coordinate of the top
     * @param right
     *            the right side of the rectangle.
     * @param bottom
     *            the bottom parameter specifies the y-coordinate of the
     *            bottom
     */
    public static RectangleF fromLTRB(float left, float top, float right, float bottom) {
        // Width and height are differences, so left=2, right=7 gives width 5. A right edge left of
        // the left edge yields a negative width, which is kept as is.
        return new RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Returns a copy of the rectangle with its location and size changed by the specified amount.
     * @param rect the rectangle that we use for inflation.
     * @param x the amount to inflate in the horizontal direction.
     * @param y the amount to inflate in the vertical direction.
     */
    public static RectangleF inflated(RectangleF rect, float x, float y) {
        // Copies first so the argument is left untouched and only the copy grows.
        RectangleF result = new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        result.inflate(x, y);
        return result;
    }

    /**
     * Enlarges this rectangle by the specified amount.
     * The expansion occurs simultaneously on all sides, so the center of the
     * rectangle remains the same.
     *
     * @param x
     *            the amount to inflate this rectangle horizontally.
     * @param y
     *            the amount to inflate this rectangle vertically.
     */
    public void inflate(float x, float y) {
        inflate(new SizeF(x, y));
    }

    /**
     * Enlarges this rectangle by the specified amount.
     * The expansion occurs simultaneously on all sides, so the center of the
     * rectangle remains the same.
     *
     * @param size
     *            the size containing width and height.
     */
    public void inflate(SizeF size) {
        // Each side moves out by the given amount, so the size grows by twice that. For example,
        // x=10, width=20 inflated by 3 gives x=7, width=26. Negative amounts shrink the rectangle
        // and can make the size negative.
        x -= size.getWidth();
        y -= size.getHeight();
        width += 2.0f * size.getWidth();
        height += 2.0f * size.getHeight();
    }

    /**
     * returns the smallest rectangle that completely encloses a pair of
     * rectangles.
     * @param a
     *            - the first rectangle
     * @param b
     *            - the second rectangle
     * @return the union of <code>a</code> and <code>b</code>
     */
    public static RectangleF union(RectangleF a, RectangleF b) {
        // Takes the smallest left and top and the largest right and bottom. The edges come
        // straight from x, y, width and height, so negative sizes are not normalized here.
        return fromLTRB(Math.min(a.getLeft(), b.getLeft()), Math.min(a.getTop(), b.getTop()), Math.max(a.getRight(), b.getRight()), Math.max(a.getBottom(), b.getBottom()));
    }

    /**
     * Returns whether the bounds of two rectangles are identical.
     *
     * @param a
     *            - the first rectangle
     * @param b
     *            - the second rectangle
     * @return {@code true} if the bounds of the two rectangles are equal; {@code false}
     *         otherwise.
     */
    public static boolean sameBounds(RectangleF a, RectangleF b) {
        // Exact float comparison: a NaN field makes this false even against the same rectangle.
        return a.getX() == b.getX() &&
                a.getY() == b.getY() &&
                a.getWidth() == b.getWidth() &&
                a.getHeight() == b.getHeight();
    }

    /**
     * <strong>fromRectangle</strong> - converts {@link IntRect} object to the
     * {@link RectangleF} in conformity with the pattern: in the pair of
     * <code>x</code> and <code>y</code> variables, we can use the
     * {@link IntRect#getX()} and {@link IntRect#getY()}
     * respectively, and we can convert variables <code>width</code>
     * and <code>height</code> with the
     * {@link IntRect#getWidth()} and {@link IntRect#getHeight()} respectively.
     *
     * @param rect
     *            - the <code>IntRect</code> object for conversion
     * @return
     *            {@link RectangleF} object with parameters equivalent to those
     *            given in
     *            the <code>IntRect</code> object.
     */
    public static RectangleF fromRectangle(IntRect rect) {
        return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Initializes a new instance of the {@code RectangleF} class with the
     * specified location and size.
     *
     * @param location
     *            A {@code FloatPoint} that represents the upper-left corner of
     *            the rectangular region.
     * @param size
     *            A {@code SizeF} that represents the width and height of the
     *            rectangular region.
     */
    public RectangleF(FloatPoint location, SizeF size) {
        this.x = location.getX();
        this.y = location.getY();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /**
     * Initializes a new instance of the RectangleF class with the specified
     * location and size.
     *
     * @param x
     *            Specifies the x-coordinate of the upper-left corner of the
     *            rectangle.
     * @param y
     *            Specifies the y-coordinate of the upper-left corner of the
     *            rectangle.
     * @param width
     *            Specifies the width of the rectangle.
     * @param height
     *            Specifies the height of the rectangle.
     */
    public RectangleF(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Initializes a new instance of the RectangleF class with the specified
     * shape.
     *
     * @param shape
     *            {@link RectangularShape} object
     */
    public RectangleF(RectangularShape shape) {
        // The shape gives doubles; narrowing to float can lose precision for large or finely
        // fractional coordinates.
        this.x = (float) shape.getX();
        this.y = (float) shape.getY();
        this.width = (float) shape.getWidth();
        this.height = (float) shape.getHeight();
    }

    /**
     * Gets the y-coordinate that is the sum of the {@link #getY() Y} property value
     * and the {@link #getHeight() Height} property value of this Rectangle structure.
     *
     * @return the y-coordinate that is the sum of {@link #getY() Y} and
     *         {@link #getHeight() Height} property values.
     */
    public float getBottom() {
        return getY() + getHeight();
    }

    /**
     * Gets the height of the rectangular region defined by this {@code Rectangle} structure.
     *
     * @return
     *          the height of this class.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Sets the height of the rectangular region defined by this {@code Rectangle} structure.
     *
     * @param value
     *              the value to write.
     */
    public void setHeight(float value) {
        this.height = value;
    }

    /**
     * Returns whether the rectangle is empty.
     *
     * @return
     *          if the rectangle is empty {@code true}, otherwise {@code false}.
     */
    public boolean isEmpty() {
        // A zero or negative width or height counts as empty, whatever the location.
        return width <= 0.0f || height <= 0.0f;
    }

    /**
     * Retrieves the x-coordinate of the left edge of the rectangle.
     *
     * @return
     *          the left.
     */
    public float getLeft() {
        return getX();
    }

    /**
     * Gets the coordinates of the upper-left corner of the rectangular region
     * represented by this {@code RectangleF} structure.
     *
     * @return the upper-left corner of the region.
     */
    public FloatPoint getLocation() {
        return new FloatPoint(x, y);
    }

    /**
     * Retrieves the x-coordinate of the right edge of the rectangle.
     *
     * @return
     *          the right.
     */
    public float getRight() {
        return getX() + getWidth();
    }

    /**
     * Gets the size of the rectangular region defined by this {@code RectangleF} structure.
     *
     * @return
     *          the size.
     */
    public SizeF getSize() {
        return new SizeF(width, height);
    }

    /**
     * Gets the y-coordinate of the upper edge of the rectangular region defined by this {@code Rectangle} structure.
     *
     * @return
     *          the upper edge.
     */
    public float getTop() {
        return getY();
    }

    /**
     * Gets the width of the rectangular region defined by this {@code Rectangle} structure.
     *
     * @return
     *              the width of this class.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Sets the width of the rectangular region defined by this {@code Rectangle} structure.
     */
    public void setWidth(float value) {
        this.width = value;
    }

    /**
     * Gets the x-coordinate of the upper-left corner of the rectangular region
     * defined by this {@code RectangleF} structure.
     *
     * @return the x coordinate of the upper-left corner of the region.
     */
    public float getX() {
        return x;
    }

    /**
     * Sets the x-coordinate of the upper-left corner of the rectangular region
     * defined by this {@code RectangleF} structure.
     */
    public void setX(float value) {
        this.x = value;
    }

    /**
     * Gets the y-coordinate of the upper-left corner of the rectangular region
     * defined by this {@code RectangleF} structure.
     *
     * @return the y coordinate of the upper-left corner of the region.
     */
    public float getY() {
        return y;
    }

    /**
     * Sets the y-coordinate of the upper-left corner of the rectangular region
     * defined by this {@code RectangleF} structure.
     */
    public void setY(float value) {
        this.y = value;
    }

    /**
     * Checks whether this {@code RectangleF} entirely contains the
     * specified {@code RectangleF}.
     *
     * @param r
     *              the {@code RectangleF} to test.
     * @return
     *              {@code true} if the specified rectangle is entirely
     *              enclosed in this {@code RectangleF}; otherwise {@code false}.
     */
    public boolean contains(RectangleF r) {
        // Edges are inclusive: a rectangle equal to this one is contained.
        return this.getX() <= r.getX() && r.getRight() <= this.getRight()
                && this.getY() <= r.getY() && r.getBottom() <= this.getBottom();
    }

    @Override
    public int hashCode() {
        // The sum of the fields is truncated toward zero, so 0.4 in every field sums to 1.6 and
        // hashes to 1. Rectangles that are equal under equals() always hash alike, because equal
        // fields give equal sums.
        return (int) (this.x + this.y + this.width + this.height);
    }

    /**
     * Determines if this {@code RectangleF} intersects with {@code RectangleF r}.
     *
     * @param r
     *              the specified {@code RectangleF}.
     * @return
     *              {@code true} if the two rectangles intersect; {@code false} otherwise.
     */
    public boolean intersects(RectangleF r) {
        // Comparisons are strict, so rectangles that only share an edge (one right edge at 5, the
        // other left edge at 5) count as intersecting.
        return !(getLeft() > r.getRight() || getRight() < r.getLeft()
                || getTop() > r.getBottom() || getBottom() < r.getTop());
    }

    /**
     * Formats a single coordinate value for {@link #toString()}.
     */
    private static String formatFloat(float value) {
        return FloatHelper.toString(value);
    }

    /**
     * Returns the String representation of this object's
     * coordinate values.
     *
     * @return the String representation of this {@code RectangleF}
     *         object.
     */
    public String toString() {
        return "{X="
                + formatFloat(x) + ",Y="
                + formatFloat(y) + ",Width="
                + formatFloat(width) + ",Height="
                + formatFloat(height) + "}";
    }

    /**
     * Overwrites all four fields of dest in place; dest must not be null.
     */
    public void copyTo(final RectangleF dest) {
        dest.x = x;
        dest.y = y;
        dest.width = width;
        dest.height = height;
    }

    /**
     * A new instance, so later setters on either rectangle do not affect the other.
     */
    public RectangleF copy() {
        final RectangleF result = new RectangleF();
        this.copyTo(result);
        return result;
    }

    public Object Clone() {
        return this.copy();
    }

    public void CloneTo(Object obj) {
        this.copyTo((RectangleF) obj);
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Exact float comparison, as in sameBounds.
     */
    private boolean fieldsEqual(final RectangleF other) {
        return other.x == x && other.y == y &&
                other.width == width &&
                other.height == height;
    }

    @Override
    public boolean equals(final Object obj) {
        // Reference checks come before the type check, so comparing with itself returns true
        // without comparing fields.
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        } else if (!(obj instanceof RectangleF)) {
            return false;
        }
        return fieldsEqual((RectangleF) obj);
    }
}
