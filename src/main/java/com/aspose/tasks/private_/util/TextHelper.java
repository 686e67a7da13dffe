/*
 * A static check of the label hotkey prefix; a null text gives false instead of throwing.
 */
package com.aspose.tasks.private_.util;

/**
 * Text rules of labels.
 */
public final class TextHelper
{
    private TextHelper()
    {
    }

    /**
     * True when the text starts with the hotkey prefix '&amp;'.
     */
    public static boolean hasPrefix(String text)
    {
        return text != null && text.startsWith("&");
    }
}
