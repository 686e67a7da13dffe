/*
 * Holds the settings for one pen. The paint brush and width are fixed at construction, and dash
 * and colour can be changed through setters. Every other setting keeps its field default: zero, or
 * 10 for the miter limit.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.paint.PaintBrush;

/**
 * A pen description, converted to a drawing pen by StyleConverter. Caps, join, dash style and
 * compound mode are GDI+ values; a colour with alpha overrides the brush colour.
 */
public class PenDescriptor {
    private final PaintBrush brush;
    private final float width;
    private int startCap;
    private int endCap;
    private int dashCap;
    private int lineJoin;
    /**
     * Starts at 10, while the other numeric settings start at zero.
     */
    private float miterLimit = 10f;
    private float dashOffset;
    private int dashStyle;
    private int compoundMode;
    private float[] compoundArray;
    /**
     * A packed int colour, zero until setColor is called.
     */
    private int color;

    public PenDescriptor(PaintBrush brush, float width) {
        this.brush = brush;
        this.width = width;
    }

    public PaintBrush getBrush() {
        return brush;
    }

    public float getWidth() {
        return width;
    }

    public int getStartCap() {
        return startCap;
    }

    public int getEndCap() {
        return endCap;
    }

    public int getDashCap() {
        return dashCap;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    /** Sets the dash style and the offset of its pattern. */
    public void setDash(int style, float offset) {
        // Style and offset are set in one call, so they always describe the same pattern.
        dashStyle = style;
        dashOffset = offset;
    }

    public int getCompoundMode() {
        return compoundMode;
    }

    public float[] getCompoundArray() {
        return compoundArray;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int value) {
        color = value;
    }
}
