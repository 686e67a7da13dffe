/*
 * Wraps a java.util.Locale as a .NET culture and hands out its NumberFormatInfo. Cultures are made
 * fresh on most calls, so compare them by locale, not by reference; only the invariant and default
 * cultures are shared instances.
 */
package com.aspose.tasks.private_.ms.System.Globalization;

import com.aspose.tasks.private_.ms.System.NumberFormatInfo;

import java.util.Locale;

/**
 * A culture over a java.util.Locale. The invariant culture is Locale.ROOT; the current culture
 * follows the JVM's default locale, and the default culture is that locale as it was at start-up.
 */
public class CultureInfo {
    private static final CultureInfo INVARIANT = new CultureInfo(Locale.ROOT);
    /**
     * Read once, when this class is initialised, so a later Locale.setDefault changes
     * getCurrentCulture but not this value.
     */
    private static final CultureInfo DEFAULT = new CultureInfo(Locale.getDefault());

    private final Locale locale;

    /** A culture name such as "en-nz"; "" is the invariant culture. */
    public CultureInfo(String name) {
        // Locale.forLanguageTag wants hyphens: "en-nz" gives language en and country NZ. "" gives
        // Locale.ROOT, but as a new instance rather than the shared invariant one.
        this(Locale.forLanguageTag(name));
    }

    private CultureInfo(Locale locale) {
        this.locale = locale;
    }

    public static CultureInfo getInvariantCulture() {
        return INVARIANT;
    }

    public static CultureInfo getCurrentCulture() {
        // Reads the default locale on every call, so the result follows Locale.setDefault.
        return fromLocale(Locale.getDefault());
    }

    public static CultureInfo getDefaultCulture() {
        return DEFAULT;
    }

    public static Locale toLocale(CultureInfo culture) {
        return culture.locale;
    }

    public static CultureInfo fromLocale(Locale locale) {
        return new CultureInfo(locale);
    }

    /** A language without a country, such as "en"; the invariant culture is not neutral. */
    public boolean isNeutralCulture() {
        // For example, "en" is neutral and "en-NZ" is not; Locale.ROOT has an empty language,
        // which is why the first test excludes it.
        return !locale.getLanguage().isEmpty() && locale.getCountry().isEmpty();
    }

    public NumberFormatInfo getNumberFormat() {
        return new NumberFormatInfo(locale);
    }
}
