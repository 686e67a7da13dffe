package com.aspose.tasks.private_.numbers;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.ms.System.NumberFormatInfo;

/**
 * Parses signed 64-bit text under the NumberStyles flags UInt64Parser reads. A leading negative
 * sign (style 4) is taken here and the digits are read as unsigned; hex digits (style 512) give
 * the bits of the value, so "FFFFFFFFFFFFFFFF" is -1.
 */
public final class Int64Parser {
    private Int64Parser() {
    }

    /** Integer style (7: white either side, leading sign) in the current culture. */
    public static long parse(String s) {
        return parse(s, 7, NumberFormats.getCurrentInfo());
    }

    public static long parse(String s, int styles, NumberFormatInfo info) {
        String text = s;
        if (text != null && (styles & 1) != 0) {
            text = text.replaceFirst("^[ \\t\\n\\u000B\\f\\r]+", "");
        }
        boolean negative = text != null && (styles & 4) != 0 && text.startsWith(info.getNegativeSign());
        long magnitude = negative
                ? UInt64Parser.parse(text.substring(info.getNegativeSign().length()), styles & ~5, info)
                : UInt64Parser.parse(text, styles, info);
        if ((styles & 512) != 0) {
            return magnitude;
        }
        if (negative ? Long.compareUnsigned(magnitude, Long.MIN_VALUE) > 0 : magnitude < 0) {
            throw new OverflowException("Value was either too large or too small for an Int64.");
        }
        return negative ? -magnitude : magnitude;
    }
}
