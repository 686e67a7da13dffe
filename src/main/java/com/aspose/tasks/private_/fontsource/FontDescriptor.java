/*
 * Holds one FontObject fixed at construction, such as a FontNameObject or a FontFileObject.
 */
package com.aspose.tasks.private_.fontsource;

/**
 * Describes a requested font by its source.
 */
public class FontDescriptor {
	private final FontObject object;

	public FontDescriptor(FontObject object) {
		this.object = object;
	}

	public FontObject getObject() {
		return object;
	}
}
