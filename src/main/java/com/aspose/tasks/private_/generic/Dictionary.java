/*
 * Keeps all LinkedHashMap behaviour and adds one method that refuses keys already present.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.Exceptions.ArgumentException;

import java.util.LinkedHashMap;

/** A map with unique keys, like .NET's Dictionary; entries come out in the order they were added. */
public class Dictionary<TKey, TValue> extends LinkedHashMap<TKey, TValue> {
    public Dictionary() {
    }

    public Dictionary(int capacity) {
        super(capacity);
    }

    /** Throws when the key is already present. */
    public void add(TKey key, TValue value) {
        // Only add checks for duplicates. The inherited put still replaces a value, and a replaced
        // key keeps its original place in the order. A key mapped to null counts as present.
        if (containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }
}
