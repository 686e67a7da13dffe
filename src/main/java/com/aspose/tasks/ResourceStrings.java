/*
 * A static lookup of texts from one resource bundle, loaded once when the class initializes.
 */
package com.aspose.tasks;

import java.util.ResourceBundle;

/**
 * The library's message and label texts, by key.
 */
final class ResourceStrings {
	private static final ResourceBundle STRINGS = ResourceBundle.getBundle("com.aspose.tasks.ResourceStrings");

	private ResourceStrings() {
	}

	static String get(String key) {
		// An unknown key throws MissingResourceException.
		return STRINGS.getString(key);
	}
}
