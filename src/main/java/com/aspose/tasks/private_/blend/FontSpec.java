/*
 * Builds a Font from a name, style and size; baseFont starts as that same Font and letterSpacing
 * starts at zero.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Font;

final class FontSpec
{

    String fontName;
    int fontStyle;
    Font font;
    Font baseFont;

    float letterSpacing = 0.0f;

    FontSpec(String name,int style,int size)
    {
        font = new Font(name,style,size);
        baseFont = font;
        fontName = name;
        fontStyle = 1;
    }
}
