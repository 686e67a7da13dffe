/*
 * Tests FontTableReader, which reads a little-endian table of rectangles into a Region and turns
 * that Region into a Figure of paths. The table helper builds the exact byte layout: a 16-byte
 * header, then a bounds entry, then one entry per rectangle. Each entry is four floats for left,
 * top, right and bottom. The checks cover scan output, alternate filling of overlaps, the header
 * size check, and a table that promises more rectangles than it holds.
 */
package com.aspose.tasks.private_.support;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.arrowhead.Matrix;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.Region;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

class FontTableReaderTest {
    /** The little-endian table: header (size, type, count, bytes), bounds, then the rectangles. */
    static BinaryReader table(int size, float... ltrb) {
        // The first group of four floats is the bounds, and any partial group rounds up. So 12
        // floats give (12 + 3) / 4 − 1 = 2 rectangles, and 6 floats give 1.
        int count = (ltrb.length + 3) / 4 - 1;
        ByteBuffer buffer = ByteBuffer.allocate(16 + ltrb.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        // Type is always 1, and the byte count is 16 per rectangle (four 4-byte floats).
        buffer.putInt(size).putInt(1).putInt(count).putInt(count * 16);
        for (float f : ltrb) {
            buffer.putFloat(f);
        }
        return new BinaryReader(new MemoryStream(buffer.array()));
    }

    @Test
    void readsRectanglesIntoARegionAndFigures() {
        // The two rectangles are (0,0)-(10,5) and (20,0)-(30,5), with a gap between them.
        Region region = FontTableReader.readRegion(table(32, 0, 0, 30, 5, 0, 0, 10, 5, 20, 0, 30, 5));
        RectangleF[] scans = region.getScans(new Matrix());
        assertEquals(2, scans.length);
        // The second scan starts at left = 20, and its width is right − left = 10.
        assertEquals(20f, scans[1].getX());
        assertEquals(10f, scans[1].getWidth());
        assertEquals(5f, scans[1].getHeight());
        Figure figure = FontTableReader.toFigure(region);
        // One child per scan, and the second child is a Path.
        assertEquals(2, figure.getChildCount());
        assertTrue(figure.getChild(1) instanceof Path);
    }

    @Test
    void overlapsAlternateAndTheHeaderIsChecked() {
        // the bounds entry plays no part; the path fills alternately, so an overlap is left out
        Region region = FontTableReader.readRegion(table(32, 0, 0, 99, 99, 0, 0, 10, 10, 5, 0, 15, 10));
        RectangleF[] scans = region.getScans(new Matrix());
        assertEquals(2, scans.length);
        assertEquals(10f, scans[1].getX());
        assertEquals(5f, scans[1].getWidth());
        // A header size of 40 instead of 32 fails the reader's assertion.
        assertThrows(AssertionError.class, () -> FontTableReader.readRegion(table(40, 0, 0, 1, 1)));
        // a table shorter than its count (1) runs out of data
        assertThrows(InvalidOperationException.class, () -> FontTableReader.readRegion(table(32, 0, 0, 1, 1, 0, 0)));
    }
}
