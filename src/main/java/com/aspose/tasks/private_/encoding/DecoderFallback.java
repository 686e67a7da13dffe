/*
 * Exposes the two shared instances from EncoderFallback with the decoder type: "?" as the default
 * and U+FFFD for Unicode.
 */
package com.aspose.tasks.private_.encoding;

/**
 * The fallback on the decoding side; the same replacement and exception policies serve both
 * directions.
 */
public abstract class DecoderFallback extends EncoderFallback {

    public static DecoderFallback getDefault() {
        return QUESTION_MARK;
    }

    public static DecoderFallback getUnicodeDefault() {
        return REPLACEMENT_CHARACTER;
    }
}
