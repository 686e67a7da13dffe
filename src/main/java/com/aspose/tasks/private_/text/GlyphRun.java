/*
 * Pairs one laid-out line's glyph vector with the offset TextLayout computed for it. getOutline
 * adds that offset to the caller's origin; dy already includes the ascent, so (x + dx, y + dy) is
 * where the baseline starts.
 */
package com.aspose.tasks.private_.text;

import java.awt.Shape;
import java.awt.font.GlyphVector;

/**
 * One laid-out line of glyphs and where its baseline sits from the layout origin.
 */
public final class GlyphRun
{
    private final GlyphVector glyphs;

    private final float dx;

    private final float dy;

    GlyphRun(GlyphVector glyphs, float dx, float dy)
    {
        this.glyphs = glyphs;
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * The glyph outlines for a layout whose origin is at (x, y).
     */
    public Shape getOutline(float x, float y)
    {
        return glyphs.getOutline(x + dx, y + dy);
    }
}
