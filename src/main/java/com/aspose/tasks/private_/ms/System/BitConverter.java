/*
 * Splits chars and shorts into two bytes, and joins two bytes back into a char, low byte first.
 */
package com.aspose.tasks.private_.ms.System;

/** Values to and from bytes, little-endian as .NET's BitConverter on x86. */
public final class BitConverter
{
	private BitConverter()
	{
	}

	public static byte[] getBytes(char value)
	{
		// 'A' (0x41) gives {0x41, 0x00}.
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	public static byte[] getBytes(short value)
	{
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}

	public static char toChar(byte[] bytes, int index)
	{
		// Masking stops a byte's sign spreading into the high bits: {0x34, 0x12} gives 0x1234.
		return (char) ((bytes[index] & 0xFF) | (bytes[index + 1] & 0xFF) << 8);
	}
}
