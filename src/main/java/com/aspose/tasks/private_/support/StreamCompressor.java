package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.compression.DeflateStream;
import com.aspose.tasks.private_.compression.ZlibStream;

/**
 * Compresses data stream with the specified compression method.
 */
public class StreamCompressor {
    /**
     * Compresses specified source data with the given compression method
     * and returns the number of bytes written to the destination.
     */
    public static int writeCompressed(byte[] sourceBuffer, int offset, int length, Stream destination, int compressionMethod) {
        // Position before writing; the difference afterwards is the compressed size, so 100 before
        // and 160 after gives 60.
        int initialPosition = (int) destination.getPosition();
        // Both methods are created with level 0.
        Stream compressed = createCompressor(compressionMethod, destination, 0);
        try {
            compressed.write(sourceBuffer, offset, length);
        } finally {
            if (compressed != null) {
                // Disposing flushes the compressor's trailing bytes before the final position is
                // read; the true argument leaves destination open for that read.
                compressed.dispose();
            }
        }
        return (int) destination.getPosition() - initialPosition;
    }

    private static Stream createCompressor(int method, Stream destination, int level) {
        switch (method) {
            case 0:
                return new DeflateStream(destination, level, true);

            case 1:
                return new ZlibStream(destination, level, true);
        }

        // Any method other than 0 (deflate) or 1 (zlib) is rejected.
        throw new InvalidOperationException("Unknown compression method specified.");
    }
}
