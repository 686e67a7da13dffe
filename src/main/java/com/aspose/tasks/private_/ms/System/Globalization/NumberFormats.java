/*
 * Gives the current culture's number symbols; each call builds a new NumberFormatInfo from
 * whatever the default locale is at that moment.
 */
package com.aspose.tasks.private_.ms.System.Globalization;

import com.aspose.tasks.private_.ms.System.NumberFormatInfo;

/** Number format lookups by culture. */
public final class NumberFormats {
    private NumberFormats() {
    }

    /** The number format of the current culture. */
    public static NumberFormatInfo getCurrentInfo() {
        return CultureInfo.getCurrentCulture().getNumberFormat();
    }
}
