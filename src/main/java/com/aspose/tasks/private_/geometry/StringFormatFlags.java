package com.aspose.tasks.private_.geometry;

import com.aspose.tasks.private_.ms.System.Enum;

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
		Enum.register(new Enum.SimpleEnum(StringFormatFlags.class, Integer.class) {
			{
				this.addConstant("DirectionRightToLeft", 1L);
				this.addConstant("DirectionVertical", 2L);
				this.addConstant("DisplayFormatControl", 32L);
				this.addConstant("FitBlackBox", 4L);

				this.addConstant("LineLimit", 8192L);
				this.addConstant("MeasureTrailingSpaces", 2048L);
				this.addConstant("NoClip", 16384L);
				this.addConstant("NoFontFallback", 1024L);
				this.addConstant("NoWrap", 4096L);
			}
		});
	}
}
