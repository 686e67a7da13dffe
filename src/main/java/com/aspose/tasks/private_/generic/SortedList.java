/*
 * Keeps key/value pairs in an array sorted by a comparator. Lookups, inserts and removals all
 * start with a binary search that returns either the key's slot or the bitwise complement of its
 * insertion point. Inserts open a slot with insertGap, which may reallocate the array, and
 * removals shift the tail left. Each change bumps a version counter. Values can be read by
 * position through a live view whose enumerator checks that counter, while iterator() hands out a
 * snapshot of the entries instead.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.Exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.System.FormatException;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.StringHelper;
import com.aspose.tasks.private_.ms.System.ArrayHelper;
import com.aspose.tasks.private_.ms.lang.Struct;

import java.util.Comparator;

public class SortedList<TKey, TValue>
    implements ICollection<SortedListEntry<TKey, TValue>>, IDictionary<TKey, TValue>,
    IEnumerable<SortedListEntry<TKey, TValue>> {
    /**
     * Slots 0 to count-1 hold the entries in ascending key order according to comparer; only slots
     * below count are meaningful.
     */
    private SortedListEntry[] entries;

    private int count;

    private Comparator<TKey> comparer;

    /**
     * Set to 0 or 16 by the constructor and to 16 by clear; only initialize reads it, and only
     * when forceSize is false.
     */
    private int defaultCapacity;

    /**
     * Bumped by every insert, overwrite, removal and clear; enumerators compare it with the value
     * they captured to detect changes.
     */
    private int version;

    public SortedList() {
        this(16, null);
    }

    /**
     * A negative capacity is rejected. Because initialize gets forceSize true, the array has
     * exactly the requested length, so a capacity of 0 starts with an empty array that the first
     * insert grows to 2 slots.
     */
    public SortedList(int capacity, Comparator<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("initialCapacity");
        }
        if (capacity == 0) {
            defaultCapacity = 0;
        } else {
            defaultCapacity = 16;
        }
        initialize(comparer, capacity, true);
    }

    @Override
    public int size() {
        return count;
    }

    public int getCapacity() {
        return entries.length;
    }

    /**
     * Returns a new view on each call; it reads this list directly, so it reflects later changes
     * instead of holding copies of the values.
     */
    public IIndexedValues<TValue> getValues() {
        return new ValuesCollection<TKey, TValue>(this);
    }

    /**
     * A key that compares equal to an existing one throws ArgumentException, because put is called
     * with overwrite false.
     */
    public void add(TKey key, TValue value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        this.put(key, value, false);
    }

    public boolean containsKey(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return this.binarySearch(key) >= 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public IEnumerator<SortedListEntry<TKey, TValue>> iterator() {
        // Builds a snapshot by re-creating each entry into a separate list, so changes made to
        // this list after the call do not show up in the returned iterator.
        ArrayList2 entriesCopy = new ArrayList2();
        for (int i = 0; i < this.count; i++) {
            SortedListEntry<TKey, TValue> original = (SortedListEntry<TKey, TValue>) this.entries[i];
            SortedListEntry<TKey, TValue> entry = original.copy();
            entriesCopy.add(new SortedListEntry<TKey, TValue>(entry.getKey(), entry.getValue()));

        }

        return entriesCopy.iterator();
    }

    public boolean remove(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }

        int index = this.indexOfKey(key);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }

        return false;
    }

    public void clear() {
        // Capacity goes back to 16 whatever it was before; the old array is replaced rather than
        // emptied.
        this.defaultCapacity = 16;
        this.entries = ArrayHelper.newArray(SortedListEntry.class, this.defaultCapacity);
        this.count = 0;
        this.version++;
    }

    public void removeAt(int index) {
        int size = this.size();
        if ((index < 0) || (index >= size)) {
            throw new ArgumentOutOfRangeException("index out of range");
        }
        // Shifts the tail left over the removed slot: with 4 entries and index 1, the 2 entries at
        // 2..3 move to 1..2. Removing the last entry just nulls its slot.
        if (index != size - 1) {
            Array.copy(Array.boxing(this.entries), index + 1,
                Array.boxing(this.entries), index, size - 1 - index);
        } else {
            this.entries[index] = null;
        }
        this.count--;
        this.version++;
    }

    /**
     * Returns the key's position or -1 when absent: a search result of -3 gives -3 | -1 = -1,
     * while 5 gives 5 | 0 = 5.
     */
    public int indexOfKey(TKey key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        int ret = 0;
        try {
            // A FormatException raised during the search is reported as InvalidOperationException.
            ret = this.binarySearch(key);
        } catch (FormatException e) {
            throw new InvalidOperationException();
        }
        // any negative search result collapses to -1
        return ret | ret >> 31;
    }

    /**
     * Makes room for one entry at index, where size is the count after the insert. When size
     * exceeds the capacity, the array is reallocated to twice size, so 16 full slots become 34,
     * and entries are copied around the gap. Otherwise the entries from index onward move right by
     * one in place. An index equal to count is an append, so nothing shifts.
     */
    private void insertGap(int size, int index) {
        SortedListEntry[] destinationArray = null;
        int capacity = this.getCapacity();
        boolean inside = (index >= 0) && (index < this.size());
        if (size > capacity) {
            destinationArray = ArrayHelper.newArray(SortedListEntry.class, size << 1);
        }
        if (destinationArray != null) {
            if (inside) {
                int length = index;
                if (length > 0) {
                    Array.copy(Array.boxing(this.entries), 0,
                        Array.boxing(destinationArray), 0, length);
                }
                length = this.size() - index;
                if (length > 0) {
                    Array.copy(Array.boxing(this.entries), index,
                        Array.boxing(destinationArray), index + 1, length);
                }
            } else {
                // Appending: all current entries keep their positions, and the new slot at count
                // is left for the caller to fill.
                Array.copy(Array.boxing(this.entries), 0,
                    Array.boxing(destinationArray), 0, this.size());
            }
            this.entries = destinationArray;
        } else if (inside) {
            Array.copy(Array.boxing(this.entries), index,
                Array.boxing(this.entries), index + 1, this.size() - index);
        }
    }

    private void put(TKey key, TValue value, boolean overwrite) {
        if (key == null) {
            throw new ArgumentNullException("null key");
        }
        int index = -1;
        try {
            index = this.binarySearch(key);
        } catch (FormatException exception) {
            throw new InvalidOperationException();
        }
        if (index >= 0) {
            if (!overwrite) {
                throw new ArgumentException("element already exists");
            }
            // An equal key replaces the whole entry, key included, and the count stays the same.
            this.entries[index] = new SortedListEntry<TKey, TValue>(key, value);
            this.version++;
        } else {
            // Turns the search result back into the insertion point, e.g. -3 becomes 2.
            index = ~index;
            if (index > (this.getCapacity() + 1)) {
                throw new FormatException(StringHelper.concat(new Object[]{"SortedList::internal error (", key
                    , ", "
                    , value
                    , ") at ["
                    , index
                    , "]"}));
            } else {
                // The gap must be opened before the store, or the entry already at index would be
                // overwritten.
                this.insertGap(this.size() + 1, index);
                this.entries[index] = new SortedListEntry<TKey, TValue>(key, value);
                this.count++;
                this.version++;
            }
        }
    }

    private void initialize(Comparator<TKey> comparer, int capacity, boolean forceSize) {
        if (comparer == null) {
            comparer = Comparers.getDefault();
        }
        this.comparer = comparer;
        // Only when forceSize is false is a smaller request raised to defaultCapacity; the
        // constructor passes true.
        if (!forceSize && (capacity < this.defaultCapacity)) {
            capacity = this.defaultCapacity;
        }
        this.entries = ArrayHelper.newArray(SortedListEntry.class, capacity);
        this.count = 0;
        this.version = 0;
    }

    /**
     * Binary search over the first count entries, calling the comparer as (entry key, search key).
     * It returns the match's index, or ~low where low is the insertion point. For keys 10, 20, 30
     * and key 25: mid 1 moves low to 2, mid 2 moves high to 1, and the result is ~2 = -3. An empty
     * list gives -1, i.e. insertion point 0.
     */
    private int binarySearch(TKey key) {
        int size = this.size();
        if (size == 0) {
            return -1;
        }
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int index = (low + high) >> 1;
            int order = this.comparer.compare((TKey)this.entries[index].getKey(), key);
            if (order == 0) {
                return index;
            }
            if (order < 0) {
                low = index + 1;
            } else {
                high = index - 1;
            }
        }
        return ~low;
    }

    /**
     * Package-level access by sorted position, used by the values view and its enumerator.
     */
    TValue getValueAt(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException("Index out of range");
        }
        return (TValue)entries[index].getValue();
    }

    /**
     * Read-only view of the values in key order; it holds the list itself, so size and positions
     * follow later changes.
     */
    private static class ValuesCollection<TKey, TValue> implements IIndexedValues<TValue> {
        private SortedList<TKey, TValue> list;

        public ValuesCollection(SortedList<TKey, TValue> list) {
            if (list == null) {
                throw new ArgumentNullException();
            }

            this.list = list;
        }

        @Override
        public TValue getValueAt(int index) {
            return list.getValueAt(index);
        }

        @Override
        public IEnumerator<TValue> iterator() {
            return new SortedListEnumerator<TKey, TValue>(list);
        }

        @Override
        public int size() {
            return list.size();
        }
    }

    /**
     * Enumerates values in ascending key order. index is -2 before the first hasNext, counts down
     * from size-1 to 0 while running, and is -1 at the end. next maps it back with size-1-index,
     * so with 3 entries positions 0, 1 and 2 come out in turn.
     */
    private static class SortedListEnumerator<TKey, TValue>
        extends Struct
        implements IDisposable, IEnumerator<TValue> {
        private SortedList<TKey, TValue> list;

        private int index;

        private int version;

        public SortedListEnumerator() {
        }

        SortedListEnumerator(SortedList<TKey, TValue> list) {
            this.list = list;
            this.index = -2;
            this.version = list.version;
        }

        @Override
        public void dispose() {
            // Returns to the not-started state, so a following hasNext begins again from the first
            // value.
            this.index = -2;
        }

        @Override
        public boolean hasNext() {
            // Only hasNext checks the version; next does not.
            if (this.version != this.list.version) {
                throw new InvalidOperationException(
                    "Collection was modified after the enumerator was instantiated.");
            }
            if (this.index == -2) {
                this.index = this.list.size();
            }
            // Once -1 is reached, the first test stops any further decrement, so later calls keep
            // returning false.
            return (this.index != -1) &&
                (--this.index != -1);

        }

        @Override
        public TValue next() {
            // Throws before the first hasNext (-2) or after the end (-1); next does not advance,
            // so two calls in a row return the same value.
            if (this.index < 0) {
                throw new InvalidOperationException();
            }
            return list.getValueAt(list.size() - 1 - this.index);
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        /**
         * copyTo, copy, clone and Clone duplicate the list, position and captured version, so a
         * copy continues from the same point independently.
         */
        public void copyTo(SortedListEnumerator<TKey, TValue> dst) {
            dst.list = list;
            dst.index = index;
            dst.version = version;
        }

        public SortedListEnumerator<TKey, TValue> copy() {
            SortedListEnumerator<TKey, TValue> res = new SortedListEnumerator<TKey, TValue>();
            copyTo(res);
            return res;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean stateEquals(SortedListEnumerator<TKey, TValue> l) {
            // Two enumerators are equal when they have equal lists, the same position and the same
            // captured version.
            return ObjectHelper.areEqual(l.list, list) && (l.index == index) && (l.version == version);
        }

        @Override
        public boolean equals(Object o) {
            if (ObjectHelper.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof SortedListEnumerator)) {
                return false;
            }
            return stateEquals((SortedListEnumerator) o);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void CloneTo(Object dst) {
            copyTo((SortedListEnumerator<TKey, TValue>) dst);
        }
    }
}
