/*
 * Composites drawn source pixels onto the destination using the bitwise OR of the inverted source
 * color and the destination color. BlendContext.hintEnabled selects one of two loops. With the
 * hint, source alpha below 128 is skipped and results are written opaque. Without it, any nonzero
 * source alpha is blended source-over onto the destination. Where the destination alpha is at most
 * the threshold of 25, both loops instead write white, with an alpha equal to the inverted source
 * gray level.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class OrBlendComposite extends BlendContext {

    OrBlendComposite(ColorModel src, ColorModel dst, RenderingHints hints) {
        super(src, dst, hints);
    }

    @Override
    public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
        Rectangle srcRect, clipRect;
        srcRect = src.getBounds();
        clipRect = srcRect.intersection(dstIn.getBounds());
        int sX, sY;
        int srcPixel;
        int dstPixel;
        int alpha;
        int dstAlpha;
        int r;
        float srcRed, srcGreen, srcBlue;
        float dstRed, dstGreen, dstBlue;
        float srcCoverage;
        float dstCoverage;
        float invCoverageSum;
        float totalCoverage;
        int w, h;
        // Element buffers taken from pixel 0 are reused for every pixel read and write, which
        // avoids allocating per pixel.
        Object srcColor = this.srcModel.getDataElements(0, null);
        Object dstColor = this.dstModel.getDataElements(0, null);
        // These are the exclusive end coordinates of the overlap of the source and destination
        // bounds; all three rasters are indexed with the same coordinates.
        w = clipRect.x + clipRect.width;
        h = clipRect.y + clipRect.height;
        if (this.hintEnabled) {
            for (sX = clipRect.x; sX < w; sX++) {
                for (sY = clipRect.y; sY < h; sY++) {
                    srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                    alpha = (srcPixel >> 24) & 0xFF;
                    if (alpha >= 128) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        int v;
                        if (((dstPixel >> 24) & 0xFF) > threshold) {
                            // Example: source 0x3060C0 inverts to 0xCF9F3F; ORed with destination
                            // 0x808080 this gives 0xCF9FBF, which is then forced opaque.
                            v = ((~srcPixel | dstPixel)) | 0xFF000000;
                        } else {
                            // destination nearly transparent: white with an alpha taken from the inverted source gray level
                            v = 0xFF & ~((((srcPixel & 0x00FF0000) >> 16) + ((srcPixel & 0x0000FF00) >> 8)
                                    + (srcPixel & 0x000000FF)) / 3);
                            // 0xFF & ~avg equals 255 - avg. For example, RGB (90, 120, 150)
                            // averages 120, so the alpha becomes 135, and ORing in 0x00FFFFFF
                            // makes the color white.
                            v <<= 24;
                            v |= 0x00FFFFFF;
                        }
                        dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(v, dstColor));
                    }
                }
            }
        } else {
            for (sX = clipRect.x; sX < w; sX++) {
                for (sY = clipRect.y; sY < h; sY++) {
                    srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                    alpha = (srcPixel >> 24) & 0xFF;
                    // A nonzero alpha keeps srcCoverage, and therefore totalCoverage, above zero,
                    // so the divisions below are defined.
                    if (alpha != 0) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        dstAlpha = (dstPixel >> 24) & 0xFF;
                        if (dstAlpha > threshold) {
                            int v = (((~srcPixel | dstPixel)));
                            // Source-over with the OR result as the source color: alpha = s + d(1
                            // - s), and channel = (v*s + dst*d*(1 - s)) / alpha. At source alpha
                            // 255, invCoverageSum is 0, so v's RGB is written fully opaque.
                            srcCoverage = alpha / 255.0f;
                            srcRed = (((v & 0x00FF0000) >> 16) / 255.0f) * srcCoverage;
                            srcGreen = (((v & 0x0000FF00) >> 8) / 255.0f) * srcCoverage;
                            srcBlue = ((v & 0x000000FF) / 255.0f) * srcCoverage;
                            dstCoverage = dstAlpha / 255.0f;
                            dstRed = (((dstPixel & 0x00FF0000) >> 16) / 255.0f) * dstCoverage;
                            dstGreen = (((dstPixel & 0x0000FF00) >> 8) / 255.0f) * dstCoverage;
                            dstBlue = ((dstPixel & 0x000000FF) / 255.0f) * dstCoverage;
                            invCoverageSum = 1.0f - srcCoverage;
                            totalCoverage = srcCoverage + (dstCoverage * invCoverageSum);
                            // Clamping each part to 255 keeps the shifted channels from
                            // overlapping when they are added.
                            r = Math.min(255, Math.round(totalCoverage * 255.0f));
                            r <<= 24;
                            r += Math.min(255, Math
                                    .round((srcRed + (dstRed * invCoverageSum)) / totalCoverage * 255.0f)) << 16;
                            r += Math.min(255, Math
                                    .round((srcGreen + (dstGreen * invCoverageSum)) / totalCoverage * 255.0f)) << 8;
                            r += Math.min(255, Math
                                    .round((srcBlue + (dstBlue * invCoverageSum)) / totalCoverage * 255.0f));
                            dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(r, dstColor));
                        } else {
                            // inverted gray-level alpha scaled by the source alpha, color white
                            int v = 0xFF & ~((((srcPixel & 0x00FF0000) >> 16) + ((srcPixel & 0x0000FF00) >> 8)
                                    + (srcPixel & 0x000000FF)) / 3);
                            // The inverted gray alpha is scaled by the source alpha with
                            // truncation: 135 under alpha 128 gives 135 * 128 / 255 = 67.
                            v = v * alpha / 0xFF;
                            v <<= 24;
                            v |= 0x00FFFFFF;
                            dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(v, dstColor));
                        }
                    }
                }
            }
        }
    }
}
