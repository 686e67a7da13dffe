/*
 * Checks that PatternEscaper rewrites .NET-style regex text so that java.util.regex matches what
 * .NET would. This covers Unicode word characters, escapes, surrogate pairs, a trailing backslash,
 * and how Regex reports syntax errors.
 */
package com.aspose.tasks.private_.regex;

import org.junit.jupiter.api.Test;

import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.*;

class PatternEscaperTest {

    /**
     * Compiles the escaped pattern and requires a whole-input match.
     */
    private static boolean matches(String dotNetPattern, String input) {
        return Pattern.compile(PatternEscaper.escapeRegex(dotNetPattern)).matcher(input).matches();
    }

    @Test
    void escapedPatternsMatchAsInDotNet() {
        assertTrue(matches("\\w+", "Grüße_1"));
        // U+0301 is a combining accent, and an escaped \w must still count it as a word character.
        assertTrue(matches("\\w", "\u0301"));
        assertFalse(matches("\\w", "-"));
        assertTrue(matches("a\\\\b", "a\\b"));
        assertTrue(matches("\\d+\\.\\d", "12.5"));
        // The supplementary character is written as a surrogate pair and must pass through as one
        // literal.
        assertTrue(matches("x\uD835\uDC00\\w", "x\uD835\uDC00y"));
        // A lone trailing backslash is returned unchanged.
        assertEquals("ab\\", PatternEscaper.escapeRegex("ab\\"));
        // Building a Regex with options 0 must not throw for this nested optional-group pattern.
        new Regex("^(([^:/?#]+):)?(//([^/?#]*))?", 0);
        assertThrows(java.util.regex.PatternSyntaxException.class, () -> new Regex("(\\w"));
    }
}
