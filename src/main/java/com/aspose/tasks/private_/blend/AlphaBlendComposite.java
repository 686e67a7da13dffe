/*
 * Composites a source raster onto a destination by writing the bitwise AND of the inverted source
 * color and the destination color wherever the source is drawn. The constructor only hands the
 * color models and hints to BlendContext, and its hintEnabled flag picks one of two loops in
 * compose. With the hint, source pixels below half alpha are skipped and results are written
 * opaque. Without it, the AND result is blended source-over onto the destination. In both loops, a
 * destination whose alpha is at most BlendContext.threshold instead gets an alpha derived from the
 * source gray level.
 */
package com.aspose.tasks.private_.blend;

import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

final class AlphaBlendComposite extends BlendContext {

    AlphaBlendComposite(ColorModel src, ColorModel dst, RenderingHints hints) {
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
        // Element buffers are taken once from pixel 0 and reused by every getDataElements call in
        // the loops, so no array is allocated per pixel; dstColor is also reused for the output,
        // which is safe because dstPixel has already been read by then.
        Object srcColor = this.srcModel.getDataElements(0, null);
        Object dstColor = this.dstModel.getDataElements(0, null);
        // w and h are exclusive end coordinates. The same coordinates index src, dstIn and dstOut,
        // so only the overlap of the source and destination bounds is visited, column by column.
        w = clipRect.x + clipRect.width;
        h = clipRect.y + clipRect.height;
        if (this.hintEnabled) {
            for (sX = clipRect.x; sX < w; sX++) {
                for (sY = clipRect.y; sY < h; sY++) {
                    srcPixel = this.srcModel.getRGB(src.getDataElements(sX, sY, srcColor));
                    alpha = (srcPixel >> 24) & 0xFF;
                    // With the hint, a source alpha of 0..127 leaves the destination untouched and
                    // 128..255 counts as fully drawn.
                    if (alpha >= 128) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        int v;
                        if (((dstPixel >> 24) & 0xFF) > threshold) {
                            // Example: source RGB 0x3060C0 inverts to 0xCF9F3F; ANDed with
                            // destination 0x808080 this gives 0x808000, which is then forced
                            // opaque.
                            v = (((~srcPixel) & dstPixel)) | 0xFF000000;
                        } else {
                            // destination nearly transparent: only an alpha taken from the source's gray level is written
                            v = 0xFF - (0xFF & ~((((srcPixel & 0x00FF0000) >> 16) + ((srcPixel & 0x0000FF00) >> 8)
                                    + (srcPixel & 0x000000FF)) / 3));
                            // 0xFF & ~avg equals 255 - avg, so v ends up equal to the channel
                            // average. For example, RGB (90, 120, 150) averages 120 and becomes
                            // alpha 120 with all color bits zero.
                            v <<= 24;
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
                    // Without the hint, any nonzero source alpha is processed. This also keeps
                    // srcCoverage above zero, so totalCoverage is positive for the divisions
                    // below.
                    if (alpha != 0) {
                        dstPixel = this.dstModel.getRGB(dstIn.getDataElements(sX, sY, dstColor));
                        dstAlpha = (dstPixel >> 24) & 0xFF;
                        if (dstAlpha > threshold) {
                            int v = (((~srcPixel) & dstPixel));
                            // Source-over on normalized values: each color is premultiplied by its
                            // coverage, the result alpha is s + d(1 - s), and each channel is the
                            // premultiplied sum divided by that alpha. Example: source alpha 255
                            // gives invCoverageSum 0, so v's RGB is written at full alpha.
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
                            // Math.min clamps float rounding at 255, so no part spills into the
                            // neighbouring byte when the shifted parts are added.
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
                            // gray-level alpha scaled by the source alpha
                            int v = 0xFF
                                    - (0xFF & ~((((srcPixel & 0x00FF0000) >> 16) + ((srcPixel & 0x0000FF00) >> 8)
                                    + (srcPixel & 0x000000FF)) / 3));
                            // Integer division truncates: gray level 120 under source alpha 128
                            // gives 120 * 128 / 255 = 60.
                            v = v * alpha / 0xFF;
                            v <<= 24;
                            dstOut.setDataElements(sX, sY, this.dstModel.getDataElements(v, dstColor));
                        }
                    }
                }
            }
        }
    }
}
