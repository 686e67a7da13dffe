/*
 * Turns the point and type arrays of a PathData into AWT segments one at a time, reading the
 * arrays in place. index points at the first point of the current segment. closePending inserts a
 * SEG_CLOSE between the segment whose last point carries the close flag and the segment after it.
 * Callers use the usual loop: call currentSegment, then next, until isDone is true.
 */
package com.aspose.tasks.private_.path;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * Walks the points of a {@link PathData} as AWT segments, mapped by an optional transform: a
 * start gives a move, a line point a line, three Bezier points a cubic, and a close flag a close
 * after its segment.
 */
public class PathIterator2 implements PathIterator
{
    private final float[] coordinates;

    private final byte[] types;

    private final int count;

    private final int windingRule;

    private final AffineTransform transform;

    private int index;

    /**
     * Set by next when the segment just passed ends with the close flag; currentSegment then
     * returns SEG_CLOSE, and the following next only clears the flag without moving.
     */
    private boolean closePending;

    PathIterator2(float[] coordinates, byte[] types, int count, int windingRule, AffineTransform transform)
    {
        this.coordinates = coordinates;
        this.types = types;
        this.count = count;
        this.windingRule = windingRule;
        this.transform = transform;
    }

    private int segmentLength()
    {
        // A Bezier point at index stands for three points in a row; every other kind is one point.
        return (types[index] & 7) == 3 ? 3 : 1;
    }

    @Override
    public int getWindingRule()
    {
        return windingRule;
    }

    @Override
    public boolean isDone()
    {
        // Example: types 0, 1, 3, 3, 3|0x80 with count 5 give MOVETO, LINETO, CUBICTO and then
        // CLOSE. After the cubic, index is 5, but isDone stays false until the close has been
        // returned.
        return index >= count && !closePending;
    }

    @Override
    public void next()
    {
        if (closePending)
        {
            closePending = false;
            return;
        }
        index += segmentLength();
        // Reads the flag from the last point of the segment just passed, which for a cubic is its
        // third point.
        closePending = (types[index - 1] & 0x80) != 0;
    }

    @Override
    public int currentSegment(float[] coords)
    {
        if (closePending)
        {
            return SEG_CLOSE;
        }
        int length = segmentLength();
        if (transform == null)
        {
            // coords must hold six values; only the first 2*length are written.
            System.arraycopy(coordinates, 2 * index, coords, 0, 2 * length);
        }
        else
        {
            transform.transform(coordinates, 2 * index, coords, 0, length);
        }
        switch (types[index] & 7)
        {
            case 0:
                return SEG_MOVETO;
            case 3:
                return SEG_CUBICTO;
            // Kind 1 and any other kind read as a line.
            default:
                return SEG_LINETO;
        }
    }

    @Override
    public int currentSegment(double[] coords)
    {
        float[] c = new float[6];
        // Goes through a float buffer so both overloads give the same values; entries the segment
        // does not use come out as zero.
        int segment = currentSegment(c);
        for (int i = 0; i < 6; i++)
        {
            coords[i] = c[i];
        }
        return segment;
    }
}
