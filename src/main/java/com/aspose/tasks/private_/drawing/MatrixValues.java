/*
 * An immutable holder of an affine matrix's six floats, with no arithmetic of its own. For
 * example, (2, 0, 0, 2, 10, 5) maps point (1, 1) to (12, 7).
 */
package com.aspose.tasks.private_.drawing;

/**
 * The six elements of an affine matrix: x' = m11 x + m21 y + offsetX, y' = m12 x + m22 y + offsetY.
 */
public final class MatrixValues {
    private final float m11;
    private final float m12;
    private final float m21;
    private final float m22;
    private final float offsetX;
    private final float offsetY;

    /**
     * The parameters come in the same order AWT's AffineTransform constructor takes them: m00,
     * m10, m01, m11, m02, m12.
     */
    public MatrixValues(float m11, float m12, float m21, float m22, float offsetX, float offsetY) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public float getM11() {
        return m11;
    }

    public float getM12() {
        return m12;
    }

    public float getM21() {
        return m21;
    }

    public float getM22() {
        return m22;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }
}
