package com.aspose.tasks.private_.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Dictionary that keeps insertion order, allows null values and enumerates its entries.
 */
public class ObjectDictionary extends LinkedHashMap<Object, Object> implements Iterable<DictionaryEntry> {
	public void set(Object key, Object value) {
		put(key, value);
	}

	public java.util.Collection<Object> getValues() {
		return values();
	}

	@Override
	public Iterator<DictionaryEntry> iterator() {
		return entrySet().stream().map(e -> new DictionaryEntry(e.getKey(), e.getValue())).iterator();
	}
}
