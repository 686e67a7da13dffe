/*
 * Sends each write through a java.util.zip.Deflater and copies the compressed output to the base
 * stream via an 8 KB buffer. close finishes the data, frees the Deflater and, unless leaveOpen is
 * set, disposes the base stream.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.io.Stream;

import java.util.zip.Deflater;

/**
 * A write-only stream that deflates what is written to it into the base stream (raw deflate data,
 * RFC 1951). Disposing it writes the end of the data.
 */
public class DeflateStream extends Stream {
    private final Stream baseStream;
    private final boolean leaveOpen;
    private final Deflater deflater;
    private final byte[] buffer = new byte[8192];

    /** level is a .NET CompressionLevel: 0 optimal, 1 fastest, 2 no compression. */
    public DeflateStream(Stream stream, int level, boolean leaveOpen) {
        this(stream, level, leaveOpen, true);
    }

    DeflateStream(Stream stream, int level, boolean leaveOpen, boolean nowrap) {
        this.baseStream = stream;
        this.leaveOpen = leaveOpen;
        // Level 1 maps to fastest, 2 to stored blocks, and 0 or any other value to zlib's default
        // level.
        this.deflater = new Deflater(level == 1 ? Deflater.BEST_SPEED
                : level == 2 ? Deflater.NO_COMPRESSION : Deflater.DEFAULT_COMPRESSION, nowrap);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        deflater.setInput(buffer, offset, count);
        // needsInput turns true once the Deflater has taken all of this input, so draining until
        // then makes room. Some output can stay inside the Deflater until close.
        while (!deflater.needsInput()) {
            drain();
        }
    }

    @Override
    public void close() {
        // The finished() check makes a second close do nothing.
        if (!deflater.finished()) {
            deflater.finish();
            while (!deflater.finished()) {
                drain();
            }
            deflater.end();
            if (!leaveOpen) {
                baseStream.dispose();
            }
        }
    }

    private void drain() {
        int n = deflater.deflate(buffer);
        baseStream.write(buffer, 0, n);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }
}
