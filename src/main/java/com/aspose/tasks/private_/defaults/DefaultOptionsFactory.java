/*
 * getDefault always returns the same Options, made when the class loads, so any change to it
 * reaches every caller.
 */
package com.aspose.tasks.private_.defaults;

import com.aspose.tasks.private_.options.Options;

/**
 * Holds the one default Options instance.
 */
public final class DefaultOptionsFactory {
    private static final Options defaultOptions = new Options();

    public static Options getDefault() {
        return defaultOptions;
    }
}
