/*
 * Registers the five border line style names for values 0 to 4, so EnumHelper can turn an index
 * into a name, as BorderSide does.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.Enum;

final class LineStyle {
	static {
		Enum.register(new Enum.SimpleEnum(LineStyle.class, Integer.class) {
			{
				addConstant("None", (long) 0);
				addConstant("Dashed", (long) 1);
				addConstant("Dotted", (long) 2);
				addConstant("Thick", (long) 3);
				addConstant("Thin", (long) 4);
			}
		});
	}

	private LineStyle() {
	}
}
