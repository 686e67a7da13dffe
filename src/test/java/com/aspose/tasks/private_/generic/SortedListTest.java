/*
 * Exercises SortedList, a map that keeps its entries ordered by a comparator, covering ordering,
 * lookup, removal, growth, argument checks and enumerator behaviour. Each test builds its own
 * list, so no state is shared between tests. The keys helper reads the keys back through entry
 * iteration, and that is how ordering is checked after each change.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SortedListTest {
    /**
     * Collects the keys in iteration order. Entry iteration walks the sorted positions, so the
     * result shows the comparator's ordering.
     */
    private static List<Object> keys(SortedList<Integer, String> list) {
        List<Object> keys = new ArrayList<>();
        for (SortedListEntry<Integer, String> entry : list) {
            keys.add(entry.getKey());
        }
        return keys;
    }

    @Test
    void keepsKeysSortedAndLooksThemUp() {
        SortedList<Integer, String> list = new SortedList<>();
        // The keys go in as 30, 10, 20, so a sorted result cannot come from insertion order.
        for (int key : new int[]{30, 10, 20}) {
            list.add(key, "v" + key);
        }
        assertEquals(List.of(10, 20, 30), keys(list));
        assertTrue(list.containsKey(20));
        assertFalse(list.containsKey(25));
        // indexOfKey gives the sorted position, so 30 is at 2. An absent key gives -1, not an
        // insertion point.
        assertEquals(2, list.indexOfKey(30));
        assertEquals(-1, list.indexOfKey(25));
        // The values view uses the same sorted positions, so position 1 holds the value of key 20.
        IIndexedValues<String> values = list.getValues();
        assertEquals("v20", values.getValueAt(1));
        List<String> seen = new ArrayList<>();
        values.forEach(seen::add);
        assertEquals(List.of("v10", "v20", "v30"), seen);
    }

    @Test
    void removesAndGrowsPastItsCapacity() {
        // Capacity 0 makes the list grow while 40 keys are added. The reversed comparator puts the
        // largest key first.
        SortedList<Integer, String> list = new SortedList<>(0, Comparator.<Integer>reverseOrder());
        for (int key = 0; key < 40; key++) {
            list.add(key, "v");
        }
        assertEquals(40, list.size());
        assertEquals(39, keys(list).get(0));
        // remove reports whether the key was present, so a second remove of 39 returns false.
        assertTrue(list.remove(39));
        assertFalse(list.remove(39));
        // After 39 is removed, the last position holds key 0. Removing it leaves 38 down to 1, so
        // position 37 is key 1.
        list.removeAt(list.size() - 1);
        assertEquals(38, list.size());
        assertEquals(38, keys(list).get(0));
        assertEquals(1, keys(list).get(37));
        list.clear();
        assertEquals(0, list.size());
    }

    @Test
    void rejectsBadKeysAndIndexes() {
        SortedList<Integer, String> list = new SortedList<>();
        list.add(1, "a");
        assertThrows(ArgumentNullException.class, () -> list.add(null, "b"));
        assertThrows(ArgumentNullException.class, () -> list.containsKey(null));
        // A key that is already present makes add throw instead of replacing the value.
        assertThrows(ArgumentException.class, () -> list.add(1, "b"));
        // With one entry, 0 is the only valid index.
        assertThrows(ArgumentOutOfRangeException.class, () -> list.removeAt(1));
        assertThrows(ArgumentOutOfRangeException.class, () -> list.getValues().getValueAt(-1));
        // A negative capacity is rejected even when the comparator is null.
        assertThrows(ArgumentOutOfRangeException.class, () -> new SortedList<Integer, String>(-1, null));
    }

    @Test
    void valuesEnumeratorFailsAfterAChange() {
        SortedList<Integer, String> list = new SortedList<>();
        list.add(1, "a");
        IEnumerator<String> values = list.getValues().iterator();
        // Calling next on this enumerator before any hasNext throws.
        assertThrows(InvalidOperationException.class, values::next);
        list.add(2, "b");
        // An add after the enumerator was made invalidates it, so even hasNext throws.
        assertThrows(InvalidOperationException.class, values::hasNext);
        // the entry enumerator walks a copy, so later changes do not touch it
        IEnumerator<SortedListEntry<Integer, String>> entries = list.iterator();
        list.remove(1);
        // Key 1 was removed from the list, yet the entry enumerator still yields it.
        assertTrue(entries.hasNext());
        assertEquals(1, entries.next().getKey());
    }
}
