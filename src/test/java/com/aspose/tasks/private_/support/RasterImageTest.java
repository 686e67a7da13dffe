/*
 * Tests RasterImage. It decodes PNG, JPEG, TIFF and GIF bytes, saves in each format, exports pixel
 * data, edits pixels, builds tiles from texture brushes, and restores a saved Graphics state.
 * Images are made with java.awt, encoded through ImageIO, and read back through ImageIO, so the
 * results are checked by an independent decoder. Format codes are the raw integers that the tests
 * expect: 5 for PNG, 4 for JPEG, and 6 or 8 for TIFF. TIFF compression is read from tag 259 in the
 * image metadata.
 */
package com.aspose.tasks.private_.support;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.geometry.Bitmap;
import com.aspose.tasks.private_.geometry.Graphics;
import com.aspose.tasks.private_.geometry.SolidBrush;
import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.geometry.IntRect;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.paint.ImageData;
import com.aspose.tasks.private_.paint.TexturePaintBrush;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import org.junit.jupiter.api.Test;

/**
 * CLEAR has alpha 0 and non-zero RGB, and HALF has alpha 0x80, so the tests can see whether colour
 * survives under transparency.
 */
class RasterImageTest {
    static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, CLEAR = 0x00336699, HALF = 0x80FFFFFF;

    /** 4x2: red row, then blue, blue, clear, half-transparent white. */
    static BufferedImage picture(int type) {
        BufferedImage img = new BufferedImage(4, 2, type);
        int[] argb = {RED, RED, RED, RED, BLUE, BLUE, CLEAR, HALF};
        // The array is row-major with a scan width of 4: the first four entries fill row 0 and the
        // last four fill row 1.
        img.setRGB(0, 0, 4, 2, argb, 0, 4);
        return img;
    }

    static byte[] encode(BufferedImage img, String format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO.write returns false when no writer exists for the format, so the assertion stops
        // a silent empty encoding.
        assertTrue(ImageIO.write(img, format, out));
        return out.toByteArray();
    }

    static byte[] save(RasterImage image, int format) {
        MemoryStream stream = new MemoryStream();
        image.saveToFormat(stream, format);
        return stream.toArray();
    }

    static BufferedImage read(byte[] data) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(data));
    }

    /** The value of a TIFF tag of the first image, read by javax.imageio. */
    static String tiffTag(byte[] data, int tag) throws Exception {
        // The stream is closed by try-with-resources even when no field matches.
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            // The first reader that accepts the stream is used; next() throws if there is none.
            javax.imageio.ImageReader reader = ImageIO.getImageReaders(in).next();
            reader.setInput(in);
            // The tree uses the TIFF plugin's native metadata format, where every tag is a
            // TIFFField element.
            IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(0).getAsTree("javax_imageio_tiff_image_1.0");
            for (int i = 0; i < root.getElementsByTagName("TIFFField").getLength(); i++) {
                IIOMetadataNode field = (IIOMetadataNode) root.getElementsByTagName("TIFFField").item(i);
                if (field.getAttribute("number").equals(Integer.toString(tag))) {
                    // The value is taken from the first child of the field's first child, the
                    // element that holds the tag's value.
                    return ((IIOMetadataNode) field.getFirstChild().getFirstChild()).getAttribute("value");
                }
            }
            // Returns null when the tag is absent, which matches the null expected for mode 0's
            // unused slot.
            return null;
        }
    }

    @Test
    void decodesAndSavesEachFormat() throws Exception {
        RasterImage png = new RasterImage(encode(picture(BufferedImage.TYPE_INT_ARGB), "png"));
        // The PNG gives format 5 and a default horizontal resolution of 96.
        assertEquals(5, png.getImageFormat());
        assertEquals(4, png.getWidth());
        assertEquals(96f, png.getHorizontalResolution());
        assertEquals(4, new RasterImage(encode(picture(BufferedImage.TYPE_INT_RGB), "jpeg")).getImageFormat());
        assertEquals(6, new RasterImage(encode(picture(BufferedImage.TYPE_INT_RGB), "tiff")).getImageFormat());

        BufferedImage back = read(save(png, 5));
        // Saving as PNG keeps the partial alpha of HALF and the hidden RGB of CLEAR exactly.
        assertEquals(HALF, back.getRGB(3, 1));
        assertEquals(CLEAR, back.getRGB(2, 1));
        byte[] jpeg = save(png, 4);
        // Byte 1 of a JPEG is 0xD8, the second byte of its start-of-image marker.
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(2, read(jpeg).getHeight());
        for (int format : new int[] {6, 8}) {
            byte[] tiff = save(png, format);
            assertEquals(BLUE, read(tiff).getRGB(1, 1));
            // In TIFF, compression value 1 means uncompressed and 5 means LZW, so format 8
            // compresses and format 6 does not.
            assertEquals(format == 8 ? "5" : "1", tiffTag(tiff, 259), "compression");
            // the unknown resolution is written as 96 DPI
            assertEquals(96f, new RasterImage(tiff).getHorizontalResolution(), 0.01f);
        }
        // At 150 DPI, JPEG stores 150 / 2.54 ≈ 59 dots per cm, which reads back as about 149.9.
        // PNG stores about 5906 dots per metre, which reads back as about 150.0. Both fall within
        // 0.5.
        for (int format : new int[] {4, 5, 6}) {
            // JPEG keeps dots per centimetre, PNG dots per metre
            assertEquals(150f, new RasterImage(save(new RasterImage(2, 2, 150f, 150f), format)).getVerticalResolution(), 0.5f);
        }
        // Format 1 has no saver and throws rather than writing.
        assertThrows(InvalidOperationException.class, () -> save(png, 1));
        assertThrows(FormatException.class, () -> new RasterImage(new byte[] {1, 2, 3}));
    }

    @Test
    void encodingMapperGivesEachTiffCompression() throws Exception {
        RasterImage image = new RasterImage(encode(picture(BufferedImage.TYPE_INT_RGB), "png"));
        // Index 0 is never read, because the modes run from 1 to 5, and each mode's expected tag
        // value equals the mode.
        String[] compression = {null, "1", "2", "3", "4", "5"};
        for (int mode = 1; mode <= 5; mode++) {
            MemoryStream stream = new MemoryStream();
            image.savePalettized(stream, mode);
            byte[] tiff = stream.toArray();
            assertEquals(compression[mode], tiffTag(tiff, 259), "mode " + mode);
            BufferedImage back = read(tiff);
            // the CCITT modes store black and white: red is dark, the clear pixel light
            int expected = mode >= 2 && mode <= 4 ? 0xFF000000 : RED;
            // In modes 2 to 4 the red pixel at (0,0) reads back as black, and in the other modes
            // it stays red.
            assertEquals(expected, back.getRGB(0, 0), "mode " + mode);
        }
    }

    @Test
    void givesImageDataAsRgbAndAlphaOrIndices() throws Exception {
        RasterImage png = new RasterImage(encode(picture(BufferedImage.TYPE_INT_ARGB), "png"));
        ImageData data = png.toImageData(false, false);
        // Eight pixels at 3 RGB bytes each give 24 bytes.
        assertEquals(24, data.getPixels().length);
        // Bytes 12 to 14 are pixel 4, the first pixel of row 1, which is blue.
        assertArrayEquals(new byte[] {0, 0, (byte) 0xFF}, java.util.Arrays.copyOfRange(data.getPixels(), 12, 15));
        // The alpha array has one byte per pixel, in pixel order.
        assertArrayEquals(new byte[] {-1, -1, -1, -1, -1, -1, 0, (byte) 0x80}, data.getAlpha());
        assertTrue(data.hasTransparency());
        // B, G, R, A bytes when the pixel format is ignored
        assertEquals(32, png.toImageData(true, false).getPixels().length);

        BufferedImage gif = new BufferedImage(10, 1, BufferedImage.TYPE_BYTE_BINARY);
        // Only pixel 0 is set to white, so its bit comes first.
        gif.setRGB(0, 0, 0xFFFFFFFF);
        RasterImage indexed = new RasterImage(encode(gif, "gif"));
        data = indexed.toImageData(false, false);
        assertEquals(1, data.getBitsPerComponent());
        // Ten 1-bit pixels take two bytes. Only the top bit of the first byte is set, and the rest
        // is padding.
        assertArrayEquals(new byte[] {(byte) 0x80, 0}, data.getPixels());
        // Palette entry 1 is the white one.
        assertEquals(0xFF, indexed.getColors()[1].getB());
        // A non-indexed image has no palette, and getColors fails its assertion.
        assertThrows(AssertionError.class, png::getColors);

        // a black image with alpha becomes the gray levels of its inverted alpha
        BufferedImage shade = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        // Alpha 0x40 inverts to 255 − 64 = 191 (0xBF).
        shade.setRGB(0, 0, 0x40000000);
        // With the second flag set, the alpha is folded into the gray levels, so no alpha array is
        // returned.
        data = new RasterImage(encode(shade, "png")).toImageData(false, true);
        assertArrayEquals(new byte[] {(byte) 0xBF, (byte) 0xBF, (byte) 0xBF}, data.getPixels());
        assertEquals(0, data.getAlpha().length);
    }

    @Test
    void extractsRegionsReplacesColoursAndFillsTransparency() throws Exception {
        RasterImage png = new RasterImage(encode(picture(BufferedImage.TYPE_INT_ARGB), "png"));
        // The rectangle covers row 1, columns 0 and 1, which are both blue, so the region is 2
        // wide.
        RasterImage region = png.extractRegion(new IntRect(0, 1, 2, 1));
        assertEquals(2, region.getWidth());
        assertEquals(BLUE, region.getRaster().getPixel(1, 0).toArgb());

        // Only fully transparent pixels take the new RGB, and they keep alpha 0. HALF stays as it
        // was.
        png.fillTransparent(Color.fromArgb(0xFF00FF00));
        assertEquals(0x0000FF00, png.getRaster().getPixel(2, 1).toArgb());
        assertEquals(HALF, png.getRaster().getPixel(3, 1).toArgb());

        // As the next checks show, a pixel passing the predicate becomes fully transparent and a
        // failing one becomes opaque black.
        png.replaceColors(c -> c.getB() == 0xFF);
        Bitmap bitmap = png.getRaster();
        assertEquals(0xFF000000, bitmap.getPixel(0, 0).toArgb());
        assertEquals(0, bitmap.getPixel(0, 1).toArgb());
        // The raster's pixel format must match the one BrushConverterTest uses for its bitmaps.
        assertEquals(2498570, bitmap.getPixelFormat());
    }

    @Test
    void textureBrushGivesItsImageAsItPaints() throws Exception {
        BufferedImage img = new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB);
        int[] red = new int[35];
        java.util.Arrays.fill(red, RED);
        img.setRGB(0, 0, 7, 5, red, 0, 7);
        // The single blue pixel at (1,1) falls inside the bounds set below, at the tile's (0,0).
        img.setRGB(1, 1, BLUE);
        TexturePaintBrush brush = new TexturePaintBrush(encode(img, "png"));
        brush.setBounds(new RectangleF(1, 1, 3, 2));
        brush.setColorRemap(new Color[] {Color.fromArgb(RED), Color.fromArgb(0xFF00FF00)});
        brush.setOpacity(0.5f);
        // A tile built from a brush takes the bounds as its size and applies the remap and the
        // opacity.
        RasterImage tile = new RasterImage(brush);
        assertEquals(3, tile.getWidth());
        assertEquals(2, tile.getHeight());
        assertEquals(0x800000FF, tile.getRaster().getPixel(0, 0).toArgb());
        // Red remapped to green, at half opacity, gives 0x8000FF00.
        assertEquals(0x8000FF00, tile.getRaster().getPixel(1, 0).toArgb());
        // Once the image has been changed, its format is no longer reported as PNG.
        assertNotEquals(5, tile.getImageFormat());
        // the whole image unchanged keeps its format, so a JPEG keeps its bytes
        assertEquals(4, new RasterImage(new TexturePaintBrush(encode(picture(BufferedImage.TYPE_INT_RGB), "jpeg"))).getImageFormat());
    }

    @Test
    void resourceHolderRestoresTheGraphicsItSaved() {
        RasterImage image = new RasterImage(4, 4);
        ResourceHolder holder = new ResourceHolder(image);
        // getHandle gives a Graphics that draws into the image the holder wraps.
        Graphics g = holder.getHandle();
        g.translateTransform(2, 2);
        g.fillRectangle(new SolidBrush(StrokeStyle.fromValue(RED)), 0, 0, 1, 1);
        // The 1 x 1 fill at the origin lands at (2,2) because of the translation.
        assertEquals(RED, image.getRaster().getPixel(2, 2).toArgb());
        holder.release();
        // release resets the transform changed above and clears the handle.
        assertTrue(g.getTransform().isIdentity());
        assertNull(holder.getHandle());
        holder.dispose();
    }
}
