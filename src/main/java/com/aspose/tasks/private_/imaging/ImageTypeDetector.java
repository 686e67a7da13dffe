package com.aspose.tasks.private_.imaging;

/** Tells an image format from the first bytes: 4 JPEG, 5 PNG, 8 TIFF, 0 anything else. */
public class ImageTypeDetector
{
	public static int detect(byte[] data)
	{
		if (isJpeg(data))
			return 4;
		if (isPng(data))
			return 5;
		return isTiff(data) ? 8 : 0;
	}

	public static boolean isJpeg(byte[] data)
	{
		return startsWith(data, 0xFF, 0xD8, 0xFF);
	}

	public static boolean isPng(byte[] data)
	{
		return startsWith(data, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A);
	}

	/** Little-endian "II*\0" or big-endian "MM\0*". */
	public static boolean isTiff(byte[] data)
	{
		return startsWith(data, 'I', 'I', 42, 0) || startsWith(data, 'M', 'M', 0, 42);
	}

	private static boolean startsWith(byte[] data, int... signature)
	{
		if (data.length < signature.length)
			return false;
		for (int i = 0; i < signature.length; i++)
		{
			if ((data[i] & 0xFF) != signature[i])
				return false;
		}
		return true;
	}
}
