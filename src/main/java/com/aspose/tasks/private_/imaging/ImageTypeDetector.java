/*
 * Checks fixed byte signatures at known offsets, one format after another in a set order, and
 * returns the code of the first that matches. Every check goes through startsWith, which compares
 * unsigned byte values and gives false rather than throwing when the data is too short for the
 * signature.
 */
package com.aspose.tasks.private_.imaging;

/**
 * Tells the format of encoded image data from its signature: 0 unknown, 1 EMF, 2 WMF, 3 PICT,
 * 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF.
 */
public class ImageTypeDetector
{
	public static int detect(byte[] data)
	{
		if (data == null)
			return 0;
		// EMF needs a match both at the start and at offset 40, so data shorter than 44 bytes is
		// never EMF.
		if (startsWith(data, 0, 1, 0, 0, 0) && startsWith(data, 40, ' ', 'E', 'M', 'F'))
			return 1;
		if (startsWith(data, 0, 0xD7, 0xCD, 0xC6, 0x9A) || startsWith(data, 0, 1, 0, 9, 0)
				|| startsWith(data, 0, 2, 0, 9, 0))
			return 2;
		// PICT is tested at offset 522, not at the start, so it needs at least 526 bytes.
		if (startsWith(data, 522, 0, 0x11, 2, 0xFF))
			return 3;
		if (isJpeg(data))
			return 4;
		if (isPng(data))
			return 5;
		if (startsWith(data, 0, 'B', 'M'))
			return 6;
		if (startsWith(data, 0, 'G', 'I', 'F', '8'))
			return 7;
		return isTiff(data) ? 8 : 0;
	}

	public static boolean isJpeg(byte[] data)
	{
		return startsWith(data, 0, 0xFF, 0xD8, 0xFF);
	}

	public static boolean isPng(byte[] data)
	{
		return startsWith(data, 0, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A);
	}

	/** Little-endian "II*\0" or big-endian "MM\0*". */
	public static boolean isTiff(byte[] data)
	{
		return startsWith(data, 0, 'I', 'I', 42, 0) || startsWith(data, 0, 'M', 'M', 0, 42);
	}

	private static boolean startsWith(byte[] data, int offset, int... signature)
	{
		// Too little data after offset counts as no match; this also keeps the loop below inside
		// the array.
		if (data.length < offset + signature.length)
			return false;
		for (int i = 0; i < signature.length; i++)
		{
			if ((data[offset + i] & 0xFF) != signature[i])
				return false;
		}
		return true;
	}
}
