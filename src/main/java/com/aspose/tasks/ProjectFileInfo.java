/*
 * Carries the format version and the writing application, which ProjectReaderBase takes from the
 * CompObj stream. Both are fixed at construction.
 */
package com.aspose.tasks;

/** The format of a project file and the application that wrote it. */
public class ProjectFileInfo {
	private final int projectFileFormat;
	private final String projectApplicationInfo;

	ProjectFileInfo(int projectFileFormat, String projectApplicationInfo) {
		this.projectFileFormat = projectFileFormat;
		this.projectApplicationInfo = projectApplicationInfo;
	}

	/** The file format version, such as 14; 0 when unknown. */
	public int getProjectFileFormat() { return projectFileFormat; }
	/**
	 * Null when the file has no CompObj stream or could not be opened.
	 */
	public String getProjectApplicationInfo() { return projectApplicationInfo; }
}
