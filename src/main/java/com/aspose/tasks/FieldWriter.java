/*
 * A single-method interface, so a lambda can serve; the entity comes untyped, as Object.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.data.DataRecord;

/** Writes an entity's baseline fields to a named-field record. */
interface FieldWriter {
	void writeBaseline(Object entity, DataRecord writer, int baselineNo);
}
