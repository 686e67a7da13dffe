/*
 * Exercises Stack2, a last-in-first-out stack: push and pop order, enumeration and array copying
 * from the top down, and failures on an empty stack or on a change during enumeration.
 */
package com.aspose.tasks.private_.generic;

import com.aspose.tasks.private_.Exceptions.ArgumentException;
import com.aspose.tasks.private_.Exceptions.InvalidOperationException;
import com.aspose.tasks.private_.ms.System.Array;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class Stack2Test {
    @Test
    void popsInReverseOrderAndEnumeratesTopFirst() {
        Stack2<String> stack = new Stack2<>();
        for (int i = 0; i < 20; i++) {
            stack.push("s" + i);
        }
        // s19 was pushed last, so peek and pop both return it, and the pop drops the size to 19.
        assertEquals("s19", stack.peek());
        assertEquals("s19", stack.pop());
        assertEquals(19, stack.size());
        assertTrue(stack.contains("s0"));
        assertFalse(stack.contains("s19"));
        List<String> seen = new ArrayList<>();
        // Enumeration starts at the top, so after the pop s18 comes first and s0, the first push,
        // comes last.
        stack.forEach(seen::add);
        assertEquals("s18", seen.get(0));
        assertEquals("s0", seen.get(18));
    }

    @Test
    void copiesTopFirstIntoAnArray() {
        Stack2<String> stack = new Stack2<>();
        stack.push("a");
        stack.push("b");
        String[] target = new String[3];
        // Copying starts at index 1 with the top item and leaves slot 0 untouched, giving null, b,
        // a.
        stack.copyTo(Array.boxing(target), 1);
        assertArrayEquals(new String[]{null, "b", "a"}, target);
        // A target array whose element type cannot hold the items is rejected with
        // ArgumentException.
        assertThrows(ArgumentException.class, () -> stack.copyTo(Array.boxing(new Integer[2]), 0));
    }

    @Test
    void failsOnEmptyStackAndOnChangeDuringEnumeration() {
        Stack2<String> stack = new Stack2<>();
        assertThrows(InvalidOperationException.class, stack::pop);
        assertThrows(InvalidOperationException.class, stack::peek);
        stack.push("a");
        IEnumerator<String> items = stack.iterator();
        // This enumerator signals misuse with IllegalStateException, where SortedList's values
        // enumerator uses InvalidOperationException. Here too, next before hasNext throws.
        assertThrows(IllegalStateException.class, items::next);
        stack.push("b");
        // A push after the enumerator was created makes even hasNext throw.
        assertThrows(IllegalStateException.class, items::hasNext);
    }
}
