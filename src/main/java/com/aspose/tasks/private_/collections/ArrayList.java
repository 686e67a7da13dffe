/*
 * A raw java.util.ArrayList that can copy itself into an Array and append the items of any
 * ICopyableCollection.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.ms.System.Array;

import java.util.Arrays;

/** A list of objects, like .NET's ArrayList; raw, so callers may view it as a list of their type. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ArrayList extends java.util.ArrayList implements ICopyableCollection {
    /** Appends the items of collection in its own order. */
    public void addRange(ICopyableCollection collection) {
        // Copies into a temporary Object[] sized by collection.size(), since ICopyableCollection
        // can only copy into an Array, then appends everything in one addAll.
        Object[] items = new Object[collection.size()];
        collection.copyTo(Array.boxing(items), 0);
        addAll(Arrays.asList(items));
    }

    @Override
    public Object syncRoot() {
        // The list itself is the lock object.
        return this;
    }

    @Override
    public void copyTo(Array array, int index) {
        Array.copy(Array.boxing(toArray()), 0, array, index, size());
    }
}
