/*
 * Picks the format from the leading magic bytes. For JPEG, PNG, TIFF and BMP it also reads the
 * resolution from the header, converted to dots per inch in setResolution. A read past the end of
 * the data throws, and parse catches it, so truncated data keeps whatever was found before that
 * point.
 */
package com.aspose.tasks.private_.images;

import com.aspose.tasks.private_.imaging.ImageFormat;

/**
 * The format and resolution that the first bytes of encoded image data give: the JFIF segment of
 * a JPEG, the pHYs chunk of a PNG, the resolution tags of a TIFF and the BMP info header.
 */
public final class ImageHeader {
    private final byte[] data;
    private ImageFormat format;
    private float horizontalResolution;
    private float verticalResolution;
    /** A resolution field is present, but gives only the aspect ratio. */
    private boolean aspectOnly;

    private ImageHeader(byte[] data) {
        this.data = data;
    }

    public static ImageHeader parse(byte[] data) {
        ImageHeader header = new ImageHeader(data);
        try {
            header.read();
        } catch (IndexOutOfBoundsException e) {
            // truncated data: what was read before stands
        }
        return header;
    }

    /** True when the data gives no resolution in absolute units. */
    public boolean isResolutionUnknown() {
        // Also true when only an aspect ratio was found, because setResolution then leaves both
        // values at 0.
        return horizontalResolution <= 0 || verticalResolution <= 0;
    }

    /** True when the data has a resolution field that gives only the aspect ratio. */
    public static boolean ignoresResolution(byte[] data) {
        return parse(data).aspectOnly;
    }

    /** The format, or null when the data is none of JPEG, PNG, TIFF, BMP and GIF. */
    public ImageFormat getFormat() {
        return format;
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    private void read() {
        if (u16(0, false) == 0xFFD8) {
            format = ImageFormat.getJpeg();
            // Each segment is 0xFF, a marker and a big-endian length that counts itself, up to the
            // start of scan. In JFIF, the units are at +11 and the densities at +12 and +14; units
            // 2 means per centimetre, so 38 gives 96.52 dpi.
            for (int pos = 2; u8(pos) == 0xFF && u8(pos + 1) != 0xDA; pos += 2 + u16(pos + 2, false)) {
                if (u16(pos, false) == 0xFFE0 && u32(pos + 4, false) == 0x4A464946) { // "JFIF"
                    setResolution(u8(pos + 11), u16(pos + 12, false), u16(pos + 14, false), u8(pos + 11) == 2 ? 2.54f : 1f);
                    break;
                }
            }
        } else if (u32(0, false) == 0x89504E47) {
            format = ImageFormat.getPng();
            // A chunk is a length, a type, the data and a CRC, hence the step of 12 plus length.
            // pHYs gives pixels per metre with unit byte 1, so 2835 becomes about 72 dpi.
            for (int pos = 8; u32(pos + 4, false) != 0x49444154; pos += 12 + u32(pos, false)) { // up to IDAT
                if (u32(pos + 4, false) == 0x70485973) { // pHYs, per metre
                    setResolution(u8(pos + 16), u32(pos + 8, false), u32(pos + 12, false), 0.0254f);
                }
            }
        } else if (u32(0, false) == 0x49492A00 || u32(0, false) == 0x4D4D002A) {
            format = ImageFormat.getTiff();
            readTiff(data[0] == 0x49);
        } else if (u16(0, false) == 0x424D) {
            format = ImageFormat.getBmp();
            // Reads little-endian pixels per metre at offsets 38 and 42; 3780 gives about 96 dpi.
            setResolution(1, u32(38, true), u32(42, true), 0.0254f);
        } else if (u32(0, false) == 0x47494638) {
            format = ImageFormat.getGif();
        }
    }

    private void readTiff(boolean le) {
        int ifd = u32(4, le);
        float x = 0;
        float y = 0;
        int unit = 2;
        for (int i = 0, n = u16(ifd, le); i < n; i++) {
            // Each entry is a tag, a type, a count and a value or offset. The resolutions are
            // rationals stored at that offset; the unit is a short held inside the entry.
            int entry = ifd + 2 + i * 12;
            int value = u32(entry + 8, le);
            switch (u16(entry, le)) {
                case 282:
                    x = (float) u32(value, le) / u32(value + 4, le);
                    break;
                case 283:
                    y = (float) u32(value, le) / u32(value + 4, le);
                    break;
                case 296:
                    unit = u16(entry + 8, le);
                    break;
                default:
                    break;
            }
        }
        // Nothing is set when no XResolution was found. Unit 1 has no absolute unit, so only the
        // aspect ratio is kept; unit 3 means centimetres; a missing unit tag leaves the inch
        // default.
        if (x > 0) {
            setResolution(unit == 1 ? 0 : 1, x, y, unit == 3 ? 2.54f : 1f);
        }
    }

    /** unit 0 means aspect ratio only; otherwise values are per unit, and toInch converts. */
    private void setResolution(int unit, float x, float y, float toInch) {
        aspectOnly = unit == 0;
        if (!aspectOnly) {
            horizontalResolution = x * toInch;
            verticalResolution = y * toInch;
        }
    }

    private int u8(int pos) {
        return data[pos] & 0xFF;
    }

    private int u16(int pos, boolean le) {
        return le ? u8(pos) | u8(pos + 1) << 8 : u8(pos) << 8 | u8(pos + 1);
    }

    private int u32(int pos, boolean le) {
        return le ? u16(pos, true) | u16(pos + 2, true) << 16 : u16(pos, false) << 16 | u16(pos + 2, false);
    }
}
