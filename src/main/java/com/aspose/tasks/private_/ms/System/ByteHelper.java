/*
 * Widens a signed Java byte to its unsigned value.
 */
package com.aspose.tasks.private_.ms.System;

/** .NET byte (unsigned) operations on Java's signed byte. */
public final class ByteHelper
{
	private ByteHelper()
	{
	}

	/** The unsigned value, 0 to 255. */
	public static int toInt(byte value)
	{
		// (byte) -1 gives 255.
		return value & 0xFF;
	}
}
