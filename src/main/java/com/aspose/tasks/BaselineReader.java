/*
 * Reads a Baseline's number, work, cost, BCWS and BCWP from a data record, converting the amounts
 * stored in hundredths.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.data.DataRecord;
import com.aspose.tasks.private_.ms.System.Decimal;
import com.aspose.tasks.private_.ms.System.StringHelper;

class BaselineReader implements FieldReader {

	public BaselineReader() {
	}

	@Override
	public void readBaseline(DataRecord reader, Object entity, String[] field) {
		// field[0] holds the name of the field being read
		String prefix = field[0];
		Baseline baseline = (Baseline) entity;
		// Before each read, field[0] is set to the prefix plus that column's name. If a parse
		// throws, field[0] still names the column that failed; a prefix P gives PCost during the
		// cost read.
		field[0] = StringHelper.concat(new String[]{prefix, "Number"});
		baseline.setNumber(FieldConverter.parseInt(FieldConverter.readValue(reader, "Number")));
		field[0] = StringHelper.concat(new String[]{prefix, "Work"});
		baseline.setWorkTimeSpan(FieldConverter.parseTimeSpan(FieldConverter.readValue(reader, "Work")).copy());
		field[0] = StringHelper.concat(new String[]{prefix, "Cost"});
		// Cost, BCWS and BCWP are stored in hundredths, so a stored 12345 reads back as 123.45;
		// this reverses BaselineWriter's multiply by 100.
		baseline.setCostDecimal(Decimal.divide(FieldConverter.parseDecimal(FieldConverter.readValue(reader, "Cost")), new Decimal("100")).copy());
		field[0] = StringHelper.concat(new String[]{prefix, "BCWS"});
		baseline.setBcws(FieldConverter.parseNumber(FieldConverter.readValue(reader, "BCWS")) / 100.0);
		field[0] = StringHelper.concat(new String[]{prefix, "BCWP"});
		baseline.setBcwp(FieldConverter.parseNumber(FieldConverter.readValue(reader, "BCWP")) / 100.0);
	}

}
