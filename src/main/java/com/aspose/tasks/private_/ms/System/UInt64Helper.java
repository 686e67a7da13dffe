/*
 * Parses and formats unsigned 64-bit values held in a Java long. Parsing goes to UInt64Parser and
 * formatting to NumberFormatter.formatUnsigned, with no checks of its own.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.numbers.NumberFormatter;
import com.aspose.tasks.private_.numbers.UInt64Parser;

public final class UInt64Helper {

    public static long parse(String s, int numberStyles,
                                    NumberFormatInfo numberformat) {
        return UInt64Parser.parse(s, numberStyles, numberformat);
    }

    public static String toString(long value, String format,
                                                NumberFormatInfo info) {
        return NumberFormatter.formatUnsigned(format, value, info);
    }
}
