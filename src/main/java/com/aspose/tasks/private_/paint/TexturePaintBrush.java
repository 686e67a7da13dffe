/*
 * The image bytes are stored undecoded and never replaced. Bounds, opacity and remap start unset
 * and change only through their setters, and each getter returns the stored object itself.
 */
package com.aspose.tasks.private_.paint;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.geometry.RectangleF;

/**
 * A brush of encoded image bytes. Empty bounds mean the whole image; an opacity of
 * -Float.MAX_VALUE means none is set; the remap array holds old and new colours in pairs.
 */
public class TexturePaintBrush extends PaintBrush {
    private final byte[] imageBytes;
    private RectangleF bounds = new RectangleF();
    /**
     * Any value passed to setOpacity replaces this sentinel. Setting -Float.MAX_VALUE itself makes
     * the opacity read as unset again.
     */
    private float opacity = -Float.MAX_VALUE;
    /**
     * Null until set. The entries are read as an old colour followed by a new colour, so a set
     * array has even length.
     */
    private Color[] colorRemap;

    public TexturePaintBrush(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    @Override
    public int getBrushType() {
        return 2;
    }

    public byte[] getImageBytes() {
        return imageBytes;
    }

    public RectangleF getBounds() {
        return bounds;
    }

    public void setBounds(RectangleF value) {
        bounds = value;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float value) {
        opacity = value;
    }

    public Color[] getColorRemap() {
        return colorRemap;
    }

    public void setColorRemap(Color[] value) {
        colorRemap = value;
    }
}
