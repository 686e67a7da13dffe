/*
 * Round-trips a Baseline through BaselineWriter into a DataRecord and back through BaselineReader,
 * and checks which values the writer leaves out.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.tasks.private_.data.DataRecord;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.TimeSpan;
import org.junit.jupiter.api.Test;

class BaselineTest {
	/**
	 * One hour in 100-ns ticks: 3600 s times 10,000,000.
	 */
	private static final long HOUR = 36000000000L;

	@Test
	void writtenBaselineReadsBackTheSame() {
		Baseline b = new Baseline();
		b.setNumber(3);
		// 8 hours plus 30 * HOUR / 60, half an hour, so the record holds PT8H30M0S.
		b.setWorkTimeSpan(new TimeSpan(8 * HOUR + 30 * HOUR / 60));
		b.setCostDecimal(new Decimal("12.34"));
		b.setBcws(123.45);
		b.setBcwp(67.8);
		DataRecord record = new DataRecord();
		new BaselineWriter().writeBaseline(b, record, 3);
		assertEquals("PT8H30M0S", record.getValue("Work"));
		// BCWS is stored scaled by 100: 123.45 is written as the text 12345.
		assertEquals("12345", record.getValue("BCWS"));

		Baseline read = new Baseline();
		String[] field = { "Baseline" };
		// The one-element array lets readBaseline pass back a field name; after the read it is
		// expected to hold BaselineBCWP.
		new BaselineReader().readBaseline(record, read, field);
		assertEquals(3, read.getNumber());
		assertEquals(b.getWorkTimeSpan(), read.getWorkTimeSpan());
		assertEquals(new Decimal("12.34"), read.getCostDecimal());
		assertEquals(123.45, read.getBcws(), 1e-9);
		assertEquals(67.8, read.getBcwp(), 1e-9);
		assertEquals("BaselineBCWP", field[0]);
	}

	@Test
	void zeroEarnedValuesAndUnsetOrNonPositiveCostsAreLeftOut() {
		for (Decimal cost : new Decimal[] { Decimal.MIN_VALUE, Decimal.fromInt(0), new Decimal("-5") }) {
			Baseline b = new Baseline();
			b.setCostDecimal(cost);
			DataRecord record = new DataRecord();
			new BaselineWriter().writeBaseline(b, record, 0);
			assertNull(record.getValue("Cost"));
			assertNull(record.getValue("BCWS"));
			assertNull(record.getValue("BCWP"));
			assertEquals("0", record.getValue("Number"));
		}
	}
}
