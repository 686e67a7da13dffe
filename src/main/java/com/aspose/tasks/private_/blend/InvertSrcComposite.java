/*
 * Composites the bitwise inverse of each drawn source pixel onto the destination using source-over
 * alpha blending. There is a single loop that never reads hintEnabled or threshold, so every pixel
 * with nonzero source alpha is blended the same way.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class InvertSrcComposite extends BlendContext {

    InvertSrcComposite(ColorModel src, ColorModel dst, RenderingHints hints) {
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
        // Buffers come from pixel 0 and are reused for every read and write in the loop. dstColor
        // is reused for the output only after dstPixel has been read.
        Object srcColor = this.srcModel.getDataElements(0, null);
        Object dstColor = this.dstModel.getDataElements(0, null);
        w = clipRect.x + clipRect.width;
        h = clipRect.y + clipRect.height;
        for (sX = clipRect.x; sX < w; sX++) {
            for (sY = clipRect.y; sY < h; sY++) {
                srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                alpha = (srcPixel >> 24) & 0xFF;
                if (alpha != 0) {
                    dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                    // Inverting the whole int flips the alpha byte too, but only the RGB bytes are
                    // masked out below; for example, red 0x30 becomes 0xCF.
                    int v = (~srcPixel);
                    dstAlpha = (dstPixel >> 24) & 0xFF;
                    // Coverages are alpha / 255, and because alpha is nonzero here totalCoverage
                    // stays positive. Example: source alpha 128 over an opaque destination gives a
                    // total of 0.502 + 1 * 0.498 = 1.0, so each channel is about half inverted
                    // source and half destination.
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
                    // Each part is clamped to 255 before shifting, so the added channels never
                    // carry into each other.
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
