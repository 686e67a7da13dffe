/*
 * Composites drawn source pixels onto the destination using the bitwise XOR of the inverted source
 * and the destination, which is an XNOR of the two colors. With BlendContext.hintEnabled set,
 * source alpha below 128 is skipped and the result is written opaque. Otherwise, any nonzero
 * source alpha is blended source-over onto the destination. Unlike the AND and OR variants, this
 * class never compares the destination alpha with threshold.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class XorBlendComposite extends BlendContext {

    XorBlendComposite(ColorModel src, ColorModel dst, RenderingHints hints) {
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
        // Buffers taken from pixel 0 are reused for every read and write in both loops, so nothing
        // is allocated per pixel.
        Object srcColor = this.srcModel.getDataElements(0, null);
        Object dstColor = this.dstModel.getDataElements(0, null);
        // End coordinates are exclusive. The overlap of the source and destination bounds is
        // walked column by column, using the same coordinates in all three rasters.
        w = clipRect.x + clipRect.width;
        h = clipRect.y + clipRect.height;
        if (this.hintEnabled) {
            for (sX = clipRect.x; sX < w; sX++) {
                for (sY = clipRect.y; sY < h; sY++) {
                    srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                    alpha = (srcPixel >> 24) & 0xFF;
                    if (alpha >= 128) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        // Example: source 0x3060C0 inverts to 0xCF9F3F; XORed with 0x808080 this
                        // gives 0x4F1FBF, which is then forced opaque.
                        int v = ((~srcPixel ^ dstPixel)) | 0xFF000000;
                        dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(v, dstColor));
                    }
                }
            }
        } else {
            for (sX = clipRect.x; sX < w; sX++) {
                for (sY = clipRect.y; sY < h; sY++) {
                    srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                    alpha = (srcPixel >> 24) & 0xFF;
                    if (alpha != 0) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        int v = (((~srcPixel ^ dstPixel)));
                        dstAlpha = (dstPixel >> 24) & 0xFF;
                        // srcCoverage is positive because alpha is nonzero, so totalCoverage can't
                        // be zero. At source alpha 255, invCoverageSum is 0 and v's RGB is written
                        // as is, fully opaque.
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
                        // Each part is clamped to 255, so adding the shifted channels never
                        // carries into the next byte.
                        r = Math.min(255, Math.round(totalCoverage * 255.0f));
                        r <<= 24;
                        r += Math.min(255, Math
                                .round((srcRed + (dstRed * invCoverageSum)) / totalCoverage * 255.0f)) << 16;
                        r += Math.min(255, Math
                                .round((srcGreen + (dstGreen * invCoverageSum)) / totalCoverage * 255.0f)) << 8;
                        r += Math.min(255, Math.round((srcBlue + (dstBlue * invCoverageSum)) / totalCoverage * 255.0f));
                        dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(r, dstColor));
                    }
                }
            }
        }
    }
}
