/*
 * Holds a label's text and bounds. When TextHelper reports a prefix, the first character is
 * removed from the stored text and the prefix flag is set. Offsets and line number are fixed at
 * construction.
 */
package com.aspose.tasks.private_.path;

import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.util.TextHelper;

public class Label
{
    public Label(RectangleF bounds, String text)
    {
        // Writes the argument's values into this label's own bounds field, which starts as a copy
        // of RectangleF.Empty.
        bounds.copyTo(this.bounds);

        if (TextHelper.hasPrefix(text))
        {
            hasPrefix = true;
            // Keeps everything after the first character, so getText never returns the prefix
            // itself.
            this.text = StringHelper.substring(text, 1);
        }
        else
        {
            hasPrefix = false;
            this.text = text;
        }

        // Start and end offsets are always 0 and the line number is always -1, because these final
        // fields get no other value.
        this.startOffset = 0;
        this.endOffset = 0;
        this.lineNumber = -1;
    }

    private final RectangleF bounds = RectangleF.Empty.copy();

    public RectangleF getBounds()
    {
        return bounds;
    }

    private final boolean hasPrefix;

    public boolean isPrefixed()
    {
        return hasPrefix;
    }

    private String text;

    public String getText()
    {
        return text;
    }

    private final int startOffset;

    public int getStartOffset()
    {
        return startOffset;
    }

    private final int endOffset;

    public int getEndOffset()
    {
        return endOffset;
    }

    private final int lineNumber;

    public int getLineNumber()
    {
        return lineNumber;
    }

}
