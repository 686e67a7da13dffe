/*
 * Pulls the raw bar-style item out of the view's property set and turns each fixed-size record
 * into a GanttBarStyle. Each style gets a name, a middle shape and colour, start and end shapes
 * and colours, and the two task-kind masks. Shape codes are mapped to GanttBar's, and colours
 * flagged as automatic become black.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.generic.ArrayList2;

/**
 * Reads the bar styles of an MPP14 Gantt view from the view's properties: the item 574619656
 * holds the style count at 2243 and from 2255 one 195-byte record per style.
 */
class Mpp14BarStyleReader extends BarStyleReader {
	private static final int BAR_STYLES = 574619656;
	/** GanttBar's start and end shape for each of the file's 25 shapes; 0 where it has none. */
	private static final int[] SHAPES = { 0, 0, 2, 0, 0, 3, 0, 0, 0, 0, 0, 1, 0, 0, 3, 0, 0, 0, 0, 0, 0, 4, 5, 0, 0 };

	/** An empty list when the properties hold no bar styles. */
	@Override
	public ArrayList2<GanttBarStyle> readBarStyles(byte[] data) {
		// Reset on each call, so styles from an earlier call are dropped.
		barStyles = new ArrayList2<GanttBarStyle>();
		byte[] b = (byte[]) VarDataReader.readProps(new com.aspose.tasks.private_.io.MemoryStream(data)).getValues().get(BAR_STYLES);
		if (b == null || b.length <= 2240)
			return barStyles;
		// The count is one unsigned byte, so there are at most 255 styles; record i starts at 2255
		// + 195 * i.
		for (int i = 0, o = 2255; i < (b[2243] & 0xFF); i++, o += 195) {
			GanttBarStyle style = new GanttBarStyle();
			style.name = ByteReader.readString(b, o + 91);
			// the file's middle shapes: 1 rounded, 2 to 4 thin rounded, 5 to 7 lines; 0 none
			style.barShape = b[o] == 0 ? -1 : (b[o] + 1) / 3;
			style.barColor = readColor(b, o + 2);
			// The modulo keeps any byte value inside the 25-entry table.
			style.startShape = SHAPES[(b[o + 15] & 0xFF) % 25];
			style.startShapeColor = readColor(b, o + 16);
			style.endShape = SHAPES[(b[o + 28] & 0xFF) % 25];
			style.endShapeColor = readColor(b, o + 29);
			// Each mask is 8 bytes read as one long.
			style.showFor = readLong(b, o + 49);
			style.showForNot = readLong(b, o + 57);
			barStyles.addItem(style);
		}
		return barStyles;
	}

	/** Red, green, blue and a flag byte that is 0 for a set colour; else automatic, black. */
	private static Color readColor(byte[] b, int offset) {
		// Bytes 00 00 FF 00 give opaque blue, FF0000FF; any nonzero flag ignores the colour bytes.
		return b[offset + 3] != 0 ? Color.BLACK : Color.fromArgb(0xFF000000 | (b[offset] & 0xFF) << 16 | (b[offset + 1] & 0xFF) << 8 | b[offset + 2] & 0xFF);
	}

	private static long readLong(byte[] b, int offset) {
		// The low int is masked so its sign does not spread into the high word.
		return ByteReader.readInt(b, offset) & 0xFFFFFFFFL | (long) ByteReader.readInt(b, offset + 4) << 32;
	}
}
