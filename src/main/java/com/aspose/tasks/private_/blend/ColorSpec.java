/*
 * An immutable pen value: a style word as style() packs it, plus a colour.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Color;

/**
 * A pen: a GDI pen style word and its colour (null for no colour).
 */
final class ColorSpec {
    final int style;
    final Color color;

    ColorSpec(int style, Color color) {
        this.style = style;
        this.color = color;
    }

    /** Packs a GDI line style (0 solid ... 5 null) and end cap (0 round, 1 square, 2 flat). */
    static int style(int lineStyle, int endCap) {
        // << binds before |, so style(2, 1) = 2 | 256 = 258. The line style sits in the low byte
        // and the cap from bit 8 up.
        return lineStyle | endCap << 8;
    }
}
