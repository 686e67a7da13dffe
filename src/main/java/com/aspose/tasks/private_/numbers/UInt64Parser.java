/*
 * Strips white space, then a sign, then group separators, then a decimal part, in that order. It
 * checks that what remains is made of digits in the chosen radix and converts it with
 * Long.parseUnsignedLong. Bad format and an out-of-range value raise different exceptions. A
 * fractional part is accepted only when it is all zeros.
 */
package com.aspose.tasks.private_.numbers;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.NumberFormatInfo;

/**
 * Parses unsigned 64-bit text under .NET NumberStyles flags: leading (1) and trailing (2) white,
 * leading sign (4), decimal point (32), thousands (64) and hex (512).
 */
public final class UInt64Parser {
    private static final String TOO_LARGE = "Value was either too large or too small for a UInt64.";

    private UInt64Parser() {
    }

    /** Returns the bits of the value; "-0" is allowed, any other negative value overflows. */
    public static long parse(String s, int styles, NumberFormatInfo info) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        int start = 0;
        int end = s.length();
        while ((styles & 1) != 0 && start < end && isWhite(s.charAt(start))) {
            start++;
        }
        // The test end > start stops the two trims from crossing on an all-white string. That
        // string then leaves empty text, which raises a FormatException below.
        while ((styles & 2) != 0 && end > start && isWhite(s.charAt(end - 1))) {
            end--;
        }
        String text = s.substring(start, end);
        boolean negative = false;
        if ((styles & 4) != 0) {
            if (text.startsWith(info.getNegativeSign())) {
                negative = true;
                text = text.substring(info.getNegativeSign().length());
            } else if (text.startsWith(info.getPositiveSign())) {
                text = text.substring(info.getPositiveSign().length());
            }
        }
        // Separators are removed wherever they appear, not only between groups of three. With a
        // ',' separator, "1,0,00" reads as 1000 under style 64.
        if ((styles & 64) != 0) {
            text = text.replace(info.getNumberGroupSeparator(), "");
        }
        String fraction = "";
        int point = (styles & 32) != 0 ? text.indexOf(info.getNumberDecimalSeparator()) : -1;
        // Only the first decimal separator splits the text. "1.0.0" leaves the fraction "0.0",
        // which isDigits rejects.
        if (point >= 0) {
            fraction = text.substring(point + info.getNumberDecimalSeparator().length());
            text = text.substring(0, point);
        }
        int radix = (styles & 512) != 0 ? 16 : 10;
        // An empty fraction passes this check, so "12." parses as 12.
        if (text.isEmpty() || !isDigits(text, radix) || !isDigits(fraction, 10)) {
            throw new FormatException("Input string was not in a correct format.");
        }
        long value;
        try {
            value = Long.parseUnsignedLong(text, radix);
        } catch (NumberFormatException e) {
            throw new OverflowException(TOO_LARGE);
        }
        // Worked cases: "12.00" returns 12, "12.5" overflows, "-0" returns 0 and "-1" overflows.
        if ((negative && value != 0) || !fraction.matches("0*")) {
            throw new OverflowException(TOO_LARGE);
        }
        return value;
    }

    private static boolean isWhite(char c) {
        return c == ' ' || (c >= '\t' && c <= '\r');
    }

    private static boolean isDigits(String text, int radix) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Setting bit 0x20 lower-cases ASCII letters, so 'A' to 'F' and 'a' to 'f' both pass
            // in hex. Digits are tested on c itself and are not affected.
            char lower = (char) (c | 0x20);
            if (!(c >= '0' && c <= '9') && !(radix == 16 && lower >= 'a' && lower <= 'f')) {
                return false;
            }
        }
        return true;
    }
}
