/*
 * Keeps the font name exactly as given, and nothing here looks it up.
 */
package com.aspose.tasks.private_.fontsource;

/**
 * A font given by its name.
 */
public class FontNameObject extends FontObject {
	private final String name;

	public FontNameObject(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
