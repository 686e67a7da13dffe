/*
 * Reads whole streams into byte arrays and splits them into keyed values, filed in per-UID tables
 * that are created on demand. Props data all goes into table 0, while each Var2Data entry goes to
 * the table of the UID its metadata names.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.Dictionary;
import com.aspose.tasks.private_.io.Stream;
import java.util.HashMap;

/**
 * Keyed variable-length values: those of Props streams (one table), or those of a Var2Data store
 * (one table per entity UID, placed by its VarMeta stream). Values are byte arrays.
 */
class VarDataReader {
	private final HashMap<Integer, Dictionary<Integer, Object>> entities = new HashMap<Integer, Dictionary<Integer, Object>>();

	private VarDataReader() {
	}

	/**
	 * The values of Props streams: a 16-byte header with the item count at 12, then items {size,
	 * key, unused, data}, each padded to an even length.
	 */
	static VarDataReader readProps(Stream... streams) {
		VarDataReader reader = new VarDataReader();
		Dictionary<Integer, Object> values = reader.getValues(0);
		for (Stream stream : streams) {
			byte[] data = ByteReader.readAll(stream);
			// Read unsigned, so a stored 0xFFFF means 65535 items rather than -1.
			int count = ByteReader.readShort(data, 12) & 0xFFFF;
			for (int i = 0, offset = 16; i < count; i++) {
				int size = ByteReader.readInt(data, offset);
				values.put(ByteReader.readInt(data, offset + 4), java.util.Arrays.copyOfRange(data, offset + 12, offset + 12 + size));
				// Each step skips the 12-byte item header, the data, and one pad byte for odd
				// sizes: size 5 at offset 16 moves to 16 + 12 + 5 + 1 = 34.
				offset += 12 + size + (size & 1);
			}
		}
		return reader;
	}

	/**
	 * The values of a Var2Data store: the VarMeta stream holds the item count at 8, then from 24
	 * items {UID, offset, key (16 bits), unused}; at each offset the data holds a size and the bytes.
	 */
	static VarDataReader readVarData(Stream meta, Stream store) {
		VarDataReader reader = new VarDataReader();
		byte[] m = ByteReader.readAll(meta), data = ByteReader.readAll(store);
		int count = ByteReader.readInt(m, 8);
		// Entries lie 12 bytes apart from 24, so entry 2 starts at 48.
		for (int i = 0, p = 24; i < count; i++, p += 12) {
			int offset = ByteReader.readInt(m, p + 4);
			int size = ByteReader.readInt(data, offset);
			reader.getValues(ByteReader.readInt(m, p)).put(ByteReader.readShort(m, p + 8) & 0xFFFF,
					java.util.Arrays.copyOfRange(data, offset + 4, offset + 4 + size));
		}
		return reader;
	}

	/** The values of Props streams. */
	Dictionary<Integer, Object> getValues() {
		return getValues(0);
	}

	/** The values of one entity; empty when it has none. */
	Dictionary<Integer, Object> getValues(int uid) {
		Dictionary<Integer, Object> values = entities.get(uid);
		// Looking up an absent UID stores a new empty table, so the result is never null and
		// repeated calls return the same table.
		if (values == null)
			entities.put(uid, values = new Dictionary<Integer, Object>(16));
		return values;
	}
}
