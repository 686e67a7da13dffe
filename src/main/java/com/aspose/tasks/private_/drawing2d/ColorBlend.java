/*
 * Holds parallel arrays of colours and positions, both empty by default. The setters store the
 * given arrays as they are, without checking them.
 */
package com.aspose.tasks.private_.drawing2d;

import com.aspose.tasks.private_.geometry.StrokeStyle;

/**
 * Gradient colours at positions from 0 to 1.
 */
public final class ColorBlend {
    private StrokeStyle[] colors = new StrokeStyle[0];
    private float[] positions = new float[0];

    public StrokeStyle[] getColors() {
        return colors;
    }

    public void setColors(StrokeStyle[] value) {
        colors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    /**
     * Readers index colours by position index, so the two arrays must keep the same length and the
     * positions must rise.
     */
    public void setPositions(float[] value) {
        positions = value;
    }
}
