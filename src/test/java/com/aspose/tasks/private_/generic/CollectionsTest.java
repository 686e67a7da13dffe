/*
 * Tests the ArrayList2 enumerator's copy and conversion, Hashtable's key rules and iteration
 * order, and ArrayList.addRange. Each test builds its own collections, so no state is shared
 * between them.
 */
package com.aspose.tasks.private_.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.collections.ArrayList;
import com.aspose.tasks.private_.collections.Hashtable;
import com.aspose.tasks.private_.collections.MapEntry;
import org.junit.jupiter.api.Test;

class CollectionsTest {
    @Test
    void enumeratorCopyCarriesOnFromItsPosition() {
        ArrayList2<String> list = new ArrayList2<String>();
        list.addItem("a");
        list.addItem("b");
        ArrayList2.Enumerator<String> first = list.iterator();
        assertEquals("a", first.next());
        // A fresh Enumerator tied to no list has nothing to return.
        ArrayList2.Enumerator<String> copy = new ArrayList2.Enumerator<String>();
        assertFalse(copy.hasNext());
        // copyTo transfers the position, so the copy resumes after "a", and disposing it
        // afterwards still lets it return "b".
        first.copyTo(copy);
        copy.dispose();
        assertEquals("b", copy.next());
        assertFalse(copy.hasNext());
        // convertAll builds a new list with each item mapped and positions kept.
        assertEquals("B", list.convertAll(s -> s.toUpperCase()).getItem(1));
    }

    @Test
    void mapsKeepKeysUnique() {
        Hashtable table = new Hashtable();
        table.add(2, "two");
        // add throws for an existing key, while set inserts or replaces; getItem returns null for
        // a missing key.
        table.set(1, "one");
        assertThrows(ArgumentException.class, () -> table.add(2, "again"));
        assertNull(table.getItem(3));
        StringBuilder order = new StringBuilder();
        for (MapEntry entry : table) {
            order.append(entry.getKey()).append(entry.getValue());
        }
        // Iteration follows insertion order, not key order, since 2 was added before 1.
        assertEquals("2two1one", order.toString());
    }

    @Test
    void addRangeAppendsInOrder() {
        ArrayList source = new ArrayList();
        source.add("x");
        source.add("y");
        ArrayList target = new ArrayList();
        target.add("w");
        target.addRange(source);
        // The comparison with a java.util.List holds only if ArrayList is itself a List with the
        // same elements in the same order.
        assertEquals(java.util.List.of("w", "x", "y"), target);
    }
}
