/*
 * Formats floats as .NET does for a given culture, by delegating to DoubleHelper.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;

/** .NET float operations. */
public final class FloatHelper
{
	private FloatHelper()
	{
	}

	/** float.ToString() in the current culture. */
	public static String toString(float value)
	{
		return format(value, CultureInfo.getCurrentCulture());
	}

	/** float.ToString(culture): the shortest round-trip text, 1.5f gives "1.5", 2f gives "2". */
	public static String format(float value, CultureInfo culture)
	{
		// NaN and the infinities take DoubleHelper.nonFinite instead of toText; both texts then
		// pass through DoubleHelper.localize with the culture.
		return DoubleHelper.localize(Float.isFinite(value) ? DoubleHelper.toText(value, true)
				: DoubleHelper.nonFinite(value), culture);
	}
}
