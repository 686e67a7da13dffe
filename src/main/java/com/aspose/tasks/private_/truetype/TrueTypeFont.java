/*
 * Parses a TrueType file held in memory. The constructor first reads the table directory into a
 * tag-to-{offset, length} map, and every later step finds its table through tableOffset, which
 * throws when a tag is absent. One DataReader is then moved to hmtx, cmap and name in turn, while
 * the glyph and metric counts are read straight from the maxp and hhea bytes. Character mappings
 * are built lazily from the cmap subtable and the metrics, and the embedding checks read cmap and
 * OS/2 on demand.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.cmap.SegmentCmap;
import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.io.MemoryStream;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeMap;

/**
 * A TrueType font read from the bytes of a .ttf file.
 */
public class TrueTypeFont {
	private final byte[] data;
	/** Table tag to {offset, length}, sorted by tag. */
	private final TreeMap<String, int[]> tables = new TreeMap<String, int[]>();
	private final NameTable nameTable = new NameTable();
	private final MetricsTable metrics;
	private final CmapTable cmapTable;
	private CharMappingList charMappings;

	public TrueTypeFont(byte[] data) {
		this.data = data;
		DataReader reader = new DataReader(new MemoryStream(data));
		reader.readUInt32(); // sfnt version
		int count = reader.readUInt16();
		// Skips the three uint16 search fields that follow the table count.
		reader.readBytes(6);
		for (int i = 0; i < count; i++) {
			String tag = new String(reader.readBytes(4), StandardCharsets.ISO_8859_1);
			reader.readUInt32(); // checksum
			tables.put(tag, new int[] { reader.readInt32(), reader.readInt32() });
		}
		// numGlyphs is the uint16 at byte 4 of maxp and numberOfHMetrics the uint16 at byte 34 of
		// hhea; both come from the byte array, so the reader's position does not affect them.
		int numGlyphs = readUInt16(tableOffset("maxp") + 4);
		seek(reader, "hmtx");
		metrics = new MetricsTable(this, reader, readUInt16(tableOffset("hhea") + 34), numGlyphs);
		seek(reader, "cmap");
		cmapTable = new CmapTable(this, reader);
		readNames(reader);
	}

	private void readNames(DataReader reader) {
		int start = seek(reader, "name");
		reader.readUInt16(); // format
		int count = reader.readUInt16();
		// Each record's string offset is relative to this storage start, which is itself relative
		// to the table start.
		int strings = start + reader.readUInt16();
		for (int i = 0; i < count; i++) {
			int platformId = reader.readUInt16();
			reader.readUInt16(); // encoding: 0, 1 and 10 are all UTF-16BE on platform 3
			int languageId = reader.readUInt16();
			int nameId = reader.readUInt16();
			int length = reader.readUInt16();
			int offset = strings + reader.readUInt16();
			// Only platform 3 records are decoded; records of other platforms are read past and
			// dropped.
			if (platformId == 3)
				nameTable.setName(nameId, languageId, new String(data, offset, length, StandardCharsets.UTF_16BE));
		}
	}

	private int seek(DataReader reader, String tag) {
		int offset = tableOffset(tag);
		reader.getStream().setPosition(offset);
		return offset;
	}

	private int tableOffset(String tag) {
		int[] table = tables.get(tag);
		if (table == null)
			throw new InvalidOperationException("The font has no '" + tag + "' table.");
		return table[0];
	}

	private int readUInt16(int offset) {
		// Big-endian: the bytes 0x01 0x02 give 258.
		return (data[offset] & 0xff) << 8 | data[offset + 1] & 0xff;
	}

	/** The bytes of a table, or null when the font has none. */
	byte[] getTable(String tag) {
		int[] table = tables.get(tag);
		return table == null ? null : Arrays.copyOfRange(data, table[0], table[0] + table[1]);
	}

	/** The bytes of the font file. */
	byte[] getData() {
		return data;
	}

	public NameTable getNameTable() {
		return nameTable;
	}

	public MetricsTable getMetrics() {
		return metrics;
	}

	public CmapTable getCmapTable() {
		return cmapTable;
	}

	public CharMappingList getCharMappings() {
		if (charMappings == null)
			charMappings = cmapTable.getSubtable().getCharMappings(metrics);
		return charMappings;
	}

	/**
	 * True when the font's chars are not mapped by a Unicode subtable, so the whole font is embedded.
	 */
	public boolean isFullCharMapRequired() {
		// && binds tighter than ||, so this is true when the subtable is not a SegmentCmap, or
		// when it is one on platform 3 with an encoding other than 1; a SegmentCmap on platform 3
		// with encoding 1 gives false.
		return !(cmapTable.getSubtable() instanceof SegmentCmap) || cmapTable.getSubtable().getPlatformId() == 3
				&& cmapTable.getSubtable().getEncodingId() != 1;
	}

	/**
	 * True when the OS/2 fsType forbids embedding beyond the licence (Restricted License embedding).
	 */
	public boolean isRestricted() {
		// fsType is the uint16 at byte 8 of OS/2, and only its low four bits count: 0x0002 and
		// 0x0102 give true, 0x0008 gives false, and a font with no OS/2 table gives false.
		return tables.containsKey("OS/2") && (readUInt16(tableOffset("OS/2") + 8) & 0xf) == 2;
	}
}
