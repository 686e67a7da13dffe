package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.ms.System.Char;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;

/**
 * To convert letter case for single characters while considering culture settings.
 */
public class CharCaseConverter {
    /**
     * Results follow the current culture, so one character may map differently between cultures.
     */
    public static char toUpperCurrent(char c) {
        return Char.toUpper(c, CultureInfo.getCurrentCulture());
    }

    public static char toLowerCurrent(char c) {
        return Char.toLower(c, CultureInfo.getCurrentCulture());
    }
}
