/*
 * Stores fields in a LinkedHashMap. Setting an existing name replaces its text but keeps the field
 * at its first position.
 */
package com.aspose.tasks.private_.data;

import java.util.LinkedHashMap;

/** A record of named text fields, kept in the order they were set (an element's children, a row). */
public class DataRecord {
	private final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

	/** The field's text, or null when absent. */
	public String getValue(String name) {
		return fields.get(name);
	}

	public void setValue(String name, String value) {
		fields.put(name, value);
	}
}
