package com.aspose.tasks.private_.util;

import com.aspose.tasks.private_.io.MemoryStream;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    /** The whole content of the stream, whatever its position. */
    public static byte[] fromStream(MemoryStream stream) {
        return stream.toArray();
    }
}
