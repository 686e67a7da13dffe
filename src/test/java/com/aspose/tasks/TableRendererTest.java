/*
 * Lays out a one-column table of twenty rows over two preset pages and checks how it paginates.
 * The title and header take the top of the first page, rows that no longer fit start the next
 * page, and once the pages run out an AdditionalPage is appended.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.FloatPoint;
import org.junit.jupiter.api.Test;

class TableRendererTest {
	@Test
	void rowsThatDoNotFitMoveToTheNextPageOrToAnAppendedOne() {
		PageSettings settings = new PageSettings(200, 200, 20);
		ArrayList2<RenderPage> pages = new ArrayList2<RenderPage>();
		pages.addItem(new RenderPage(new PageOptions(settings)));
		pages.addItem(new RenderPage(new PageOptions(settings)));
		TextStyle style = new TextStyle("SansSerif", 10);
		TableSection section = new TableSection(new TextElementFactory());
		section.setStyles(new TableStyles(new TextStyle("SansSerif", 12), style, style, style));
		section.getHeading().setTitle("Tasks");
		ArrayList2<ReportTableColumn> columns = new ArrayList2<ReportTableColumn>();
		columns.addItem(new ReportTableColumn("Name", 100, row -> "Task " + row));
		ArrayList2<Object> rows = new ArrayList2<Object>();
		for (int i = 0; i < 20; i++)
			rows.addItem(Integer.valueOf(i));
		// Rendering starts on page index 0, at the margin corner (20, 20).
		TableRenderer renderer = new TableRenderer(pages, 0, section, new FloatPoint(20, 20));
		renderer.setColumns(columns);
		renderer.setRowData(rows);
		renderer.render();

		// Title 24 high, header row 20 high, rows 20 high each; content runs from 20 to 180.
		assertEquals("Tasks", section.getElements().getItem(0).getText());
		TextElement header = section.getHeaderRow().getCells().getItem(0);
		assertEquals("Name", header.getText());
		// The header sits under the title at 20 + 24 = 44, and the first row sits under the header
		// at 44 + 20 = 64.
		assertEquals(44, header.getPosition().getY(), 0);
		assertEquals(3, pages.size());
		assertTrue(pages.getItem(2) instanceof AdditionalPage);
		// The first page fits (180 − 64) / 20 = 5.8, so 5 rows. The next page fits 160 / 20 = 8.
		// The remaining 20 − 5 − 8 = 7 rows go to the appended page.
		int[] rowsPerPage = { 5, 8, 7 };
		int next = 0;
		for (int p = 0; p < 3; p++) {
			ArrayList2<TableSection> tables = pages.getItem(p).getTables();
			assertEquals(1, tables.size());
			ArrayList2<ReportTableRow> pageRows = tables.getItem(0).getRows();
			assertEquals(rowsPerPage[p], pageRows.size());
			TextElement first = pageRows.getItem(0).getCells().getItem(0);
			assertEquals("Task " + next, first.getText());
			assertEquals(p == 0 ? 64 : 20, first.getPosition().getY(), 0);
			next += pageRows.size();
		}
		assertEquals(section, pages.getItem(0).getTables().getItem(0));
	}
}
