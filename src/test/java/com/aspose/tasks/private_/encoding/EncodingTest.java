/*
 * Tests Encoding lookup by name, code page and Charset, and checks each encoding's bytes and
 * decoding against the JDK charsets. It also covers preambles, stateful Decoders, and
 * UnicodeEncoding's handling of odd-length and unpaired input. TEXT mixes ASCII, Latin-1 and CJK
 * chars, so each encoding meets chars it may not be able to represent. Lookups naming the same
 * encoding are checked with assertSame, so they must return one shared instance.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import org.junit.jupiter.api.Test;

import java.nio.charset.Charset;

import static org.junit.jupiter.api.Assertions.*;

class EncodingTest {

    private static final String TEXT = "Grüße, 中文!";

    /**
     * Narrows each int to a byte, so test data can be written as unsigned values.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    void encodesAndDecodesByNameAndCodePage() {
        // Each case is a name, its code page, the JDK charset whose bytes getBytes must match, and
        // the expected preamble. The UTF-16 and UTF-32 charsets used write no byte-order mark, so
        // getBytes leaves the preamble out.
        Object[][] cases = {
            {"utf-16", 1200, "UTF-16LE", bytes(0xFF, 0xFE)},
            {"unicodeFFFE", 1201, "UTF-16BE", bytes(0xFE, 0xFF)},
            {"utf-32", 12000, "UTF-32LE", bytes(0xFF, 0xFE, 0, 0)},
            {"UTF-32BE", 12001, "UTF-32BE", bytes(0, 0, 0xFE, 0xFF)},
            {"utf-8", 65001, "UTF-8", bytes(0xEF, 0xBB, 0xBF)},
            {"utf-7", 65000, "UTF-7", bytes()},
        };
        for (Object[] c : cases) {
            Encoding byName = Encoding.getEncoding((String) c[0]);
            assertSame(Encoding.getEncoding((Integer) c[1]), byName, (String) c[0]);
            byte[] encoded = byName.getBytes(TEXT);
            assertArrayEquals(TEXT.getBytes(Charset.forName((String) c[2])), encoded, (String) c[0]);
            assertEquals(TEXT, byName.getString(encoded), (String) c[0]);
            assertArrayEquals((byte[]) c[3], byName.getPreamble(), (String) c[0]);
        }
        // Chars outside ASCII become '?' when encoded.
        assertArrayEquals(bytes('H', 'i', '?'), Encoding.getEncoding("us-ascii").getBytes("Hi\u00e9"));
        // Code page 28591 decodes byte 0xE9 as U+00E9.
        assertEquals("Hi\u00e9", Encoding.getEncoding(28591).getString(bytes('H', 'i', 0xE9)));
        assertEquals("日本", Encoding.getUtf7Encoding().getString(bytes('+', 'Z', 'e', 'V', 'n', 'L', 'A', '-')));
        // the cmap subtable's way to a Big5 code: UTF-16LE bytes converted to Big5
        byte[] big5 = Encoding.convert(Encoding.getUtf16LeEncoding(), Encoding.getEncoding("big5"), bytes(0x2D, 0x4E));
        assertArrayEquals(bytes(0xA4, 0xA4), big5);
        assertEquals("中", Encoding.getEncoding(950).getString(big5));
        assertArrayEquals(bytes(0x80), Encoding.getEncoding("windows-1252").getBytes("€"));
        // UTF-8 with and without BOM are separate instances, and the one without writes an empty
        // preamble.
        assertNotSame(Encoding.getUtf8EncodingNoBom(), Encoding.getUtf8Encoding());
        assertEquals(0, Encoding.getUtf8EncodingNoBom().getPreamble().length);
        Encoding copy = (Encoding) Encoding.getUtf16BeEncoding().deepClone();
        assertEquals(Encoding.getUtf16BeEncoding(), copy);
        assertArrayEquals(bytes(0xFE, 0xFF), copy.getPreamble()); // still a UnicodeEncoding
    }

    @Test
    void lookupRefusesUnknownCodePagesAndNames() {
        // 70000 is rejected as out of range, while 42 is an ArgumentException. A code page that is
        // known but unsupported, whether given by number or by name, is a NotSupportedException.
        assertThrows(ArgumentOutOfRangeException.class, () -> Encoding.getEncoding(70000));
        assertThrows(ArgumentException.class, () -> Encoding.getEncoding(42));
        assertThrows(NotSupportedException.class, () -> Encoding.getEncoding(20105));
        assertThrows(NotSupportedException.class, () -> Encoding.getEncoding("cp880"));
        assertThrows(ArgumentException.class, () -> Encoding.getEncoding("no-such-encoding"));
        assertThrows(ArgumentException.class, () -> Encoding.getEncoding(""));
        // A JDK Charset maps to the shared instance, and a JDK alias such as ANSI_X3.4-1968
        // resolves to ASCII.
        assertSame(Encoding.getUtf8Encoding(), Encoding.getEncoding(Charset.forName("UTF-8")));
        assertSame(Encoding.getAsciiEncoding(), Encoding.getEncoding("ANSI_X3.4-1968"));
    }

    @Test
    void aliasesMatchInAnyCase() {
        // Names match in any case, with underscores where the usual names have hyphens.
        assertSame(Encoding.getUtf32BeEncoding(), Encoding.getEncoding("utf_32be"));
        assertSame(Encoding.getUtf32LeEncoding(), Encoding.getEncoding("UTF_32LE"));
        assertSame(Encoding.getUtf16LeEncoding(), Encoding.getEncoding("utf_16le"));
    }

    @Test
    void aliasedCodePagesWorkOverTheirJdkCharsets() {
        // Each case is an alias, the code page it must report, and the JDK charset that both the
        // alias and the code page must work over.
        Object[][] cases = {
            {"shift-jis", 932, "windows-31j"}, {"gbk", 936, "GBK"}, {"ks_c_5601", 949, "x-windows-949"},
            {"koi8r", 20866, "KOI8-R"}, {"latin2", 28592, "ISO-8859-2"}, {"latin9", 28605, "ISO-8859-15"},
            {"cp437", 437, "IBM437"}, {"ibm866", 866, "IBM866"}, {"x-euc-jp", 51932, "EUC-JP"},
            {"ebcdic-cp-us", 37, "IBM037"},
        };
        for (Object[] c : cases) {
            Encoding encoding = Encoding.getEncoding((String) c[0]);
            assertEquals(c[1], encoding.getCodePage(), (String) c[0]);
            assertEquals(c[1], Encoding.getEncoding(Charset.forName((String) c[2])).getCodePage(), (String) c[2]);
            // The expected bytes come from the JDK charset itself, so chars of TEXT that the
            // charset cannot hold must be replaced the same way on both sides.
            byte[] encoded = TEXT.getBytes(Charset.forName((String) c[2]));
            assertArrayEquals(encoded, encoding.getBytes(TEXT), (String) c[0]);
            assertEquals(new String(encoded, Charset.forName((String) c[2])), encoding.getString(encoded), (String) c[0]);
        }
    }

    @Test
    void getCharsCountsCharsWritten() {
        char[] chars = new char[4];
        // Decoding 'a' and the two-byte é writes 2 chars starting at index 1, and the return value
        // counts those chars, not the 3 bytes read.
        assertEquals(2, Encoding.getUtf8Encoding().getChars(bytes('a', 0xC3, 0xA9), 0, 3, chars, 1));
        assertEquals("aé", new String(chars, 1, 2));
    }

    @Test
    void decoderKeepsACharSplitAcrossCalls() {
        // A Decoder keeps an incomplete sequence between calls. 0xE4 starts a three-byte UTF-8
        // char, so the first call writes only 'a', and the second call completes U+4E2D with 0xB8
        // and 0xAD.
        Decoder utf8 = Encoding.getUtf8Encoding().getDecoder();
        char[] chars = new char[2];
        assertEquals(1, utf8.getChars(bytes('a', 0xE4), 0, 2, chars, 0));
        assertEquals(1, utf8.getChars(bytes(0xB8, 0xAD), 0, 2, chars, 1));
        assertEquals("a中", new String(chars));

        // In UTF-16BE the odd byte 0x4E waits for 0x2D, giving U+4E2D on the next call.
        Decoder utf16 = Encoding.getUtf16BeEncoding().getDecoder();
        char[] one = new char[1];
        assertEquals(1, utf16.getChars(bytes(0, 'A', 0x4E), 0, 3, one, 0));
        assertEquals('A', one[0]);
        assertEquals(1, utf16.getChars(bytes(0x2D), 0, 1, one, 0));
        assertEquals('中', one[0]);
    }

    @Test
    void unicodeEncodingRulesAndErrors() {
        // The assertions show this instance reads little-endian and writes no preamble. It also
        // throws ArgumentException on input that the shared UTF-16LE instance replaces with
        // U+FFFD.
        UnicodeEncoding throwing = new UnicodeEncoding(false, false, true);
        assertEquals("Ab", throwing.getString(bytes('A', 0, 'b', 0)));
        assertThrows(ArgumentException.class, () -> throwing.getString(bytes('A', 0, 'b')));
        // A trailing odd byte decodes to one U+FFFD.
        assertEquals("A\uFFFD", Encoding.getUtf16LeEncoding().getString(bytes('A', 0, 'b')));
        // a surrogate pair decodes as itself in either byte order; a lone half gives U+FFFD
        assertEquals("a\uD83D\uDE00b", Encoding.getEncoding("utf-16").getString(bytes('a', 0, 0x3D, 0xD8, 0, 0xDE, 'b', 0)));
        assertEquals("a\uD83D\uDE00b", Encoding.getUtf16BeEncoding().getString(bytes(0, 'a', 0xD8, 0x3D, 0xDE, 0, 0, 'b')));
        // In little-endian, 0x00 0xDE is a low surrogate with no high before it, and 0x3D 0xD8 is
        // a high surrogate at the end, so each becomes U+FFFD.
        assertEquals("\uFFFDa\uFFFD", Encoding.getUtf16LeEncoding().getString(bytes(0, 0xDE, 'a', 0, 0x3D, 0xD8)));
        // A high surrogate followed by a non-surrogate also becomes U+FFFD, and the 'a' after it
        // is kept.
        assertEquals("\uFFFDa", Encoding.getUtf16BeEncoding().getString(bytes(0xDB, 0, 0, 'a')));
        assertEquals(0, throwing.getPreamble().length);
        // "abc" needs 6 bytes in UTF-16, so a 5-byte destination is refused with
        // ArgumentException.
        assertThrows(ArgumentException.class, () -> throwing.getBytes("abc", 0, 3, new byte[5], 0));
        assertArrayEquals(bytes(0, 'h', 0, 'i'), Encoding.getUtf16BeEncoding().getBytes("hi"));
    }
}
