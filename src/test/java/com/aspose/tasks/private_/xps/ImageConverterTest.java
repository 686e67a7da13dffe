/*
 * Checks ImageConverter.normalizeImage. JPEG, PNG and TIFF input is returned as the same array,
 * other formats that ImageIO can decode are re-encoded as JPEG, and unreadable bytes yield an
 * empty array. The per-format checks inspect structure beyond the leading signature.
 */
package com.aspose.tasks.private_.xps;

import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.jupiter.api.Assertions.*;

class ImageConverterTest
{
	@Test
	void keepsJpegPngAndTiffAndReencodesOtherImages() throws Exception
	{
		BufferedImage image = new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 1, 0x3366CC);
		for (String format : new String[] { "jpeg", "png", "tiff" })
		{
			byte[] data = encode(image, format);
			// assertSame proves the accepted formats are passed through without a copy.
			assertSame(data, ImageConverter.normalizeImage(data), format);
		}
		byte[] jpeg = ImageConverter.normalizeImage(encode(image, "bmp"));
		// The re-encoded output starts with the FFD8 start-of-image marker and keeps the 5×3 size.
		assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
		BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(jpeg));
		assertEquals(5, decoded.getWidth());
		assertEquals(3, decoded.getHeight());
		// Four arbitrary bytes are no image, and the result is an empty array rather than an
		// exception.
		assertEquals(0, ImageConverter.normalizeImage(new byte[] { 1, 2, 3, 4 }).length);
	}

	@Test
	void checksTheStructureOfEachFormat() throws Exception
	{
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		byte[] png = encode(image, "png");
		// Cutting 12 bytes removes the final chunk, which is a 4-byte length, a 4-byte type and a
		// 4-byte CRC with no data. A valid signature alone does not pass.
		assertFalse(ImageConverter.isPng(java.util.Arrays.copyOf(png, png.length - 12))); // no IEND
		byte[] tiff = encode(image, "tiff");
		// Bytes 4–7 hold the first directory offset, and 0x7F7F7F7F lies far beyond this small
		// file.
		java.util.Arrays.fill(tiff, 4, 8, (byte) 0x7F); // the first directory lies past the end
		assertFalse(ImageConverter.isTiff(tiff));
		byte[] jpeg = encode(image, "jpeg");
		assertTrue(ImageConverter.isJpeg(jpeg));
		// A start-of-image marker followed directly by a frame header with segment length 2 is
		// refused.
		byte[] frameFirst = { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xC0, 0, 2 };
		assertFalse(ImageConverter.isJpeg(frameFirst));
		// Given JPEG bytes, isPng fails an assertion instead of returning false, which requires
		// assertions to be enabled.
		assertThrows(AssertionError.class, () -> ImageConverter.isPng(jpeg));
	}

	/**
	 * ImageIO.write returns false when no writer exists for the format, and the assertion turns
	 * that into a test failure.
	 */
	private static byte[] encode(BufferedImage image, String format) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(ImageIO.write(image, format, out));
		return out.toByteArray();
	}
}
