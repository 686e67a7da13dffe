/*
 * Checks that EnumHelper resolves HashAlgorithmType names by their numeric value, and that it
 * returns null for a value no constant is registered under.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.ms.System.EnumHelper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HashAlgorithmTypeTest {
    @Test
    void namesAreFoundThroughTheRegistry() {
        assertEquals("SHA1", EnumHelper.getName(HashAlgorithmType.class, 0));
        assertEquals("SHA384", EnumHelper.getName(HashAlgorithmType.class, 2));
        assertEquals("MD5", EnumHelper.getName(HashAlgorithmType.class, 4));
        assertNull(EnumHelper.getName(HashAlgorithmType.class, 5));
    }
}
