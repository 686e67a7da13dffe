/*
 * Checks Mpp14BarStyleReader against the sample file. The styles it decodes from the Gantt view's
 * stored properties are compared one by one with those org.mpxj's MPPReader reports for the same
 * view. Then the shape mapping and malformed property blocks are checked. GanttBarTest also uses
 * readSampleStyles and sampleStyle to build its bars.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.io.MemoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;
import org.junit.jupiter.api.Test;
import org.mpxj.mpp.GanttBarShowForTasks;
import org.mpxj.mpp.GanttChartView;
import org.mpxj.mpp.MPPReader;

class BarStyleReaderTest {
	private static final Path SAMPLE = Path.of("../shared/data/mpp14baseline.mpp");

	/** The bar styles of the sample's Gantt view, read from its properties in the view store. */
	static ArrayList2<GanttBarStyle> readSampleStyles(int viewId) throws Exception {
		// Walks the compound file's storages by entry name to the view store, whose VarMeta and
		// Var2Data streams together make the var-data table.
		CompoundStorage views = (CompoundStorage) ((CompoundStorage) CompoundStorage.open(Files.readAllBytes(SAMPLE)).getEntry("   214")).getEntry("CV_iew");
		VarDataReader data = VarDataReader.readVarData(new MemoryStream(((DocumentStream) views.getEntry("VarMeta")).getBytes()),
				new MemoryStream(((DocumentStream) views.getEntry("Var2Data")).getBytes()));
		// Value 6 of the view's var-data entries is the property block handed to the reader.
		return new Mpp14BarStyleReader().readBarStyles((byte[]) data.getValues(viewId).get(6));
	}

	static GanttBarStyle sampleStyle(String name) throws Exception {
		// Always reads view 1 and returns the first style with that name, or null when none
		// matches.
		for (GanttBarStyle style : readSampleStyles(1))
			if (style.name.equals(name))
				return style;
		return null;
	}

	private static Color color(java.awt.Color c) {
		// A null colour on the org.mpxj side is compared as black.
		return c == null ? Color.BLACK : Color.fromArgb(c.getRGB());
	}

	@Test
	void readsTheGanttViewStylesThatOrgMpxjReads() throws Exception {
		GanttChartView view = (GanttChartView) new MPPReader().read(SAMPLE.toFile()).getViews().get(0);
		ArrayList2<GanttBarStyle> styles = readSampleStyles(view.getID());
		assertEquals(34, styles.size());
		for (int i = 0; i < styles.size(); i++) {
			GanttBarStyle style = styles.get(i);
			org.mpxj.mpp.GanttBarStyle expected = view.getBarStyles()[i];
			assertEquals(expected.getName(), style.name);
			assertEquals(color(expected.getMiddleColor()), style.barColor());
			assertEquals(color(expected.getStartColor()), style.startShapeColor());
			assertEquals(color(expected.getEndColor()), style.endShapeColor());
			EnumSet<GanttBarShowForTasks> showFor = EnumSet.noneOf(GanttBarShowForTasks.class);
			// showFor bits map to org.mpxj codes 0 to 63 and showForNot bits to 64 to 127. Bits
			// with no org.mpxj value are dropped, so both sides are compared as the same kind of
			// set.
			for (int bit = 0; bit < 64; bit++) {
				if ((style.showFor >> bit & 1) != 0 && GanttBarShowForTasks.getInstance(bit) != null)
					showFor.add(GanttBarShowForTasks.getInstance(bit));
				if ((style.showForNot >> bit & 1) != 0 && GanttBarShowForTasks.getInstance(64 + bit) != null)
					showFor.add(GanttBarShowForTasks.getInstance(64 + bit));
			}
			assertEquals(expected.getShowForTasks(), showFor, expected.getName());
		}
	}

	@Test
	void mapsTheFileShapesToBarShapes() throws Exception {
		// a rounded bar is full height; a summary's thin bar has a pentagon (south home plate) at each end
		GanttBarStyle task = sampleStyle("Task"), summary = sampleStyle("Summary");
		// The shape codes and the unsigned hex ARGB bar colour are joined with spaces, so one
		// string compares all four.
		assertEquals("0 0 0 ff0000ff", task.getBarShape() + " " + task.getStartShape() + " " + task.getEndShape() + " " + Integer.toHexString(task.barColor().toArgb()));
		assertEquals("1 2 2", summary.getBarShape() + " " + summary.getStartShape() + " " + summary.getEndShape());
		// a bottom line is a line; a diamond has no mark of GanttBar's (milestones draw their own)
		assertEquals(2, sampleStyle("Split").getBarShape());
		assertEquals(0, sampleStyle("Milestone").getStartShape());
		// brackets (21 and 22, of type 0)
		GanttBarStyle brackets = readSampleStyles(1).get(16);
		assertEquals("4 5", brackets.getStartShape() + " " + brackets.getEndShape());
	}

	@Test
	void propertiesWithoutStylesGiveNone() {
		// 16 leading bytes, a 12-byte item header and 2300 bytes of data; the item length and id
		// are written little-endian at offsets 16 and 20.
		byte[] props = new byte[16 + 12 + 2300];
		props[12] = 1;
		java.nio.ByteBuffer.wrap(props, 16, 8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(2300).putInt(574619656);
		// the item is there with a count of 0
		assertEquals(0, new Mpp14BarStyleReader().readBarStyles(props).size());
		// too short to hold a count
		java.nio.ByteBuffer.wrap(props, 16, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(2240);
		assertEquals(0, new Mpp14BarStyleReader().readBarStyles(props).size());
		// another item only
		java.nio.ByteBuffer.wrap(props, 20, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(574619655);
		assertEquals(0, new Mpp14BarStyleReader().readBarStyles(props).size());
	}
}
