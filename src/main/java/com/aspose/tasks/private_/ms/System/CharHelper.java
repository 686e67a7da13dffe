/*
 * Converts between text and char-sized integer values. Parsing is handed straight to CharParser.
 * Both toString overloads first reject values outside 0 to 65535 through checkRange, then pass the
 * value to NumberFormatter; the one-argument form uses a null format and the current number format
 * info.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.numbers.CharParser;
import com.aspose.tasks.private_.numbers.NumberFormatter;

public final class CharHelper {

    public static int parse(String s, int numberStyles,
                                         NumberFormatInfo info) {
        return CharParser.parse(s, numberStyles, info);
    }

    public static String toString(int value) {
        checkRange(value);
        return NumberFormatter.format(null, value, NumberFormats.getCurrentInfo());
    }

    public static String toString(int value, String format,
                                                NumberFormatInfo info) {
        checkRange(value);

        return NumberFormatter
                .format(format, value, info);
    }

    /**
     * Throws OverflowException for anything outside the 16-bit unsigned range. For example, 65536
     * or -1 throws, while 0 and 65535 pass.
     */
    private static void checkRange(int value) {
        if ((value > 65535) || (value < 0)) {
            throw new OverflowException();
        }
    }

}
