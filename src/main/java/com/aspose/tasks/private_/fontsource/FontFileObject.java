/*
 * Keeps the file name exactly as given, and nothing here opens or checks the file.
 */
package com.aspose.tasks.private_.fontsource;

/**
 * A font given by its file.
 */
public class FontFileObject extends FontObject {
	private final String fileName;

	public FontFileObject(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}
}
