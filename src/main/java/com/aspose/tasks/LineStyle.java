package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.EnumRegistry;

/**
 * Cannot be instantiated. The registration lets EnumHelper map style indexes 0..4 to these names.
 */
final class LineStyle {
	static {
		EnumRegistry.register(new EnumRegistry.SimpleEnum(LineStyle.class, Integer.class) {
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
