package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.System.n;

/**
 * Lays out the timescale header one column at a time, for a_3.getTimescale() values 1, 10 and 30.
 * Subclasses finish the layout.
 */
abstract class TimescaleRenderer<T> extends h {

	protected com.aspose.tasks.private_.z.k<T> cells;
	/**
	 * Indexed by (month - 1) / 3, e.g. month 5 gives " Qtr2 '". The trailing quote is followed by
	 * the two-digit year.
	 */
	protected String[] quarterLabels = new String[] { " Qtr1 '", " Qtr2 '", " Qtr3 '", " Qtr4 '" };
	protected n viewStart = new n();
	protected n viewEnd = new n();
	protected n cursor = new n();

	protected TimescaleRenderer(Project prj, lr ctx, SaveOptions opt) {
		super(prj, ctx, opt);
	}

	protected abstract void finishLayout();

	/**
	 * Run with true, the pass only measures: no header groups are built and finishLayout is
	 * skipped.
	 */
	@Override
	protected void a(boolean forStringReplacement) {
		super.a(forStringReplacement);
		refreshTimeline(forStringReplacement);

		if (!forStringReplacement)
			finishLayout();
	}

	protected void refreshTimeline(boolean realWidth) {

		// Processes the s_2 cells starting at index (r_2 - 1) * s_2. For example, r_2 = 3 and s_2
		// = 4 covers cells 8 to 11 and leaves e at 12.
		e = (r_2 - 1) * s_2;
		n.b_3.d(cursor);

		getAdjustedStart().d(viewStart);
		getAdjustedEnd().d(viewEnd);

		for (int i = 0; i < s_2; i++) {
			com.aspose.tasks.n cell = com.aspose.tasks.private_.ms.lang.Operators.as(t_2.a(e++), com.aspose.tasks.n.class);
			// Each call returns the date after its last column, and that date is kept in cursor.
			layoutTimescaleCells(viewStart.v(), c_2, cell, realWidth).d(cursor);
		}

		e = (r_2 - 1) * s_2 + s_2;
		c_2 = this.i.a();
	}

	/**
	 * Builds one closed four-point figure for each pair of points in cell.h(), dropping down to
	 * cell.g(). A trailing unpaired point is ignored.
	 */
	protected void drawTaskBar(com.aspose.tasks.n cell) {
		com.aspose.tasks.private_.c.l brush = new com.aspose.tasks.private_.c.l(a_3.j());
		com.aspose.tasks.private_.c.j pen = new com.aspose.tasks.private_.c.j(brush);
		pen.a((float) b_3.d());

		com.aspose.tasks.private_.g.g drawable = new com.aspose.tasks.private_.g.g();

		// the cell's points come in pairs, each pair spanning one filled area
		for (int i = 0; i < cell.h().size() - 1; i += 2) {
			com.aspose.tasks.private_.ac.t start = ((com.aspose.tasks.private_.ac.t) cell.h().a(i)).c();
			com.aspose.tasks.private_.ac.t end = ((com.aspose.tasks.private_.ac.t) cell.h().a(i + 1)).c();

			com.aspose.tasks.private_.g.r figure = new com.aspose.tasks.private_.g.r(pen);

			com.aspose.tasks.private_.g.s path = new com.aspose.tasks.private_.g.s();
			path.b(new com.aspose.tasks.private_.ac.u[] { com.aspose.tasks.private_.ac.t.a(start),
					com.aspose.tasks.private_.ac.t.a(end),
					new com.aspose.tasks.private_.ac.u(end.a(), cell.g()),
					new com.aspose.tasks.private_.ac.u(start.a(), cell.g()) });

			path.a(true);

			figure.a(path);

			figure.a(com.aspose.tasks.private_.g.r.a(
					new com.aspose.tasks.private_.ac.u[] { com.aspose.tasks.private_.ac.t.a(start),
							com.aspose.tasks.private_.ac.t.a(end),
							new com.aspose.tasks.private_.ac.u(end.a(), cell.g()),
							new com.aspose.tasks.private_.ac.u(start.a(), cell.g()) },
					true));

			drawable.a((com.aspose.tasks.private_.g.p) figure);
		}

		cell.a(drawable);
	}

	protected n layoutTimescaleCells(n startDate, int startX, com.aspose.tasks.n cell, boolean realWidth) {
		// Integer division drops a partial column. For example, 500 - 20 - 40 = 440 at width 30
		// gives 14 columns.
		int cellCount = ((int) (u_2.a() - cell.q().a()) - startX) / b_3.d();

		z group;
		// With realWidth the group stays null. No draw method is called and nothing is added to
		// the cell, so the null is never used.
		if (!realWidth) {
			group = new z(
					new com.aspose.tasks.private_.ac.w(startX, cell.q().b(), b_3.d() * cellCount,
							b_3.c()));
			group.a(cell.m());
			com.aspose.tasks.private_.g.r figure = new com.aspose.tasks.private_.g.r(cell.m());

			com.aspose.tasks.private_.g.s p = new com.aspose.tasks.private_.g.s();
			// Horizontal rule two top-font heights below the cell top, separating the top and
			// bottom header rows.
			p.b(new com.aspose.tasks.private_.ac.u(startX, cell.q().b() + b_3.a().getSizeInPoints() * 2),
					new com.aspose.tasks.private_.ac.u(startX + b_3.d() * cellCount,
							cell.q().b() + b_3.a().getSizeInPoints() * 2));

			figure.a(p);
			group.a((com.aspose.tasks.private_.g.p) figure);
		} else
			group = null;

		n currentDate = startDate.v();
		int cx = startX;

		// For timescale 10, i starts at startDate.b() / 10 so the B/M/E letter picked by i % 3
		// follows the start. The loop still runs cellCount times.
		int offset = a_3.getTimescale() == 10 ? startDate.b() / 10 : 0;

		for (int i = offset; i < cellCount + offset; i++) {

			// Any other timescale draws nothing and leaves currentDate unchanged, but cx still
			// advances.
			if (a_3.getTimescale() == 1) {
				if (!realWidth)
					drawDayHeader(currentDate.v(), cx, cellCount, i, cell, group);
				currentDate.a(1.0).d(currentDate);
			}

			if (a_3.getTimescale() == 10) {
				if (!realWidth)
					drawPeriodHeader(currentDate.v(), cx, cellCount, i, cell, group);
				currentDate.a((double) a_3.getTimescale()).d(currentDate);
				// A step that leaves b() at 31 adds one more day.
				if (currentDate.b() == 31)
					currentDate.a(1.0).d(currentDate);
			}

			if (a_3.getTimescale() == 30) {
				if (!realWidth)
					drawQuarterHeader(currentDate.v(), cx, cellCount, i, cell, group);
				// Each column advances by the day count n.a gives for this date's o() and h(), so
				// column spans vary.
				currentDate.a((double) n.a(currentDate.o(), currentDate.h())).d(currentDate);
			}
			cx += b_3.d();
		}

		if (!realWidth)
			cell.c().a(group);

		cell.a(startDate.v());
		// The end is start plus timescale * (cellCount - 1) days. For timescale 10 and 9 columns
		// that is 80 days; the next line adds one more step, giving 90.
		cell.b(startDate.a((double) (a_3.getTimescale() * (cellCount - 1))).v());
		if (a_3.getTimescale() != 1)
			cell.b(cell.f().a((double) a_3.getTimescale()).v());
		cell.a(startX);
		// The date after the last column, not the cell's end date.
		return currentDate;
	}

	protected void drawDayHeader(n date, int startX, int cellCount, int i, com.aspose.tasks.n cell,
			com.aspose.tasks.private_.g.h group) {
		// Projects without a calendar use the standard one.
		Calendar cal = p.getCalendar();
		if (cal == null)
			cal = Calendar.makeStandardCalendar();

		// Days failing cal.a get a point pair just under the header. drawTaskBar later fills these
		// pairs.
		if (!cal.a(date.v())) {
			// remember the day's span; the point pairs are filled later
			int cx = i < 2 ? startX + 1 : startX;
			cell.h().a(new com.aspose.tasks.private_.ac.t(cx, cell.q().b() + b_3.c() + 1));
			cell.h().a(new com.aspose.tasks.private_.ac.t(startX + b_3.d(), cell.q().b() + b_3.c() + 1));
		}

		// A label starts where c() is 1, and at the first column unless c() is 0. The first
		// column's label omits the year.
		if (date.c() == 1 || (i == 0 && date.c() != 0))
		{
			String label = i != 0
					? date.a().a("  MMM dd \"'\"yy", com.aspose.tasks.private_.ms.System.Globalization.a.a())
					: date.a().a("  MMM dd ", com.aspose.tasks.private_.ms.System.Globalization.a.a());
			float labelWidth = b_3.a().d().a(label);
			// The first column measures the room of (8 - c()) columns. Because && binds first, the
			// room left to the end is accepted for any column.
			if (i == 0 && (8 - date.c()) * b_3.d() >= labelWidth || (cellCount - i) * b_3.d() >= labelWidth) {
				// draw date label if it fits the available space

				com.aspose.tasks.private_.ac.u textPosition = new com.aspose.tasks.private_.ac.u(startX,
						cell.q().b() + b_3.a().getSizeInPoints() * 1.5f);
				com.aspose.tasks.private_.ac.aa size = new com.aspose.tasks.private_.ac.aa(b_3.d(),
						b_3.a().getSizeInPoints() * 2);
				group.a(new com.aspose.tasks.private_.g.j(b_3.a().d(), b_3.a().g(),
						com.aspose.tasks.private_.c.b.bL, textPosition.d(), label, size.c(), 0.0F));
			}
		}

		// The bottom row shows the first character of the name w.a gives for c().
		group.a(new com.aspose.tasks.private_.g.j(b_3.b().d(), b_3.b().g(), com.aspose.tasks.private_.c.b.bL,
				new com.aspose.tasks.private_.ac.u(
						startX + (b_3.d() - b_3.b().getSizeInPoints()) / 2,
						cell.q().b() + b_3.a().getSizeInPoints() * 2
								+ b_3.b().getSizeInPoints() * 1.5f),
				StringHelper.substring(com.aspose.tasks.private_.ms.System.EnumHelper.getName(com.aspose.tasks.private_.ms.System.DayOfWeek.class, date.c()),
						0, 1),
				new com.aspose.tasks.private_.ac.aa(b_3.d(), b_3.b().getSizeInPoints() * 2), b_3.d()));

		com.aspose.tasks.private_.g.r verticalLine = new com.aspose.tasks.private_.g.r(cell.m());
		// Columns with c() 0 get a full-height line, and their end point is recorded in i() as
		// well as j().
		if (date.c() == 0) {
			// full-height separator
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();

			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(), cell.q().b());
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());

			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);

			cell.j().a(to.d());
			cell.i().a(to.d());
		} else {
			// separator below the top row
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();

			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.a().getSizeInPoints() * 2);
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());

			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);
			cell.j().a(to.d());
		}
		group.a(verticalLine);
	}

	protected void drawPeriodHeader(n date, int startX, int cellCount, int i, com.aspose.tasks.n cell,
			com.aspose.tasks.private_.g.h group) {
		// Every third column starts a label. Letters B, M and E mark positions 0, 1 and 2 of each
		// three-column group.
		if (i % 3 == 0) {
			String label = StringHelper.concat(new String[] {
					date.a().a(" MMM ", com.aspose.tasks.private_.ms.System.Globalization.a.a()), "'",
					date.a().a("yy", com.aspose.tasks.private_.ms.System.Globalization.a.a()) });

			float labelWidth = b_3.a().d().a(label);
			if ((cellCount - i) * b_3.d() >= labelWidth) {
				// draw date label if it fits the available space

				com.aspose.tasks.private_.ac.u textPosition = new com.aspose.tasks.private_.ac.u(startX,
						cell.q().b() + b_3.a().getSizeInPoints() * 1.5f);
				com.aspose.tasks.private_.ac.aa size = new com.aspose.tasks.private_.ac.aa(b_3.d(),
						b_3.a().getSizeInPoints() * 2);
				group.a(
						new com.aspose.tasks.private_.g.j(b_3.a().d(), b_3.a().g(), com.aspose.tasks.private_.c.b.bL,
								textPosition.d(), label, size.c(), 0.0F));
			}
		}
		String letter = i % 3 == 0 ? "B" : i % 3 == 1 ? "M" : "E";
		group.a(new com.aspose.tasks.private_.g.j(b_3.b().d(), b_3.b().g(), com.aspose.tasks.private_.c.b.bL,
				new com.aspose.tasks.private_.ac.u(
						startX + (b_3.d() - b_3.b().getSizeInPoints()) / 2,
						cell.q().b() + b_3.a().getSizeInPoints() * 2
								+ b_3.b().getSizeInPoints() * 1.5f),
				letter,
				new com.aspose.tasks.private_.ac.aa(b_3.d(), b_3.b().getSizeInPoints() * 2),
				b_3.d()));

		com.aspose.tasks.private_.g.r verticalLine = new com.aspose.tasks.private_.g.r(cell.m());
		// Only the last column of a group gets a full-height line and an entry in i().
		if ("E".equals(letter)) {
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();
			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(), cell.q().b());
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());
			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);
			cell.j().a(to.d());
			cell.i().a(to.d());
		} else {
			// separator below the top row
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();
			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.a().getSizeInPoints() * 2);
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());
			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);
			cell.j().a(to.d());
		}
		group.a(verticalLine);
	}

	protected void drawQuarterHeader(n date, int startX, int cellCount, int i, com.aspose.tasks.n cell,
			com.aspose.tasks.private_.g.h group) {
		com.aspose.tasks.private_.ac.u textPosition = new com.aspose.tasks.private_.ac.u();
		com.aspose.tasks.private_.ac.aa size = new com.aspose.tasks.private_.ac.aa();

		if (i % 3 == 0) {
			String label = StringHelper.concat(new String[]
					{ quarterLabels[(date.h() - 1) / 3], date.a()
							.a("yy") });

			float labelWidth = b_3.a().d().a(label);
			// A quarter label needs 1.5 times its width in remaining columns. Its box spans three
			// columns.
			if ((cellCount - i) * b_3.d() >= labelWidth * 1.5) {
				// draw quarter label if it fits the available space

				textPosition = new com.aspose.tasks.private_.ac.u(startX,
						cell.q().b() + b_3.a().getSizeInPoints() * 1.5f);
				size = new com.aspose.tasks.private_.ac.aa(b_3.d() * 3,
						b_3.a().getSizeInPoints() * 2);
				com.aspose.tasks.private_.g.j quarter = new com.aspose.tasks.private_.g.j(b_3.a().d(), b_3.a().g(),
						com.aspose.tasks.private_.c.b.bL, textPosition.d(),
						label, size.c(), 0.0F);

				group.a(quarter);
				quarter.a(com.aspose.tasks.private_.g.r
						.a(new com.aspose.tasks.private_.ac.w(new com.aspose.tasks.private_.ac.u(startX, cell.q().b()),
								size.c()), null));

				group.a(quarter.q());
			}
		}
		// The last column gets a one-column top-row box.
		if (cellCount - i == 1) {
			size = new com.aspose.tasks.private_.ac.aa(b_3.d(), b_3.a().getSizeInPoints() * 2);
			group.a(com.aspose.tasks.private_.g.r
					.a(new com.aspose.tasks.private_.ac.w(new com.aspose.tasks.private_.ac.u(startX,
							cell.q().b()), size.c()), null));
		}
		String label = date.a().a("MMM", com.aspose.tasks.private_.ms.System.Globalization.a.a());

		float labelWidth = b_3.b().d().a(label);
		textPosition = new com.aspose.tasks.private_.ac.u(startX + (b_3.d() - labelWidth) / 2,
				cell.q().b() + b_3.a().getSizeInPoints() * 2
						+ b_3.b().getSizeInPoints() * 1.5f);
		size = new com.aspose.tasks.private_.ac.aa(b_3.d(),
				b_3.b().getSizeInPoints() * 2);
		com.aspose.tasks.private_.g.j month = new com.aspose.tasks.private_.g.j(b_3.b().d(), b_3.b().g(),
				com.aspose.tasks.private_.c.b.bL, textPosition.d(), label, size.c(), 0.0F);
		group.a(month);
		month.a(com.aspose.tasks.private_.g.r.a(new com.aspose.tasks.private_.ac.w(
				new com.aspose.tasks.private_.ac.u(startX,
						cell.q().b() + b_3.a().getSizeInPoints() * 2),
				size.c()), null));
		group.a(month.q());

		com.aspose.tasks.private_.g.r verticalLine = new com.aspose.tasks.private_.g.r(cell.m());
		// The third month of each group ends the quarter with a full-height line.
		if ((i + 1) % 3 == 0) {
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();
			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(), cell.q().b());
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());
			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);
			cell.j().a(to.d());
			cell.i().a(to.d());
		} else {
			// separator below the top row
			com.aspose.tasks.private_.g.s verticalPath = new com.aspose.tasks.private_.g.s();
			com.aspose.tasks.private_.ac.u from = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.a().getSizeInPoints() * 2);
			com.aspose.tasks.private_.ac.u to = new com.aspose.tasks.private_.ac.u(startX + b_3.d(),
					cell.q().b() + b_3.c());
			verticalPath.b(from.d(), to.d());
			verticalLine.a(verticalPath);
			cell.j().a(to.d());
		}
		group.a(verticalLine);
	}

	protected n getAdjustedStart() {
		// When the stored start matches n.b_3, the start is one day before p.j().
		n startDate = n.g(a_3.b(), n.b_3) ? p
				.j().a(-1.0) : a_3.b().v();

		if (a_3.getTimescale() == 10) {
			// start at the first day of the month
			startDate = new n(startDate.o(), startDate.h(), 1, startDate.d(),
					startDate.g(), startDate.k());
		}

		if (a_3.getTimescale() == 30) {
			// start at the first day of the quarter
			startDate = new n(startDate.o(),
					(startDate.h() - 1) / 3 * 3 + 1, 1, startDate.d(),
					startDate.g(), startDate.k());
		}
		return startDate;
	}

	protected n getAdjustedEnd() {
		// When the stored end matches n.b_3, p.k() is used instead.
		n endDate = n.g(
				a_3.c(), n.b_3) ? p.k()
						: a_3.c();
		return endDate;
	}

	static class DateRangeFilter implements ICondition {
		private n lowerBound;
		private n upperBound;

		public DateRangeFilter(n lowerBound, n upperBound) {
			this.lowerBound = new n();
			this.upperBound = new n();
			lowerBound.d(this.lowerBound);
			upperBound.d(this.upperBound);
		}

		@Override
		public boolean check(Object obj) {
			Task t = com.aspose.tasks.private_.ms.lang.Operators.as(obj, Task.class);
			// A task is rejected when n.a holds for P() against upperBound, or n.d holds for g()
			// against lowerBound.
			if (n.a(t.P(), upperBound) || n.d(t.g(), lowerBound))
				return false;
			return true;
		}
	}
}
