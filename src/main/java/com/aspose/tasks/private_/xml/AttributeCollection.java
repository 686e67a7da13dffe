/*
 * Enumerates the AttributeItem values of a list of sorted-list entries through a small state
 * machine. createIterator returns an enumerator in state -2, and the first iterator() call moves
 * it to 0. Each hasNext then advances an inner list enumerator, which is filled from the owner on
 * the first step, stores the entry's value and enters state 1, and next returns that stored value.
 * State -1 means finished or disposed.
 */
package com.aspose.tasks.private_.xml;

import com.aspose.tasks.private_.Exceptions.NotSupportedException;
import com.aspose.tasks.private_.generic.ArrayList2;
import com.aspose.tasks.private_.generic.IEnumerable;
import com.aspose.tasks.private_.generic.IEnumerator;
import com.aspose.tasks.private_.generic.SortedListEntry;

import java.util.concurrent.atomic.AtomicInteger;

class AttributeCollection extends ArrayList2<SortedListEntry<String, AttributeItem>>
{
    public IEnumerable<AttributeItem> createIterator(){
        AttributeEnumerator enumerator = new AttributeEnumerator();
        enumerator.owner = this;
        // State -2 marks an enumerator that iterator() has not yet handed out.
        enumerator.state = -2;
        return enumerator;
    }

    private static final class AttributeEnumerator implements IEnumerable<AttributeItem>, IEnumerator {
        @Override
        public void dispose() {
            int previousState = state;
            state = -1;
            switch (previousState) {
                case 1:
                    source.dispose();
                    break;
            }

        }
        @Override
        public boolean hasNext() {
            int previousState = state;
            state = -1;
            switch (previousState) {
                case 0:
                    // State 0 fills source from the owner, then falls through to the advance step
                    // of state 1.
                    owner.iterator().copyTo(source);
                case 1:
                    try {
                        if (source.hasNext()) {
                            entry = source.next();
                            value = entry.getValue();
                            state = 1;
                            return true;
                        }
                    } finally {
                        source.dispose();
                    }
                    break;
            }
            state = -1;
            return false;
        }

        @Override
        public IEnumerator<AttributeItem> iterator() {
            AtomicInteger currentState = new AtomicInteger(state);
            // Only an enumerator still in state -2 is reused; any later call gets a fresh
            // enumerator whose state field defaults to 0.
            if (currentState.compareAndSet(-2, 0)) {
                state = currentState.intValue();
                return this;
            } else {
                AttributeEnumerator i = new AttributeEnumerator();
                i.owner = owner;
                return i;
            }
        }

        public AttributeItem currentValue() {
            return value;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        @Override
        public Object next() {
            // Returns the value stored by the last successful hasNext, so hasNext must run first.
            return currentValue();
        }

        AttributeItem value;
        int state;
        ArrayList2.Enumerator<SortedListEntry<String, AttributeItem>> source = new ArrayList2.Enumerator<SortedListEntry<String, AttributeItem>>();
        AttributeCollection owner;
        SortedListEntry<String, AttributeItem> entry = new SortedListEntry<String, AttributeItem>();
    }
}
