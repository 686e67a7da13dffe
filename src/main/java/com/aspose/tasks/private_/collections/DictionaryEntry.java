package com.aspose.tasks.private_.collections;

/**
 * A key and its value.
 */
public class DictionaryEntry {
	private final Object key;
	private final Object value;

	public DictionaryEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}
}
