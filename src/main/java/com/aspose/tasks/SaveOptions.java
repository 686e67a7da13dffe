/*
 * Mutable export settings with defaults: a one-day timescale, open start and end dates, and a
 * fixed grey for non-working time.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.drawing.Color;
import com.aspose.tasks.private_.ms.System.DateTime;

/**
 * How a project's chart is laid out on exported pages.
 */
public class SaveOptions {
	private int timescale = 1;
	private DateTime startDate = DateTime.MIN_VALUE.copy();
	/**
	 * This field is final and has no setter, so it always refers to the object created here.
	 */
	private final DateTime endDate = DateTime.MIN_VALUE.copy();
	private final Color nonWorkingTimeColor = Color.LIGHT_GRAY;

	/** The days of one timescale column: 1 (days), 10 (thirds of months) or 30 (months). */
	public int getTimescale() {
		return timescale;
	}

	public void setTimescale(int value) {
		// Any int is accepted; the value is not checked against 1, 10 or 30.
		timescale = value;
	}

	/** The first date shown; DateTime.MIN_VALUE (the default) for the day before the project start. */
	public DateTime getStartDate() {
		return startDate;
	}

	public void setStartDate(DateTime value) {
		startDate = value;
	}

	/** The last date shown; DateTime.MIN_VALUE (the default) for the project finish. */
	public DateTime getEndDate() {
		return endDate;
	}

	/** The fill of non-working days under a day timescale. */
	public Color getNonWorkingTimeColor() {
		return nonWorkingTimeColor;
	}
}
