/*
 * An immutable key and value pair. The constructor is package-private, so only this package makes
 * them.
 */
package com.aspose.tasks.private_.collections;

/** One key and its value, as a Hashtable hands them out. */
public final class MapEntry {
    private final Object key;
    private final Object value;

    MapEntry(Object key, Object value) {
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
