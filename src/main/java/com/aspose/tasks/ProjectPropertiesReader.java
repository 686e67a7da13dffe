/*
 * Copies title, author, company and status date from the project's Props items into Project
 * fields. Each property is looked up by a fixed key and decoded with ByteReader. A missing string
 * gives null, and a missing status date leaves the project's unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.DateTime;

/** Reads the project properties: title, author, company and status date. */
class ProjectPropertiesReader {
	/**
	 * Keys of the properties in the Props items; CALENDAR_NAME is read by
	 * ProjectReaderBase.readProjectSettings.
	 */
	static final int COMPANY = 37748736, TITLE = 37748744, AUTHOR = 37748748, CALENDAR_NAME = 37748750, STATUS_DATE = 37748805;

	/**
	 * Reads the properties; a status date or title given as an argument takes the place of the
	 * file's.
	 */
	void read(Project project, VarDataReader props, DateTime statusDate, String title) {
		project.title = title != null ? title : readString(props, TITLE);
		project.author = readString(props, AUTHOR);
		project.company = readString(props, COMPANY);
		byte[] status = (byte[]) props.getValues().get(STATUS_DATE);
		// With neither an argument nor a stored date, statusDate keeps MIN_VALUE, which
		// calcEarnedValues treats as the current time.
		if (statusDate != null)
			project.statusDate = statusDate;
		else if (status != null)
			project.statusDate = ByteReader.readTimestamp(status, 0);
	}

	/** A string property, or null when absent. */
	static String readString(VarDataReader props, int key) {
		byte[] value = (byte[]) props.getValues().get(key);
		return value == null ? null : ByteReader.readString(value, 0);
	}
}
