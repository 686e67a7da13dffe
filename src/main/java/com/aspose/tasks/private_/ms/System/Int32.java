package com.aspose.tasks.private_.ms.System;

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

	public static String toString(int value)
	{
		return Integer.toString(value);
	}
}
