/*
 * Adapts Dictionary to .NET-style calls. getItem and set wrap get and put, and iteration turns
 * each map entry into a MapEntry.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.generic.Dictionary;

import java.util.Collection;
import java.util.Iterator;

/**
 * A map of objects to objects, like .NET's Hashtable: getItem of a missing key gives null, add of
 * a present key throws. Entries come out in the order they were added.
 */
public class Hashtable extends Dictionary<Object, Object> implements Iterable<MapEntry> {
    public Object getItem(Object key) {
        return get(key);
    }

    /** Adds the key or replaces its value. */
    public void set(Object key, Object value) {
        put(key, value);
    }

    public Collection<Object> getValues() {
        return values();
    }

    @Override
    public Iterator<MapEntry> iterator() {
        // Each step builds a new MapEntry from the current entry, so the entries handed out are
        // read-only snapshots.
        return entrySet().stream().map(e -> new MapEntry(e.getKey(), e.getValue())).iterator();
    }
}
