/*
 * Composes a source raster onto a destination by combining each overlapping pixel's ARGB color
 * with a bitwise AND. compose reads every source pixel as ARGB through srcModel and the
 * destination pixel at the same spot through dstModel, builds a new ARGB value, and converts it
 * back through dstModel into dstOut. hintEnabled picks a hard path that writes opaque colors or a
 * soft path that alpha-blends, and threshold decides whether a destination pixel counts as
 * visible. Pixels the code skips are never written, so dstOut keeps what it held there.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class AndBlend extends BlendContext {
    AndBlend(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle srcRect = src.getBounds();
        Rectangle dstInRect = dstIn.getBounds();
        // Only the overlap is walked; when the rasters don't meet, Rectangle.intersection yields a
        // zero or negative width or height and both loops run zero times.
        Rectangle srcOutRect = srcRect.intersection(dstInRect);

        // One element buffer per model is made here and passed back on every call, so the
        // per-pixel reads and conversions fill it in place instead of allocating.
        Object srcElem = srcModel.getDataElements(0, null);
        Object dstElem = dstModel.getDataElements(0, null);

        int endX = srcOutRect.x + srcOutRect.width;
        int endY = srcOutRect.y + srcOutRect.height;
        int x0 = srcOutRect.x;
        int y0 = srcOutRect.y;

        if (hintEnabled) {
            for (int x = x0; x < endX; ++x) {
                for (int y = y0; y < endY; ++y) {
                    srcElem = src.getDataElements(x, y, srcElem);
                    int srcAlpha = srcModel.getRGB(srcElem);

                    // Source pixels below alpha 128 are skipped on this path.
                    if (((srcAlpha >> 24) & 0xff) >= 128) {
                        // dstElem receives the destination pixel and is read by getRGB before it
                        // is reused for the output.
                        int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));
                        int dstAlpha = (dstRgb >> 24) & 0xff;

                        int result;
                        // Visible means strictly above threshold; equal goes to the else branch.
                        // Example: 0xFF80C040 AND 0xFF00FFFF gives 0xFF00C040.
                        if (dstAlpha > threshold) {
                            // Visible destination: combine the colors, fully opaque.
                            result = srcAlpha & dstRgb | 0xFF000000;
                        } else {
                            // Nearly transparent destination: black with alpha taken from
                            // the inverted brightness of the source.
                            int srcRed = (srcAlpha & 0x00FF0000) >> 16;
                            int srcGreen = (srcAlpha & 0x0000FF00) >> 8;
                            int srcBlue = (srcAlpha & 0x000000FF);
                            int srcRgb = srcRed + srcGreen + srcBlue;

                            // Example: RGB (90, 120, 150) sums to 360 and averages 120, so alpha
                            // is 255 - 120 = 135 and the result is 0x87000000.
                            result = 0 | (0xFF - srcRgb / 3) << 24;
                        }

                        dstElem = dstModel.getDataElements(result, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        } else {
            for (int x = x0; x < endX; ++x) {
                for (int y = y0; y < endY; ++y) {
                    int srcAlpha;
                    srcElem = src.getDataElements(x, y, srcElem);
                    srcAlpha = srcModel.getRGB(srcElem);
                    int alpha = (srcAlpha >> 24) & 0xff;

                    // On this path only fully transparent source pixels are skipped.
                    if (alpha != 0) {
                        int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));
                        int dstAlpha = (dstRgb >> 24) & 0xff;

                        int result;
                        if (dstAlpha > threshold) {
                            // Visible destination: blend the combined color over it.
                            result = srcAlpha & dstRgb;

                            // Channels are premultiplied as floats in 0..1; the ANDed alpha byte
                            // is ignored in favour of the source alpha.
                            float srcAlphaDouble = (float) alpha / 255;
                            float srcRed = ((result & 0x00FF0000) >> 16) / 255.0F * srcAlphaDouble;
                            float srcGreen = ((result & 0x0000FF00) >> 8) / 255.0F * srcAlphaDouble;
                            float srcBlue = (result & 0x000000FF) / 255.0F * srcAlphaDouble;

                            float dstAlphaDouble = (float) dstAlpha / 255;
                            float dstRed = ((dstRgb & 0x00FF0000) >> 16) / 255.0F * dstAlphaDouble;
                            float dstGreen = ((dstRgb & 0x0000FF00) >> 8) / 255.0F * dstAlphaDouble;
                            float dstBlue = (dstRgb & 0x000000FF) / 255.0F * dstAlphaDouble;

                            float oneMinusSrcAlpha = 1 - srcAlphaDouble;
                            // This is source-over alpha; alpha is nonzero here, so aOut is at
                            // least 1/255 and the divisions below never divide by zero.
                            float aOut = dstAlphaDouble * oneMinusSrcAlpha + srcAlphaDouble;
                            // Example: alpha 128 (0.502), combined red 255 over opaque red 0: aOut
                            // = 0.498 + 0.502 = 1.0 and red = round(0.502 * 255) = 128.
                            int red = Math.round((srcRed + dstRed * oneMinusSrcAlpha) / aOut * 255);
                            int green = Math.round((srcGreen + dstGreen * oneMinusSrcAlpha) / aOut * 255);
                            int blue = Math.round((srcBlue + dstBlue * oneMinusSrcAlpha) / aOut * 255);

                            aOut = (float) Math.min(255, Math.round(aOut * 255));

                            result = Math.min(255, (int) aOut);
                            // Each byte is capped at 255 so rounding can't carry into the next
                            // channel; an alpha of 255 shifted left 24 sets the sign bit, which is
                            // the normal ARGB int layout.
                            result = result << 8;
                            result += Math.min(255, red);
                            result = result << 8;
                            result += Math.min(255, green);
                            result = result << 8;
                            result += Math.min(255, blue);

                        } else {
                            // Nearly transparent destination: black with alpha taken from
                            // the inverted brightness of the source.
                            int srcRed = (srcAlpha & 0x00FF0000) >> 16;
                            int srcGreen = (srcAlpha & 0x0000FF00) >> 8;
                            int srcBlue = (srcAlpha & 0x000000FF);

                            int srcRgb = (srcRed + srcGreen + srcBlue) / 3;
                            srcRgb = 255 - srcRgb;
                            // Brightness 120 at alpha 128 gives 135 * 128 / 255 = 67 with integer
                            // division.
                            srcRgb = srcRgb * alpha / 255;
                            result = 0 | srcRgb << 24;
                        }

                        dstElem = dstModel.getDataElements(result, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        }
    }
}
