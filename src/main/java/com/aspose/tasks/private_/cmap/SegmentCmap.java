/*
 * Holds a segmented cmap subtable as parallel per-segment arrays of end codes, start codes, id
 * deltas and range offsets, plus a trailing glyph id array. read parses them, buildFromMap makes
 * one single-code segment per map entry, and write emits them in the layout read expects.
 * getGlyphIndex scans the segments in order, and getCharMappings expands each segment's range
 * through it.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.common.DataWriter;
import com.aspose.tasks.private_.common.IntegerMap;
import com.aspose.tasks.private_.ms.System.MathHelper;
import com.aspose.tasks.private_.truetype.CharMapping;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.CmapTable;
import com.aspose.tasks.private_.truetype.FontTable;
import com.aspose.tasks.private_.truetype.GlyphMetric;
import com.aspose.tasks.private_.truetype.MetricsTable;

public class SegmentCmap extends CmapSubtable {

	private int m_segmentCount;
	private int[] m_endCodes;
	private int[] m_startCodes;
	private int[] m_idDeltas;
	private int[] m_glyphIdArray;
	private int[] m_idRangeOffsets;
	private int m_language;

	private Hashtable m_glyphCache = new Hashtable();

	public int searchRange;
	public int entrySelector;
	public int rangeShift;

	public SegmentCmap(int platformId, int encodingId, FontTable table) {
		super(platformId, encodingId, table);
	}

	public int getSegmentCount() {
		return m_segmentCount;
	}

	public int[] getEndCodes() {
		return m_endCodes;
	}

	public int[] getStartCodes() {
		return m_startCodes;
	}

	@Override
	public void read(DataReader reader) {
		// Reading starts at the length word, which covers the whole subtable and sizes the glyph
		// id array.
		int length = reader.readUInt16() & 0xffff;

		m_language = reader.readUInt16() & 0xffff;
		// The stream stores segCount times two.
		m_segmentCount = (reader.readUInt16() & 0xffff) / 2 & 0xffff;
		searchRange = (reader.readUInt16() & 0xffff);
		entrySelector = (reader.readUInt16() & 0xffff);
		rangeShift = (reader.readUInt16() & 0xffff);
		m_endCodes = new int[m_segmentCount];
		for (int i = 0; i < m_endCodes.length; i++) {
			m_endCodes[i] = reader.readUInt16() & 0xffff;
		}
		reader.readUInt16();
		m_startCodes = new int[m_segmentCount];
		m_idDeltas = new int[m_segmentCount];
		m_idRangeOffsets = new int[m_segmentCount];

		for (int j = 0; j < m_startCodes.length; j++) {
			m_startCodes[j] = reader.readUInt16() & 0xffff;
		}
		for (int k = 0; k < m_idDeltas.length; k++) {
			// Deltas stay unsigned 16-bit; adding one to a code modulo 65536 gives the same result
			// as signed arithmetic.
			m_idDeltas[k] = reader.readUInt16() & 0xffff;
		}
		for (int m = 0; m < m_idRangeOffsets.length; m++) {
			m_idRangeOffsets[m] = reader.readUInt16() & 0xffff;
		}
		// 16 bytes of header and pad plus 8 per segment come before the glyph ids; length 48 with
		// 2 segments leaves (48 - 32) / 2 = 8 ids.
		int count = ((length & 0xffff) - (8 * m_segmentCount + 16)) / 2;
		if (count < 0) {
			throw new InvalidOperationException("The subtable length is smaller than its segment data.");
		}
		m_glyphIdArray = new int[count];
		for (int n = 0; n < count; n++) {
			m_glyphIdArray[n] = reader.readUInt16() & 0xffff;
		}
		super.read(reader);
	}

	@Override
	public CharMappingList getCharMappings(MetricsTable metricsTable) {
		CharMappingList result = new CharMappingList(((CmapTable) this.getTable()).getFont());

		for (int i = 0; i < m_segmentCount; i++) {
			int charCode = m_startCodes[i];

			while (charCode <= m_endCodes[i]) {
				int glyphIndex = 0;
				// Code 0xFFFF is not looked up and always maps to glyph 0, the missing glyph.
				if (charCode < 65535) {
					glyphIndex = getGlyphIndex((char) charCode);
				} else {
					glyphIndex = 0; // missing glyph
				}

				GlyphMetric metrics = metricsTable.getMetric(glyphIndex).copy();

				CharMapping p = new CharMapping((char) charCode, glyphIndex, (metrics.advanceWidth & 0xffff),
						metrics.leftSideBearing);
				result.add(p);
				// Unmapped codes are added too, and the last one with glyph 0 becomes the missing
				// glyph.
				if (p.getGlyphIndex() == 0) {
					result.setMissingGlyph(p);
				}
				charCode++;
			}
		}
		return result;
	}

	@Override
	public void write(DataWriter writer) {
		long tableOffset = (int) writer.getStream().getPosition();
		writer.writeUInt16(4); // format

		// Uses the same size rule as read: 16 fixed bytes, 8 per segment and 2 per glyph id.
		int length = 16 + this.getSegmentCount() * 8 + m_glyphIdArray.length * 2;
		writer.writeUInt16(length); // subtable size
		writer.writeUInt16(m_language);
		writer.writeUInt16(this.getSegmentCount() * 2);
		writer.writeUInt16(searchRange);
		writer.writeUInt16(entrySelector);
		writer.writeUInt16(rangeShift);

		writeArray(m_endCodes, writer);
		writer.writeUInt16(0); // pad
		writeArray(m_startCodes, writer);
		writeArray(m_idDeltas, writer);
		writeArray(m_idRangeOffsets, writer);
		writeArray(m_glyphIdArray, writer);
	}

	private static void writeArray(int[] array, DataWriter writer) {
		for (int val : array) {
			writer.writeUInt16(val);
		}
	}

	@Override
	public int getGlyphIndex(char charCode) {
		for (int i = 0; i < m_segmentCount; i++) {
			// Segments are taken as sorted by end code: a code that is not above a segment's end
			// but is below its start lies in a gap, so 0 is returned without looking further.
			if (charCode <= m_endCodes[i] && m_startCodes[i] <= charCode) {

				if (m_idRangeOffsets[i] > 0) {
					int glyphOffset = m_idRangeOffsets[i] / 2;
					// idRangeOffset counts bytes from the segment's own entry, so halving it and
					// subtracting the segCount - i entries left in that array indexes
					// m_glyphIdArray: offset 4 in segment 0 of 2, with the code 3 past the start,
					// gives 2 + 3 - 2 = 3.
					glyphOffset = glyphOffset + (charCode - m_startCodes[i]) - (m_segmentCount - i);
					if (glyphOffset < m_glyphIdArray.length) {
						return m_glyphIdArray[glyphOffset] == 0 ? 0 : (m_glyphIdArray[glyphOffset] + m_idDeltas[i]) % 65536;
					}
				} else {
					// Without a range offset the glyph is the code plus the delta: delta 65533 and
					// code 65 give 62.
					return (m_idDeltas[i] + charCode) % 65536;
				}
			} else if (charCode <= m_endCodes[i]) {
				return 0;
			}
		}
		return 0;
	}

	public void buildFromMap(IntegerMap charMap) {
		int last = charMap.getCount() - 1;
		if (charMap.getKey(last) != 65535) {
			throw new InvalidOperationException("Last character is supposed to be the 0xffff (the missing character).");
		}

		int missingGlyphIndex = (Integer) charMap.getValue(last);
		if (missingGlyphIndex != 0) {
			throw new InvalidOperationException("Glyph index for the missing character is expected to be zero.");
		}

		m_segmentCount = charMap.getCount() & 0xffff;
		// searchRange is twice the largest power of two not above segCount, entrySelector is log2
		// of half of it, and rangeShift is the rest: 5 segments give 8, 2 and 2.
		searchRange = 2 << (int) MathHelper.floor(MathHelper.log(m_segmentCount) / MathHelper.log(2.0));
		entrySelector = (int) (MathHelper.log(searchRange / 2.0) / MathHelper.log(2.0));
		rangeShift = 2 * m_segmentCount - searchRange;

		m_endCodes = new int[m_segmentCount];
		m_startCodes = new int[m_segmentCount];
		m_idDeltas = new int[m_segmentCount];
		m_idRangeOffsets = new int[m_segmentCount];
		m_glyphIdArray = new int[0];

		for (int i = 0; i < charMap.getCount(); i++) {
			int charIndex = charMap.getKey(i);
			int glyphIndex = (Integer) charMap.getValue(i);
			m_endCodes[i] = charIndex;
			m_startCodes[i] = charIndex;
			// These are one-code segments with no range offset, so lookups return code + delta:
			// 'A' (65) on glyph 36 stores -29.
			m_idDeltas[i] = glyphIndex - charIndex;
		}
	}

}
