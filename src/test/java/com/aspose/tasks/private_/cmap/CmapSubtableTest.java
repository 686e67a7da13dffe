/*
 * Tests cmap subtable parsing and building. A TrueType font's format 4 and 6 subtables are
 * compared with the glyph codes AWT assigns. A hand-made table from specCmap exercises formats 4,
 * 2 and 10, and a format 4 subtable built from an IntegerMap is written and read back. Every
 * subtable is reached through CmapTable.getSubtable(platform, encoding), and glyphs maps a whole
 * string to glyph indices for one assertion. Several tests patch single bytes of specCmap's output
 * by position, so its layout and offsets must not change.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.common.DataWriter;
import com.aspose.tasks.private_.common.IntegerMap;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.CmapTable;
import com.aspose.tasks.private_.truetype.MetricsTable;
import com.aspose.tasks.private_.truetype.TrueTypeFont;
import org.junit.jupiter.api.Test;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.jupiter.api.Assertions.*;

public class CmapSubtableTest {
	/**
	 * The font-based tests read this fixed system path and fail when the file is absent.
	 */
	static final String DEJAVU = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	@Test
	void formats4And6OfDejaVuSansMapCharsAsAwtDoes() throws Exception {
		TrueTypeFont font = new TrueTypeFont(Files.readAllBytes(Paths.get(DEJAVU)));
		Font awt = Font.createFont(Font.TRUETYPE_FONT, new File(DEJAVU));
		FontRenderContext frc = new FontRenderContext(null, false, false);
		CmapTable cmap = font.getCmapTable();
		assertNull(cmap.getSubtable(3, 10)); // format 12 is skipped
		CmapSubtable format4 = cmap.getSubtable(3, 1);
		// The no-argument getSubtable returns the same (3, 1) instance.
		assertSame(format4, cmap.getSubtable());
		int mapped = 0;
		// Only BMP chars below the surrogate range are compared, and AWT glyph codes of 0xFFFE and
		// above are left out.
		for (char c = 0x20; c < 0xd800; c++) {
			int expected = awt.createGlyphVector(frc, new char[] { c }).getGlyphCode(0);
			if (expected < 0xfffe) {
				assertEquals(expected, format4.getGlyphIndex(c), "U+" + Integer.toHexString(c));
				mapped += expected != 0 ? 1 : 0;
			}
		}
		// Keeps the comparison from passing against a subtable that maps everything to glyph 0.
		assertTrue(mapped > 4000);
		CmapSubtable format6 = cmap.getSubtable(1, 0);
		assertInstanceOf(TrimmedTableCmap.class, format6);
		Charset macRoman = Charset.forName("x-MacRoman");
		// Each Mac Roman byte is decoded to its Unicode char, so the format 6 lookup by byte can
		// be checked against the format 4 lookup by char.
		for (int b = 0x20; b < 0x100; b++) {
			char c = new String(new byte[] { (byte) b }, macRoman).charAt(0);
			assertEquals(format4.getGlyphIndex(c), format6.getGlyphIndex((char) b), "Mac Roman " + b);
		}
	}

	/** A cmap table with subtables of formats 4, 2 and 10, laid out as the OpenType specification says. */
	public static byte[] specCmap() {
		// A 4-byte header and three 8-byte encoding records put the first subtable at 28. Format 4
		// is 38 bytes long, so format 2 starts at 66; format 2 is 1050 bytes, so format 10 starts
		// at 1116 and the table ends at 1142.
		MemoryStream stream = new MemoryStream();
		DataWriter w = new DataWriter(stream);
		w.writeUInt16(0);
		w.writeUInt16(3);
		// Each record is platform ID, encoding ID and a 32-bit offset from the start of the table.
		for (int[] r : new int[][] { { 3, 1, 28 }, { 3, 4, 66 }, { 3, 10, 1116 } }) {
			w.writeUInt16(r[0]);
			w.writeUInt16(r[1]);
			w.writeUInt32(r[2]);
		}
		// format 4 at 28: segments 'A'..'C' through glyphIdArray with idDelta 2, and 0xFFFF
		for (int v : new int[] { 4, 38, 0, 4, 4, 1, 0, 0x43, 0xffff, 0, 0x41, 0xffff, 2, 1, 4, 0, 10, 0, 12 })
			w.writeUInt16(v);
		// format 2 at 66: Big5 lead byte 0xA4 uses subHeader 1 (trail bytes 0x40, 0x41, idDelta 5)
		w.writeUInt16(2);
		// 1050 bytes are the three header words, 256 subHeaderKeys, two 8-byte subHeaders and 258
		// glyph words.
		w.writeUInt16(1050);
		w.writeUInt16(0);
		// subHeaderKeys hold the subHeader index times 8, so 8 at 0xA4 selects subHeader 1 and
		// every other byte, read as a single-byte char, uses subHeader 0.
		for (int i = 0; i < 256; i++)
			w.writeUInt16(i == 0xa4 ? 8 : 0);
		// SubHeader 0 covers all 256 single bytes; its idRangeOffset 10 reaches from its own word
		// at byte 524 of the subtable to 534, where the glyph words begin. SubHeader 1 takes trail
		// bytes 0x40 and 0x41, and its 514 reaches from 532 to 1046, the last two glyph words.
		for (int v : new int[] { 0, 256, 0, 10, 0x40, 2, 5, 514 })
			w.writeUInt16(v); // idRangeOffsets count from their own word to the glyphIdArray
		// With subHeader 0's zero delta, single byte 'A' maps to 36 and every other byte to 0.
		for (int i = 0; i < 256; i++)
			w.writeUInt16(i == 'A' ? 36 : 0);
		// Trail bytes 0x40 and 0x41 read 10 and 11, and idDelta 5 gives 15 and 16.
		w.writeUInt16(10);
		w.writeUInt16(11);
		// format 10 at 1116: chars 0x2000 to 0x2002
		for (long v : new long[] { 10 << 16, 26, 0, 0x2000, 3 })
			w.writeUInt32(v);
		// Length 26 is 20 header bytes plus three glyph words: U+2000 maps to 5, U+2001 to 0 and
		// U+2002 to 7.
		for (int v : new int[] { 5, 0, 7 })
			w.writeUInt16(v);
		return stream.toArray();
	}

	@Test
	void formats2And4And10ReadAsTheSpecificationSays() {
		CmapTable cmap = new CmapTable(null, new DataReader(new MemoryStream(specCmap())));
		CmapSubtable format4 = cmap.getSubtable(3, 1);
		// 'A' has idRangeOffset 4, which skips the second idRangeOffset word and lands on
		// glyphIdArray[0] = 10; idDelta 2 gives 12. 'C' gives 12 + 2 = 14, and 'B' reads 0, which
		// stays 0. 'D' and '@' fall in no segment.
		assertArrayEquals(new int[] { 12, 0, 14, 0, 0 }, glyphs(format4, "ABCD@"));
		CmapSubtable format2 = cmap.getSubtable(3, 4);
		assertInstanceOf(HighByteCmap.class, format2);
		// With encoding 4 each char is converted to Big5, and the lead byte picks the subHeader.
		// The assertions rely on U+4E00 and U+4E59 having lead 0xA4 with trails 0x40 and 0x41,
		// while U+4E01 and 'B' find no glyph.
		assertArrayEquals(new int[] { 36, 15, 16, 0, 0 }, glyphs(format2, "A\u4e00\u4e59B\u4e01"));
		CmapSubtable format10 = cmap.getSubtable(3, 10);
		assertInstanceOf(TrimmedArrayCmap.class, format10);
		// U+1FFF and U+2003 lie outside the three chars from 0x2000 and give 0.
		assertArrayEquals(new int[] { 0, 5, 0, 7, 0 }, glyphs(format10, "\u1fff\u2000\u2001\u2002\u2003"));
	}

	@Test
	void format2NotBig5TakesTheLeadByteFromTheHighByte() {
		byte[] cmap = specCmap();
		// Byte 15 is the low byte of the second record's encoding ID, which turns (3, 4) into (3,
		// 2).
		cmap[15] = 2; // the format 2 subtable's encoding becomes 2
		CmapSubtable format2 = new CmapTable(null, new DataReader(new MemoryStream(cmap))).getSubtable(3, 2);
		// For an encoding other than Big5 the char value itself is the two-byte code, so U+A440
		// and U+A441 reach the same glyphs as the Big5 chars above.
		assertArrayEquals(new int[] { 36, 15, 16 }, glyphs(format2, "A\ua440\ua441"));
	}

	@Test
	void charMappingsOfFormats6And10End() throws Exception {
		TrueTypeFont font = new TrueTypeFont(Files.readAllBytes(Paths.get(DEJAVU)));
		MetricsTable metrics = font.getMetrics();
		byte[] spec = specCmap();
		// Thirteen bytes from the end is the second byte of the big-endian startCharCode at 1128,
		// so 0x2000 becomes 0x12000.
		spec[spec.length - 13] = 1; // format 10 starts at U+12000
		CmapSubtable format10 = new CmapTable(font, new DataReader(new MemoryStream(spec))).getSubtable(3, 10);
		MemoryStream stream = new MemoryStream();
		DataWriter w = new DataWriter(stream);
		// A one-record cmap with subtable offset 12, followed by format 6 of length 14 with
		// firstCode 0xFFFE, entryCount 2 and glyphs 3 and 4.
		for (int v : new int[] { 0, 1, 3, 1, 0, 12, 6, 14, 0, 0xfffe, 2, 3, 4 })
			w.writeUInt16(v); // format 6 for U+FFFE and U+FFFF
		CmapSubtable format6 = new CmapTable(font, new DataReader(new MemoryStream(stream.toArray()))).getSubtable(3, 1);
		// The preemptive timeout fails the test after ten seconds instead of letting a mapping
		// walk run on. Format 6 here ends at U+FFFF, the last char value, and format 10 starts
		// above the char range.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			// A char below the shifted format 10 range reads glyph 0.
			assertEquals(0, format10.getCharMappings(metrics).getMapping('\u2000').getGlyphIndex());
			CharMappingList mappings = format6.getCharMappings(metrics);
			assertEquals(3, mappings.getMapping('\ufffe').getGlyphIndex());
			assertEquals(4, mappings.getMapping('\uffff').getGlyphIndex());
		});
	}

	static int[] glyphs(CmapSubtable cmap, String chars) {
		return chars.chars().map(c -> cmap.getGlyphIndex((char) c)).toArray();
	}

	@Test
	void format10LongerThanTheDataFails() {
		byte[] cmap = specCmap();
		// Seven bytes from the end is the low byte of numChars at 1132. The subtable then claims 9
		// chars but holds only 3 glyph words, and building the CmapTable throws.
		cmap[cmap.length - 7] = 9; // numChars
		assertThrows(InvalidOperationException.class, () -> new CmapTable(null, new DataReader(new MemoryStream(cmap))));
	}

	@Test
	void segmentCmapBuiltFromAMapReadsBackTheSame() {
		IntegerMap map = new IntegerMap();
		// The 0xFFFF key closes the last segment, so the three keys give the three segments
		// counted below.
		map.add(0xffff, 0);
		map.add(0x3042, 2);
		map.add('A', 1);
		SegmentCmap built = new SegmentCmap(3, 1, null);
		built.buildFromMap(map);
		MemoryStream stream = new MemoryStream();
		built.write(new DataWriter(stream));
		DataReader reader = new DataReader(new MemoryStream(stream.toArray()));
		// write emits the format word first, and read expects the caller to have consumed it, as
		// done here.
		assertEquals(4, reader.readUInt16());
		SegmentCmap read = new SegmentCmap(3, 1, null);
		read.read(reader);
		assertEquals(3, read.getSegmentCount());
		// read must stop exactly at the end of what write produced.
		assertEquals(stream.getLength(), reader.getStream().getPosition());
		// 'B' lies in no segment, and 0xFFFF was added with glyph 0, so both give 0.
		assertArrayEquals(new int[] { 1, 2, 0, 0 }, glyphs(read, "A\u3042B\uffff"));

		IntegerMap noMissing = new IntegerMap();
		noMissing.add('A', 1);
		// A map without the 0xFFFF key is rejected.
		assertThrows(InvalidOperationException.class, () -> built.buildFromMap(noMissing));
	}
}
