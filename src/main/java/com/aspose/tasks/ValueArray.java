/*
 * Serves as both root and segment: the no-argument constructor makes an empty root whose items
 * list takes segments, and the four-argument constructor makes a segment. The fields are
 * package-private, so readers fill them directly.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.ms.System.DateTime;
import com.aspose.tasks.private_.ms.System.TimeSpan;

/**
 * A timephased array: its start, its totals and its segments. A segment is a ValueArray too, with
 * its start date, the cumulative duration and value at its end, and its amount or units.
 */
public class ValueArray {
	DateTime start = DateTime.MIN_VALUE.copy();
	TimeSpan totalDuration = new TimeSpan();
	TimeSpan totalValue = new TimeSpan();
	double units;
	final ArrayList2<ValueArray> items = new ArrayList2<ValueArray>();

	public ValueArray() {
	}

	/**
	 * The first argument goes to totalDuration and the third to totalValue, so the order is
	 * cumulative duration, start, cumulative value, amount.
	 */
	public ValueArray(TimeSpan cumulativeStart, DateTime segmentStart, TimeSpan cumulativeValue, double value) {
		totalDuration = cumulativeStart;
		start = segmentStart;
		totalValue = cumulativeValue;
		units = value;
	}

	public DateTime getStart() { return start; }
	public TimeSpan getTotalDuration() { return totalDuration; }
	public TimeSpan getTotalValue() { return totalValue; }
	public double getUnits() { return units; }
	public ArrayList2<ValueArray> getItems() { return items; }
}
