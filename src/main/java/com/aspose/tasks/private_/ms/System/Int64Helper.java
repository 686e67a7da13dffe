/*
 * Parses and formats signed 64-bit values by forwarding to Int64Parser and NumberFormatter. The
 * tryParse overloads wrap parse so that format and overflow failures become a false return instead
 * of an exception. The parsed value comes back through the first slot of a one-element array the
 * caller supplies.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.numbers.Int64Parser;
import com.aspose.tasks.private_.numbers.NumberFormatter;

public final class Int64Helper {

    /**
     * The result array must have at least one element. It is written only on success, so after a
     * false return it still holds its earlier value. Exceptions other than FormatException and
     * OverflowException are not caught and still propagate.
     */
    public static boolean tryParse(String s, int style,
                                         NumberFormatInfo format, long[] result) {
        try {
            result[0] = parse(s, style, format);
            return true;
        } catch (FormatException ex) {
            return false;
        } catch (OverflowException ex) {
            return false;
        }
    }

    /**
     * Delegates to the full overload with the fixed style 7 and the current number format info, so
     * its failures also come back as false.
     */
    public static boolean tryParse(String s, long[] result) {
        return tryParse(s, 7, NumberFormats.getCurrentInfo(),
                result);
    }

    public static long parse(String s) {
        return Int64Parser.parse(s);
    }

    public static long parse(String s, int numberStyles,
                                    NumberFormatInfo numberformat) {
        return Int64Parser.parse(s, numberStyles, numberformat);
    }

    public static String toString(long value, String format,
                                                NumberFormatInfo info) {
        return NumberFormatter.format(format,
                value, info);
    }
}
