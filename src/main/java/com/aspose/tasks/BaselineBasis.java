/*
 * Both arrays have count entries, paired by index, and stay null or 0 until
 * BaselineParser.parseBasis fills them.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.DateTime;

/** The dated points a timephased baseline is laid on: each point's date and cumulative value. */
public class BaselineBasis {
	final DateTime[] dates;
	final double[] values;

	BaselineBasis(int count) {
		dates = new DateTime[count];
		values = new double[count];
	}
}
