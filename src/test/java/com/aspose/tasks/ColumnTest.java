/*
 * Covers the column comparators, which order render elements by position, and GanttChartColumn's
 * chain of text converters.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class ColumnTest {
	private static RenderElement cell(int x, int y) {
		return new DefaultCellElement(new IntPoint(x, y), new Size(10, 10), null, 100);
	}

	@Test
	void comparatorsOrderByXAndByY() {
		RenderElement a = cell(30, 0), b = cell(10, 20), c = cell(20, 10);
		// Only the first three entries are sorted; the string stays outside the sublist and serves
		// the mixed comparisons below.
		List<Object> list = new ArrayList<Object>(Arrays.asList(a, b, c, "not an element"));
		list.subList(0, 3).sort(new ColumnComparatorAsc());
		// Ascending gives b, c, a, the order of x, and descending gives a, c, b.
		assertEquals(Arrays.asList(b, c, a), list.subList(0, 3));
		list.subList(0, 3).sort(new ColumnComparatorDesc());
		assertEquals(Arrays.asList(a, c, b), list.subList(0, 3));
		// Comparing with anything that is not an element gives 0, in either argument position.
		assertEquals(0, new ColumnComparatorAsc().compare(a, "not an element"));
		assertEquals(0, new ColumnComparatorDesc().compare("not an element", b));
	}

	@Test
	void chainRunsEveryConverterAndReturnsTheLastText() {
		List<String> ran = new ArrayList<String>();
		GanttChartColumn column = new GanttChartColumn("Name", 100, t -> {
			ran.add("first");
			return "first";
		}, t -> {
			ran.add("second");
			return "second";
		});
		assertEquals("second", column.getColumnText(null));
		assertEquals(Arrays.asList("first", "second"), ran);
		// A column built with no converters returns null text.
		assertEquals(null, new GanttChartColumn("Empty", 10).getColumnText(null));
	}
}
