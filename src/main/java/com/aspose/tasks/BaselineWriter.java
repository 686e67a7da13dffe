/*
 * Writes a Baseline into a data record as the reverse of BaselineReader, multiplying the amounts
 * by 100.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.data.DataRecord;
import com.aspose.tasks.private_.ms.System.Decimal;

class BaselineWriter implements FieldWriter {

	@Override
	public void writeBaseline(Object entity, DataRecord writer, int baselineNo) {
		Baseline baseline = (Baseline) entity;
		FieldConverter.writeInt(writer, "Number", baseline.getNumber());
		FieldConverter.writeTimeSpan(writer, "Work", baseline.getWorkTimeSpan().copy());
		// Cost is written only when it is set and above zero; a zero or negative cost leaves the
		// column unwritten.
		if (Decimal.notEquals(baseline.getCostDecimal(), Decimal.MIN_VALUE)
				&& Decimal.greaterThan(baseline.getCostDecimal(), Decimal.fromInt(0))) {
			FieldConverter.writeDecimal(writer, "Cost",
					Decimal.multiply(baseline.getCostDecimal(), new Decimal("100")).copy());
		}

		// A zero BCWS or BCWP is skipped as well, so only nonzero values reach the record.
		if (baseline.getBcws() != 0) {
			FieldConverter.writeDouble(writer, "BCWS", baseline.getBcws() * 100.0);
		}

		if (baseline.getBcwp() != 0) {
			FieldConverter.writeDouble(writer, "BCWP", baseline.getBcwp() * 100.0);
		}

	}

}
