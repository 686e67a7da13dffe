/*
 * Composes a source raster onto a destination with bitwise implication of colors, source OR NOT
 * destination, over the pixels where the two rasters overlap. Each source pixel is read as ARGB
 * through srcModel and the destination pixel at the same spot through dstModel, and the result is
 * converted through dstModel into dstOut. hintEnabled chooses a hard path that writes opaque
 * colors for source alpha of 128 or more, or a soft path that alpha-blends any nonzero-alpha
 * pixel; threshold decides whether the destination is visible. Skipped pixels keep their dstOut
 * value.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class ImplyBlend extends BlendContext {
    ImplyBlend(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle srcRect = src.getBounds();
        Rectangle dstInRect = dstIn.getBounds();
        // When the rasters don't meet, the intersection has zero or negative size and the loops
        // don't run.
        Rectangle srcOutRect = srcRect.intersection(dstInRect);

        // These buffers are reused for every pixel so reads and conversions fill them in place.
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

                    // Source alpha below 128 skips the pixel.
                    if (((srcAlpha >> 24) & 0xff) >= 128) {
                        int dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));
                        int dstAlpha = (dstRgb >> 24) & 0xff;

                        int result;
                        // Visible means alpha strictly above threshold. Example: 0xFF80C040 OR NOT
                        // 0xFF00FFFF gives 0xFFFFC040, since the inverted destination adds only a
                        // full red byte.
                        if (dstAlpha > threshold) {
                            // Visible destination: combine the colors, fully opaque.
                            result = srcAlpha | ~dstRgb | 0xFF000000;
                        } else {
                            // Nearly transparent destination: white with alpha taken from
                            // the brightness of the source.

                            int srcRed = (srcAlpha & 0x00FF0000) >> 16;
                            int srcGreen = (srcAlpha & 0x0000FF00) >> 8;
                            int srcBlue = (srcAlpha & 0x000000FF);

                            int srcRgb = srcRed + srcGreen + srcBlue;
                            // Example: RGB (90, 120, 150) averages 120, so the result is white
                            // with alpha 120, 0x78FFFFFF.
                            result = 0xFFFFFF | (srcRgb / 3) << 24;
                        }

                        dstElem = dstModel.getDataElements(result, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        } else {
            for (int x = x0; x < endX; ++x) {
                for (int y = y0; y < endY; ++y) {
                    int dstRgb;
                    srcElem = src.getDataElements(x, y, srcElem);
                    int srcAlpha = srcModel.getRGB(srcElem);
                    int alpha = (srcAlpha >> 24) & 0xff;

                    // Only fully transparent source pixels are skipped here.
                    if (alpha != 0) {
                        dstRgb = dstModel.getRGB(dstIn.getDataElements(x, y, dstElem));
                        int dstAlpha = (dstRgb >> 24) & 0xff;

                        int result;
                        if (dstAlpha > threshold) {
                            // Visible destination: blend the combined color over it.
                            result = srcAlpha | ~dstRgb;

                            // Only the color bytes of result are read; alpha supplies the source
                            // alpha, and each channel is premultiplied in 0..1.
                            float srcAlphaDouble = (float) alpha / 255;
                            float srcRed = ((result & 0x00FF0000) >> 16) / 255.0F * srcAlphaDouble;
                            float srcGreen = ((result & 0x0000FF00) >> 8) / 255.0F * srcAlphaDouble;
                            float srcBlue = (result & 0x000000FF) / 255.0F * srcAlphaDouble;

                            float dstAlphaDouble = (float) dstAlpha / 255;
                            float dstRed = ((dstRgb & 0x00FF0000) >> 16) / 255.0F * dstAlphaDouble;
                            float dstGreen = ((dstRgb & 0x0000FF00) >> 8) / 255.0F * dstAlphaDouble;
                            float dstBlue = (dstRgb & 0x000000FF) / 255.0F * dstAlphaDouble;

                            float oneMinusSrcAlpha = 1 - srcAlphaDouble;
                            // aOut is at least alpha / 255, never zero, so the divisions are
                            // defined.
                            float aOut = dstAlphaDouble * oneMinusSrcAlpha + srcAlphaDouble;
                            // Example: alpha 64 (0.251), combined red 255 over opaque red 0: aOut
                            // = 0.749 + 0.251 = 1.0 and red = round(0.251 * 255) = 64.
                            int red = Math.round((srcRed + dstRed * oneMinusSrcAlpha) / aOut * 255);
                            int green = Math.round((srcGreen + dstGreen * oneMinusSrcAlpha) / aOut * 255);
                            int blue = Math.round((srcBlue + dstBlue * oneMinusSrcAlpha) / aOut * 255);

                            aOut = (float) Math.min(255, Math.round(aOut * 255));

                            result = Math.min(255, (int) aOut);
                            // Each byte is capped at 255 before packing so no channel spills into
                            // its neighbour; alpha 255 in the top byte makes the int negative, as
                            // ARGB expects.
                            result = result << 8;
                            result += Math.min(255, red);
                            result = result << 8;
                            result += Math.min(255, green);
                            result = result << 8;
                            result += Math.min(255, blue);

                        } else {
                            // Nearly transparent destination: white with alpha taken from
                            // the brightness of the source.

                            int srcRed = (srcAlpha & 0x00FF0000) >> 16;
                            int srcGreen = (srcAlpha & 0x0000FF00) >> 8;
                            int srcBlue = (srcAlpha & 0x000000FF);

                            // Example: brightness 120 at alpha 128 gives 120 * 128 / 255 = 60.
                            int srcRgb = (srcRed + srcGreen + srcBlue) / 3;
                            srcRgb = srcRgb * alpha / 255; // scale by the source alpha
                            result = 0xFFFFFF | srcRgb << 24;
                        }

                        dstElem = dstModel.getDataElements(result, dstElem);
                        dstOut.setDataElements(x, y, dstElem);
                    }
                }
            }
        }
    }
}
