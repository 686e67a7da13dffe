/*
 * Parses a property set stream with POI and copies its company into the project; nothing else is
 * read.
 */
package com.aspose.tasks;

import org.apache.poi.hpsf.DocumentSummaryInformation;
import org.apache.poi.hpsf.PropertySetFactory;

/** Reads the document summary property set (company) into a project. */
class DocSummaryInfoReader {
	void read(Project project, byte[] data) {
		DocumentSummaryInformation info;
		try {
			info = (DocumentSummaryInformation) PropertySetFactory.create(new java.io.ByteArrayInputStream(data));
		} catch (Exception e) {
			// Parse errors and a stream that is not document summary information (the cast is
			// inside the try) both surface as IllegalArgumentException.
			throw new IllegalArgumentException("Bad document summary information.", e);
		}
		project.company = info.getCompany();
	}
}
