/*
 * Holds the BufferedImage, pixel format number, raw format and resolution that Bitmap fills in and
 * Graphics reads through package-private fields. fromStream decodes by building a Bitmap. save
 * runs the other way: it chooses an ImageIO writer by the codec's format name, converts to 24bpp
 * for JPEG, applies quality or TIFF compression, writes the resolution into format-specific
 * metadata, and then copies the encoded bytes to the target Stream.
 */
package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.imaging.ColorPalette;
import com.aspose.tasks.private_.imaging.Encoder;
import com.aspose.tasks.private_.imaging.EncoderParameter;
import com.aspose.tasks.private_.imaging.EncoderParameters;
import com.aspose.tasks.private_.imaging.ImageCodecInfo;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.System.IDisposable;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

/**
 * An image over a BufferedImage, with a .NET pixel format number: 137224 24bpp RGB, 139273 32bpp
 * RGB, 2498570 32bpp ARGB, 925707 32bpp PARGB (bytes B, G, R[, A]), 196865, 197634 and 198659 1, 4
 * and 8 bpp indexed.
 */
public abstract class Image implements IDisposable {
    /** javax.imageio TIFF compression names by .NET EncoderValue. */
    private static final String[] TIFF_COMPRESSION = {null, null, "LZW", "CCITT T.4", "CCITT T.6", "CCITT RLE"};

    /**
     * Package-private so Bitmap and Graphics reach the pixels directly. Size, pixel and save calls
     * all read it.
     */
    BufferedImage image;
    /**
     * Bitmap's constructors keep this in step with the layout of image.
     */
    int pixelFormat;
    /**
     * Images that were not decoded from a stream report the memory-bitmap format.
     */
    ImageFormat rawFormat = ImageFormat.getMemoryBmp();
    /**
     * Both resolutions stay at 96 dpi until a decoded header or setResolution changes them, and
     * save writes them out.
     */
    float horizontalResolution = 96f;
    float verticalResolution = 96f;

    /** Decodes an image; throws FormatException for data javax.imageio cannot read. */
    public static Image fromStream(Stream stream) {
        // The stream is read to its end, and the result is always a Bitmap.
        return new Bitmap(stream);
    }

    public static boolean isAlphaPixelFormat(int pixelFormat) {
        // Example: 2498570 is 0x26200A and 925707 is 0xE200B, and both have the 0x40000 bit set.
        // 137224 (0x21808), 139273 (0x22009) and the indexed formats do not.
        return (pixelFormat & 0x40000) != 0;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public ImageFormat getRawFormat() {
        return rawFormat;
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    /** The colours of an indexed image; empty for other formats. */
    public ColorPalette getPalette() {
        IndexColorModel model = image.getColorModel() instanceof IndexColorModel
                ? (IndexColorModel) image.getColorModel() : null;
        // With a non-indexed model, entries is empty, so the loop never touches the null model.
        StrokeStyle[] entries = new StrokeStyle[model == null ? 0 : model.getMapSize()];
        int flags = 0;
        for (int i = 0; i < entries.length; i++) {
            entries[i] = StrokeStyle.fromValue(model.getRGB(i));
            // flags becomes 1 once any entry has alpha below 255, and stays 0 otherwise.
            flags |= model.getAlpha(i) < 255 ? 1 : 0;
        }
        return new ColorPalette(entries, flags);
    }

    /**
     * Encodes the image with the codec's format, writing its resolution. Parameters: QUALITY for
     * JPEG, COMPRESSION for TIFF. JPEG drops the alpha channel.
     */
    public void save(Stream stream, ImageCodecInfo encoder, EncoderParameters encoderParams) {
        String format = encoder.getFormat().getName();
        // next() throws NoSuchElementException when ImageIO has no writer for the name.
        ImageWriter writer = ImageIO.getImageWritersByFormatName(format).next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        BufferedImage img = image;
        // The JPEG writer gets a 3-byte BGR copy of any other layout, which drops alpha. Other
        // formats write the image as stored.
        if (format.equals("jpeg") && img.getType() != BufferedImage.TYPE_3BYTE_BGR) {
            img = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_3BYTE_BGR);
            img.setRGB(0, 0, getWidth(), getHeight(), image.getRGB(0, 0, getWidth(), getHeight(), null, 0, getWidth()), 0, getWidth());
        }
        // A null parameter set and null entries are both skipped.
        for (EncoderParameter p : encoderParams == null ? new EncoderParameter[0] : encoderParams.getParam()) {
            if (p != null && p.getEncoder() == Encoder.QUALITY) {
                // ImageWriteParam accepts a quality only in explicit mode, so the mode comes
                // first. Example: value 75 becomes quality 0.75.
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionQuality(p.getValue() / 100f);
            } else if (p != null && p.getEncoder() == Encoder.COMPRESSION) {
                // Value 6 turns compression off. Any other value selects a type by index into
                // TIFF_COMPRESSION, so 2 writes LZW.
                param.setCompressionMode(p.getValue() == 6 ? ImageWriteParam.MODE_DISABLED : ImageWriteParam.MODE_EXPLICIT);
                if (p.getValue() != 6) {
                    param.setCompressionType(TIFF_COMPRESSION[(int) p.getValue()]);
                }
            }
        }
        // Built for the image actually written, which is the converted copy for JPEG.
        IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(img), param);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            // the standard tree loses the densities of JFIF and pHYs, so they are set natively
            if (format.equals("jpeg")) {
                IIOMetadataNode tree = (IIOMetadataNode) metadata.getAsTree("javax_imageio_jpeg_image_1.0");
                IIOMetadataNode jfif = (IIOMetadataNode) tree.getElementsByTagName("app0JFIF").item(0);
                // resUnits 1 means dots per inch. Example: 96.4 dpi is stored as 96.
                jfif.setAttribute("resUnits", "1");
                jfif.setAttribute("Xdensity", Integer.toString(Math.round(horizontalResolution)));
                jfif.setAttribute("Ydensity", Integer.toString(Math.round(verticalResolution)));
                metadata.setFromTree("javax_imageio_jpeg_image_1.0", tree);
            } else if (format.equals("png")) {
                IIOMetadataNode phys = new IIOMetadataNode("pHYs");
                // pHYs counts pixels per metre. Example: 96 / 0.0254 = 3779.5, stored as 3780.
                phys.setAttribute("pixelsPerUnitXAxis", Integer.toString(Math.round(horizontalResolution / 0.0254f)));
                phys.setAttribute("pixelsPerUnitYAxis", Integer.toString(Math.round(verticalResolution / 0.0254f)));
                phys.setAttribute("unitSpecifier", "meter");
                IIOMetadataNode root = new IIOMetadataNode("javax_imageio_png_1.0");
                root.appendChild(phys);
                metadata.mergeTree("javax_imageio_png_1.0", root);
            } else if (metadata != null && metadata.isStandardMetadataFormatSupported()) {
                IIOMetadataNode dimension = new IIOMetadataNode("Dimension");
                dimension.appendChild(pixelSize("HorizontalPixelSize", horizontalResolution));
                dimension.appendChild(pixelSize("VerticalPixelSize", verticalResolution));
                IIOMetadataNode root = new IIOMetadataNode("javax_imageio_1.0");
                root.appendChild(dimension);
                metadata.mergeTree("javax_imageio_1.0", root);
            }
            writer.setOutput(ios);
            writer.write(null, new IIOImage(img, null, metadata), param);
        } catch (IOException e) {
            // Encoding failures leave as unchecked exceptions, and the finally block disposes the
            // writer either way.
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        // Runs after closing ios has flushed every encoded byte into out, so stream receives the
        // whole file in one write. A failed encode writes nothing.
        stream.write(out.toByteArray(), 0, out.size());
    }

    /** Millimetres per pixel at the given dots per inch. */
    private static IIOMetadataNode pixelSize(String name, float dpi) {
        IIOMetadataNode node = new IIOMetadataNode(name);
        // Example: 96 dpi gives 25.4 / 96, about 0.2646 mm per pixel.
        node.setAttribute("value", Float.toString(25.4f / dpi));
        return node;
    }

    @Override
    public void dispose() {
        // Drops only the reference to the pixels. Every member that reads image needs it, so the
        // object is not used after this call.
        image = null;
    }
}
