/*
 * A plain mutable holder: its fields are package-visible, have no checks, and are all null until
 * set.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * The drawing state of a Renderer: colours, selected objects, transform and clips.
 */
final class RenderState {
    Color foreground;
    Color background;
    ColorSpec pen;
    PatternSpec brush;
    FontSpec fontSpec;
    AffineTransform transform;
    Shape userClip;
    Shape combinedClip;
    Shape deviceClip;
}
