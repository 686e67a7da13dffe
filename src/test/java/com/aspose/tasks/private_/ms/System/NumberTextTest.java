/*
 * Checks parsing and formatting of 16-bit unsigned values through CharHelper and of signed and
 * unsigned 64-bit values through Int64Helper and UInt64Helper. It also checks UInt64 wrap-around
 * arithmetic and scheme lookup in UriParser. Unsigned 64-bit values live in a Java long, so values
 * above Long.MAX_VALUE appear as negative longs with the same bits. Styles are passed as plain
 * ints, and INTEGER and HEX name the two used most.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class NumberTextTest {

    /**
     * Every call uses one shared invariant number format, so results do not depend on the
     * machine's locale.
     */
    private static final NumberFormatInfo INVARIANT = CultureInfo.getInvariantCulture().getNumberFormat();
    private static final int INTEGER = 7;
    private static final int HEX = 515;

    @Test
    void parsesAndFormatsSixteenAndSixtyFourBitNumbers() {
        assertEquals(65535, CharHelper.parse("FFFF", HEX, INVARIANT));
        // The INTEGER style accepts surrounding spaces and a leading plus sign.
        assertEquals(42, CharHelper.parse(" +42 ", INTEGER, INVARIANT));
        // X4 pads the hex digits to four in upper case, and a null format prints plain decimal.
        assertEquals("00FF", CharHelper.toString(255, "X4", INVARIANT));
        assertEquals("65535", CharHelper.toString(65535, null, INVARIANT));
        assertEquals(Long.MIN_VALUE, Int64Helper.parse("-9223372036854775808", INTEGER, INVARIANT));
        // Sixteen hex digits fill all 64 bits, so the result is the long -1.
        assertEquals(-1L, Int64Helper.parse("FFFFFFFFFFFFFFFF", HEX, INVARIANT));
        assertEquals(-42L, Int64Helper.parse(" -42"));
        assertEquals("-42", Int64Helper.toString(-42, null, INVARIANT));
        assertEquals("0000000007", Int64Helper.toString(7, "D10", INVARIANT));
        // The largest unsigned value has every bit set, which Java reads as -1L. toString prints
        // it back as the unsigned number.
        assertEquals(-1L, UInt64Helper.parse("18446744073709551615", INTEGER, INVARIANT));
        assertEquals("18446744073709551615", UInt64Helper.toString(-1L, null, INVARIANT));
        assertEquals("FFFFFFFFFFFFFFFE", UInt64Helper.toString(-2L, "X", INVARIANT));
        assertEquals("00ff", UInt64Helper.toString(255L, "x4", INVARIANT));
        // Style 111 accepts group separators and a fraction made only of zeros.
        assertEquals(-1L, UInt64Helper.parse("18,446,744,073,709,551,615.00", 111, INVARIANT));
        long[] result = {5};
        // tryParse writes the parsed value into the first array slot.
        assertTrue(Int64Helper.tryParse(" 12 ", result));
        assertEquals(12, result[0]);
    }

    @Test
    void refusesOverflowAndBadFormats() {
        // 65536 is one past the 16-bit range, and -1 is below it. Formatting either value
        // overflows too.
        assertThrows(OverflowException.class, () -> CharHelper.parse("65536", INTEGER, INVARIANT));
        assertThrows(OverflowException.class, () -> CharHelper.parse("-1", INTEGER, INVARIANT));
        assertThrows(OverflowException.class, () -> CharHelper.toString(65536));
        assertThrows(OverflowException.class, () -> CharHelper.toString(-1, "D", INVARIANT));
        assertThrows(OverflowException.class, () -> Int64Helper.parse("9223372036854775808"));
        assertThrows(OverflowException.class, () -> Int64Helper.parse("-9223372036854775809"));
        assertThrows(OverflowException.class, () -> UInt64Helper.parse("-1", INTEGER, INVARIANT));
        assertThrows(OverflowException.class, () -> UInt64Helper.parse("18446744073709551616", INTEGER, INVARIANT));
        // A non-zero fraction cannot fit an integer, so style 111 gives overflow. "-0" is zero, so
        // it still parses as unsigned.
        assertThrows(OverflowException.class, () -> UInt64Helper.parse("1.5", 111, INVARIANT));
        assertEquals(0L, UInt64Helper.parse("-0", INTEGER, INVARIANT));
        assertThrows(FormatException.class, () -> Int64Helper.parse("12a"));
        // A space between the sign and the digits is a format error, and so is any sign under
        // style 0.
        assertThrows(FormatException.class, () -> Int64Helper.parse("- 1"));
        assertThrows(FormatException.class, () -> Int64Helper.parse("-5", 0, INVARIANT));
        // An unknown format letter is a format error, not an overflow.
        assertThrows(FormatException.class, () -> Int64Helper.toString(1, "Q", INVARIANT));
        long[] result = {5};
        assertFalse(Int64Helper.tryParse("x", result));
        assertFalse(Int64Helper.tryParse("99999999999999999999", result));
        // A failed tryParse, whether from a bad format or an overflow, leaves the slot at its old
        // value 5.
        assertEquals(5, result[0]);
    }

    @Test
    void uint64ArithmeticIsUnsigned() {
        UInt64 max = UInt64.MaxValue;
        UInt64 ten = new UInt64(10);
        assertEquals("18446744073709551615", max.toString());
        // Unsigned division: 18446744073709551615 / 10 = 1844674407370955161, remainder 5.
        assertEquals(new UInt64(1844674407370955161L), UInt64.divide(max, ten));
        assertEquals(new UInt64(5), UInt64.remainder(max, ten));
        // Long.MIN_VALUE read as unsigned is 2^63, which goes into the maximum exactly once.
        assertEquals(UInt64.One, UInt64.divide(max, new UInt64(Long.MIN_VALUE)));
        // Addition and subtraction wrap modulo 2^64.
        assertEquals(UInt64.Zero, UInt64.add(max, UInt64.One));
        assertEquals(max, UInt64.subtract(UInt64.Zero, UInt64.One));
        // The maximum behaves as -1 in wrapping multiplication, so times 10 gives -10.
        assertEquals(new UInt64(-10L), UInt64.multiply(max, ten));
        assertTrue(UInt64.greaterThan(max, ten));
        assertTrue(max.compareTo(ten) > 0);
        // The string constructor accepts a 0x prefix and an L suffix.
        assertEquals(new UInt64(255), new UInt64("0xFFL"));
        assertThrows(OverflowException.class, () -> new UInt64("18446744073709551616"));
        // Division by zero throws the project's ArithmeticException, not
        // java.lang.ArithmeticException.
        assertThrows(com.aspose.tasks.private_.Exceptions.ArithmeticException.class, () -> UInt64.divide(max, UInt64.Zero));
    }

    @Test
    void uriParserGivesSchemeParsersAndDefaultPorts() {
        // Lookup ignores case, and each parser reports its scheme's default port, or -1 where
        // there is none.
        assertEquals(80, UriParser.lookupParser("HTTP").getPort());
        assertEquals(443, UriParser.lookupParser("https").getPort());
        assertEquals(389, UriParser.lookupParser("ldap").getPort());
        assertEquals(-1, UriParser.lookupParser("file").getPort());
        assertTrue(UriParser.lookupParser("ftp") instanceof GenericUriParser);
        // An unknown or null scheme gives null rather than throwing.
        assertNull(UriParser.lookupParser("gopher2"));
        assertNull(UriParser.lookupParser(null));
        com.aspose.tasks.private_.Exceptions.UriFormatException[] error = {null};
        // validateScheme reports failure through the array slot instead of throwing. The nntp
        // parser accepts its own scheme and rejects news.
        UriParser.lookupParser("nntp").validateScheme(new UriSchemeKind("nntp"), error);
        assertNull(error[0]);
        UriParser.lookupParser("nntp").validateScheme(new UriSchemeKind("news"), error);
        assertNotNull(error[0]);
    }
}
