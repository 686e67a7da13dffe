/*
 * Checks that image bytes are well-formed JPEG, PNG or TIFF, and re-encodes anything else.
 * normalizeImage returns data untouched when the detected type passes its structural check: a JPEG
 * with an APP marker before its frame header, a PNG running from IHDR to IEND, or a TIFF its
 * reader accepts. Otherwise it decodes the bytes into a RasterImage and encodeImage writes them
 * back out, giving an empty array when decoding throws FormatException.
 */
package com.aspose.tasks.private_.xps;

import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.util.ByteArrays;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.imaging.ImageTypeDetector;
import com.aspose.tasks.private_.imaging.TiffReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.support.RasterImage;

public class ImageConverter {
    public static byte[] encodeImage(RasterImage image) {
        MemoryStream ms = new MemoryStream();

        // Format codes 8, 4 and 5 are saved in their own format, code 7 is saved as code 5, and
        // any other code falls back to JPEG at quality 100.
        switch (image.getImageFormat()) {
            case 8:
            case 4:
            case 5:
                image.saveToFormat(ms, image.getImageFormat());
                break;
            case 7:
                image.saveToFormat(ms, 5);
                break;
            default:
                image.saveJpeg(ms, 100);
                break;
        }

        return ByteArrays.fromStream(ms);
    }

    public static byte[] normalizeImage(byte partData[]) {
        // Bytes that pass the check come back as the same array, not a copy.
        if (isValidImage(partData))
            return partData;

        try {
            RasterImage image = new RasterImage(partData);
            try {
                return encodeImage(image);
            } finally {
                if (image != null)
                    image.dispose();
            }
        } catch (FormatException e) {
            return ByteArrays.EMPTY;
        }
    }


    private static boolean isValidImage(final byte partData[]) {
        // A detected type with no structural check here counts as invalid and leads to
        // re-encoding.
        switch (ImageTypeDetector.detect(partData)) {
            case 4:
                return isJpeg(partData);
            case 5:
                return isPng(partData);
            case 8:
                return isTiff(partData);
            default:
                return false;
        }

    }

    public static boolean isJpeg(byte[] imageData) {
        // Callers must pass data that already has a JPEG signature, as isValidImage does after
        // detection.
        ErrorHandler.assertTrue(ImageTypeDetector.isJpeg(imageData));

        MemoryStream inputStream = new MemoryStream(imageData);

        try {
            DataReader reader = new DataReader(inputStream);
            reader.readUInt16(); // Magic number
            int marker = reader.readUInt16();
            while (true) {
                // Reaching a frame header before any of the APP markers below rejects the file.
                if ((marker & 0xFFFF & 0xFFF0) == 0xFFC0 && (marker & 0xFFFF) != 0xFFC4 && (marker & 0xFFFF) != 0xFFCC) // SOFn markers FFC0..FFCF, except FFC4 (DHT) and FFCC (DAC)
                    return false;
                if (marker == 65504    // APP0 (JFIF)
                    || marker == 65505 // APP1 (Exif)
                    || marker == 65506 // APP2
                    || marker == 65517 // APP13 (Photoshop)
                    || marker == 65518) // APP14
                    return true;
                // Segment lengths count their own two bytes, so a segment of length 16 skips 14
                // more bytes to reach the next marker.
                int marLen = reader.readUInt16() & 0xFFFF;
                inputStream.seek(marLen - 2, 1);
                marker = reader.readUInt16();
            }
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }

    public static boolean isPng(byte[] imageData) {
        ErrorHandler.assertTrue(ImageTypeDetector.isPng(imageData));

        MemoryStream inputStream = new MemoryStream(imageData);
        try {
            DataReader reader = new DataReader(inputStream);

            final int staticHeaderLen = 8;
            inputStream.setPosition(staticHeaderLen);
            String firstBlockType = "";
            String lastBlockType = "";
            boolean isFirstBlock = true;
            // Loops while at least 8 bytes remain for a chunk's length and type fields.
            while (inputStream.getPosition() <= inputStream.getLength() - 8L) {
                long chunkLen = reader.readUInt32();
                String blockType = StringHelper.fromBytes(reader.readBytes(4));
                if (isFirstBlock) {
                    firstBlockType = blockType;
                    isFirstBlock = false;
                }
                lastBlockType = blockType;
                // Skips the chunk data plus its 4-byte CRC; the mask reads the length as unsigned,
                // and an IEND of length 0 skips only the CRC.
                inputStream.seek((chunkLen & 0xFFFFFFFFL) + 4L, 1);
            }

            // A file with no chunks leaves both types empty and is rejected.
            return "IHDR".equals(firstBlockType) && "IEND".equals(lastBlockType);
        } finally {
            if (inputStream != null)
                inputStream.dispose();
        }
    }

    public static boolean isTiff(byte[] imageData) {
        ErrorHandler.assertTrue(ImageTypeDetector.isTiff(imageData));
        
        TiffReader tiffReader = new TiffReader(imageData);
        // Validity is decided entirely by TiffReader.
        return tiffReader.isValid();
    }

}
