/*
 * Leaves all text handling to UInt64Parser, then checks that the result fits 16 bits and returns
 * it as an int.
 */
package com.aspose.tasks.private_.numbers;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.NumberFormatInfo;

/**
 * Parses unsigned 16-bit text (0 to 65535) under the NumberStyles flags UInt64Parser reads.
 */
public final class CharParser {
    private CharParser() {
    }

    public static int parse(String s, int styles, NumberFormatInfo info) {
        long value = UInt64Parser.parse(s, styles, info);
        // The comparison is unsigned because hex "FFFFFFFFFFFFFFFF" comes back as -1, which a
        // signed test would let through.
        if (Long.compareUnsigned(value, 0xFFFF) > 0) {
            throw new OverflowException("Value was either too large or too small for a UInt16.");
        }
        return (int) value;
    }
}
