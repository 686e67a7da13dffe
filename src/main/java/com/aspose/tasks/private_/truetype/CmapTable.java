/*
 * Parses the cmap table in two passes. The first keeps each encoding record as platform, encoding
 * and offset in a flat array; the second seeks to each subtable, reads its format, and builds and
 * reads the supported ones. The mapping subtable is chosen once, afterwards.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.cmap.CmapSubtable;
import com.aspose.tasks.private_.cmap.HighByteCmap;
import com.aspose.tasks.private_.cmap.SegmentCmap;
import com.aspose.tasks.private_.cmap.TrimmedArrayCmap;
import com.aspose.tasks.private_.cmap.TrimmedTableCmap;
import com.aspose.tasks.private_.common.DataReader;

import java.util.ArrayList;

/**
 * The cmap table: its subtables of formats 2, 4, 6 and 10 (others are skipped).
 */
public class CmapTable extends FontTable {
	private final ArrayList<CmapSubtable> subtables = new ArrayList<CmapSubtable>();
	private final CmapSubtable subtable;

	/**
	 * Reads the table at the reader's position.
	 */
	public CmapTable(TrueTypeFont font, DataReader reader) {
		super(font);
		// Subtable offsets count from the start of the table, so that position is kept.
		long start = reader.getStream().getPosition();
		reader.readUInt16(); // version
		int count = reader.readUInt16();
		int[] records = new int[count * 3];
		for (int i = 0; i < records.length; i += 3) {
			records[i] = reader.readUInt16();
			records[i + 1] = reader.readUInt16();
			records[i + 2] = reader.readInt32();
		}
		for (int i = 0; i < records.length; i += 3) {
			// The offset is stored as a signed int; masking makes it unsigned before adding, so
			// start 1000 plus offset 12 seeks to 1012.
			reader.getStream().setPosition(start + (records[i + 2] & 0xffffffffL));
			int format = reader.readUInt16();
			// Formats 8 and up are read as having a 16-bit reserved field after the format, so the
			// subtable's read starts past it.
			if (format >= 8)
				reader.readUInt16(); // reserved
			CmapSubtable s = createSubtable(format, records[i], records[i + 1]);
			if (s != null) {
				s.read(reader);
				subtables.add(s);
			}
		}
		CmapSubtable s = getSubtable(3, 1);
		if (s == null)
			s = getSubtable(0, 3);
		if (s == null)
			s = getSubtable(3, 0);
		// Falls back to the first subtable only when none of the three preferred pairs exists;
		// with no supported subtable the result stays null.
		subtable = s != null || subtables.isEmpty() ? s : subtables.get(0);
	}

	private CmapSubtable createSubtable(int format, int platformId, int encodingId) {
		switch (format) {
		case 2:
			return new HighByteCmap(platformId, encodingId, this);
		case 4:
			return new SegmentCmap(platformId, encodingId, this);
		case 6:
			return new TrimmedTableCmap(platformId, encodingId, this);
		case 10:
			return new TrimmedArrayCmap(platformId, encodingId, this);
		default:
			return null;
		}
	}

	/**
	 * The subtable used for mapping: Windows Unicode BMP, else Unicode BMP, else Windows symbol, else the first one.
	 */
	public CmapSubtable getSubtable() {
		return subtable;
	}

	/** The subtable of the platform and encoding, or null. */
	public CmapSubtable getSubtable(int platformId, int encodingId) {
		// Returns the first match, so when a platform and encoding pair repeats, the earlier
		// record wins.
		for (CmapSubtable s : subtables)
			if (s.getPlatformId() == platformId && s.getEncodingId() == encodingId)
				return s;
		return null;
	}
}
