package com.aspose.tasks.private_.ms.System;

/** .NET Buffer.BlockCopy over byte arrays. */
public final class Buffers
{
	private Buffers()
	{
	}

	public static void copy(Array source, int sourceOffset, Array target, int targetOffset, int count)
	{
		Array.copy(source, sourceOffset, target, targetOffset, count);
	}
}
