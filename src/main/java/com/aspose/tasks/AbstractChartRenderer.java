/*
 * Lays out the timescale header of a chart as a tree of render nodes, built through a NodeFactory.
 * render stores the origin, size and zoom from the parameters. Those fields, with unitWidth, drive
 * every later layout call, so sizes come out as zero until render has set the zoom. layoutWeeks
 * chooses between two layouts. One is week blocks: a partial start from layoutStart, full weeks
 * from layoutWeekBar and a partial end from layoutFinish. The other is one cell per day, split
 * into hour cells by layoutHours. Every size passes through scaleToZoom, and subclasses supply the
 * row and page counts.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.geometry.IntPoint;
import com.aspose.tasks.private_.geometry.Size;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.DayOfWeek;
import com.aspose.tasks.private_.ms.System.EnumHelper;
import com.aspose.tasks.private_.ms.System.IntegerFormatter;
import com.aspose.tasks.private_.ms.System.TimeSpan;

abstract class AbstractChartRenderer implements Renderable {
	protected Project project;
	protected IntPoint origin = new IntPoint();
	protected Size size = new Size();
	protected NodeFactory nodeFactory;
	protected RenderSettingsProvider settings;
	/**
	 * Zoom is a percentage: scaleToZoom divides by 100, so a zoom of 100 leaves sizes unchanged.
	 */
	protected int zoom;
	protected int unitWidth; // width of unit in scale's period
	protected ProjectView view;

	public AbstractChartRenderer(Project project, NodeFactory nodeFactory, RenderSettingsProvider settings) {
		this.project = project;
		this.nodeFactory = nodeFactory;
		this.settings = settings;
	}

	@Override
	public IRenderResult render(IRenderParam param) {
		// The values are copied into the renderer's own fields rather than kept by reference, so
		// later changes to the parameter objects don't move the layout.
		param.getOrigin().copyTo(this.origin);
		param.getSize().copyTo(size);
		this.zoom = param.getZoom();
		// Returns success code 0 without drawing anything.
		return new RenderResult(0);
	}

	@Override
	public int getZoom() {
		return this.zoom;
	}

	public void setView(ProjectView view) {
		this.view = view;
	}

	/**
	 * With no start given (MIN_VALUE), the range starts at the week start that roundToWeekStart
	 * computes from the project start; otherwise it starts at midnight of the given date.
	 */
	protected DateTime getStartDate(Project project, IRenderParam param) {
		DateTime from;
		if (DateTime.areEqual(param.getFrom(), DateTime.MIN_VALUE))
			from = roundToWeekStart(project.getProjectStart().copy());
		else {
			from = param.getFrom().getDate(); // to round minutes and seconds
		}
		return from;
	}

	/**
	 * With no finish given, the range ends on the project finish date, not extended to a week end.
	 */
	protected DateTime getFinishDate(Project project, IRenderParam param) {
		DateTime to;
		if (DateTime.areEqual(param.getTo(), DateTime.MIN_VALUE))
			to = project.getProjectFinish().getDate();
		else {
			to = param.getTo().getDate(); // to round minutes and seconds
		}

		return to;
	}

	/**
	 * Returns midnight of the day-1 date before from, treating day 1 as the first day of the week
	 * and day 0 as the last. Unlike startOfWeek, a date already on day 1 moves back a whole week:
	 * day 1 goes back 7 days, day 0 back 6 and day 3 back 2.
	 */
	protected DateTime roundToWeekStart(DateTime from) {
		DateTime res = new DateTime();
		switch (from.getDayOfWeek()) {
		case 0:
			from.subtract(TimeSpan.fromDays(6.0)).copyTo(res);
			break;
		case 1:
			from.subtract(TimeSpan.fromDays(7.0)).copyTo(res);
			break;
		default:
			from.subtract(TimeSpan.fromDays(from.getDayOfWeek() - 1)).copyTo(res);
			break;
		}
		return new DateTime(res.getYear(), res.getMonth(), res.getDay());
	}

	/**
	 * Returns midnight of the day-1 date that opens the week: a day-1 date stays, day 0 goes back
	 * 6 days and day 5 goes back 4.
	 */
	protected DateTime startOfWeek(DateTime to) {
		DateTime res = new DateTime();
		switch (to.getDayOfWeek()) {
		case 0:
			to.subtract(TimeSpan.fromDays(6.0)).copyTo(res);
			break;
		case 1:
			to.copyTo(res);
			break;
		default:
			to.subtract(TimeSpan.fromDays(to.getDayOfWeek() - 1)).copyTo(res);
			break;
		}
		return new DateTime(res.getYear(), res.getMonth(), res.getDay());
	}

	protected DateTime endOfWeek(DateTime point) {
		// Moving (7 - d) % 7 days forward reaches day 0, the week's last day: day 1 adds 6, day 6
		// adds 1 and day 0 adds nothing.
		DateTime res = point.addDays((7 - point.getDayOfWeek()) % 7).copy();
		return new DateTime(res.getYear(), res.getMonth(), res.getDay());
	}

	/**
	 * The day after endOfWeek is always a day-1 date; for a day-0 input it is the very next day.
	 */
	protected DateTime nextWeekStart(DateTime from) {
		return endOfWeek(from.copy()).addDays(1.0);
	}

	protected RenderNode layoutWeeks(IntPoint left, DateTime from, DateTime to, GanttStyle style) {
		RenderNode result;
		RenderNode node;

		// Both ends count, so from and to on the same day give 1 unit, and the 3rd through the 9th
		// give 7.
		int unitsCount = DateTime.difference(to, from).getDays() + 1;
		Size weeksSize = new Size(scaleToZoom(unitWidth) * unitsCount,
				2 * scaleToZoom(style.getHeaderLineHeight()));
		result = this.nodeFactory.createNode(left.copy(), weeksSize.copy(), null, zoom);

		IntPoint point = new IntPoint(left.getX(), left.getY());
		DateTime weekStart = from.copy();

		// Days narrower than two label widths are grouped into week blocks, each a week label over
		// day-name cells. Wider days each get a date cell with hour cells beneath.
		if (unitWidth < (2 * style.getLabelWidth())) {
			// If from isn't already a week start, a partial block runs to the end of that week,
			// and the full weeks then begin at the next week start.
			if (DateTime.areNotEqual(from, startOfWeek(from.copy()))) {
				// draw start
				node = layoutStart(point.copy(), from.copy(), style);
				// layoutStart, layoutWeekBar and layoutFinish create their nodes with no parent,
				// so the parent link is set here.
				node.setParent(result);
				result.getChildren().add(node);

				point.setX(point.getX() + node.getSize().getWidth());
				nextWeekStart(from.copy()).copyTo(weekStart);

			}

			// A full week is drawn only while the day seven days after its start is still within
			// to. Example: weekStart on a day-1 date, the 2nd, with to on the 8th fails because
			// the 9th is after the 8th. That week falls to the finish block, which spans the 2nd
			// to the 8th from startOfWeek(to).
			while (DateTime.lessThanOrEqual(weekStart.addDays(7.0), to)) {
				// draw week unit
				node = layoutWeekBar(point.copy(), weekStart.copy(), style);
				node.setParent(result);
				result.getChildren().add(node);

				point.setX(point.getX() + node.getSize().getWidth());
				weekStart.addDays(7.0).copyTo(weekStart);
			}


			// Days left over after the last full week go into one block that starts at
			// startOfWeek(to).
			if (DateTime.lessThanOrEqual(weekStart, to)) {
				// draw finish
				node = layoutFinish(point.copy(), to.copy(), style);
				node.setParent(result);
				result.getChildren().add(node);
			}
		} else {
			// just draw separate unit for each day
			Size daySize = new Size(scaleToZoom(unitWidth), scaleToZoom(style.getHeaderLineHeight()));

			for (int index = 0; index < unitsCount; index++) {
				// draw day unit
				RenderNode dayNode = this.nodeFactory.createNode(point.copy(), daySize.copy(), result, zoom);

				// draw day in it
				dayNode.getChildren().add(this.nodeFactory.createTextNode(point.copy(), daySize.copy(), this.zoom,
						from.addDays(index).toDateString(), 0, 1, 1, dayNode));
				result.getChildren().add(dayNode);

				// hours per cell: the wider the day, the finer the split
				int split = 12;
				// Example with label width 20: a unitWidth over 100 gives 4-hour cells (6 per
				// day), over 70 gives 6-hour cells (4 per day), and anything else gives 12-hour
				// cells (2 per day).
				if (unitWidth > style.getLabelWidth() * 5)
					split = 4;
				else if (unitWidth > style.getLabelWidth() * 3.5)
					split = 6;
				// Hour cells are added to result, not dayNode, one header line below the day label
				// and as wide as the day.
				layoutHours(split, new IntPoint(point.getX(), point.getY() + scaleToZoom(style.getHeaderLineHeight())).copy(),
						daySize.copy(), result, zoom);

				point.setX(point.getX() + daySize.getWidth()); // move to next unit
			}

		}
		return result;
	}

	protected RenderNode layoutStart(IntPoint point, DateTime from, GanttStyle style) {
		// Counts from from through the week's end inclusive: a day-4 from reaches day 0 three days
		// later, giving 4 days.
		int days = DateTime.difference(endOfWeek(from.copy()), from)
				.getDays() + 1;
		Size startSize = new Size(scaleToZoom(unitWidth) * days, 2 * scaleToZoom(style.getHeaderLineHeight()));
		RenderNode result = this.nodeFactory.createNode(point.copy(), startSize.copy(), null, zoom);

		// The top half holds the week label, which shows the week's start date even though the
		// block begins later in the week.
		Size unitSize = new Size(startSize.getWidth(), startSize.getHeight() / 2);
		RenderNode weekLabel = this.nodeFactory.createNode(point.copy(), unitSize.copy(), result, zoom);
		result.getChildren().add(weekLabel);

		weekLabel.getChildren().add(this.nodeFactory.createTextNode(point.copy(), unitSize.copy(), zoom,
				startOfWeek(from.copy()).toDateString(),
				0, 1, 1, weekLabel));


		IntPoint left = new IntPoint();
		left.setX(point.getX());
		left.setY(point.getY() + weekLabel.getSize().getHeight());

		// Day-name cells fill the second line, each one scaled unit wide.
		unitSize = new Size(scaleToZoom(unitWidth), scaleToZoom(style.getHeaderLineHeight()));

		for (int index = 0; index < days; index++) {
			RenderNode day = this.nodeFactory.createNode(left.copy(), unitSize.copy(), result, zoom);
			result.getChildren().add(day);
			// Day names come from ResourceStrings, keyed by the DayOfWeek constant name of each
			// day.
			day.getChildren().add(this.nodeFactory.createTextNode(left.copy(), unitSize.copy(), this.zoom,
					ResourceStrings.get(EnumHelper.getName(DayOfWeek.class,
					from.addDays(index).getDayOfWeek())), 0, 1, 1, day));

			left.setX(left.getX() + unitSize.getWidth());
		}

		return result;
	}

	protected RenderNode layoutWeekBar(IntPoint point, DateTime start, GanttStyle style) {
		// Always seven days from start, which layoutWeeks keeps on a week start.
		int days = 7;
		Size weekSize = new Size(scaleToZoom(unitWidth) * days, 2 * scaleToZoom(style.getHeaderLineHeight()));
		RenderNode result = this.nodeFactory.createNode(point.copy(), weekSize.copy(), null, zoom);

		Size unitSize = new Size(weekSize.getWidth(), weekSize.getHeight() / 2);
		RenderNode weekLabel = this.nodeFactory.createNode(point.copy(), unitSize.copy(), result, zoom);
		result.getChildren().add(weekLabel);

		weekLabel.getChildren().add(this.nodeFactory.createTextNode(point.copy(), unitSize.copy(), zoom,
				start.toDateString(), 0, 1, 1, weekLabel));


		IntPoint left = new IntPoint();
		left.setX(point.getX());
		left.setY(point.getY() + weekLabel.getSize().getHeight());

		unitSize = new Size(scaleToZoom(unitWidth), scaleToZoom(style.getHeaderLineHeight()));

		for (int index = 0; index < days; index++) {
			RenderNode day = this.nodeFactory.createNode(left.copy(), unitSize.copy(), result, zoom);
			result.getChildren().add(day);
			day.getChildren().add(this.nodeFactory.createTextNode(left.copy(), unitSize.copy(), this.zoom,
					ResourceStrings.get(EnumHelper.getName(DayOfWeek.class,
					start.addDays(index).getDayOfWeek())), 0, 1, 1, day));

			left.setX(left.getX() + unitSize.getWidth());
		}

		return result;
	}

	protected RenderNode layoutFinish(IntPoint point, DateTime to, GanttStyle style) {
		// The block begins at the start of to's week: a day-0 to gives 7 days and a day-1 to gives
		// 1.
		DateTime start = startOfWeek(to.copy()).copy();
		int days = DateTime.difference(to, start).getDays() + 1;
		Size finishSize = new Size(scaleToZoom(unitWidth) * days,
				2 * scaleToZoom(style.getHeaderLineHeight()));
		RenderNode result = this.nodeFactory.createNode(point.copy(), finishSize.copy(), null, zoom);

		Size unitSize = new Size(finishSize.getWidth(), finishSize.getHeight() / 2);
		RenderNode weekLabel = this.nodeFactory.createNode(point.copy(), unitSize.copy(), result, zoom);
		result.getChildren().add(weekLabel);

		weekLabel.getChildren().add(this.nodeFactory.createTextNode(point.copy(), unitSize.copy(), zoom,
				start.toDateString(), 0, 1, 1, weekLabel));


		IntPoint left = new IntPoint();
		left.setX(point.getX());
		left.setY(point.getY() + weekLabel.getSize().getHeight());

		unitSize = new Size(scaleToZoom(unitWidth), scaleToZoom(style.getHeaderLineHeight()));

		for (int index = 0; index < days; index++) {
			RenderNode day = this.nodeFactory.createNode(left.copy(), unitSize.copy(), result, zoom);
			result.getChildren().add(day);
			day.getChildren().add(this.nodeFactory.createTextNode(left.copy(), unitSize.copy(), this.zoom,
					ResourceStrings.get(EnumHelper.getName(DayOfWeek.class,
					start.addDays(index).getDayOfWeek())), 0, 1, 1, day));

			left.setX(left.getX() + unitSize.getWidth());
		}
		return result;
	}

	/**
	 * The scaled value is truncated toward zero: 20 at zoom 150 gives 30, and 15 at zoom 50 gives
	 * 7.
	 */
	protected int scaleToZoom(int size) {
		return (int) ((size * zoom) / 100.0f);
	}

	private void layoutHours(int hourStep, IntPoint point, Size parentSize, RenderContainer parent,
			int parentZoom) {
		RenderNode node;
		IntPoint left = new IntPoint(point.getX(), point.getY());
		// Integer division can leave a remainder, which the final cell absorbs. Example: width 50
		// and step 6 give 12-wide cells for hours 0, 6 and 12. After the third cell (2+2)*6 == 24,
		// so the last cell becomes 50 - 36 = 14 wide.
		int hourWidth = parentSize.getWidth() * hourStep / 24;
		for (int hour = 0; hour < (24 / hourStep); hour++) {
			node = this.nodeFactory.createNode(left.copy(),
					new Size(hourWidth, parentSize.getHeight()), parent, parentZoom);
			parent.getChildren().add(node);
			// Each label is the cell's starting hour: 0, 6, 12 and 18 for a step of 6.
			node.getChildren().add(this.nodeFactory.createTextNode(left.copy(), new Size(hourWidth, parentSize.getHeight()),
					parentZoom, IntegerFormatter.format(hour * hourStep), 0, 1, 1, node));

			left.setX(left.getX() + hourWidth);

			// the last cell takes the remaining width
			if ((hour + 2) * hourStep == 24)
				hourWidth = parentSize.getWidth() - hourWidth * (hour + 1);

		}

	}

	public abstract ArrayList getRenderedRows();

	public abstract int getStartPage();

	public abstract int getPageCount();

	public abstract int getLegendPageCount();
}
