/*
 * Writes one side of a border as XML: an element named by the caller, carrying its line style and
 * color.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.geometry.StrokeStyle;
import com.aspose.tasks.private_.ms.System.EnumHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;

class BorderSide {
	private int styleIndex;
	private StrokeStyle color;

	BorderSide(int styleIndex, StrokeStyle color) {
		this.styleIndex = styleIndex;
		this.color = color;
	}

	String toXml(String name) {
		MarkupBuilder sb = new MarkupBuilder();
		// The style attribute is the lowercased LineStyle name for styleIndex, so 1 gives "dashed"
		// and 4 gives "thin".
		sb.appendLine(StringHelper.format("<{0} style=\"{1}\">", new Object[]{name,
				StringHelper.toLower(EnumHelper.getName(LineStyle.class, this.styleIndex))}));
		// color is dereferenced here, so it must not be null; its ARGB value is formatted by
		// MarkupElement.formatColor.
		sb.appendLine(StringHelper.format("<color rgb=\"{0}\" />",
				new Object[]{MarkupElement.formatColor(this.color.toArgb())}));
		sb.appendLine(StringHelper.format("</{0}>", new Object[]{name}));
		return sb.toString();
	}

}
