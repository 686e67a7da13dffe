/*
 * Joins a sequence of TaskIndicatorType values into one semicolon-separated string of their
 * registered names, made readable.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.EnumHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.generic.IEnumerable;

import java.util.Iterator;

class IndicatorFormatter {

	static String formatIndicators(IEnumerable<Integer> indicators) {

		String result = "";
		Iterator iterator = indicators.iterator();
		while (iterator.hasNext()) {
			int indicator = (Integer) iterator.next();

			String name = EnumHelper.getName(TaskIndicatorType.class, indicator);

			// Underscores become spaces and LP/RP become parentheses, e.g. Placeholder_LPStartRP
			// turns into Placeholder (Start).
			name = StringHelper.replace(name, "_", " ");
			name = StringHelper.replace(name, "LP", "(");
			name = StringHelper.replace(name, "RP", ")");

			result = StringHelper.concat(result, name);
			result = StringHelper.concat(result, ";");
		}

		// Drops the trailing semicolon; empty input returns the empty string untouched.
		return StringHelper.areEqual(result, StringHelper.EMPTY)
				? result
				: StringHelper.remove(result, result.length() - 1);
	}
}
