/*
 * Assembles four bytes pulled from the wrapped Stream into an int, low byte first, then returns
 * that int as an unsigned value or as a float. The same four-byte buffer is reused by every read.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;

/**
 * Reads little-endian values from a stream.
 */
public class BinaryReader {
    private final Stream stream;
    private final byte[] buffer = new byte[4];

    public BinaryReader(Stream stream) {
        this.stream = stream;
    }

    public long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt32());
    }

    private int readInt32() {
        // A stream may return fewer bytes than asked for, so reading repeats until four have
        // arrived; a return of 0 or less means the data ended first.
        for (int read = 0; read < 4; ) {
            int n = stream.read(buffer, read, 4 - read);
            if (n <= 0) {
                throw new InvalidOperationException("Unable to read beyond the end of the stream.");
            }
            read += n;
        }
        // The top byte needs no mask, because shifting by 24 pushes its sign bits out. Bytes 01 00
        // 00 80 give 0x80000001, which readUInt32 returns as 2147483649.
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF) << 16 | buffer[3] << 24;
    }
}
