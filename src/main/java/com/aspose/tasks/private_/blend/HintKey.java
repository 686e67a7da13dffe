/*
 * A RenderingHints key with a number and a display name.
 */
package com.aspose.tasks.private_.blend;

import java.awt.RenderingHints;

/**
 * A rendering hint key of this package. Every value is accepted; the readers check its type.
 */
final class HintKey extends RenderingHints.Key {
    private final String name;

    HintKey(int key, String name) {
        // RenderingHints.Key throws on a second HintKey whose number is already in use.
        super(key);
        this.name = name;
    }

    @Override
    public boolean isCompatibleValue(Object value) {
        // Accepting every value lets RenderingHints.put store any object under this key.
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
