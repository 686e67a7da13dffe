/*
 * Builds image XObjects from encoded image bytes. create decodes the data with ImageIO and keeps
 * suitable JPEG data untouched. Other images are unpacked into separate RGB and alpha byte planes
 * and compressed, and a non-opaque alpha plane is linked as a second image. writeAttributes then
 * writes the dictionary that describes the stored samples.
 */
package com.aspose.tasks.private_.pdf;

import com.aspose.tasks.private_.imaging.ImageTypeDetector;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.support.StreamCompressor;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * An image XObject with 8 bits per component: JPEG data kept as it is (DCTDecode), other images
 * as zlib-compressed RGB samples with a soft mask when some pixel is not opaque.
 */
public class PdfImage extends PdfObject
{
	private final int width;
	private final int height;
	private final String colorSpace;
	private final String filter;
	private final PdfImage softMask;

	private PdfImage(PdfContext context, int width, int height, String colorSpace, String filter, byte[] data, PdfImage softMask)
	{
		super(context);
		this.width = width;
		this.height = height;
		this.colorSpace = colorSpace;
		this.filter = filter;
		this.softMask = softMask;
		// The sample bytes become the object's content at once; the dictionary entries are written
		// later by writeAttributes.
		getContent().write(data, 0, data.length);
	}

	/** Decodes PNG, JPEG, GIF, BMP or TIFF data; other data throws FormatException. */
	public static PdfImage create(PdfContext context, byte[] data)
	{
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(data));
		} catch (IOException e) {
			// An IOException from the decoder is rethrown unchecked, so callers need not declare
			// it.
			throw new UncheckedIOException(e);
		}
		// ImageIO.read returns null when no installed reader accepts the data.
		if (image == null)
			throw new FormatException("The data is not an image.");
		int width = image.getWidth(), height = image.getHeight();
		// Colour and alpha components are counted together, so a JPEG with any other count is not
		// passed through and is decoded to RGB instead.
		int bands = image.getColorModel().getNumComponents();
		if (ImageTypeDetector.isJpeg(data) && (bands == 1 || bands == 3))
			return new PdfImage(context, width, height, bands == 1 ? "/DeviceGray" : "/DeviceRGB", "/DCTDecode", data, null);
		byte[] rgb = new byte[width * height * 3];
		byte[] alpha = new byte[width * height];
		boolean translucent = false;
		for (int y = 0, i = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++, i++)
			{
				// getRGB gives each pixel as default-sRGB ARGB, whatever the source colour model;
				// pixels go row by row from the top.
				int argb = image.getRGB(x, y);
				// Example: 0x80FF0000 gives red FF, green 00, blue 00 and alpha 80.
				rgb[3 * i] = (byte) (argb >> 16);
				rgb[3 * i + 1] = (byte) (argb >> 8);
				rgb[3 * i + 2] = (byte) argb;
				alpha[i] = (byte) (argb >>> 24);
				// As a signed byte, -1 is 255, fully opaque; any other alpha value requires a soft
				// mask.
				translucent |= alpha[i] != -1;
			}
		}
		// The mask is a one-component gray image of the alpha plane in the same pixel order, with
		// no mask of its own.
		PdfImage mask = translucent ? new PdfImage(context, width, height, "/DeviceGray", "/FlateDecode", compress(alpha), null) : null;
		return new PdfImage(context, width, height, "/DeviceRGB", "/FlateDecode", compress(rgb), mask);
	}

	private static byte[] compress(byte[] data)
	{
		MemoryStream stream = new MemoryStream();
		StreamCompressor.writeCompressed(data, 0, data.length, stream, 1);
		return stream.toArray();
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public void writeAttributes(PdfWriter stream)
	{
		stream.writeName("/Type", "/XObject");
		stream.writeName("/Subtype", "/Image");
		stream.writeEntry("/Width", width);
		stream.writeEntry("/Height", height);
		stream.writeName("/ColorSpace", colorSpace);
		// Both storage paths hold one byte per component.
		stream.writeEntry("/BitsPerComponent", 8);
		stream.writeName("/Filter", filter);
		if (softMask != null)
			stream.writeReference("/SMask", softMask);
	}
}
