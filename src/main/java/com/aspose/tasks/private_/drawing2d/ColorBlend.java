package com.aspose.tasks.private_.drawing2d;

import com.aspose.tasks.private_.geometry.DrawingColor;

/**
 * Gradient colours at positions from 0 to 1.
 */
public final class ColorBlend {
    private DrawingColor[] colors = new DrawingColor[0];
    private float[] positions = new float[0];

    public DrawingColor[] getColors() {
        return colors;
    }

    public void setColors(DrawingColor[] value) {
        colors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }
}
