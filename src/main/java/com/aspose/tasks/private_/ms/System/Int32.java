/*
 * Compares and formats ints the .NET way; formatting goes to NumberFormatter with the signs and
 * separators of the given culture.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.numbers.NumberFormatter;

/** .NET Int32 operations. */
public final class Int32
{
	private Int32()
	{
	}

	/** -1, 0 or 1 as a sorts before, with or after b. */
	public static int compare(int a, int b)
	{
		return Integer.compare(a, b);
	}

	public static boolean areEqual(int a, int b)
	{
		return a == b;
	}

	/** int.ToString(culture). */
	public static String format(int value, CultureInfo culture)
	{
		// A null format means no format string, as with int.ToString(culture); the culture only
		// supplies the NumberFormatInfo.
		return NumberFormatter.format(null, value, culture.getNumberFormat());
	}

	/** int.ToString(format, culture) with a standard format such as "D10" or "X2". */
	public static String format(int value, String format, CultureInfo culture)
	{
		return NumberFormatter.format(format, value, culture.getNumberFormat());
	}
}
