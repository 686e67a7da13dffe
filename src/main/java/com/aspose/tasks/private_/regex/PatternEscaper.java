/*
 * Rewrites a regex pattern for java.util.regex by walking it one code point at a time and tracking
 * whether the previous char was an unpaired backslash. Escape pairs pass through unchanged except
 * \w, which becomes a Unicode class of letters, marks, decimal and letter numbers, connector
 * punctuation and enclosed alphanumeric symbols.
 */
package com.aspose.tasks.private_.regex;

/**
 * Escapes a source pattern string to work properly with java.util.regex
 *
 */
public class PatternEscaper {
    public static final String escapeRegex(String sourcePattern) {
        int size = sourcePattern.length();
        for (int i = 0; i < sourcePattern.length(); i++) {
            if (sourcePattern.charAt(i) == '\\') {
                // Reserves room for the long class that an escaped w expands to.
                size += 100;
            }
        }
        StringBuffer destBuilder = new StringBuffer(size);

        boolean escaped = false;
        for (int i = 0; i < sourcePattern.length(); i++) {
            int c = sourcePattern.codePointAt(i);
            // A supplementary code point spans two chars, so its low surrogate is skipped.
            if (c > 0xFFFF) {
                i++;
            }
            if (!escaped) {
                if (c == '\\') {
                    escaped = true;
                }
                else {
                    destBuilder.append(Character.toChars(c));
                }
            }
            else {
                escaped = false;
                switch (c) {
                    case '\\':
                        destBuilder.append("\\\\");
                        break;
                    case 'w':
                        destBuilder.append("[\\pL\\pM\\p{Nd}\\p{Nl}\\p{Pc}[\\p{InEnclosedAlphanumerics}&&\\p{So}]]");
                        break;
                    default:
                        destBuilder.append('\\');
                        destBuilder.append(Character.toChars(c));
                        break;
                }
            }
        }

        // A pattern ending in a lone backslash keeps it.
        if (escaped)
            destBuilder.append('\\');
        return destBuilder.toString();
    }
}
