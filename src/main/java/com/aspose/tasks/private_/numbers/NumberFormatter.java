/*
 * Turns int, long and UInt64 values into text for the null or "G", "D" and "X" specifiers. format
 * settles the sign and the bit width of the input, then passes an unsigned 64-bit pattern to
 * formatUnsigned. formatUnsigned picks the digit string and left-pads it with zeros to the
 * requested minimum count.
 */
package com.aspose.tasks.private_.numbers;

import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.NumberFormatInfo;
import com.aspose.tasks.private_.ms.System.UInt64;

/**
 * .NET standard number formats for integers: null or "G", "D" and "X"/"x", the last two with an
 * optional minimum digit count ("D10", "X2").
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * A UInt64 prints unsigned. A negative int or long gets the culture's negative sign, except in
     * hex, which shows the two's complement bits of its own width.
     */
    public static String format(String format, Object value, NumberFormatInfo info) {
        // A UInt64's long bits already hold the unsigned value, so they pass straight through.
        if (value instanceof UInt64) {
            return formatUnsigned(format, ((UInt64) value).longValue(), info);
        }
        long number = ((Number) value).longValue();
        // Hex shows raw bits. An int -1 is masked to 0xffffffff and prints "FFFFFFFF", while a
        // long -1 keeps all 64 bits.
        if (number >= 0 || isHex(format)) {
            return formatUnsigned(format, value instanceof Long ? number : number & 0xffffffffL, info);
        }
        // Long.MIN_VALUE negates to itself, but read as unsigned bits it is 9223372036854775808,
        // so the text is the sign followed by those digits.
        return info.getNegativeSign() + formatUnsigned(format, -number, info);
    }

    /** Formats the bits of value as an unsigned 64-bit number: -1 gives 18446744073709551615. */
    public static String formatUnsigned(String format, long value, NumberFormatInfo info) {
        String digits;
        if (format == null || format.isEmpty() || format.equals("G") || format.equals("g")) {
            return Long.toUnsignedString(value);
        } else if (isHex(format)) {
            digits = Long.toHexString(value);
            if (format.charAt(0) == 'X') {
                digits = digits.toUpperCase();
            }
        } else if (format.charAt(0) == 'D' || format.charAt(0) == 'd') {
            digits = Long.toUnsignedString(value);
        } else {
            throw new FormatException("Format specifier was invalid.");
        }
        // A digit suffix sets the minimum width. "X2" on 10 gives "a", which is upper-cased to "A"
        // and then padded to "0A". Longer digit strings are never cut.
        int width = format.length() == 1 ? 0 : Integer.parseInt(format.substring(1));
        return digits.length() >= width ? digits : "0".repeat(width - digits.length()) + digits;
    }

    private static boolean isHex(String format) {
        return format != null && !format.isEmpty() && (format.charAt(0) == 'X' || format.charAt(0) == 'x');
    }
}
