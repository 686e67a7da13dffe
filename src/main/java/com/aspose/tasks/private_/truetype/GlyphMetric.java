/*
 * Mutable horizontal metric pair; copy returns a new instance with the same two values, so changes
 * to the copy leave the original alone.
 */
package com.aspose.tasks.private_.truetype;

/**
 * Horizontal metrics of a glyph (an hmtx entry).
 */
public class GlyphMetric {
	public int advanceWidth;
	public short leftSideBearing;

	public GlyphMetric copy() {
		GlyphMetric metric = new GlyphMetric();
		metric.advanceWidth = advanceWidth;
		metric.leftSideBearing = leftSideBearing;
		return metric;
	}
}
