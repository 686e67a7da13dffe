/*
 * Supplies one fixed char for every invalid unit.
 */
package com.aspose.tasks.private_.encoding;

/**
 * Puts a fixed string in place of what cannot be converted.
 */
public class ReplacementFallback extends DecoderFallback {

    private final String defaultString;

    public ReplacementFallback(String defaultString) {
        this.defaultString = defaultString;
    }

    @Override
    char replace() {
        // Only the first char of the string is used, and an empty string makes this throw
        // StringIndexOutOfBoundsException.
        return defaultString.charAt(0);
    }
}
