/*
 * Formats dates and numbers and parses doubles, always with the invariant culture, so the text
 * does not depend on the machine's locale.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.DoubleHelper;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.System.Int32;

public class NumberFormatter
{

    public static String formatIso8601(DateTime dateTimeObject)
    {
        return DateTime.format(dateTimeObject, "yyyy-MM-dd'T'HH:mm:ssZ", CultureInfo.getInvariantCulture());
    }

    public static String formatCompact(DateTime dateTimeObject)
    {
        return DateTime.format(dateTimeObject, "yyyyMMddHHmmssZ", CultureInfo.getInvariantCulture());
    }

    public static double parseDouble(String value)
    {
        // Any NaN, including the one tryParseDouble returns on failure, becomes 0. For example,
        // "abc" gives 0 while "2.5" gives 2.5.
        double number = tryParseDouble(value);
        if (DoubleHelper.isNaN(number))
        {
            number = 0;
        }

        return number;
    }

    public static double tryParseDouble(String value)
    {
        // The one-element array serves as the out parameter that tryParse fills on success.
        double[] parsed = { 0 };
        if (DoubleHelper.tryParse(value, 167,
            CultureInfo.getInvariantCulture(), parsed))
        {
            return parsed[0];
        }
        else
        {
            return Double.NaN;
        }
    }

    public static String formatInt(int value)
    {
        return Int32.format(value, CultureInfo.getInvariantCulture());
    }

    public static String formatDecimal(int value)
    {
        // D10 pads to at least ten digits, so 42 gives "0000000042".
        return Int32.format(value, "D10", CultureInfo.getInvariantCulture());
    }

    public static String toHex2(int value)
    {
        // X2 gives uppercase hex with at least two digits, so 10 gives "0A". Wider values are not
        // cut off: 300 gives "12C".
        return Int32.format(value, "X2", CultureInfo.getInvariantCulture());
    }

    public static String toHex4(int value)
    {
        return Int32.format(value, "X4", CultureInfo.getInvariantCulture());
    }

    public static String toHex8(int value)
    {
        return Int32.format(value, "X8", CultureInfo.getInvariantCulture());
    }

    public static String formatDouble(double value)
    {
        // Up to nine fraction digits with trailing zeros dropped, so 1.5 gives "1.5" and 2.0 gives
        // "2".
        return DoubleHelper.format(value, "0.#########", CultureInfo.getInvariantCulture());
    }

    public static String formatFloat(float value)
    {
        // Allows one fraction digit fewer than formatFloatPrecise, which uses nine.
        return DoubleHelper.format(value, "0.########", CultureInfo.getInvariantCulture());
    }

    public static String formatFloatPrecise(float value)
    {
        return DoubleHelper.format(value, "0.#########", CultureInfo.getInvariantCulture());
    }

}
