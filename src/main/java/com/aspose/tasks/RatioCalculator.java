/*
 * Holds a static helper that turns two durations into a whole percentage kept within 0 to 100; the
 * class cannot be instantiated.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.TimeSpan;

final class RatioCalculator {
	private RatioCalculator() {
	}

	/** The part as a whole percentage of the whole, rounded and kept within 0 to 100. */
	static int percentOf(TimeSpan part, TimeSpan whole) {
		// Example: 3 hours of 8 gives 37.5, rounded to 38; a part longer than the whole is held at
		// 100 and a negative part at 0.
		long p = Math.round(100.0 * part.getTicks() / whole.getTicks());
		return (int) Math.max(0, Math.min(100, p));
	}
}
