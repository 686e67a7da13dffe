/*
 * A stateless mode with one shared default and its hint key, numbered 3. Since HintKey accepts any
 * value, readers check the value's type.
 */
package com.aspose.tasks.private_.blend;

import java.awt.RenderingHints;

/**
 * How text records are drawn; a value of hintKey on the Graphics2D replaces the default.
 */
final class TextRenderMode {
    static final TextRenderMode defaultMode = new TextRenderMode();
    static final RenderingHints.Key hintKey = new HintKey(3, "Text render mode");
}
