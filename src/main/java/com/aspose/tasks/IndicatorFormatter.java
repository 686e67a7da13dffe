package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.ba;
import com.aspose.tasks.private_.generic.f;

import java.util.Iterator;

class IndicatorFormatter {

	/**
	 * Values 1 and 46 give "Milestone;Placeholder (Start)". Only the trailing separator is
	 * trimmed.
	 */
	static String formatIndicators(f<Integer> indicators) {

		String result = "";
		Iterator iterator = indicators.iterator();
		while (iterator.hasNext()) {
			int indicator = (Integer) iterator.next();

			String name = TaskIndicatorType.getName(TaskIndicatorType.class, indicator);

			name = ba.a(name, "_", " ");
			name = ba.a(name, "LP", "(");
			name = ba.a(name, "RP", ")");

			result = ba.a(result, name);
			result = ba.a(result, ";");
		}

		return ba.e(result, ba.a_3)
				? result
				: ba.a(result, result.length() - 1);
	}
}
