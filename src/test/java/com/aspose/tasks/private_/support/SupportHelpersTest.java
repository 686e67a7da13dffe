/*
 * Exercises small culture-independent helpers. NumberFormatter produces fixed-width hex, decimal,
 * date and number text, and DoubleRounder rounds to int with overflow checks. CharCaseConverter
 * changes case under the default locale, and TextReaderFactory builds an XML writer that encodes
 * into a stream. The test that changes the JVM default locale restores it in a finally block, so
 * later tests see the original.
 */
package com.aspose.tasks.private_.support;

import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.encoding.Encoding;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.xml.XmlWriter;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.xml.stream.XMLStreamWriter;

import static org.junit.jupiter.api.Assertions.*;

class SupportHelpersTest {

    @Test
    void numberFormatterWritesInvariantText() {
        DateTime time = new DateTime(2024, 1, 2, 3, 4, 5);
        // Both the ISO and the compact date forms end with Z, and the compact form drops the
        // separators.
        assertEquals("2024-01-02T03:04:05Z", NumberFormatter.formatIso8601(time));
        assertEquals("20240102030405Z", NumberFormatter.formatCompact(time));
        // formatDecimal pads to ten digits, so 42 becomes eight zeros followed by 42.
        assertEquals("0000000042", NumberFormatter.formatDecimal(42));
        // toHex2 pads to at least two digits but never truncates: 256 needs three hex digits and
        // gives "100".
        assertEquals("0A", NumberFormatter.toHex2(10));
        assertEquals("100", NumberFormatter.toHex2(256));
        assertEquals("00FF", NumberFormatter.toHex4(255));
        // toHex8 writes -1 as its unsigned 32-bit pattern, so all eight digits are F.
        assertEquals("FFFFFFFF", NumberFormatter.toHex8(-1));
        assertEquals("-5", NumberFormatter.formatInt(-5));
        assertEquals("2.5", NumberFormatter.formatDouble(2.5));
        // A whole double prints without a fractional part, so 3.0 gives "3".
        assertEquals("3", NumberFormatter.formatDouble(3.0));
        assertEquals("0.125", NumberFormatter.formatFloat(0.125f));
        // parseDouble trims spaces and accepts exponent notation, but returns 0 for text it cannot
        // parse. tryParseDouble reports the same failure as NaN.
        assertEquals(-1.5e3, NumberFormatter.parseDouble(" -1.5e3 "));
        assertEquals(0, NumberFormatter.parseDouble("abc"));
        assertTrue(Double.isNaN(NumberFormatter.tryParseDouble("abc")));
        // Ties round to even, so 2.5 gives 2; -1.6 rounds to the nearest integer, -2.
        assertEquals(2, DoubleRounder.round(2.5));
        assertEquals(-2, DoubleRounder.round(-1.6));
        // Values outside int range throw OverflowException instead of wrapping, and so does NaN.
        // 2147483647.5 also throws, because its tie rounds to the even 2147483648, one past
        // Integer.MAX_VALUE.
        assertThrows(OverflowException.class, () -> DoubleRounder.round(1e10));
        assertThrows(OverflowException.class, () -> DoubleRounder.round(Double.NaN));
        assertThrows(OverflowException.class, () -> DoubleRounder.round(2147483647.5));
    }

    @Test
    void smallHelpers() {
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("tr-TR"));
            assertEquals('\u0130', CharCaseConverter.toUpperCurrent('i'));
            assertEquals('\u0131', CharCaseConverter.toLowerCurrent('I'));
            Locale.setDefault(Locale.US);
            assertEquals('I', CharCaseConverter.toUpperCurrent('i'));
        }
        finally {
            Locale.setDefault(saved);
        }
        assertTrue(StringUtil.equalsIgnoreCase("Arial", "ARIAL"));
        assertFalse(StringUtil.equalsIgnoreCase("Arial", "Arial Black"));
        // Every call returns one shared options instance.
        assertSame(DefaultOptionsProvider.getDefaultOptions(), DefaultOptionsProvider.getDefaultOptions());
        assertNotNull(DefaultOptionsProvider.getDefaultOptions());
    }

    @Test
    void textReaderFactoryWritesXmlInTheEncoding() throws Exception {
        MemoryStream stream = new MemoryStream();
        // The decoded bytes equal the markup exactly, so the writer emits UTF-16LE with no byte
        // order mark and no XML declaration. writeCharacters escapes the ampersand.
        XmlWriter writer = TextReaderFactory.createXmlWriter(stream, Encoding.getUtf16LeEncoding());
        XMLStreamWriter xml = writer.getXmlStreamWriter();
        xml.writeStartElement("a");
        xml.writeCharacters("ü & b");
        xml.writeEndElement();
        xml.flush();
        assertEquals("<a>ü &amp; b</a>", new String(stream.toArray(), StandardCharsets.UTF_16LE));
    }
}
