/*
 * The PatternSpec of a one-colour brush; its colour is fixed at construction.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Color;

/**
 * A solid brush; a null colour is the hollow brush.
 */
final class ColorValue extends PatternSpec {
    final Color color;

    ColorValue(Color color) {
        this.color = color;
    }
}
