/*
 * Checks that IndicatorFormatter turns each indicator code in a stack into a name and joins the
 * names with semicolons. The result has no trailing separator, and an empty stack gives an empty
 * string.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.generic.Stack2;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IndicatorFormatterTest {
    private static String format(int... values) {
        Stack2<Integer> indicators = new Stack2<>();
        // Pushing from the last argument to the first leaves the first argument on top, so the
        // names come out in argument order.
        for (int i = values.length - 1; i >= 0; i--) {
            indicators.push(values[i]);
        }
        return IndicatorFormatter.formatIndicators(indicators);
    }

    @Test
    void namesIndicatorsThroughTheirRegistration() {
        assertEquals("Milestone;Placeholder (Start)", format(1, 46));
    }

    @Test
    void spellsNegatedAndMultiWordNamesAndTrimsOnlyTheLastSeparator() {
        assertEquals("Not Late", format(114));
        assertEquals("Started On Time;Not Placeholder (Duration);Flag10", format(14, 112, 25));
        assertEquals("", format());
    }
}
