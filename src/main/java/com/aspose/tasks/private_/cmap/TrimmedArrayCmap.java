/*
 * Handles a cmap subtable whose 32-bit header gives a start code and a count, followed by one
 * 16-bit glyph id per consecutive code. read loads that array, getGlyphIndex indexes it by the
 * code minus the start, and getCharMappings walks the covered codes that fit in a Java char.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.truetype.CharMapping;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.CmapTable;
import com.aspose.tasks.private_.truetype.FontTable;
import com.aspose.tasks.private_.truetype.GlyphMetric;
import com.aspose.tasks.private_.truetype.MetricsTable;

public class TrimmedArrayCmap extends CmapSubtable {

	private int[] m_glyphIdArray;
	private long m_startCode;
	private long m_entryCount;

	public TrimmedArrayCmap(int platformId, int encodingId, FontTable table) {
		super(platformId, encodingId, table);
	}

	@Override
	public void read(DataReader reader) {

		reader.readUInt32(); /* length */
		reader.readUInt32(); /* language */

		m_startCode = reader.readUInt32();
		m_entryCount = reader.readUInt32();
		long remainingEntries = (reader.getStream().getLength() - reader.getStream().getPosition()) / 2;
		// Masking with 0xffffffffL treats the count as unsigned, and the count must fit both the
		// bytes left in the stream (two per id) and a Java array size.
		if ((m_entryCount & 0xffffffffL) > remainingEntries || (m_entryCount & 0xffffffffL) > Integer.MAX_VALUE) {
			throw new InvalidOperationException("The glyph id array exceeds the size of the font data.");
		}
		m_glyphIdArray = new int[(int) (m_entryCount & 0xffffffffL)];

		for (int i = 0; i < (m_entryCount & 0xffffffffL); i++) {
			m_glyphIdArray[i] = reader.readUInt16();
		}
		super.read(reader);
	}

	/**
	 * Map a character to a glyph index.
	 * 
	 * @param charCode
	 *            Character code. If the code is not supported by this cmap
	 *            table, zero will be returned.
	 * @return Zero-based index of a glyph.
	 */
	@Override
	public int getGlyphIndex(char charCode) {
		if (charCode >= (m_startCode & 0xffffffffL)
				&& charCode < (m_startCode & 0xffffffffL) + (m_entryCount & 0xffffffffL)) {
			// Code start + k maps to entry k; with start 0x41, code 0x43 reads entry 2.
			int index = m_glyphIdArray[charCode - (int) (m_startCode & 0xffffffffL)];
			return index & 0xffff;
		} else {
			return 0;
		}
	}

	@Override
	public CharMappingList getCharMappings(MetricsTable metricsTable) {
		CharMappingList result = new CharMappingList(((CmapTable) this.getTable()).getFont());
		// The bound is inclusive, so one code past the range is probed and returns 0; the cast
		// keeps only the start's low 16 bits.
		for (char charCode = (char) (int) (m_startCode & 0xffffffffL); charCode <= (m_startCode & 0xffffffffL)
				+ (m_entryCount & 0xffffffffL); charCode++) {
			int glyphIndex = getGlyphIndex(charCode);

			if (glyphIndex != 0) {
				GlyphMetric metrics = metricsTable.getMetric(glyphIndex).copy();

				CharMapping p = new CharMapping(charCode, glyphIndex, (metrics.advanceWidth & 0xffff),
						metrics.leftSideBearing);
				result.add(p);
				if (p.getGlyphIndex() == 0) {
					result.setMissingGlyph(p);
				}
			}
			// Stops at 0xFFFF because a char would wrap to 0, and stops at once when the start
			// lies above 0xFFFF, since no char code can reach that range.
			if (charCode == 0xffff || m_startCode > 0xffff) // getGlyphIndex(char) asks for no code above U+FFFF
				break;
		}
		return result;
	}

}
