/*
 * Defines the replace hook that codecs in this package call for each unit they cannot convert. Two
 * shared ReplacementFallback instances are returned by the static getters of both fallback
 * classes.
 */
package com.aspose.tasks.private_.encoding;

/**
 * What a codec does with a char or byte sequence it cannot convert: put a replacement in its place
 * or throw.
 */
public abstract class EncoderFallback {

    /**
     * Both instances are created once and handed out by every getter, so all callers share them.
     */
    static final ReplacementFallback QUESTION_MARK = new ReplacementFallback("?");
    static final ReplacementFallback REPLACEMENT_CHARACTER = new ReplacementFallback("\uFFFD");

    /** The char that stands for one invalid unit; the exception fallback throws instead. */
    abstract char replace();

    public static EncoderFallback getDefault() {
        return QUESTION_MARK;
    }

    public static EncoderFallback getUnicodeDefault() {
        return REPLACEMENT_CHARACTER;
    }
}
