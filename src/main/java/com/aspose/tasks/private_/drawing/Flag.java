/*
 * Holds an int colour or an explicit none. The no-argument form sets value 0, which Flag(0) also
 * carries, so isNone is what tells them apart.
 */
package com.aspose.tasks.private_.drawing;

/**
 * A colour value of a description: an ARGB value, or none.
 */
public final class Flag {
    private final int value;
    private final boolean none;

    /** No colour. */
    public Flag() {
        this.value = 0;
        this.none = true;
    }

    public Flag(int value) {
        this.value = value;
        this.none = false;
    }

    public boolean isNone() {
        return none;
    }

    public int getValue() {
        return value;
    }
}
