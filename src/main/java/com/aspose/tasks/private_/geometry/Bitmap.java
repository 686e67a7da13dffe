/*
 * Keeps the pixels in a BufferedImage whose layout matches the .NET pixel format number. A bitmap
 * is built empty, converted from another image, or decoded from a stream. lockBits hands out the
 * raw byte buffer: directly when the whole bitmap is asked for in its own format, and otherwise
 * through a converted copy whose unlock action, run by unlockBits, writes changes back. Every
 * conversion between layouts goes through copyPixels as ARGB ints.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.images.ImageHeader;
import com.aspose.tasks.private_.imaging.BitmapData;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.FormatException;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.ComponentSampleModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.IndexColorModel;
import java.awt.image.MultiPixelPackedSampleModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class Bitmap extends Image {
    /** The default palette of 4 bpp bitmaps. */
    private static final int[] PALETTE16 = {0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF800080,
            0xFF008080, 0xFF808080, 0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF};

    /**
     * Width and height must be positive, since BufferedImage and Raster reject sizes of zero or
     * less.
     */
    public Bitmap(int width, int height, int pixelFormat) {
        this.pixelFormat = pixelFormat;
        switch (pixelFormat) {
            case 137224:
                image = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
                break;
            // 32bpp RGB uses four bytes per pixel, with B at offset 0, G at 1 and R at 2, and the
            // fourth byte of each pixel unused.
            case 139273:
                image = interleaved(width, height, new int[] {2, 1, 0}, false);
                break;
            // The two alpha formats share the B, G, R, A byte layout and differ only in whether
            // the colour model is premultiplied.
            case 2498570:
            case 925707:
                image = interleaved(width, height, new int[] {2, 1, 0, 3}, pixelFormat == 925707);
                break;
            case 196865:
                image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
                break;
            case 197634:
                // 4bpp packs two pixels per byte and uses the fixed 16-entry palette.
                image = indexed(width, height, 4, new IndexColorModel(4, 16, PALETTE16, 0, false, -1, DataBuffer.TYPE_BYTE));
                break;
            case 198659:
                image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
                break;
            default:
                throw new ArgumentException("Parameter is not valid.");
        }
    }

    /** A 32bpp ARGB copy. */
    public Bitmap(Image original) {
        // Builds an empty 32bpp ARGB bitmap of the same size, then converts every pixel.
        // Resolution and raw format keep their defaults of 96 dpi and memory bitmap.
        this(original.getWidth(), original.getHeight(), 2498570);
        copyPixels(original.image, image);
    }

    /**
     * Decodes the stream from its position: indexed images keep their palette and indices, images
     * with alpha become 32bpp ARGB and all others 24bpp RGB.
     */
    public Bitmap(Stream stream) {
        // The whole stream is read into memory because the bytes are parsed twice, by ImageIO and
        // by ImageHeader. The loop ends when read returns 0 or less.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = stream.read(buffer, 0, buffer.length)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] data = bytes.toByteArray();
        BufferedImage decoded;
        try {
            decoded = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            decoded = null;
        }
        // A reader exception and a format with no ImageIO reader (read returns null) both end in
        // this FormatException.
        if (decoded == null) {
            throw new FormatException("Parameter is not valid.");
        }
        ImageHeader header = ImageHeader.parse(data);
        rawFormat = header.getFormat();
        if (!header.isResolutionUnknown()) {
            setResolution(header.getHorizontalResolution(), header.getVerticalResolution());
        }
        int bits = decoded.getColorModel().getPixelSize();
        if (decoded.getColorModel() instanceof IndexColorModel && bits <= 8) {
            // Example: a 1-bit palette gives 196865, a 2-bit one is stored as 4bpp (197634), and 5
            // to 8 bits give 198659.
            pixelFormat = bits == 1 ? 196865 : bits <= 4 ? 197634 : 198659;
            image = indexed(decoded.getWidth(), decoded.getHeight(), bits == 1 ? 1 : bits <= 4 ? 4 : 8,
                    (IndexColorModel) decoded.getColorModel());
            // setRect copies raw samples, which are palette indices and not colours, so the copied
            // palette has to keep the source's order.
            image.getRaster().setRect(decoded.getRaster());
        } else {
            // Any other model, including indexed ones above 8 bits, is converted through ARGB into
            // 32bpp ARGB when it has alpha and into 24bpp RGB when it does not.
            pixelFormat = decoded.getColorModel().hasAlpha() ? 2498570 : 137224;
            image = new Bitmap(decoded.getWidth(), decoded.getHeight(), pixelFormat).image;
            copyPixels(decoded, image);
        }
    }

    public void setResolution(float xDpi, float yDpi) {
        horizontalResolution = xDpi;
        verticalResolution = yDpi;
    }

    public StrokeStyle getPixel(int x, int y) {
        // Returns the pixel as a non-premultiplied ARGB int read through the colour model,
        // whatever the storage format.
        return StrokeStyle.fromValue(image.getRGB(x, y));
    }

    /** Indexed bitmaps take the nearest palette colour. */
    public void setPixel(int x, int y, StrokeStyle color) {
        image.setRGB(x, y, color.toArgb());
    }

    /**
     * Locks rect in the given pixel format. The whole bitmap in its own format gives the live
     * buffer; otherwise a converted copy, which unlocking writes back for mode 2 (write) or 3.
     */
    public BitmapData lockBits(IntRect rect, int mode, int format) {
        // Example: a 100 x 50 24bpp bitmap locked whole as 137224 returns its own array with
        // stride 300. Locking it as 2498570 returns a copy's array with stride 400.
        int x = rect.getX();
        int y = rect.getY();
        int w = rect.getWidth();
        int h = rect.getHeight();
        if (format == pixelFormat && x == 0 && y == 0 && w == getWidth() && h == getHeight()) {
            // 1 and 4 bpp rasters pack several pixels into a byte, so their stride comes from the
            // multi-pixel packed model. All other formats use a component model.
            int stride = image.getSampleModel() instanceof ComponentSampleModel
                    ? ((ComponentSampleModel) image.getSampleModel()).getScanlineStride()
                    : ((MultiPixelPackedSampleModel) image.getSampleModel()).getScanlineStride();
            // The buffer is the raster's own backing array, so writes show up in the image at once
            // and no unlock action is needed.
            return new BitmapData(w, h, stride, format, ((DataBufferByte) image.getRaster().getDataBuffer()).getData(), null);
        }
        Bitmap copy = new Bitmap(w, h, format);
        copyPixels(image.getSubimage(x, y, w, h), copy.image);
        // The copy is exactly w x h in the requested format, so this call always takes the
        // whole-image branch and yields the copy's live buffer and stride.
        BitmapData bits = copy.lockBits(new IntRect(0, 0, w, h), mode, format);
        return new BitmapData(w, h, bits.getStride(), format, bits.getScan0().getBuffer(),
                (mode & 2) == 0 ? null : () -> copyPixels(copy.image, image.getSubimage(x, y, w, h)));
    }

    public void unlockBits(BitmapData data) {
        if (data.getUnlock() != null) {
            data.getUnlock().run();
        }
    }

    /**
     * Converts every pixel of from into the top-left corner of to, which must be at least as
     * large. Indexed targets pick colours through their colour model.
     */
    private static void copyPixels(BufferedImage from, BufferedImage to) {
        int w = from.getWidth();
        to.setRGB(0, 0, w, from.getHeight(), from.getRGB(0, 0, w, from.getHeight(), null, 0, w), 0, w);
    }

    private static BufferedImage interleaved(int width, int height, int[] bandOffsets, boolean premultiplied) {
        // Four band offsets mean alpha. The raster always spends four bytes per pixel (scanline
        // stride width * 4), even for three bands.
        boolean alpha = bandOffsets.length == 4;
        ComponentColorModel model = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_sRGB), alpha, premultiplied,
                alpha ? Transparency.TRANSLUCENT : Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, width, height, width * 4, 4, bandOffsets, null);
        return new BufferedImage(model, raster, premultiplied, null);
    }

    private static BufferedImage indexed(int width, int height, int bits, IndexColorModel palette) {
        // The source palette is copied into a new model of the given depth with alpha kept. An
        // 8-bit depth uses one byte per pixel, and 1 or 4 bits use a packed raster.
        int[] colors = new int[palette.getMapSize()];
        palette.getRGBs(colors);
        IndexColorModel model = new IndexColorModel(bits, colors.length, colors, 0, true, -1, DataBuffer.TYPE_BYTE);
        WritableRaster raster = bits == 8 ? Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, width, height, 1, null)
                : Raster.createPackedRaster(DataBuffer.TYPE_BYTE, width, height, 1, bits, null);
        return new BufferedImage(model, raster, false, null);
    }
}
