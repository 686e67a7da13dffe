/*
 * Exposes a locale's number symbols as one-character strings, read from DecimalFormatSymbols
 * captured at construction.
 */
package com.aspose.tasks.private_.ms.System;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The signs and separators a culture writes numbers with, taken from DecimalFormatSymbols. */
public class NumberFormatInfo {
    private final DecimalFormatSymbols symbols;

    public NumberFormatInfo(Locale locale) {
        this.symbols = DecimalFormatSymbols.getInstance(locale);
    }

    public String getNegativeSign() {
        return String.valueOf(symbols.getMinusSign());
    }

    public String getPositiveSign() {
        // Always "+", whatever the locale.
        return "+";
    }

    public String getNumberDecimalSeparator() {
        return String.valueOf(symbols.getDecimalSeparator());
    }

    public String getNumberGroupSeparator() {
        // Differs by locale: for example "," in English and "." in German.
        return String.valueOf(symbols.getGroupingSeparator());
    }
}
