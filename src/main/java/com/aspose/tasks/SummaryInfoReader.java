/*
 * Parses a property set stream with Apache POI and stores two of its fields on the project.
 */
package com.aspose.tasks;

import org.apache.poi.hpsf.PropertySetFactory;
import org.apache.poi.hpsf.SummaryInformation;

/** Reads the summary property set (title and author) into a project. */
class SummaryInfoReader {
	void read(Project project, byte[] data) {
		SummaryInformation info;
		try {
			info = (SummaryInformation) PropertySetFactory.create(new java.io.ByteArrayInputStream(data));
		} catch (Exception e) {
			throw new IllegalArgumentException("Bad summary information.", e);
		}
		project.title = info.getTitle();
		project.author = info.getAuthor();
	}
}
