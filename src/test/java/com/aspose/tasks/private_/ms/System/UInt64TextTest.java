package com.aspose.tasks.private_.ms.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.numbers.NumberFormatter;
import com.aspose.tasks.private_.numbers.UInt64Parser;
import org.junit.jupiter.api.Test;

class UInt64TextTest {
    private final NumberFormatInfo info = CultureInfo.getInvariantCulture().getNumberFormat();

    @Test
    void formatsUnsignedAndSigned() {
        assertEquals("18446744073709551615", UInt64.MaxValue.toString());
        assertEquals("1844674407370955161", UInt64.divide(UInt64.MaxValue, new UInt64(10L)).toString());
        assertEquals("FFFFFFFF", NumberFormatter.format("X", -1, info));
        assertEquals("00ff", NumberFormatter.format("x4", 255L, info));
        assertEquals("-00042", NumberFormatter.format("D5", -42, info));
        assertThrows(FormatException.class, () -> NumberFormatter.format("Q", 1, info));
    }

    @Test
    void parsesUnderNumberStyles() {
        assertEquals(42L, UInt64Parser.parse(" +42 ", 7, info));
        assertEquals(255L, UInt64Parser.parse("fF", 515, info));
        assertEquals(-1L, UInt64Parser.parse("18,446,744,073,709,551,615.00", 111, info));
        assertEquals(0L, UInt64Parser.parse("-0", 7, info));
        assertThrows(OverflowException.class, () -> UInt64Parser.parse("-1", 7, info));
        assertThrows(OverflowException.class, () -> UInt64Parser.parse("18446744073709551616", 7, info));
        assertThrows(OverflowException.class, () -> UInt64Parser.parse("1.5", 111, info));
        assertThrows(FormatException.class, () -> UInt64Parser.parse(" 42", 0, info));
    }
}
