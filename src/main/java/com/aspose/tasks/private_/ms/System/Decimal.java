/*
 * Wraps an immutable BigDecimal. Arithmetic returns new instances, and comparison and equality go
 * through compareTo, so scale never affects the result.
 */
package com.aspose.tasks.private_.ms.System;

import java.math.BigDecimal;

/**
 * A decimal number over BigDecimal, like .NET's Decimal. Values compare by amount, so 1.0 and
 * 1.00 are equal.
 */
public class Decimal {
    /** -79228162514264337593543950335, .NET's Decimal.MinValue, which callers read as "not set". */
    public static final Decimal MIN_VALUE = new Decimal("-79228162514264337593543950335");

    private final BigDecimal value;

    public Decimal(String value) {
        // Throws NumberFormatException on text that is not a number, and keeps the scale as
        // written, so "1.50" has scale 2.
        this(new BigDecimal(value));
    }

    private Decimal(BigDecimal value) {
        this.value = value;
    }

    public static Decimal fromInt(int value) {
        return new Decimal(BigDecimal.valueOf(value));
    }

    public static boolean greaterThan(Decimal a, Decimal b) {
        return a.value.compareTo(b.value) > 0;
    }

    public static boolean notEquals(Decimal a, Decimal b) {
        return a.value.compareTo(b.value) != 0;
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        return new Decimal(a.value.multiply(b.value));
    }

    public static Decimal subtract(Decimal a, Decimal b) {
        return new Decimal(a.value.subtract(b.value));
    }

    public BigDecimal getValue() {
        return value;
    }

    public Decimal copy() {
        // The value cannot change, so the same instance serves as a copy.
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Decimal && ((Decimal) obj).value.compareTo(value) == 0;
    }

    @Override
    public int hashCode() {
        // Stripping trailing zeros makes equal amounts hash alike: 1.0 and 1.00 both strip to 1,
        // as equals requires.
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        // Plain text with no exponent: 1E+3 prints as "1000".
        return value.toPlainString();
    }

    public static Decimal divide(Decimal a, Decimal b) {
        // DECIMAL128 rounds to 34 digits, halves to even; without it, a quotient such as 1/3 would
        // throw ArithmeticException. A zero divisor still throws.
        return new Decimal(a.value.divide(b.value, java.math.MathContext.DECIMAL128));
    }
}
