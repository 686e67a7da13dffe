/*
 * Translates .NET option bits into java.util.regex flags and compiles the escaped pattern once, in
 * the constructor; option bits other than 1, 2, 16 and 32 are ignored.
 */
package com.aspose.tasks.private_.regex;

import java.util.regex.Pattern;

/**
 * A .NET pattern compiled for java.util.regex. Options: 1 ignore case, 2 multiline, 16 single
 * line (dot matches newline), 32 ignore pattern whitespace.
 */
public class Regex {
    private final Pattern pattern;

    public Regex(String pattern) {
        this(pattern, 0);
    }

    public Regex(String pattern, int options) {
        // Ignore case adds UNICODE_CASE so that non-ASCII letters fold too; options 3 give
        // CASE_INSENSITIVE, UNICODE_CASE and MULTILINE.
        int flags = ((options & 1) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0)
                | ((options & 2) != 0 ? Pattern.MULTILINE : 0)
                | ((options & 16) != 0 ? Pattern.DOTALL : 0)
                | ((options & 32) != 0 ? Pattern.COMMENTS : 0);
        this.pattern = Pattern.compile(PatternEscaper.escapeRegex(pattern), flags);
    }
}
