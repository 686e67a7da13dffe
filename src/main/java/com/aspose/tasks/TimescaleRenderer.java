package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.drawing.Pen;
import com.aspose.tasks.private_.drawing.SolidBrush;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.geometry.FloatPoint;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.RectangleF;
import com.aspose.tasks.private_.geometry.SizeF;
import com.aspose.tasks.private_.ms.System.DayOfWeek;
import com.aspose.tasks.private_.ms.System.EnumHelper;
import com.aspose.tasks.private_.ms.System.Globalization.CultureInfo;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.path.Drawable;
import com.aspose.tasks.private_.path.Figure;
import com.aspose.tasks.private_.path.Path;
import com.aspose.tasks.private_.path.TextShape;

/**
 * Lays out the timescale header one column at a time, for saveOptions.getTimescale() values 1, 10 and 30.
 * Subclasses finish the layout.
 */
abstract class TimescaleRenderer<T> extends PageLayout {

	protected ArrayList2<T> cells;
	/**
	 * Indexed by (month - 1) / 3, e.g. month 5 gives " Qtr2 '". The trailing quote is followed by
	 * the two-digit year.
	 */
	protected String[] quarterLabels = new String[] { " Qtr1 '", " Qtr2 '", " Qtr3 '", " Qtr4 '" };
	protected DateTime viewStart = new DateTime();
	protected DateTime viewEnd = new DateTime();
	protected DateTime cursor = new DateTime();

	protected TimescaleRenderer(Project prj, LayoutContext ctx, SaveOptions opt) {
		super(prj, ctx, opt);
	}

	protected abstract void finishLayout();

	/**
	 * Run with true, the pass only measures: no header groups are built and finishLayout is
	 * skipped.
	 */
	@Override
	protected void layout(boolean measureOnly) {
		super.layout(measureOnly);
		refreshTimeline(measureOnly);

		if (!measureOnly)
			finishLayout();
	}

	protected void refreshTimeline(boolean measureOnly) {

		// Processes the pagesPerStrip cells starting at index (stripNumber - 1) * pagesPerStrip. For
		// example, stripNumber = 3 and pagesPerStrip = 4 covers cells 8 to 11 and leaves pageIndex at 12.
		pageIndex = (stripNumber - 1) * pagesPerStrip;
		DateTime.MIN_VALUE.copyTo(cursor);

		getAdjustedStart().copyTo(viewStart);
		getAdjustedEnd().copyTo(viewEnd);

		for (int i = 0; i < pagesPerStrip; i++) {
			PageCell cell = pages.getItem(pageIndex++);
			// Each call returns the date after its last column, and that date is kept in cursor.
			layoutTimescaleCells(viewStart.copy(), timescaleX, cell, measureOnly).copyTo(cursor);
		}

		pageIndex = (stripNumber - 1) * pagesPerStrip + pagesPerStrip;
		timescaleX = this.pageOrigin.getX();
	}

	/**
	 * Builds one closed four-point figure for each pair of points in cell.getNonWorkingPoints(),
	 * dropping down to cell.getChartBottom(). A trailing unpaired point is ignored.
	 */
	protected void drawNonWorkingTime(PageCell cell) {
		SolidBrush brush = new SolidBrush(saveOptions.getNonWorkingTimeColor());
		Pen pen = new Pen(brush);
		pen.setWidth(metrics.getColumnWidth());

		Drawable drawable = new Drawable();

		// the cell's points come in pairs, each pair spanning one filled area
		for (int i = 0; i < cell.getNonWorkingPoints().size() - 1; i += 2) {
			IntPoint start = cell.getNonWorkingPoints().getItem(i).copy();
			IntPoint end = cell.getNonWorkingPoints().getItem(i + 1).copy();

			Figure figure = new Figure(pen);

			Path path = new Path();
			path.addPolyline(new FloatPoint[] { IntPoint.toFloatPoint(start),
					IntPoint.toFloatPoint(end),
					new FloatPoint(end.getX(), cell.getChartBottom()),
					new FloatPoint(start.getX(), cell.getChartBottom()) });

			path.setClosed(true);

			figure.addChild(path);

			figure.addChild(Path.create(
					new FloatPoint[] { IntPoint.toFloatPoint(start),
							IntPoint.toFloatPoint(end),
							new FloatPoint(end.getX(), cell.getChartBottom()),
							new FloatPoint(start.getX(), cell.getChartBottom()) },
					true));

			drawable.addShape(figure);
		}

		cell.addDrawable(drawable);
	}

	protected DateTime layoutTimescaleCells(DateTime startDate, int startX, PageCell cell, boolean measureOnly) {
		// Integer division drops a partial column. For example, 500 - 20 - 40 = 440 at width 30
		// gives 14 columns.
		int cellCount = ((int) (pageSize.getWidth() - cell.getBounds().getX()) - startX) / metrics.getColumnWidth();

		BoundedDrawable group;
		// With measureOnly the group stays null. No draw method is called and nothing is added to
		// the cell, so the null is never used.
		if (!measureOnly) {
			group = new BoundedDrawable(
					new RectangleF(startX, cell.getBounds().getY(), metrics.getColumnWidth() * cellCount,
							metrics.getHeaderHeight()));
			group.setPen(cell.getGridPen());
			Figure figure = new Figure(cell.getGridPen());

			Path p = new Path();
			// Horizontal rule two top-font heights below the cell top, separating the top and
			// bottom header rows.
			p.addLine(new FloatPoint(startX, cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2),
					new FloatPoint(startX + metrics.getColumnWidth() * cellCount,
							cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2));

			figure.addChild(p);
			group.addShape(figure);
		} else
			group = null;

		DateTime currentDate = startDate.copy();
		int cx = startX;

		// For timescale 10, i starts at startDate.getDay() / 10 so the B/M/E letter picked by i % 3
		// follows the start. The loop still runs cellCount times.
		int offset = saveOptions.getTimescale() == 10 ? startDate.getDay() / 10 : 0;

		for (int i = offset; i < cellCount + offset; i++) {

			// Any other timescale draws nothing and leaves currentDate unchanged, but cx still
			// advances.
			if (saveOptions.getTimescale() == 1) {
				if (!measureOnly)
					drawDayHeader(currentDate.copy(), cx, cellCount, i, cell, group);
				currentDate.addDays(1.0).copyTo(currentDate);
			}

			if (saveOptions.getTimescale() == 10) {
				if (!measureOnly)
					drawPeriodHeader(currentDate.copy(), cx, cellCount, i, cell, group);
				// Columns start on the 1st, 11th and 21st; the last third runs to the month's end.
				currentDate.addDays(currentDate.getDay() < 21 ? 10.0 : DateTime.daysInMonth(currentDate.getYear(), currentDate.getMonth()) - 20.0).copyTo(currentDate);
			}

			if (saveOptions.getTimescale() == 30) {
				if (!measureOnly)
					drawQuarterHeader(currentDate.copy(), cx, cellCount, i, cell, group);
				// Each column advances by the days in this date's month, so column spans vary.
				currentDate.addDays(DateTime.daysInMonth(currentDate.getYear(), currentDate.getMonth())).copyTo(currentDate);
			}
			cx += metrics.getColumnWidth();
		}

		if (!measureOnly)
			cell.getHeaderGroups().addItem(group);

		cell.setStartDate(startDate.copy());
		// The end is start plus timescale * (cellCount - 1) days. For timescale 10 and 9 columns
		// that is 80 days; the next line adds one more step, giving 90.
		cell.setEndDate(startDate.addDays(saveOptions.getTimescale() * (cellCount - 1)).copy());
		if (saveOptions.getTimescale() != 1)
			cell.setEndDate(cell.getEndDate().addDays(saveOptions.getTimescale()).copy());
		cell.setStartX(startX);
		// The date after the last column, not the cell's end date.
		return currentDate;
	}

	protected void drawDayHeader(DateTime date, int startX, int cellCount, int i, PageCell cell,
			Drawable group) {
		// Projects without a calendar use the standard one.
		Calendar cal = project.getCalendar();
		if (cal == null)
			cal = Calendar.makeStandardCalendar();

		// Days failing cal.isDayWorking get a point pair just under the header. drawNonWorkingTime later
		// fills these pairs.
		if (!cal.isDayWorking(date.copy())) {
			// remember the day's span; the point pairs are filled later
			int cx = i < 2 ? startX + 1 : startX;
			cell.getNonWorkingPoints().addItem(new IntPoint(cx, cell.getBounds().getY() + metrics.getHeaderHeight() + 1));
			cell.getNonWorkingPoints().addItem(new IntPoint(startX + metrics.getColumnWidth(), cell.getBounds().getY() + metrics.getHeaderHeight() + 1));
		}

		// A label starts on Mondays, and at the first column unless it is a Sunday. The first
		// column's label omits the year.
		if (date.getDayOfWeek() == 1 || (i == 0 && date.getDayOfWeek() != 0))
		{
			String label = i != 0
					? date.getDate().toString("  MMM dd \"'\"yy", CultureInfo.getInvariantCulture())
					: date.getDate().toString("  MMM dd ", CultureInfo.getInvariantCulture());
			float labelWidth = metrics.getTopTextStyle().getInternalFont().measureWidth(label);
			// The first column has the room of its (8 - day of week) columns up to Monday's label.
			if ((i == 0 ? Math.min(8 - date.getDayOfWeek(), cellCount) : cellCount - i) * metrics.getColumnWidth() >= labelWidth) {
				// draw date label if it fits the available space

				FloatPoint textPosition = new FloatPoint(startX,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 1.5f);
				SizeF size = new SizeF(metrics.getColumnWidth(),
						metrics.getTopTextStyle().getSizeInPoints() * 2);
				group.addShape(new TextShape(metrics.getTopTextStyle().getInternalFont(), metrics.getTopTextStyle().getSizeInPoints(),
						Color.BLACK, textPosition.copy(), label, size.copy(), 0.0F));
			}
		}

		// The bottom row shows the first letter of the day's name.
		group.addShape(new TextShape(metrics.getBottomTextStyle().getInternalFont(), metrics.getBottomTextStyle().getSizeInPoints(), Color.BLACK,
				new FloatPoint(
						startX + (metrics.getColumnWidth() - metrics.getBottomTextStyle().getSizeInPoints()) / 2,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2
								+ metrics.getBottomTextStyle().getSizeInPoints() * 1.5f),
				StringHelper.substring(EnumHelper.getName(DayOfWeek.class, date.getDayOfWeek()),
						0, 1),
				new SizeF(metrics.getColumnWidth(), metrics.getBottomTextStyle().getSizeInPoints() * 2), metrics.getColumnWidth()));

		Figure verticalLine = new Figure(cell.getGridPen());
		// Sundays get a full-height line, and their end point is recorded in
		// getMajorSeparatorPoints() as well as getSeparatorPoints().
		if (date.getDayOfWeek() == 0) {
			// full-height separator
			Path verticalPath = new Path();

			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(), cell.getBounds().getY());
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());

			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);

			cell.getSeparatorPoints().addItem(to.copy());
			cell.getMajorSeparatorPoints().addItem(to.copy());
		} else {
			// separator below the top row
			Path verticalPath = new Path();

			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2);
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());

			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);
			cell.getSeparatorPoints().addItem(to.copy());
		}
		group.addShape(verticalLine);
	}

	protected void drawPeriodHeader(DateTime date, int startX, int cellCount, int i, PageCell cell,
			Drawable group) {
		// Every third column starts a label. Letters B, M and E mark positions 0, 1 and 2 of each
		// three-column group.
		if (i % 3 == 0) {
			String label = StringHelper.concat(new String[] {
					date.getDate().toString(" MMM ", CultureInfo.getInvariantCulture()), "'",
					date.getDate().toString("yy", CultureInfo.getInvariantCulture()) });

			float labelWidth = metrics.getTopTextStyle().getInternalFont().measureWidth(label);
			if ((cellCount - i) * metrics.getColumnWidth() >= labelWidth) {
				// draw date label if it fits the available space

				FloatPoint textPosition = new FloatPoint(startX,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 1.5f);
				SizeF size = new SizeF(metrics.getColumnWidth(),
						metrics.getTopTextStyle().getSizeInPoints() * 2);
				group.addShape(
						new TextShape(metrics.getTopTextStyle().getInternalFont(), metrics.getTopTextStyle().getSizeInPoints(), Color.BLACK,
								textPosition.copy(), label, size.copy(), 0.0F));
			}
		}
		String letter = i % 3 == 0 ? "B" : i % 3 == 1 ? "M" : "E";
		group.addShape(new TextShape(metrics.getBottomTextStyle().getInternalFont(), metrics.getBottomTextStyle().getSizeInPoints(), Color.BLACK,
				new FloatPoint(
						startX + (metrics.getColumnWidth() - metrics.getBottomTextStyle().getSizeInPoints()) / 2,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2
								+ metrics.getBottomTextStyle().getSizeInPoints() * 1.5f),
				letter,
				new SizeF(metrics.getColumnWidth(), metrics.getBottomTextStyle().getSizeInPoints() * 2),
				metrics.getColumnWidth()));

		Figure verticalLine = new Figure(cell.getGridPen());
		// Only the last column of a group gets a full-height line and a major separator.
		if ("E".equals(letter)) {
			Path verticalPath = new Path();
			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(), cell.getBounds().getY());
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());
			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);
			cell.getSeparatorPoints().addItem(to.copy());
			cell.getMajorSeparatorPoints().addItem(to.copy());
		} else {
			// separator below the top row
			Path verticalPath = new Path();
			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2);
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());
			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);
			cell.getSeparatorPoints().addItem(to.copy());
		}
		group.addShape(verticalLine);
	}

	protected void drawQuarterHeader(DateTime date, int startX, int cellCount, int i, PageCell cell,
			Drawable group) {
		FloatPoint textPosition = new FloatPoint();
		SizeF size = new SizeF();

		if (i % 3 == 0) {
			String label = StringHelper.concat(new String[]
					{ quarterLabels[(date.getMonth() - 1) / 3], date.getDate()
							.toString("yy") });

			float labelWidth = metrics.getTopTextStyle().getInternalFont().measureWidth(label);
			// A quarter label needs 1.5 times its width in remaining columns. Its box spans three
			// columns.
			if ((cellCount - i) * metrics.getColumnWidth() >= labelWidth * 1.5) {
				// draw quarter label if it fits the available space

				textPosition = new FloatPoint(startX,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 1.5f);
				size = new SizeF(metrics.getColumnWidth() * 3,
						metrics.getTopTextStyle().getSizeInPoints() * 2);
				TextShape quarter = new TextShape(metrics.getTopTextStyle().getInternalFont(), metrics.getTopTextStyle().getSizeInPoints(),
						Color.BLACK, textPosition.copy(),
						label, size.copy(), 0.0F);

				group.addShape(quarter);
				quarter.setBorder(Figure
						.create(new RectangleF(new FloatPoint(startX, cell.getBounds().getY()),
								size.copy()), null));

				group.addShape(quarter.getBorder());
			}
		}
		// The last column gets a one-column top-row box.
		if (cellCount - i == 1) {
			size = new SizeF(metrics.getColumnWidth(), metrics.getTopTextStyle().getSizeInPoints() * 2);
			group.addShape(Figure
					.create(new RectangleF(new FloatPoint(startX,
							cell.getBounds().getY()), size.copy()), null));
		}
		String label = date.getDate().toString("MMM", CultureInfo.getInvariantCulture());

		float labelWidth = metrics.getBottomTextStyle().getInternalFont().measureWidth(label);
		textPosition = new FloatPoint(startX + (metrics.getColumnWidth() - labelWidth) / 2,
				cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2
						+ metrics.getBottomTextStyle().getSizeInPoints() * 1.5f);
		size = new SizeF(metrics.getColumnWidth(),
				metrics.getBottomTextStyle().getSizeInPoints() * 2);
		TextShape month = new TextShape(metrics.getBottomTextStyle().getInternalFont(), metrics.getBottomTextStyle().getSizeInPoints(),
				Color.BLACK, textPosition.copy(), label, size.copy(), 0.0F);
		group.addShape(month);
		month.setBorder(Figure.create(new RectangleF(
				new FloatPoint(startX,
						cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2),
				size.copy()), null));
		group.addShape(month.getBorder());

		Figure verticalLine = new Figure(cell.getGridPen());
		// The third month of each group ends the quarter with a full-height line.
		if ((i + 1) % 3 == 0) {
			Path verticalPath = new Path();
			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(), cell.getBounds().getY());
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());
			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);
			cell.getSeparatorPoints().addItem(to.copy());
			cell.getMajorSeparatorPoints().addItem(to.copy());
		} else {
			// separator below the top row
			Path verticalPath = new Path();
			FloatPoint from = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getTopTextStyle().getSizeInPoints() * 2);
			FloatPoint to = new FloatPoint(startX + metrics.getColumnWidth(),
					cell.getBounds().getY() + metrics.getHeaderHeight());
			verticalPath.addLine(from.copy(), to.copy());
			verticalLine.addChild(verticalPath);
			cell.getSeparatorPoints().addItem(to.copy());
		}
		group.addShape(verticalLine);
	}

	protected DateTime getAdjustedStart() {
		// When the stored start is DateTime.MIN_VALUE, the start is one day before the project start.
		DateTime startDate = DateTime.areEqual(saveOptions.getStartDate(), DateTime.MIN_VALUE) ? project
				.getProjectStart().addDays(-1.0) : saveOptions.getStartDate().copy();

		if (saveOptions.getTimescale() == 10) {
			// start at the first day of the month
			startDate = new DateTime(startDate.getYear(), startDate.getMonth(), 1, startDate.getHour(),
					startDate.getMinute(), startDate.getSecond());
		}

		if (saveOptions.getTimescale() == 30) {
			// start at the first day of the quarter
			startDate = new DateTime(startDate.getYear(),
					(startDate.getMonth() - 1) / 3 * 3 + 1, 1, startDate.getHour(),
					startDate.getMinute(), startDate.getSecond());
		}
		return startDate;
	}

	protected DateTime getAdjustedEnd() {
		// When the stored end is DateTime.MIN_VALUE, the project finish is used instead.
		DateTime endDate = DateTime.areEqual(
				saveOptions.getEndDate(), DateTime.MIN_VALUE) ? project.getProjectFinish()
						: saveOptions.getEndDate();
		return endDate;
	}

	static class DateRangeFilter implements ICondition {
		private DateTime lowerBound;
		private DateTime upperBound;

		public DateRangeFilter(DateTime lowerBound, DateTime upperBound) {
			this.lowerBound = new DateTime();
			this.upperBound = new DateTime();
			lowerBound.copyTo(this.lowerBound);
			upperBound.copyTo(this.upperBound);
		}

		@Override
		public boolean check(Object obj) {
			Task t = Operators.as(obj, Task.class);
			// A task is rejected when it starts after upperBound or finishes before lowerBound.
			if (DateTime.greaterThan(t.getStart(), upperBound) || DateTime.lessThan(t.getFinish(), lowerBound))
				return false;
			return true;
		}
	}
}
