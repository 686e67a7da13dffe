/*
 * Common storage for the two gradient brushes, whose subclasses add their own geometry and brush
 * type. The arrays are kept and returned as given, with no copy or length check. The caller
 * therefore has to keep the factors and the positions the same length.
 */
package com.aspose.tasks.private_.paint;

/**
 * A gradient description. Blend factors give, at each blend position, how far the colour has gone
 * from the start colour to the end colour; interpolation colours give the colours themselves.
 */
public abstract class GradientPaintBrush extends PaintBrush {
    private InterpolationColor[] interpolationColors;
    private float[] blendFactors;
    private float[] blendPositions;

    public InterpolationColor[] getInterpolationColors() {
        return interpolationColors;
    }

    public void setInterpolationColors(InterpolationColor[] value) {
        interpolationColors = value;
    }

    public float[] getBlendFactors() {
        return blendFactors;
    }

    public float[] getBlendPositions() {
        return blendPositions;
    }

    /**
     * Both arrays are set together, so the factors and the positions are replaced as one pair.
     */
    public void setBlend(float[] factors, float[] positions) {
        blendFactors = factors;
        blendPositions = positions;
    }
}
