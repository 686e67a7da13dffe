/*
 * Holds a palette's colours and flags exactly as given; the array is stored and returned without
 * copying, so changes to it show through.
 */
package com.aspose.tasks.private_.imaging;

import com.aspose.tasks.private_.geometry.StrokeStyle;

/**
 * The colours of an indexed image. Flag 1 tells that an entry has alpha below 255.
 */
public final class ColorPalette {
    private final StrokeStyle[] entries;
    private final int flags;

    public ColorPalette(StrokeStyle[] entries, int flags) {
        this.entries = entries;
        this.flags = flags;
    }

    public StrokeStyle[] getEntries() {
        return entries;
    }

    public int getFlags() {
        return flags;
    }
}
