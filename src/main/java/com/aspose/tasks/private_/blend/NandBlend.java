/*
 * Composes a source raster onto a destination by ANDing each overlapping source color with the
 * destination color and inverting the result. With hintEnabled, source pixels of alpha 128 or more
 * get the opaque inverted color and the rest are skipped. Otherwise every nonzero-alpha source
 * pixel alpha-blends the inverted color over the destination. Colors are read and written through
 * srcModel and dstModel, and skipped pixels are never written to dstOut.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class NandBlend extends BlendContext {
    NandBlend(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle srcRect = src.getBounds();
        Rectangle dstInRect = dstIn.getBounds();
        // Non-overlapping rasters give an intersection with no positive extent, so nothing is
        // composed.
        Rectangle srcOutRect = srcRect.intersection(dstInRect);

        // The element buffers are reused across all pixels to avoid allocating per pixel.
        Object srcElem = srcModel.getDataElements(0, null);
        Object dstElem = dstModel.getDataElements(0, null);

        int endX = srcOutRect.x + srcOutRect.width;
        int endY = srcOutRect.y + srcOutRect.height;
        int x0 = srcOutRect.x;
        int y0 = srcOutRect.y;

        if (hintEnabled) {
            for (int x = x0; x < endX; ++x) {
                for (int y = y0; y < endY; ++y) {
                    int srcAlpha;
                    srcElem = src.getDataElements(x, y, srcElem);
                    srcAlpha = srcModel.getRGB(srcElem);

                    if (((srcAlpha >> 24) & 0xff) >= 128) {
                        int srcRgb = srcAlpha;

                        int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));

                        // Example: 0xFF80C040 AND 0xFF00FFFF is 0xFF00C040; inverting gives
                        // 0x00FF3FBF, and the forced alpha makes 0xFFFF3FBF.
                        srcAlpha = srcRgb & dstRgb;

                        // Invert the combined color and make it opaque.
                        srcAlpha = ~srcAlpha;
                        srcAlpha = srcAlpha | 0xFF000000;

                        dstElem = dstModel.getDataElements(srcAlpha, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        } else {
            for (int x = x0; x < endX; ++x) {
                for (int y = y0; y < endY; ++y) {
                    srcElem = src.getDataElements(x, y, srcElem);
                    int srcAlpha = srcModel.getRGB(srcElem);
                    int alpha = (srcAlpha >> 24) & 0xff;

                    // No threshold is consulted on this path.
                    if (alpha != 0) {
                        int srcRgb = srcAlpha;

                        int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));

                        // Only the color bytes of srcRgb are read below; its alpha byte is ignored
                        // and alpha supplies the source alpha.
                        srcRgb = srcRgb & dstRgb;

                        // Invert the combined color.
                        srcRgb = ~srcRgb;

                        int dstAlpha = (dstRgb >> 24) & 0xff; // FF if dstIn is opaque.

                        float srcAlphaDouble = (float) alpha / 255;
                        float srcRed = ((srcRgb & 0x00FF0000) >> 16) / 255.0F * srcAlphaDouble;
                        float srcGreen = ((srcRgb & 0x0000FF00) >> 8) / 255.0F * srcAlphaDouble;
                        float srcBlue = (srcRgb & 0x000000FF) / 255.0F * srcAlphaDouble;

                        // A fully transparent destination contributes nothing, which leaves the
                        // inverted color at the source alpha.
                        float dstAlphaDouble = (float) dstAlpha / 255;
                        float dstRed = ((dstRgb & 0x00FF0000) >> 16) / 255.0F * dstAlphaDouble;
                        float dstGreen = ((dstRgb & 0x0000FF00) >> 8) / 255.0F * dstAlphaDouble;
                        float dstBlue = (dstRgb & 0x000000FF) / 255.0F * dstAlphaDouble;

                        float oneMinusSrcAlpha = 1 - srcAlphaDouble;
                        // alpha is nonzero, so aOut is positive and the divisions are defined.
                        float aOut = dstAlphaDouble * oneMinusSrcAlpha + srcAlphaDouble;
                        // Example: inverted red 0xFF at alpha 128 over opaque red 0 gives aOut =
                        // 1.0 and red = round(0.502 * 255) = 128.
                        int red = Math.round((srcRed + dstRed * oneMinusSrcAlpha) / aOut * 255);
                        int green = Math.round((srcGreen + dstGreen * oneMinusSrcAlpha) / aOut * 255);
                        int blue = Math.round((srcBlue + dstBlue * oneMinusSrcAlpha) / aOut * 255);

                        aOut = (float) Math.min(255, Math.round(aOut * 255));

                        // Capping each byte at 255 keeps rounding from carrying into the next
                        // channel while packing A, R, G, B.
                        srcAlpha = Math.min(255, (int) aOut);
                        srcAlpha = srcAlpha << 8;
                        srcAlpha += Math.min(255, red);
                        srcAlpha = srcAlpha << 8;
                        srcAlpha += Math.min(255, green);
                        srcAlpha = srcAlpha << 8;
                        srcAlpha += Math.min(255, blue);

                        // The packed ARGB is converted into dstModel's pixel layout before
                        // writing.
                        dstElem = dstModel.getDataElements(srcAlpha, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        }
    }
}
