package com.aspose.tasks.private_.ms.System;

/** .NET float operations. */
public final class FloatHelper
{
	private FloatHelper()
	{
	}

	/** The shortest round-trip text, as float.ToString(): 1.5f gives "1.5", 2f gives "2". */
	public static String toString(float value)
	{
		return Float.isFinite(value) ? DoubleHelper.toText(Float.toString(value)) : DoubleHelper.nonFinite(value);
	}
}
