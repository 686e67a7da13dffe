/*
 * An immutable request bundling family name, size, style and FontDescriptor. Every field is set
 * once in the constructor, with no checks, and is only read afterwards.
 */
package com.aspose.tasks.private_.drawing;

import com.aspose.tasks.private_.fontsource.FontDescriptor;

/**
 * A requested font: family name, size, style and where the font comes from.
 */
public class FontRequest {
	private final String name;
	private final float size;
	private final int style;
	private final FontDescriptor descriptor;

	public FontRequest(String name, float size, int style, FontDescriptor descriptor) {
		this.name = name;
		this.size = size;
		this.style = style;
		this.descriptor = descriptor;
	}

	public String getName() {
		return name;
	}

	public float getSize() {
		return size;
	}

	public int getStyle() {
		return style;
	}

	public FontDescriptor getDescriptor() {
		return descriptor;
	}
}
