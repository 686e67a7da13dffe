/*
 * Checks that Border writes all five sides as elements in a fixed order, with an empty element for
 * each null side, and that LineStyle names run by index.
 */
package com.aspose.tasks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.ms.System.EnumHelper;
import org.junit.jupiter.api.Test;

class BorderTest {
	@Test
	void writesEachSideOrAnEmptyOne() {
		// Style index 2 is written as dotted and 3 as thick, and each colour goes out as ARGB hex.
		Border border = new Border(new BorderSide(2, StrokeStyle.fromArgb(0xFF, 0, 0, 0xFF)), null, null,
				new BorderSide(3, StrokeStyle.fromArgb(0x80, 0xFF, 0, 0)), null);
		assertArrayEquals(new String[] { "<border>", "<left style=\"dotted\">", "<color rgb=\"FF0000FF\" />", "</left>",
				"<right />", "<top />", "<bottom style=\"thick\">", "<color rgb=\"80FF0000\" />", "</bottom>", "<diagonal />",
				"</border>" }, border.toXml().split("\r?\n"));
	}

	@Test
	void lineStylesAreNamedByIndex() {
		String[] names = new String[5];
		for (int i = 0; i < 5; i++)
			names[i] = EnumHelper.getName(LineStyle.class, i);
		assertArrayEquals(new String[] { "None", "Dashed", "Dotted", "Thick", "Thin" }, names);
		// Index 0 still writes style="none", so a side with no line style keeps its attribute.
		assertEquals("<top style=\"none\">", new BorderSide(0, StrokeStyle.fromArgb(0, 0, 0, 0)).toXml("top").split("\r?\n")[0]);
	}
}
