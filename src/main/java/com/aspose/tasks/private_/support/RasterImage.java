/*
 * Holds one Bitmap that it owns, together with the codec id of the format it was decoded from and
 * a flag for source data without usable resolution. Instances come from a size and pixel format,
 * from encoded bytes, or from a texture brush description via BrushConverter. Pixels leave either
 * as ImageData, through toImageData and two parsers that walk locked scanlines, or as an encoded
 * stream; each save method first runs materializeDpi so such images are written at 96 dpi. Methods
 * that swap the bitmap dispose the old one first, and after dispose any method reading the bitmap
 * fails with a NullPointerException.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.geometry.Bitmap;
import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.Image;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.geometry.TextureBrush;
import com.aspose.tasks.private_.images.ColorPredicate;
import com.aspose.tasks.private_.images.ImageCodecs;
import com.aspose.tasks.private_.images.ImageHeader;
import com.aspose.tasks.private_.images.PixelExtractor;
import com.aspose.tasks.private_.imaging.BitmapData;
import com.aspose.tasks.private_.imaging.Encoder;
import com.aspose.tasks.private_.imaging.EncoderParameter;
import com.aspose.tasks.private_.imaging.EncoderParameters;
import com.aspose.tasks.private_.imaging.ImageCodecInfo;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.System.GC;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.paint.ImageData;
import com.aspose.tasks.private_.paint.TexturePaintBrush;
import com.aspose.tasks.private_.util.ByteArrays;

public class RasterImage implements IDisposable {

    /**
     * Owned bitmap. It is set through setRaster by the constructors, replaced in place by
     * materializeDpi, convertToRgb and replaceColors, and null after releaseRaster.
     */
    private Bitmap raster;
    /**
     * Codec id from toCodecId, computed in setRaster; later bitmap swaps do not update it, so it
     * keeps naming the source format.
     */
    private int imageFormat;
    /**
     * True when the source header reported no resolution or its format ignores resolution. The
     * resolution getters then return 96, and materializeDpi clears the flag on the first save.
     */
    private boolean dpiUnknown;

    public RasterImage(int width, int height) {
        this(width, height, 96f, 96f);
    }

    public RasterImage(int width, int height, float horizontalResolution, float verticalResolution) {
        // Uses pixel format 2498570 when none is given, the same value that replaces indexed
        // formats below.
        this(width, height, horizontalResolution, verticalResolution, 2498570);
    }

    public RasterImage(int width, int height, float horizontalResolution, float verticalResolution, int pixelFormat) {
        // indexed formats are replaced by 32bpp ARGB
        if (classifyPixelFormat(pixelFormat) == 1) {
            pixelFormat = 2498570;
        }

        Bitmap bitmap = new Bitmap(width, height, pixelFormat);
        bitmap.setResolution(horizontalResolution, verticalResolution);
        setRaster(bitmap);
    }

    /**
     * Decodes encoded image bytes; the stream is disposed in the finally block whether or not
     * decoding succeeds.
     */
    public RasterImage(byte[] data) {
        MemoryStream strm = new MemoryStream(data);
        try {
            Bitmap bitmap = new Bitmap(strm);
            // A bitmap decoded in format 8207 is swapped for a copy made with the Bitmap copy
            // constructor, and the decoded one is disposed so only the copy stays owned.
            if (bitmap.getPixelFormat() == 8207) {
                setRaster(new Bitmap(bitmap));
                bitmap.dispose();
            } else {
                setRaster(bitmap);
            }
        } finally {
            if (strm != null) {
                strm.dispose();
            }
        }

        // The header is parsed from the same bytes only after decoding succeeded; its result
        // decides whether the resolution getters report 96.
        dpiUnknown = ImageHeader.parse(data).isResolutionUnknown();
    }

    public RasterImage(TexturePaintBrush brush) {
        if (brush.getBrushType() != 2) {
            throw new ArgumentException("Texture brush is expected.");
        }

        // convertBrush sends type 2 to convertTextureBrush, which returns a TextureBrush, so this
        // cast holds once the check above has passed.
        TextureBrush textureBrush = (TextureBrush) BrushConverter.convertBrush(brush);
        try {
            Bitmap bitmap = (Bitmap) textureBrush.getImage();
            setRaster(bitmap);
            dpiUnknown = ImageHeader.parse(brush.getImageBytes()).isResolutionUnknown()
                    || ImageHeader.ignoresResolution(brush.getImageBytes());
        } finally {
            // The brush is disposed once its image has been taken as the raster, and also when an
            // exception was thrown.
            if (textureBrush != null) {
                textureBrush.dispose();
            }
        }
    }


    private void setRaster(Bitmap value) {
        raster = value;
        imageFormat = toCodecId(raster.getRawFormat());
    }

    /**
     * Frees the bitmap through releaseRaster, then suppressFinalize keeps a finalizer from running
     * for this object.
     */
    @Override
    public void dispose() {
        releaseRaster();
        GC.suppressFinalize(this);
    }

    /**
     * A second call does nothing, because the field is nulled after the first dispose.
     */
    public void releaseRaster() {
        if (raster != null) {
            raster.dispose();
            raster = null;
        }
    }

    public int getWidth() {
        return raster.getWidth();
    }

    public int getHeight() {
        return raster.getHeight();
    }

    /**
     * Reports 96 instead of the bitmap's value while dpiUnknown is set; after materializeDpi the
     * bitmap itself holds 96, so the result stays the same.
     */
    public float getHorizontalResolution() {
        return dpiUnknown ? 96f : raster.getHorizontalResolution();
    }

    public float getVerticalResolution() {
        return dpiUnknown ? 96f : raster.getVerticalResolution();
    }

    public int getImageFormat() {
        return imageFormat;
    }

    /**
     * Normalizing first turns unknown formats into 2498570 and 1052676 into 137224, so this
     * returns only 0 or 1 and never throws.
     */
    public int getColorSpaceType() {
        return classifyPixelFormat(normalizePixelFormat(raster.getPixelFormat()));
    }

    public Bitmap getRaster() {
        return raster;
    }


    public void setPixel(int x, int y, Color color) {
        raster.setPixel(x, y, color.toDrawingColor().copy());
    }


    /**
     * Scales the srcRegion pixels of this bitmap into destRegion of destImage's bitmap; the
     * Graphics object is disposed even when drawing throws.
     */
    public void drawRegionTo(IntRect srcRegion, RasterImage destImage, IntRect destRegion) {
        Graphics g = Graphics.fromImage(destImage.raster);
        try {
            g.setInterpolationMode(7);
            g.drawImage(raster, destRegion.copy(), srcRegion.copy(), 2);
        } finally {
            if (g != null) {
                g.dispose();
            }
        }
    }


    public RasterImage extractRegion(IntRect srcRegion) {
        // The new image is sized to the region and keeps this image's reported resolution and
        // pixel format, an indexed format being swapped by the constructor. A region (10, 20, 30,
        // 40) gives a 30 by 40 image with the source drawn into (0, 0, 30, 40).
        RasterImage res = new RasterImage(srcRegion.getWidth(), srcRegion.getHeight(),
                getHorizontalResolution(), getVerticalResolution(),
                raster.getPixelFormat());
        drawRegionTo(srcRegion.copy(), res, res.getBounds().copy());
        return res;
    }


    public IntRect getBounds() {
        return new IntRect(0, 0, raster.getWidth(), raster.getHeight());
    }


    /**
     * The codes follow toCodecId: 4 is JPEG at quality 80, 5 PNG and 6 TIFF, and 8, the icon id
     * there, goes through savePalettized with 5 bits per pixel. The codes 0, 1, 2 and 7 throw.
     */
    public void saveToFormat(Stream strm, int fmt) {
        switch (fmt) {
            case 4:
                saveJpeg(strm, 80);
                break;
            case 5:
                savePng(strm);
                break;
            case 6:
                saveTiff(strm);
                break;
            case 8:
                savePalettized(strm, 5);
                break;
            default:
                throw new InvalidOperationException("Cannot save in this image format.");
        }
    }

    public void saveJpeg(Stream strm, int quality) {
        materializeDpi();
        // After materializeDpi, a bitmap still in format 8207 is redrawn into format 137224 before
        // JPEG encoding.
        if (raster.getPixelFormat() == 8207) {
            convertToRgb();
        }
        encodeJpeg(raster, strm, quality);
    }

    public void savePng(Stream strm) {
        materializeDpi();
        encodePng(raster, strm);
    }

    public void saveTiff(Stream strm) {
        materializeDpi();
        encodeTiff(raster, strm);
    }

    public void savePalettized(Stream strm, int bitsPerPixel) {
        materializeDpi();
        EncodingMapper enc = new EncodingMapper();
        try {
            // The encoding happens inside initialize. The encoder is disposed even if it throws.
            enc.initialize(raster, strm, bitsPerPixel, false);
        } finally {
            if (enc != null) {
                enc.dispose();
            }
        }
    }


    private static void encodeJpeg(Image bm, Stream strm, int quality) {
        // Quality outside 0 to 100 fails the assertion before any encoding; the value becomes the
        // single encoder parameter.
        ErrorHandler.assertTrue(quality >= 0 && quality <= 100);
        ImageCodecInfo enc = ImageCodecs.getEncoder(ImageFormat.getJpeg());

        EncoderParameters encParams = new EncoderParameters();
        encParams.getParam()[0] = new EncoderParameter(Encoder.QUALITY, quality);

        try {
            bm.save(strm, enc, encParams);
        } catch (Exception ee) {
            strm.setPosition(0L);
            Bitmap bmp32 = new Bitmap(bm);
            try {
                bmp32.save(strm, enc, encParams);
            } finally {
                if (bmp32 != null) {
                    bmp32.dispose();
                }
            }
        }
    }

    private static void encodePng(Image bm, Stream strm) {
        bm.save(strm, ImageCodecs.getEncoder(ImageFormat.getPng()), null);
    }

    private static void encodeTiff(Image bm, Stream strm) {
        bm.save(strm, ImageCodecs.getEncoder(ImageFormat.getTiff()), null);
    }


    /**
     * Does work only while dpiUnknown is set. It copies the bitmap via toRgbCopy, stamps 96 by 96
     * dpi on the copy, disposes the old bitmap and clears the flag, so later saves skip it.
     */
    private void materializeDpi() {
        if (dpiUnknown) {
            Bitmap copy = toRgbCopy(raster);
            copy.setResolution(96f, 96f);
            raster.dispose();
            raster = copy;
            dpiUnknown = false;
        }
    }


    public Color[] getColors() {
        // Indexed formats are required here; the raw format is classified without normalizing, so
        // an unknown format throws inside classifyPixelFormat.
        ErrorHandler.assertTrue(classifyPixelFormat(raster.getPixelFormat()) == 1);
        StrokeStyle[] entries = raster.getPalette().getEntries();
        Color[] result = new Color[Array.boxing(entries).getLength()];
        for (int i = 0; i < Array.boxing(entries).getLength(); i++) {
            result[i] = Color.fromDrawingColor(entries[i].copy());
        }
        return result;
    }


    /**
     * With ignorePixelFormat the pixels come from PixelExtractor without any lock. Otherwise the
     * bitmap is locked in its normalized format and handed to the parser for that format's class.
     */
    public ImageData toImageData(boolean ignorePixelFormat, boolean separateAlpha) {
        if (ignorePixelFormat) {
            byte[] bgraPixels = new PixelExtractor().extract(raster);
            return new ImageData(bgraPixels, null, false, 2, 1);
        }

        BitmapData bitmap = null;
        try {
            int fmt = normalizePixelFormat(raster.getPixelFormat());
            // read-only lock
            bitmap = raster.lockBits(
                    new IntRect(0, 0, raster.getWidth(), raster.getHeight()),
                    1, fmt);

            switch (classifyPixelFormat(fmt)) {
                case 1:
                    // Bit 1 of the palette flags is passed on as the semi-transparency flag, which
                    // sizes the alpha array in parseLowBitPixels.
                    return parseLowBitPixels(bitmap,
                            (raster.getPalette().getFlags() & 1) == 1);
                case 0:
                    return parseRgbPixels(bitmap, separateAlpha);
                case 2:
                    throw new InvalidOperationException("Have not seen any gray scale images yet.");
                default:
                    throw new InvalidOperationException("Unknown color space.");
            }
        } finally {
            // Unlocking runs only when lockBits returned, so a failed lock is never unlocked.
            if (bitmap != null) {
                raster.unlockBits(bitmap);
            }
        }
    }


    // Maps a pixel format to one that the pixel parsers can read.
    private static int normalizePixelFormat(int format) {
        // Three formats and 1052676 map to 137224, seven pass through unchanged, and anything else
        // becomes 2498570. Each result is one that parseRgbPixels or parseLowBitPixels accepts.
        switch (format) {
            case 135173:
            case 135174:
            case 1060876:
                return 137224;

            case 137224:
            case 139273:
            case 196865:
            case 197634:
            case 198659:
            case 925707:
            case 2498570:
                return format;

            case 1052676:
                return 137224;

            default:
                return 2498570;
        }
    }


    // 0 = RGB, 1 = indexed, 2 = grayscale
    private static int classifyPixelFormat(int format) {
        // Any format not listed throws, which makes the size constructor, getColors,
        // fillTransparent and toRgbCopy fail on such bitmaps.
        switch (format) {
            case 135173:
            case 135174:
            case 137224:
            case 139273:
            case 397319:
            case 925707:
            case 1060876:
            case 1851406:
            case 2498570:
            case 3424269:
                return 0;

            case 196865:
            case 197634:
            case 198659:
                return 1;

            case 1052676:
                return 2;

            default:
                throw new InvalidOperationException("Unknown pixel format.");
        }
    }


    /**
     * Converts locked scanlines into packed R, G, B bytes, plus one alpha byte per pixel for
     * formats with the alpha bit. Each row is copied stride bytes at a time into scanline, and
     * only width pixels of it are read, so padding at the row end is skipped.
     */
    private static ImageData parseRgbPixels(BitmapData bitmap, boolean separateAlpha) {
        int bytesPerPixel = 3;
        final int bitsPerComponent = 8;

        switch (bitmap.getPixelFormat()) {
            case 137224:
            case 139273:
            case 925707:
            case 2498570:
                break;

            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }
        if (bitmap.getStride() < 0) {
            throw new InvalidOperationException(
                    "A bitmap has a negative stride and this is not yet supported.");
        }

        // Output holds three bytes per pixel, so a 4 by 2 image needs 24 bytes whatever the
        // stride.
        byte[] pixels = new byte[bitmap.getWidth() * bitmap.getHeight() * bytesPerPixel];
        // Bit 0x40000 of the format marks an alpha byte after B, G and R; without it the alpha
        // array is empty.
        boolean alphaPresent = (bitmap.getPixelFormat() & 0x40000) != 0;
        byte[] alpha = new byte[alphaPresent
                ? bitmap.getWidth() * bitmap.getHeight()
                : 0];
        boolean hasSemitransparency = false;
        boolean hasNonBlackPixel = false;
        int pixIdx = 0;
        int alphaIdx = 0;
        byte b, g, r, a;

        byte[] scanline = new byte[bitmap.getStride()];
        int rowOffset = 0;
        byte[] bitmapBuffer = bitmap.getScan0().getBuffer();
        // Format 139273 has a fourth byte per pixel but no alpha bit, so that byte is skipped.
        // Other formats without the bit are read as three bytes per pixel.
        boolean has32BitsPerPixel = bitmap.getPixelFormat() == 139273;

        for (int y = 0; y < bitmap.getHeight(); y++) {
            System.arraycopy(bitmapBuffer, rowOffset, scanline, 0, scanline.length);

            int scnIdx = 0;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                b = scanline[scnIdx++];
                g = scanline[scnIdx++];
                r = scanline[scnIdx++];

                // Source bytes arrive as B, G, R and are stored as R, G, B.
                pixels[pixIdx + 2] = b;
                pixels[pixIdx + 1] = g;
                pixels[pixIdx + 0] = r;
                pixIdx += bytesPerPixel;

                hasNonBlackPixel |= ((b & 0xFF) > 0 || (g & 0xFF) > 0 || (r & 0xFF) > 0);
                if (alphaPresent) {
                    a = scanline[scnIdx++];
                    hasSemitransparency |= (a & 0xFF) < 0xFF;
                    alpha[alphaIdx++] = a;
                } else if (has32BitsPerPixel) {
                    ++scnIdx;
                }
            }

            rowOffset += bitmap.getStride();
        }

        // When alpha is to be separated but every color byte was 0, the alpha channel becomes an
        // inverted gray image instead: alpha 0 gives 255, alpha 255 gives 0 and alpha 64 gives
        // 191. The alpha array is then emptied and the transparency flag cleared.
        if (separateAlpha && hasSemitransparency) {
            if (!hasNonBlackPixel) {
                for (int i = 0; i < Array.boxing(alpha).getLength(); i++) {
                    byte gg = (byte) ((alpha[i] & 0xFF) ^ 0xFF);
                    pixels[i * bytesPerPixel] = gg;
                    pixels[i * bytesPerPixel + 1] = gg;
                    pixels[i * bytesPerPixel + 2] = gg;
                }
                alpha = ByteArrays.EMPTY;
                hasSemitransparency = false;
            }
        }

        return new ImageData(pixels, alpha, hasSemitransparency, 0, bitsPerComponent);
    }


    /**
     * Copies indexed pixel rows as they are, packed at bitsPerComponent bits per pixel, and drops
     * the stride padding at each row end.
     */
    private static ImageData parseLowBitPixels(BitmapData bitmap, boolean hasSemitransparency) {
        final int bitsPerComponent;
        switch (bitmap.getPixelFormat()) {
            case 196865:
                bitsPerComponent = 1;
                break;
            case 197634:
                bitsPerComponent = 4;
                break;
            case 198659:
                bitsPerComponent = 8;
                break;
            default:
                throw new InvalidOperationException("Cannot parse this pixel format.");
        }
        if (bitmap.getStride() < 0) {
            throw new InvalidOperationException(
                    "A bitmap has a negative stride and this is not yet supported.");
        }

        // Packed row length rounds up to whole bytes: width 10 at 4 bits gives 5 bytes, and at 1
        // bit 1.25 rounds up to 2.
        int bitmapRowSize = (int) MathHelper.ceiling((float) bitmap.getWidth() * bitsPerComponent / 8f);

        byte[] pixels = new byte[bitmapRowSize * bitmap.getHeight()];
        byte[] alpha = new byte[hasSemitransparency
                ? bitmap.getWidth() * bitmap.getHeight()
                : 0];

        int pixIdx = 0;
        int scnIdx = 0;
        byte[] bitmapBuffer = bitmap.getScan0().getBuffer();

        for (int y = 0; y < bitmap.getHeight(); y++) {
            System.arraycopy(bitmapBuffer, scnIdx, pixels, pixIdx, bitmapRowSize);

            pixIdx += bitmapRowSize;
            scnIdx += bitmap.getStride();
        }

        return new ImageData(pixels, alpha, false, 1, bitsPerComponent);
    }


    /**
     * Redraws the whole image into a new bitmap in format 137224 with the same reported
     * resolution, then takes that bitmap over.
     */
    private void convertToRgb() {
        RasterImage newImage = new RasterImage(getWidth(), getHeight(),
                getHorizontalResolution(), getVerticalResolution(),
                137224);
        IntRect rect = getBounds().copy();
        drawRegionTo(rect.copy(), newImage, rect.copy());
        raster.dispose();
        raster = newImage.raster;
        // Clearing the field hands ownership to this object, so the temporary RasterImage no
        // longer refers to the bitmap now in use.
        newImage.raster = null;
    }


    /**
     * Replaces the bitmap with a two-color mask in format 2498570. Pixels the filter accepts
     * become fully transparent (0, 0, 0, 0), and the rest become opaque black, visited column by
     * column.
     */
    public void replaceColors(ColorPredicate filter) {
        StrokeStyle transparent = StrokeStyle.fromArgb(0, 0, 0, 0).copy();
        StrokeStyle colored = StrokeStyle.getBlack().copy();
        RasterImage newImage = new RasterImage(getWidth(), getHeight(),
                getHorizontalResolution(), getVerticalResolution(),
                2498570);
        for (int x = 0; x < raster.getWidth(); x++)
            for (int y = 0; y < raster.getHeight(); y++) {
                Color c = Color.fromDrawingColor(raster.getPixel(x, y).copy());
                newImage.raster.setPixel(x, y,
                        filter.test(c) ? transparent : colored.copy());
            }

        // The old bitmap is disposed and the new one taken over, as in convertToRgb.
        raster.dispose();
        raster = newImage.raster;
        newImage.raster = null;
    }

    // Maps an image format to the internal codec id.
    private static int toCodecId(ImageFormat format) {
        // Checks run in a fixed order and the first equal format wins; the ids are the ones
        // saveToFormat switches on.
        if (format.equals(ImageFormat.getJpeg())) {
            return 4;
        }

        if (format.equals(ImageFormat.getPng())) {
            return 5;
        }

        if (format.equals(ImageFormat.getBmp())) {
            return 1;
        }

        if (format.equals(ImageFormat.getGif())) {
            return 2;
        }

        if (format.equals(ImageFormat.getTiff())) {
            return 6;
        }

        if (format.equals(ImageFormat.getEmf())) {
            return 7;
        }

        if (format.equals(ImageFormat.getIcon())) {
            return 8;
        }

        // Formats not listed map to 0, which saveToFormat rejects.
        return 0;
    }

    /**
     * Sets the color bytes of fully transparent pixels to the given color and leaves their alpha
     * at 0. It returns early for formats without alpha and for images whose toImageData reports no
     * transparency.
     */
    public void fillTransparent(Color color) {
        if (!Image.isAlphaPixelFormat(getRaster().getPixelFormat())) // only formats with an alpha channel
        {
            return;
        }
        if (!toImageData(false, false).hasTransparency()) {
            return;
        }

        // Color components are narrowed to bytes, so a component of 255 is stored as -1 and
        // compared with pixel bytes in that signed form.
        byte[] rgbColor = new byte[]
                {
                        (byte) color.getR(),
                        (byte) color.getG(),
                        (byte) color.getB()
                };

        BitmapData bitmapData = null;
        try {
            // read-write lock
            bitmapData = raster.lockBits(
                    new IntRect(0, 0, raster.getWidth(), raster.getHeight()),
                    3, raster.getPixelFormat());

            // Only RGB-class formats are edited, each pixel read as four bytes in B, G, R, A
            // order. Rows are copied out stride bytes at a time, changed, and copied back to the
            // same offset of the locked buffer.
            if (classifyPixelFormat(raster.getPixelFormat()) == 0) {
                int offsetSrc = 0;
                int offsetDest = 0;
                byte[] pixels = bitmapData.getScan0().getBuffer();
                byte[] paddedBitmapData = new byte[bitmapData.getStride()];

                for (int y = 0; y < bitmapData.getHeight(); ++y) {
                    System.arraycopy(pixels, offsetSrc, paddedBitmapData, 0, paddedBitmapData.length);

                    offsetDest = 0;

                    for (int x = 0; x < bitmapData.getWidth(); ++x) {
                        byte b = paddedBitmapData[offsetDest++];
                        byte g = paddedBitmapData[offsetDest++];
                        byte r = paddedBitmapData[offsetDest++];
                        byte a = paddedBitmapData[offsetDest++];

                        // Only alpha exactly 0 counts: with color (255, 0, 0) a pixel stored as
                        // 10, 20, 30, 0 becomes 0, 0, 255, 0, while a pixel with alpha 1 is left
                        // as it is.
                        if (a == 0) // transparent pixel
                        {
                            if (r != rgbColor[0]) {
                                paddedBitmapData[offsetDest - 2] = rgbColor[0];
                            }

                            if (g != rgbColor[1]) {
                                paddedBitmapData[offsetDest - 3] = rgbColor[1];
                            }

                            if (b != rgbColor[2]) {
                                paddedBitmapData[offsetDest - 4] = rgbColor[2];
                            }
                        }
                    }

                    System.arraycopy(paddedBitmapData, 0, pixels, offsetSrc, paddedBitmapData.length);
                    offsetSrc += bitmapData.getStride();
                }
            }
        } finally {
            if (bitmapData != null) {
                raster.unlockBits(bitmapData);
            }
        }
    }


    /**
     * Indexed and grayscale bitmaps are copied with the Bitmap copy constructor. RGB-class ones
     * get a new bitmap of the same size and format, whose buffer receives the source rows.
     */
    private static Bitmap toRgbCopy(Bitmap bmp) {
        if (classifyPixelFormat(bmp.getPixelFormat()) != 0) {
            return new Bitmap(bmp);
        }

        Bitmap res = new Bitmap(bmp.getWidth(), bmp.getHeight(), bmp.getPixelFormat());
        BitmapData aSrc = null, aDest = null;
        try {
            aSrc = bmp.lockBits(new IntRect(0, 0, bmp.getWidth(), bmp.getHeight()),
                    1, bmp.getPixelFormat());
            aDest = res.lockBits(new IntRect(0, 0, res.getWidth(), res.getHeight()),
                    2, res.getPixelFormat());
            byte[] scanline = new byte[aSrc.getStride()];
            int from = 0;
            int to = 0;
            // The source stride is used as the row length for both buffers.
            int size = aSrc.getStride();
            for (int i = 0; i < aSrc.getHeight(); i++) {
                System.arraycopy(aSrc.getScan0().getBuffer(), from, scanline, 0, size);
                System.arraycopy(scanline, 0, aDest.getScan0().getBuffer(), to, size);
                from += size;
                to += size;
            }
        } finally {
            // Each lock is released only if it was taken, so a failure in the second lockBits
            // still unlocks the first.
            if (aSrc != null) {
                bmp.unlockBits(aSrc);
            }

            if (aDest != null) {
                res.unlockBits(aDest);
            }

        }
        return res;
    }
}
