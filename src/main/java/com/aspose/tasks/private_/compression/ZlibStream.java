/*
 * Differs from DeflateStream only by passing nowrap false, so the Deflater adds the zlib wrapper;
 * levels and closing behave the same.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.io.Stream;

/**
 * A DeflateStream that writes the zlib wrapper (RFC 1950): header and Adler-32 checksum.
 */
public class ZlibStream extends DeflateStream {
    public ZlibStream(Stream stream, int level, boolean leaveOpen) {
        super(stream, level, leaveOpen, false);
    }
}
