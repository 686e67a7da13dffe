/*
 * Holds a path's segments as one kind array and four packed value arrays, all kept by reference as
 * the constructor receives them.
 */
package com.aspose.tasks.private_.path;

/**
 * Segments of a path, each with a kind whose bits tell which of the value arrays hold an entry
 * for it: 1 an x value, 2 a y value, 4 a weight, 8 a tag. Each value array lists its entries in
 * segment order.
 */
public class SegmentData
{
    /**
     * A marker attached to a segment; its identity is its only content.
     */
    public static final class Tag
    {
    }

    /**
     * Example: kinds 3, 0, 8 give x and y values for the first segment, nothing for the second and
     * a tag for the third. So xValues, yValues and tags each hold one entry, and weights none.
     */
    public final byte[] types;

    public final float[] xValues;

    public final float[] yValues;

    public final float[] weights;

    public final Tag[] tags;

    public SegmentData(byte[] types, float[] xValues, float[] yValues, float[] weights, Tag[] tags)
    {
        this.types = types;
        this.xValues = xValues;
        this.yValues = yValues;
        this.weights = weights;
        this.tags = tags;
    }
}
