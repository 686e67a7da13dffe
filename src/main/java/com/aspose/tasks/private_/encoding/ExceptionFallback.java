/*
 * Makes any conversion that reaches this fallback fail with ArgumentException.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.Exceptions.ArgumentException;

/**
 * Throws on what cannot be converted.
 */
public class ExceptionFallback extends DecoderFallback {

    @Override
    char replace() {
        // Never returns a char, so callers never reach their replacement step.
        throw new ArgumentException("Unable to translate bytes to Unicode: the input holds an invalid code unit.");
    }
}
