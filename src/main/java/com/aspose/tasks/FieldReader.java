package com.aspose.tasks;

import com.aspose.tasks.private_.data.DataRecord;

/** Reads an entity's baseline fields from a named-field record. */
interface FieldReader {
	/** field[0] is set to the name of the field being read, for error messages. */
	void readBaseline(DataRecord reader, Object entity, String[] field);
}
