/*
 * Static conversions of a memory stream or a GUID to a byte array.
 */
package com.aspose.tasks.private_.util;

import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.Guid;

import java.util.HexFormat;

public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }

    /** The whole content of the stream, whatever its position. */
    public static byte[] fromStream(MemoryStream stream) {
        return stream.toArray();
    }

    /** The 16 bytes of the GUID in the order its text shows them (not the mixed-endian .NET order). */
    public static byte[] fromGuid(Guid guid) {
        // Dashes are dropped and each pair of hex digits becomes one byte, so 32 digits give 16
        // bytes; HexFormat throws IllegalArgumentException on an odd digit count or a non-hex
        // character.
        return HexFormat.of().parseHex(guid.toString().replace("-", ""));
    }
}
