/*
 * Reads a font's hmtx table into one GlyphMetric per glyph. TrueTypeFont positions the reader
 * first, the constructor consumes the bytes in table order, and getMetric then indexes the array
 * by glyph number.
 */
package com.aspose.tasks.private_.truetype;

import com.aspose.tasks.private_.common.DataReader;

/**
 * The horizontal metrics (hmtx) of all glyphs.
 */
public class MetricsTable extends FontTable {
	private final GlyphMetric[] metrics;

	/**
	 * Reads the table; the glyphs past numberOfHMetrics keep the last advance width.
	 */
	public MetricsTable(TrueTypeFont font, DataReader reader, int numberOfHMetrics, int numGlyphs) {
		super(font);
		// With numberOfHMetrics 2 and numGlyphs 4, glyphs 2 and 3 read only a bearing and reuse
		// the advance read for glyph 1.
		metrics = new GlyphMetric[Math.max(numGlyphs, numberOfHMetrics)];
		int advance = 0;
		for (int i = 0; i < metrics.length; i++) {
			GlyphMetric metric = new GlyphMetric();
			if (i < numberOfHMetrics)
				advance = reader.readUInt16();
			metric.advanceWidth = advance;
			metric.leftSideBearing = reader.readInt16();
			metrics[i] = metric;
		}
	}

	public GlyphMetric getMetric(int glyphIndex) {
		return metrics[glyphIndex];
	}
}
