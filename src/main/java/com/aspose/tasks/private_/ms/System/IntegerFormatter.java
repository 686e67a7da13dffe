/*
 * Formats an int with the current culture's number symbols, looked up afresh on each call, so a
 * Locale.setDefault takes effect at once.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.numbers.NumberFormatter;

/** int to text in the current culture, as int.ToString() does. */
public final class IntegerFormatter {
    private IntegerFormatter() {
    }

    public static String format(int value) {
        return NumberFormatter.format(null, value, NumberFormats.getCurrentInfo());
    }
}
