/*
 * Thresholds every pixel of an image into a new bitmap of the same size and resolution. The source
 * is read through a temporary Bitmap, which is disposed before the result is returned.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.geometry.Bitmap;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.geometry.StrokeStyle;

/**
 * Converts images to 1 bpp black and white, as the CCITT compressions need.
 */
public class ImageConverter {
    /**
     * A pixel turns white when its luminance is at least half, counting transparent parts as
     * white.
     */
    public Image convert(Image image) {
        Bitmap source = new Bitmap(image);
        Bitmap result = new Bitmap(image.getWidth(), image.getHeight(), 196865);
        // Copying the resolution keeps the physical size of the image the same as the source's.
        result.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = source.getPixel(x, y).toArgb();
                int a = argb >>> 24;
                // Integer luminance with the 0.299/0.587/0.114 weights, from 0 to 255; pure red
                // gives 299 * 255 / 1000 = 76.
                int luma = (299 * (argb >> 16 & 0xFF) + 587 * (argb >> 8 & 0xFF) + 114 * (argb & 0xFF)) / 1000;
                // Blends the luminance over white by alpha: fully transparent (a = 0) gives 255 *
                // 255 and so white, while opaque red gives 76 * 255 < 128 * 255 and so black.
                boolean white = luma * a + 255 * (255 - a) >= 128 * 255;
                result.setPixel(x, y, white ? StrokeStyle.fromValue(0xFFFFFFFF) : StrokeStyle.getBlack());
            }
        }
        // Only the temporary source is disposed; the returned bitmap belongs to the caller.
        source.dispose();
        return result;
    }
}
