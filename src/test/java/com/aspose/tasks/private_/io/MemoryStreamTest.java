/*
 * Checks MemoryStream reads, seeks and writes. Reads return 0 at or past the end, and a stream
 * opened read-only refuses writes. An empty stream grows when written past its end, while a stream
 * over a given array keeps that array's size.
 */
package com.aspose.tasks.private_.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import org.junit.jupiter.api.Test;

class MemoryStreamTest {
    @Test
    void readReturnsZeroAtTheEnd() {
        Stream stream = new MemoryStream(new byte[] {1, 2, 3}, false);
        byte[] buffer = new byte[4];
        assertEquals(3, stream.read(buffer, 0, 4));
        assertEquals(0, stream.read(buffer, 0, 4));
        // Origin 2 counts from the end: length 3 minus 1 gives position 2. That leaves one byte,
        // which lands at buffer offset 3 even though 4 were asked for.
        assertEquals(2, stream.seek(-1, 2));
        assertEquals(1, stream.read(buffer, 3, 4));
        assertArrayEquals(new byte[] {1, 2, 3, 3}, buffer);
        // Seeking past the end is allowed, and the read there returns 0.
        assertEquals(10, stream.seek(10, 0));
        assertEquals(0, stream.read(buffer, 0, 4));
        assertThrows(NotSupportedException.class, () -> stream.write(buffer, 0, 1));
    }

    @Test
    void writingGrowsOnlyAStreamMadeEmpty() {
        MemoryStream stream = new MemoryStream();
        stream.write(new byte[] {9, 8, 7}, 1, 2);
        stream.setPosition(4);
        // Writing at position 4 when the length is 2 extends the length to 5 and fills the gap
        // with zeros.
        stream.write(new byte[] {5}, 0, 1);
        assertEquals(5, stream.getLength());
        // Origin 1 counts from the current position: 5 - 4 = 1.
        assertEquals(1, stream.seek(-4, 1));
        assertArrayEquals(new byte[] {8, 7, 0, 0, 5}, stream.toArray());

        MemoryStream fixed = new MemoryStream(new byte[2]);
        fixed.write(new byte[] {4, 4}, 0, 2);
        // A stream over a given array does not grow. The first write fills both bytes, and a third
        // byte throws NotSupportedException.
        assertThrows(NotSupportedException.class, () -> fixed.write(new byte[] {4}, 0, 1));
    }
}
