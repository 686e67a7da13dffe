package com.aspose.tasks.private_.ms.System;

/** Views of byte arrays for Buffers. */
public final class ArrayAccess
{
	private ArrayAccess()
	{
	}

	public static Array view(byte[] bytes)
	{
		return Array.boxing(bytes);
	}
}
