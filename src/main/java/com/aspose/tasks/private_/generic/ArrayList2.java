/*
 * Extends java.util.ArrayList with .NET-style method names. It replaces ArrayList's iterator with
 * an Enumerator that walks the list by index, and for-each loops over an ArrayList2 use that
 * Enumerator.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.ms.System.Func;

/** A typed list, like .NET's List&lt;T&gt;, whose iterator is a copyable Enumerator. */
public class ArrayList2<T> extends java.util.ArrayList<T> implements IEnumerable<T> {
    public void addItem(T item) {
        add(item);
    }

    public T getItem(int index) {
        return get(index);
    }

    /** A new list of converter's results for each item, in order. */
    public <R> ArrayList2<R> convertAll(Func<T, R> converter) {
        ArrayList2<R> result = new ArrayList2<R>();
        for (T item : this) {
            // The converter is called once per item, and the results keep the list's order.
            result.add(converter.invoke(item));
        }
        return result;
    }

    @Override
    public Enumerator<T> iterator() {
        // Each call starts a new walk at index 0. The enumerator reads the live list, so it sees
        // changes made during the walk instead of failing fast.
        Enumerator<T> enumerator = new Enumerator<T>();
        enumerator.list = this;
        return enumerator;
    }

    /** Walks a list by index; copyTo hands its position to another enumerator. */
    public static class Enumerator<T> implements IEnumerator<T> {
        private ArrayList2<T> list;
        private int index;

        public boolean hasNext() {
            // An enumerator with no list attached is simply empty.
            return list != null && index < list.size();
        }

        public T next() {
            // Past the end, ArrayList.get throws IndexOutOfBoundsException.
            return list.get(index++);
        }

        public void copyTo(Enumerator<T> target) {
            // Afterwards the target shares the same list and continues from the same index. The
            // two then move independently.
            target.list = list;
            target.index = index;
        }

        /** Holds nothing to release. */
        public void dispose() {
        }
    }

    /** Runs the action on each item, in order. */
    public void apply(java.util.function.Consumer<? super T> action) {
        // Goes through ArrayList.forEach, not the Enumerator.
        forEach(action);
    }
}
