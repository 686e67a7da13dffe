/*
 * Checks that StreamCompressor.writeCompressed appends compressed data after whatever a
 * MemoryStream already holds and reports only the bytes it added. Method 0 produces raw deflate
 * and method 1 produces zlib. The output is verified by inflating it with java.util.zip and
 * comparing it with the source text. EntryWriter is also checked: it holds entries back and writes
 * a zip archive only on finish.
 */
package com.aspose.tasks.private_.support;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.io.MemoryStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

class StreamCompressorTest {
    /**
     * The text repeats a 52-character phrase 40 times, giving 2080 highly redundant ASCII bytes
     * that must compress to under 208 bytes.
     */
    static final byte[] TEXT = "Gantt bars, Gantt bars, Gantt bars and a timescale. ".repeat(40).getBytes(StandardCharsets.US_ASCII);

    /**
     * The output buffer is ten bytes larger than TEXT, so one inflate call must finish the stream.
     * With nowrap true the Inflater expects raw deflate with no zlib header or checksum.
     */
    static byte[] inflate(byte[] data, boolean nowrap) throws Exception {
        Inflater inflater = new Inflater(nowrap);
        inflater.setInput(data);
        byte[] out = new byte[TEXT.length + 10];
        int n = inflater.inflate(out);
        assertTrue(inflater.finished());
        return Arrays.copyOf(out, n);
    }

    @Test
    void writesDeflateAndZlibDataThatInflatesBack() throws Exception {
        for (int method = 0; method <= 1; method++) {
            MemoryStream target = new MemoryStream();
            // Three bytes are already in the stream, so the check below proves writeCompressed
            // appends at the current position and counts only its own bytes.
            target.write(new byte[] {7, 7, 7}, 0, 3);
            int written = StreamCompressor.writeCompressed(TEXT, 0, TEXT.length, target, method);
            byte[] all = target.toArray();
            assertEquals(all.length - 3, written);
            assertTrue(written < TEXT.length / 10, "compressed at the default level");
            byte[] data = Arrays.copyOfRange(all, 3, all.length);
            // zlib data starts with the deflate method byte 0x78; raw deflate has no header
            assertEquals(method == 1, data[0] == 0x78);
            assertArrayEquals(TEXT, inflate(data, method == 0));
        }
        // Method 2 is outside the two supported methods and is refused with
        // InvalidOperationException, even for a one-byte input.
        assertThrows(InvalidOperationException.class,
                () -> StreamCompressor.writeCompressed(TEXT, 0, 1, new MemoryStream(), 2));
    }

    @Test
    void entryWriterWritesAZipOnFinish() throws Exception {
        MemoryStream target = new MemoryStream();
        EntryWriter writer = new EntryWriter(target);
        writer.addEntry("Documents/1/Pages/1.fpage", new MemoryStream(TEXT));
        writer.addEntry("[Content_Types].xml", new MemoryStream("<Types/>".getBytes(StandardCharsets.US_ASCII)));
        // addEntry only records entries; nothing reaches the target until finish.
        assertEquals(0, target.getLength());
        writer.finish();
        // Entries must come back in the order they were added, with their contents intact.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(target.toArray()))) {
            ZipEntry entry = zip.getNextEntry();
            assertEquals("Documents/1/Pages/1.fpage", entry.getName());
            assertArrayEquals(TEXT, zip.readAllBytes());
            assertEquals("[Content_Types].xml", zip.getNextEntry().getName());
            assertEquals("<Types/>", new String(zip.readAllBytes(), StandardCharsets.US_ASCII));
            assertNull(zip.getNextEntry());
        }
    }
}
