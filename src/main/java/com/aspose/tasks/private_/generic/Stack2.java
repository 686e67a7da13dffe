/*
 * Implements a last-in-first-out stack on an object array that is allocated on the first push and
 * doubled whenever it fills, with the top at position count-1. push and pop bump a version counter
 * that StackEnumerator captures, so an enumeration fails once the stack changes. Both copyTo and
 * the enumerator present items from the top down.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.ArrayTypeMismatchException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.Exceptions.NotImplementedException;
import com.aspose.tasks.private_.ms.System.Array;
import com.aspose.tasks.private_.ms.System.IDisposable;
import com.aspose.tasks.private_.ms.System.ObjectHelper;
import com.aspose.tasks.private_.ms.System.ArrayHelper;
import com.aspose.tasks.private_.ms.lang.Struct;

import java.util.Arrays;

public class Stack2<T> implements com.aspose.tasks.private_.collections.ICopyableCollection<T>, IEnumerable<T> {
    /**
     * Null until the first push; only slots below count hold items.
     */
    private Object[] items;

    private int count;

    private int version;

    public boolean contains(T item) {
        // Searches only the occupied slots, so a never-used stack, or a slot above count, never
        // matches.
        return items != null &&
            ArrayHelper.indexOf(items, item, 0, count) != -1;
    }

    public T peek() {
        if (count == 0) {
            throw new InvalidOperationException();
        }
        return (T)items[count - 1];
    }

    public T pop() {
        if (count == 0) {
            throw new InvalidOperationException();
        }

        version++;

        Object obj = items[--count];
        // Clears the vacated slot so the array no longer references the popped item.
        items[count] = null;
        return (T)obj;
    }

    public void push(T item) {
        // Growth example: the first push allocates 16 slots, and a push onto a full 16-slot array
        // copies into 32, then 64 after that fills.
        if (items == null ||
            count == items.length) {
            if (items == null) {
                items = new Object[16];
            }
            items = Arrays.
                copyOf(items, count == 0 ? 16 : 2 * count);

        }
        version++;
        items[count++] = item;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Object syncRoot() {
        return this;
    }

    @Override
    public void copyTo(Array items, int index) {
        // With pushes a, b, c the array holds a, b, c; after copying and reversing, the target
        // range reads c, b, a. A never-used stack copies nothing.
        try {
            if (this.items != null) {
                Array.copy(
                    Array.boxing((Object) this.items), 0, items,
                    index, count);
                // the stack's top must come first in the target
                Array.reverse(items, index, count);
            }
        }
        catch (ArrayTypeMismatchException e) {
            // A target array whose element type cannot take the items is reported as
            // ArgumentException.
            throw new ArgumentException();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public StackEnumerator<T> iterator() {
        return new StackEnumerator(this);
    }

    /**
     * Walks from the top of the stack down. index is -2 before the first hasNext, then count-1
     * down to 0, and -1 at the end or after dispose.
     */
    public static class StackEnumerator<T>
        extends Struct
        implements IDisposable, IEnumerator<T> {
        private Stack2<T> stack;

        private int index;

        private int version;

        public StackEnumerator() {
        }

        StackEnumerator(Stack2<T> stack) {
            this.stack = stack;
            this.index = -2;
            this.version = stack.version;
        }

        @Override
        public void dispose() {
            // Unlike a not-started enumerator at -2, a disposed one at -1 reports no more items.
            index = -1;
        }

        @Override
        public boolean hasNext() {
            if (version != stack.version) {
                // Throws IllegalStateException once a push or pop has happened since the
                // enumerator was created.
                throw new IllegalStateException();
            }
            if (index == -2) {
                index = stack.count;
            }
            return (index != -1) &&
                (--index != -1);
        }

        @Override
        public T next() {
            if (index < 0) {
                throw new IllegalStateException();
            }
            // Reads the slot directly, so for pushes a, b, c the order is c, b, a; hasNext must be
            // called before each next.
            return (T)stack.items[index];
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        /**
         * copyTo, copy, clone and Clone duplicate the stack reference, position and captured
         * version, so a copy carries on from the same point independently.
         */
        public void copyTo(StackEnumerator<T> dst) {
            dst.stack = stack;
            dst.index = index;
            dst.version = version;
        }

        public StackEnumerator<T> copy() {
            StackEnumerator<T> res = new StackEnumerator<T>();
            copyTo(res);
            return res;
        }

        @Override
        public Object clone() {
            return copy();
        }

        private boolean stateEquals(StackEnumerator<T> l) {
            return ObjectHelper.areEqual(l.stack, stack) && (l.index == index) && (l.version == version);
        }

        @Override
        public boolean equals(Object o) {
            if (ObjectHelper.referenceEquals(null, o)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, o)) {
                return true;
            }
            if (!(o instanceof StackEnumerator)) {
                return false;
            }
            return stateEquals(
                (StackEnumerator<T>) o);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void CloneTo(Object dst) {
            copyTo((StackEnumerator<T>) dst);
        }
    }
}
