/*
 * Builds every GlyphRun in the constructor and hands them out in order through nextRun. All lines
 * share one line height taken from the font metrics of the whole text. Each line's horizontal
 * offset depends on its own width, and the block's top depends on the line count.
 */
package com.aspose.tasks.private_.text;

import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.StringFormat;
import com.aspose.tasks.private_.geometry.TextFormat;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;

/**
 * Lays text out in lines, one {@link GlyphRun} each, inside a box from the layout origin. Lines
 * break at line feeds. The string format aligns each line across the box (alignment 0 near, 1
 * centre, 2 far) and the lines down it (line alignment); an infinite box side is taken as zero
 * long, so the text is aligned on the origin. Right-to-left text is laid out from the right.
 */
public class TextLayout
{
    private final GlyphRun[] runs;

    private int next;

    /**
     * @param graphics not used: the font render context measures the text
     * @param format null gives near alignment left to right
     */
    public TextLayout(Graphics graphics, String text, TextFormat textFormat, FontRenderContext frc,
            StringFormat format, float width, float height)
    {
        Font font = textFormat.getFont();
        // The −1 limit keeps trailing empty strings, so text that ends in a line feed counts one
        // more, empty line in the height.
        String[] lines = text.split("\r\n|\n|\r", -1);
        LineMetrics metrics = font.getLineMetrics(text, frc);
        float lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        int flags = format != null && format.isDirectionRightToLeft() ? Font.LAYOUT_RIGHT_TO_LEFT
                : Font.LAYOUT_LEFT_TO_RIGHT;
        float across = format == null ? 0 : format.getAlignment() / 2f;
        float down = format == null ? 0 : format.getLineAlignment() / 2f;
        // The same fraction applies down the box: line alignment 2 with height 50 and two 12-unit
        // lines puts the top at 50 − 24 = 26.
        float top = (Float.isInfinite(height) ? 0 : height) * down - lineHeight * lines.length * down;
        runs = new GlyphRun[lines.length];
        for (int i = 0; i < lines.length; i++)
        {
            char[] chars = lines[i].toCharArray();
            GlyphVector glyphs = font.layoutGlyphVector(frc, chars, 0, chars.length, flags);
            float lineWidth = (float) glyphs.getLogicalBounds().getWidth();
            float left = (Float.isInfinite(width) ? 0 : width) * across - lineWidth * across;
            // The baseline of line i is the top plus i line heights plus the ascent.
            runs[i] = new GlyphRun(glyphs, left, top + i * lineHeight + metrics.getAscent());
        }
    }

    /**
     * The next line, or null after the last.
     */
    public GlyphRun nextRun()
    {
        // The cursor is never reset, so a second pass needs a new layout.
        return next < runs.length ? runs[next++] : null;
    }

    /**
     * The transform to apply to the placed runs; none (null) for this horizontal layout.
     */
    public AffineTransform getTransform()
    {
        return null;
    }
}
