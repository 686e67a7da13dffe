/*
 * Writes TrueType fonts: applyFontLayout copies the font bytes as they are, and applyLayout builds
 * a subset. The subset renumbers glyphs, pulling in composite parts as it goes, and rebuilds glyf,
 * loca and hmtx. It also patches head, hhea, maxp and post, adds a fresh cmap, and hands all
 * tables to writeFont for the directory and checksums.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.cmap.SegmentCmap;
import com.aspose.tasks.private_.common.DataWriter;
import com.aspose.tasks.private_.common.IntegerMap;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes a font, whole or as a subset of the glyphs of the chars used.
 */
public class LayoutEngine {
	/** Tables copied unchanged into a subset. */
	private static final String[] COPIED = { "OS/2", "cvt ", "fpgm", "name", "prep" };

	/** Writes the whole font. */
	public void applyFontLayout(TrueTypeFont font, Stream out) {
		out.write(font.getData(), 0, font.getData().length);
	}

	/**
	 * Writes a subset font: glyph n is the glyph that glyphCodes numbers n, followed by the parts of
	 * composite glyphs; its cmap maps the chars of charGlyphs to those numbers.
	 */
	public void applyLayout(TrueTypeFont font, IntegerMap charGlyphs, IntegerMap glyphCodes, Stream out,
			boolean reuseGlyphs, boolean toUnicode) {
		IntegerMap numbers = new IntegerMap(); // old number -> new number
		// numbers maps old glyph numbers to new ones, and glyphs maps the reverse. order is
		// indexed by the new numbers, so the values of glyphCodes must run from 0 to count − 1,
		// each once.
		Integer[] order = new Integer[glyphCodes.getCount()];
		for (int i = 0; i < order.length; i++) {
			numbers.add(glyphCodes.getKey(i), (Integer) glyphCodes.getValue(i));
			order[(Integer) glyphCodes.getValue(i)] = glyphCodes.getKey(i);
		}
		ArrayList<Integer> glyphs = new ArrayList<Integer>(Arrays.asList(order)); // new number -> old number

		byte[] head = font.getTable("head");
		ByteBuffer oldLoca = ByteBuffer.wrap(font.getTable("loca"));
		// The head value at byte 50 is 1 when loca holds 32-bit offsets and 0 when it holds halved
		// 16-bit ones.
		boolean longLoca = ByteBuffer.wrap(head).getShort(50) == 1;
		byte[] oldGlyf = font.getTable("glyf");
		DataWriter glyf = new DataWriter(new MemoryStream());
		DataWriter loca = new DataWriter(new MemoryStream());
		DataWriter hmtx = new DataWriter(new MemoryStream());
		for (int n = 0; n < glyphs.size(); n++) {
			int old = glyphs.get(n);
			// Short entries are unsigned halves, so entry 0x8000 means offset 0x10000.
			int start = longLoca ? oldLoca.getInt(4 * old) : 2 * (oldLoca.getShort(2 * old) & 0xffff);
			int end = longLoca ? oldLoca.getInt(4 * old + 4) : 2 * (oldLoca.getShort(2 * old + 2) & 0xffff);
			// The copy is padded with zeros to a multiple of 4, for example 13 bytes to 16, which
			// keeps every new offset 4-aligned; the edits below touch only this copy.
			ByteBuffer glyph = ByteBuffer.wrap(Arrays.copyOf(Arrays.copyOfRange(oldGlyf, start, end), (end - start + 3) & ~3));
			if (end > start && glyph.getShort(0) < 0) {
				// composite glyph: renumber its parts, adding those not yet in the subset
				int pos = 10, flags;
				do {
					flags = glyph.getShort(pos) & 0xffff;
					int part = glyph.getShort(pos + 2) & 0xffff;
					if (numbers.get(part) == null) {
						// A part not yet kept gets the next new number and is appended; since the
						// loop reads glyphs.size() each time, the part is written later in this
						// same loop.
						numbers.add(part, glyphs.size());
						glyphs.add(part);
					}
					glyph.putShort(pos + 2, (short) (int) (Integer) numbers.get(part));
					// Steps past flags and index, the two arguments (4 bytes with flag 1, else 2)
					// and the scale (2, 4 or 8 bytes for flags 8, 0x40 or 0x80); for example,
					// flags 1 with no scale step 8 bytes.
					pos += 4 + ((flags & 1) != 0 ? 4 : 2) + ((flags & 8) != 0 ? 2 : (flags & 0x40) != 0 ? 4 : (flags & 0x80) != 0 ? 8 : 0);
				} while ((flags & 0x20) != 0);
			}
			loca.writeUInt32(glyf.getStream().getLength());
			glyf.writeBytes(glyph.array());
			GlyphMetric metric = font.getMetrics().getMetric(old);
			hmtx.writeUInt16(metric.advanceWidth);
			hmtx.writeUInt16(metric.leftSideBearing);
		}
		// The closing entry marks the end of the last glyph, so loca has one entry more than there
		// are glyphs.
		loca.writeUInt32(glyf.getStream().getLength());

		TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
		for (String tag : COPIED)
			if (font.getTable(tag) != null)
				tables.put(tag, font.getTable(tag));
		// The adjustment is zeroed before any checksum is taken; loca is always written 32-bit
		// here, hence format 1.
		ByteBuffer.wrap(head).putInt(8, 0).putShort(50, (short) 1); // checkSumAdjustment, long loca
		tables.put("head", head);
		// Every glyph gets a full hmtx entry, so the hhea metric count and the maxp glyph count
		// both become the subset size.
		tables.put("hhea", ByteBuffer.wrap(font.getTable("hhea")).putShort(34, (short) glyphs.size()).array());
		tables.put("maxp", ByteBuffer.wrap(font.getTable("maxp")).putShort(4, (short) glyphs.size()).array());
		// Only the 32-byte post header is kept, set to version 3, which carries no glyph names
		// that would need renumbering.
		tables.put("post", ByteBuffer.wrap(Arrays.copyOf(font.getTable("post"), 32)).putInt(0, 0x30000).array());
		tables.put("glyf", ((MemoryStream) glyf.getStream()).toArray());
		tables.put("loca", ((MemoryStream) loca.getStream()).toArray());
		tables.put("hmtx", ((MemoryStream) hmtx.getStream()).toArray());
		tables.put("cmap", buildCmap(font, charGlyphs));
		writeFont(tables, out);
	}

	/** A cmap table with one Windows Unicode subtable of format 4. */
	private static byte[] buildCmap(TrueTypeFont font, IntegerMap charGlyphs) {
		MemoryStream stream = new MemoryStream();
		DataWriter writer = new DataWriter(stream);
		writer.writeUInt16(0);
		writer.writeUInt16(1);
		writer.writeUInt16(3);
		writer.writeUInt16(1);
		// There is one encoding record, for platform 3, encoding 1; its subtable starts after the
		// 4-byte header and this 8-byte record, at 12.
		writer.writeUInt32(12);
		SegmentCmap cmap = new SegmentCmap(3, 1, font.getCmapTable());
		cmap.buildFromMap(charGlyphs);
		cmap.write(writer);
		return stream.toArray();
	}

	/** Writes the table directory, the tables and the head checksum adjustment. */
	private static void writeFont(TreeMap<String, byte[]> tables, Stream out) {
		int count = tables.size();
		int size = 12 + 16 * count;
		for (byte[] table : tables.values())
			size += (table.length + 3) & ~3;
		ByteBuffer font = ByteBuffer.allocate(size);
		// Binary-search fields of the directory: 13 tables give searchRange 8 × 16 = 128,
		// entrySelector 3 and rangeShift 208 − 128 = 80.
		int searchRange = Integer.highestOneBit(count) * 16;
		font.putInt(0x10000).putShort((short) count).putShort((short) searchRange)
				.putShort((short) Integer.numberOfTrailingZeros(searchRange / 16)).putShort((short) (count * 16 - searchRange));
		int offset = 12 + 16 * count, headOffset = 0;
		// TreeMap iterates tags in ascending order, as the directory needs. Entries are written at
		// the buffer's position, while table bytes go at absolute offsets after the directory; the
		// zero-filled buffer supplies the padding to 4.
		for (Map.Entry<String, byte[]> table : tables.entrySet()) {
			byte[] bytes = table.getValue();
			if (table.getKey().equals("head"))
				headOffset = offset;
			font.put(table.getKey().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1))
					.putInt(checksum(bytes)).putInt(offset).putInt(bytes.length);
			font.put(offset, bytes);
			offset += (bytes.length + 3) & ~3;
		}
		// Taken over the whole font after every table is placed, while the head adjustment is
		// still zero, and then stored in head at byte 8.
		font.putInt(headOffset + 8, 0xB1B0AFBA - checksum(font.array()));
		out.write(font.array(), 0, size);
	}

	private static int checksum(byte[] bytes) {
		// Sums big-endian 32-bit words with wrap-around, padding the last partial word with zeros.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOf(bytes, (bytes.length + 3) & ~3));
		int sum = 0;
		while (buffer.hasRemaining())
			sum += buffer.getInt();
		return sum;
	}
}
