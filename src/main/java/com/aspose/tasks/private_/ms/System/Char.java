/*
 * Maps one char through String case conversion in the culture's locale and keeps the result only
 * when it is still a single char.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;

/**
 * Culture-aware case mapping of single chars. A char whose mapping takes more than one char (such
 * as the German sharp s upper-cased) stays as it is.
 */
public final class Char {

    public static char toUpper(char c, CultureInfo culture) {
        String mapped = String.valueOf(c).toUpperCase(CultureInfo.toLocale(culture));
        // The locale matters: in a Turkish culture 'i' upper-cases to 'İ'.
        return mapped.length() == 1 ? mapped.charAt(0) : c;
    }

    public static char toLower(char c, CultureInfo culture) {
        String mapped = String.valueOf(c).toLowerCase(CultureInfo.toLocale(culture));
        return mapped.length() == 1 ? mapped.charAt(0) : c;
    }
}
