/*
 * Keeps the bytes in one array, with a length for how much of it holds data and a position for the
 * next read or write. Reads copy out of the array up to the length. Writes copy in, growing the
 * array only when the stream was made empty, and push the length forward. Seeking only moves the
 * position.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.Exceptions.NotSupportedException;

import java.util.Arrays;

/**
 * A seekable stream over a byte array. A stream made empty grows as it is written; one made over
 * a given array writes into that array and cannot grow past it.
 */
public class MemoryStream extends Stream {
    private byte[] buffer;
    /**
     * Bytes of data held; this is at most buffer.length, since the array may have spare room after
     * it grows.
     */
    private int length;
    /**
     * May pass the length after setPosition or seek; reads there return 0.
     */
    private int position;
    private final boolean expandable;
    private final boolean writable;

    public MemoryStream() {
        this.buffer = new byte[0];
        this.expandable = true;
        this.writable = true;
    }

    public MemoryStream(byte[] buffer) {
        this(buffer, true);
    }

    public MemoryStream(byte[] buffer, boolean writable) {
        this.buffer = buffer;
        this.length = buffer.length;
        this.expandable = false;
        this.writable = writable;
    }

    @Override
    public int read(byte[] target, int offset, int count) {
        // Count is clipped to the bytes left, so a position at or past the length gives 0 and
        // never a negative number.
        int n = Math.max(0, Math.min(count, length - position));
        if (n == 0) {
            return 0;
        }
        System.arraycopy(buffer, position, target, offset, n);
        position += n;
        return n;
    }

    @Override
    public void write(byte[] source, int offset, int count) {
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        int end = position + count;
        if (end > buffer.length) {
            if (!expandable) {
                throw new NotSupportedException("Memory stream is not expandable.");
            }
            // Grows to the largest of the needed end, 256 and double the old size: an empty stream
            // written 10 bytes gets 256, and a full 300-byte one written up to 700 gets 700.
            // Unwritten room stays zero, so a gap left by seeking past the end reads as zeros.
            buffer = Arrays.copyOf(buffer, Math.max(end, Math.max(256, buffer.length * 2)));
        }
        System.arraycopy(source, offset, buffer, position, count);
        position = end;
        // Writing inside existing data never shrinks the length.
        length = Math.max(length, end);
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public void setPosition(long value) {
        position = (int) value;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long seek(long offset, int origin) {
        // Origins are as in Stream.seek: with length 100, seek(-10, 2) moves to 90.
        position = (int) (offset + (origin == 0 ? 0 : origin == 1 ? position : length));
        return position;
    }

    /** A copy of the bytes written, whatever the position. */
    public byte[] toArray() {
        return Arrays.copyOf(buffer, length);
    }
}
