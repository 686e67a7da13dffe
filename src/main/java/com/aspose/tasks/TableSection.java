/*
 * Collects what one page of a report table shows: a heading, a header row, data rows and loose
 * text elements. The text factory is fixed at construction, while the styles are set later and
 * stay null until setStyles runs.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;

/**
 * The part of a report table on one page: heading texts, the header row and the data rows.
 */
class TableSection {
	private final TextElementFactory elementFactory;
	private TableStyles styles;
	private final TableHeading heading = new TableHeading();
	/**
	 * The header row is built with index -1, which ReportTableRow does not keep.
	 */
	private final ReportTableRow headerRow = new ReportTableRow(-1);
	private final ArrayList2<ReportTableRow> rows = new ArrayList2<ReportTableRow>();
	private final ArrayList2<TextElement> elements = new ArrayList2<TextElement>();

	public TableSection(TextElementFactory elementFactory) {
		this.elementFactory = elementFactory;
	}

	public TextElementFactory getElementFactory() {
		return elementFactory;
	}

	public TableStyles getStyles() {
		return styles;
	}

	public void setStyles(TableStyles value) {
		styles = value;
	}

	public TableHeading getHeading() {
		return heading;
	}

	public ReportTableRow getHeaderRow() {
		return headerRow;
	}

	/**
	 * The heading and the lists are returned live; callers add rows and cells through them.
	 */
	public ArrayList2<ReportTableRow> getRows() {
		return rows;
	}

	/** Texts outside the rows, such as the title. */
	public ArrayList2<TextElement> getElements() {
		return elements;
	}

	public void addElement(TextElement element) {
		elements.addItem(element);
	}
}
