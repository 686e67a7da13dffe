/*
 * Handles a cmap subtable with a 16-bit first code and entry count, followed by one glyph id per
 * consecutive code. read fills the array, getGlyphIndex maps code firstCode + k to entry k and
 * gives 0 outside that range, and getCharMappings collects the nonzero results.
 */
package com.aspose.tasks.private_.cmap;

import com.aspose.tasks.private_.common.DataReader;
import com.aspose.tasks.private_.truetype.CharMapping;
import com.aspose.tasks.private_.truetype.CharMappingList;
import com.aspose.tasks.private_.truetype.CmapTable;
import com.aspose.tasks.private_.truetype.FontTable;
import com.aspose.tasks.private_.truetype.GlyphMetric;
import com.aspose.tasks.private_.truetype.MetricsTable;

/**
 * Trimmed table mapping.
 */
public class TrimmedTableCmap extends CmapSubtable {

	private int firstCode;
	private int entryCount;
	private int[] glyphIdArray;

	public TrimmedTableCmap(int platformId, int encodingId, FontTable table) {
		super(platformId, encodingId, table);
	}

	/*
	 * Read all indexes corresponding to glyph array
	 */
	@Override
	public void read(DataReader reader) {

		int length, language;

		// Length and language are read only to advance past them.
		length = reader.readUInt16();
		language = reader.readUInt16();

		firstCode = reader.readUInt16();
		entryCount = reader.readUInt16();

		/* Initialize glyph array */
		glyphIdArray = new int[entryCount & 0xffff];
		for (int i = 0; i < (entryCount & 0xffff); i++)
			glyphIdArray[i] = reader.readUInt16();

		super.read(reader);
	}

	/*
	 * Map a character to a glyph index
	 */
	@Override
	public int getGlyphIndex(char code) {

		// firstCode 0x20 with entryCount 3 covers 0x20 to 0x22, so 0x23 returns 0.
		if (code >= (firstCode & 0xffff) && code < (firstCode & 0xffff) + (entryCount & 0xffff))
			return glyphIdArray[code - (firstCode & 0xffff)] & 0xffff;
		else
			return 0;
	}

	/*
	 * Get char mapping for this subtable
	 */
	@Override
	public CharMappingList getCharMappings(MetricsTable metricsTable) {
		CharMappingList result = new CharMappingList(((CmapTable) this.getTable()).getFont());

		// The inclusive bound probes one code past the range, which maps to 0 and is skipped.
		for (char charCode = (char) (firstCode & 0xffff); charCode <= (firstCode & 0xffff) + (entryCount & 0xffff); charCode++) {
			int glyphIndex = getGlyphIndex(charCode);

			if (glyphIndex != 0) {

				GlyphMetric metrics = metricsTable.getMetric(glyphIndex).copy();

				CharMapping p = new CharMapping(charCode, glyphIndex, (metrics.advanceWidth & 0xffff),
						metrics.leftSideBearing);
				result.add(p);
				if (p.getGlyphIndex() == 0)
					result.setMissingGlyph(p);
			}
			// A char cannot go past 0xFFFF, so this break keeps a range that reaches the top from
			// wrapping back to 0.
			if (charCode == 0xffff)
				break;
		}
		return result;
	}

}
