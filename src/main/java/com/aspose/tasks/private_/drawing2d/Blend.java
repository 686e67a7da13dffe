/*
 * Holds two parallel arrays, factors and positions. The defaults are one entry: factor 1 at
 * position 0.
 */
package com.aspose.tasks.private_.drawing2d;

/**
 * Gradient falloff: at each position (0 to 1), how far the colour has gone from start to end.
 */
public final class Blend {
    private float[] factors = {1f};
    private float[] positions = {0f};

    public float[] getFactors() {
        return factors;
    }

    /**
     * Not checked against the positions. LinearGradientBrush reads factors[i] for each position
     * index, so this array must be at least as long as the positions array.
     */
    public void setFactors(float[] value) {
        factors = value;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] value) {
        positions = value;
    }
}
