package com.aspose.tasks.private_.blend;

import java.awt.Color;

/**
 * A solid brush; a null colour is the hollow brush.
 */
final class SolidBrushSpec extends BrushSpec {
    final Color color;

    SolidBrushSpec(Color color) {
        this.color = color;
    }
}
