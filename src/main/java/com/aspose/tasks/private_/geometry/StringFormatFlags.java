package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.EnumHelper;

/**
 * <p>Holds the flags used provide additional information to methods that format
 * text
 * using a string format object. This enumeration can be combined.</p>
 * <p>The flag names and values are registered for name lookup.</p>
 */
public final class StringFormatFlags {
	static {
		// Each value is a distinct power of two so values can be combined; NoClip | LineLimit |
		// FitBlackBox = 16384 + 8192 + 4 = 24580.
		EnumHelper.register(new EnumHelper.EnumType(StringFormatFlags.class, Integer.class) {
			{
				this.addValue("DirectionRightToLeft", (long) 1L);
				this.addValue("DirectionVertical", (long) 2L);
				this.addValue("DisplayFormatControl", (long) 32L);
				this.addValue("FitBlackBox", (long) 4L);

				this.addValue("LineLimit", (long) 8192L);
				this.addValue("MeasureTrailingSpaces", (long) 2048L);
				this.addValue("NoClip", (long) 16384L);
				this.addValue("NoFontFallback", (long) 1024L);
				this.addValue("NoWrap", (long) 4096L);
			}
		});
	}
}
