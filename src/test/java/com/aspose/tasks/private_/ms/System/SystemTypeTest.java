/*
 * Checks SystemType, the runtime type object returned by Operators.typeOf. The cases cover type
 * codes, one instance per class, assignability along the superclass chain, and reflection helpers
 * for kinds, methods, constructors, nested types and element types. code is a shortcut from a Java
 * class to its numeric type code.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArgumentNullException;
import com.aspose.tasks.private_.generic.IEnumerable;
import com.aspose.tasks.private_.generic.Stack2;
import com.aspose.tasks.private_.ms.lang.Operators;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SystemTypeTest {
    private static int code(Class<?> type) {
        return SystemType.getTypeCode(Operators.typeOf(type));
    }

    @Test
    void mapsJavaClassesToTypeCodes() {
        // A primitive and its boxed class map to the same code; int and Integer both give 9.
        assertEquals(3, code(boolean.class));
        assertEquals(4, code(Character.class));
        assertEquals(9, code(int.class));
        assertEquals(9, code(Integer.class));
        assertEquals(11, code(Long.class));
        assertEquals(12, code(UInt64.class));
        assertEquals(13, code(float.class));
        assertEquals(14, code(Double.class));
        assertEquals(15, code(Decimal.class));
        assertEquals(16, code(DateTime.class));
        assertEquals(18, code(String.class));
        // A class with no special code, such as Stack2, gives 1, and a null type gives 0.
        assertEquals(1, code(Stack2.class));
        assertEquals(0, SystemType.getTypeCode(null));
    }

    @Test
    void oneInstancePerClass() {
        // typeOf and getType on an instance return the same object, so types can be compared with
        // assertSame.
        assertSame(Operators.typeOf(String.class), ObjectHelper.getType("text"));
        // UInt64 compares by value, not by identity.
        assertEquals(new UInt64(7), new UInt64(7));
    }

    @Test
    void assignabilityFollowsTheBaseChain() {
        SystemType integer = Operators.typeOf(Integer.class);
        SystemType number = Operators.typeOf(Number.class);
        SystemType object = Operators.typeOf(Object.class);
        // isAssignableFrom follows the base chain: Number accepts Integer but not the reverse, and
        // each type accepts itself.
        assertTrue(number.isAssignableFrom(integer));
        assertFalse(integer.isAssignableFrom(number));
        assertTrue(integer.isAssignableFrom(integer));
        assertTrue(object.isAssignableFrom(object));
        assertTrue(object.isAssignableFrom(integer));
        assertFalse(integer.isAssignableFrom(object));
        // canCastTo asks the same question from the other side, so Integer casts to Number.
        assertTrue(integer.canCastTo(number));
        assertFalse(number.canCastTo(integer));
        assertTrue(integer.canCastTo(integer));
        // canCastTo returns false for null, while isAssignableFrom throws on null.
        assertFalse(integer.canCastTo(null));
        // Unrelated classes are not assignable to each other.
        assertFalse(Operators.typeOf(java.util.ArrayList.class).canCastTo(Operators.typeOf(java.util.HashMap.class)));
        assertThrows(ArgumentNullException.class, () -> integer.isAssignableFrom(null));
    }

    @Test
    void describesKindsAndMembers() {
        SystemType enumerator = Operators.typeOf(Stack2.StackEnumerator.class);
        // The nested StackEnumerator is reported as a value type, as int is, while String is a
        // reference type.
        assertTrue(enumerator.isValueType());
        assertTrue(enumerator.isNested());
        assertTrue(Operators.typeOf(int.class).isValueType());
        assertTrue(Operators.typeOf(String.class).isReferenceType());
        assertTrue(Operators.typeOf(IEnumerable.class).isInterfaceKind());
        SystemType stack = Operators.typeOf(Stack2.class);
        // getMethod finds a method by name and returns null when nothing matches; a null name
        // throws.
        assertEquals("push", stack.getMethod("push").getMethod().getName());
        assertNull(stack.getMethod("missing"));
        // An empty parameter type array finds the no-argument constructor.
        assertNotNull(stack.getConstructor(new SystemType[0]));
        // getNestedType returns the same cached instance that typeOf gives.
        assertSame(enumerator, stack.getNestedType("StackEnumerator"));
        assertSame(Operators.typeOf(String.class), Operators.typeOf(String[].class).getElementType());
        assertThrows(ArgumentNullException.class, () -> stack.getMethod(null));
    }
}
