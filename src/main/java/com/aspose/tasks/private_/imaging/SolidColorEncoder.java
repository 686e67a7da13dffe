/*
 * Fills an 8 x 8 ARGB BufferedImage pixel by pixel with the brush colour and returns it encoded as
 * PNG bytes held in memory.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.drawing.SolidBrush;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Encodes the colour of a solid brush as an 8 x 8 PNG tile, alpha included. */
public class SolidColorEncoder
{
	public static byte[] encode(SolidBrush brush)
	{
		// TYPE_INT_ARGB keeps the alpha channel, so a translucent brush stays translucent in the
		// PNG.
		BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		int argb = brush.getColor().toArgb();
		for (int y = 0; y < 8; y++)
		{
			for (int x = 0; x < 8; x++)
				tile.setRGB(x, y, argb);
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(tile, "png", png);
		} catch (IOException e) {
			// ImageIO.write declares IOException; it is rethrown unchecked so encode needs no
			// throws clause.
			throw new UncheckedIOException(e);
		}
		return png.toByteArray();
	}
}
