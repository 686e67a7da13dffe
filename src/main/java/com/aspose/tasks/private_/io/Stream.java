/*
 * Declares read and write as abstract and gives the seeking operations defaults that throw
 * NotSupportedException, so only seekable subclasses override getPosition, setPosition, getLength
 * and seek. close does nothing here and dispose calls it, so a subclass releases its resources by
 * overriding close alone.
 */
package com.aspose.tasks.private_.io;

import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.ms.System.IDisposable;

/**
 * A sequence of bytes, like .NET's Stream. read returns the number of bytes read, 0 at the end
 * of the data. Position, length and seek are only supported by seekable streams.
 */
public abstract class Stream implements IDisposable {
    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public long getPosition() {
        throw new NotSupportedException();
    }

    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    public long getLength() {
        throw new NotSupportedException();
    }

    /** origin: 0 = from the start, 1 = from the current position, 2 = from the end. */
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    public void close() {
    }

    @Override
    public void dispose() {
        close();
    }
}
