/*
 * Unsigned 64-bit integer kept in a signed Long, with the same 64 bits read as unsigned.
 * Comparison, division and remainder reinterpret the bits through compareUnsigned and a
 * halve-divide-correct scheme. Add, subtract, multiply and the bitwise operations work on the raw
 * bits, with overflow checks gated by checkOverflow. parse and the String constructor build values
 * digit by digit and stop on overflow, using per-radix limit tables that the first static block
 * fills once. The later static block builds MaxValue, Zero and One and depends on those tables
 * already being filled.
 */
package com.aspose.tasks.private_.ms.System;

import com.aspose.tasks.private_.Exceptions.ArithmeticException;
import com.aspose.tasks.private_.Exceptions.OverflowException;
import com.aspose.tasks.private_.diagnostics.ErrorHandler;
import com.aspose.tasks.private_.ms.System.Globalization.NumberFormats;
import com.aspose.tasks.private_.ms.lang.Operators;
import com.aspose.tasks.private_.numbers.NumberFormatter;

public class UInt64 extends Number implements Comparable {

    /**
     * Indexed by radix 2 to 36. The entries hold the unsigned quotient and remainder of the
     * all-ones maximum divided by the radix, and the maximum's digit count minus one. parse uses
     * them to decide whether one more digit still fits.
     */
    private static final long maxQuotients[] = new long[37];
    private static final int maxRemainders[] = new int[37];
    private static final int maxDigitCounts[] = new int[37];
    /**
     * While this is false, as set here, add, subtract and increment wrap around silently, and
     * multiply does not throw.
     */
    private static boolean checkOverflow = false;

    static {
        for (int i = 2; i <= 36; i++) {
            maxQuotients[i] = divide(new UInt64(-1L), new UInt64((long) i)).value.longValue();
            maxRemainders[i] = (int) remainder(new UInt64(-1L), new UInt64((long) i)).value.longValue();
            maxDigitCounts[i] = Long.toUnsignedString(-1L, i).length() - 1;
        }
    }

    /**
     * Holds the raw 64 bits; values above Long.MAX_VALUE appear negative here.
     */
    private Long value;

    public UInt64(Long value) {
        this.value = value;
    }

    public UInt64(long value) {
        this.value = value;
    }

    public UInt64(int value) {
        this.value = new Long(value);
    }

    /**
     * Hex input needs a 0x or 0X prefix and may end in L, which is dropped. Any other text is read
     * as decimal, where a trailing L is not a digit and throws OverflowException.
     */
    public UInt64(String value) {
        if (value.startsWith("0x") || value.startsWith("0X")) {
            String cleanValue = value.substring(2);
            if (cleanValue.endsWith("L")) {
                cleanValue = cleanValue.substring(0, cleanValue.length() - 1);
            }
            this.value = parse(cleanValue, 16);
        } else {
            this.value = parse(value, 10);
        }
    }

    public byte byteValue() {
        return value.byteValue();
    }

    public short shortValue() {
        return value.shortValue();
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    public int compareValue(UInt64 obj) {
        return compareUnsigned(value, obj.value);
    }

    /**
     * Subtracting Long.MIN_VALUE flips the sign bit, so signed comparison yields the unsigned
     * order. For example, -1 (the unsigned maximum) becomes Long.MAX_VALUE and 0 becomes
     * Long.MIN_VALUE, so -1 ranks above 0.
     */
    private static int compareUnsigned(long a, long b) {
        a -= Long.MIN_VALUE;
        b -= Long.MIN_VALUE;
        if (a < b) {
            return -1;
        }
        if (a > b) {
            return 1;
        }
        return 0;
    }

    /**
     * A null argument gives false; otherwise the raw bits decide.
     */
    public boolean valueEquals(UInt64 obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        return value.equals(obj.value);
    }

    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Rejects any object whose type object differs from the one for UInt64 before comparing
        // values.
        if (ObjectHelper.getType(obj) != Operators.typeOf(UInt64.class)) {
            return false;
        }
        return valueEquals((UInt64) obj);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return NumberFormatter.format(null, this, NumberFormats.getCurrentInfo());
    }

    /**
     * The running value can take another digit when it is below the radix's max quotient. When it
     * equals that quotient, the digit must not exceed the max remainder. A negative num has its
     * top bit set, so multiplying it by any radix of 2 or more overflows.
     */
    private static boolean wouldOverflow(long num, int digit, int radix) {
        if (num >= 0) {
            if (num < maxQuotients[radix]) {
                return false;
            } else if (num > maxQuotients[radix]) {
                return true;
            } else {
                return digit > maxRemainders[radix];
            }
        } else {
            return true;
        }
    }

    /**
     * In radix 10, maxDigitCounts[10] is 19 because the maximum has 20 digits, so the first 19
     * digits are taken unchecked. For "18446744073709551615", the 20th digit 5 meets num
     * 1844674407370955161, which equals maxQuotients[10]. Since 5 does not exceed
     * maxRemainders[10] of 5, the value fits; a final 6 would throw. An empty string throws
     * OverflowException.
     */
    public static long parse(String s, int radix) {
        if (s.length() == 0) {
            throw new OverflowException("empty string");
        }
        int maxDigitCount = maxDigitCounts[radix] - 1;
        long num = 0;
        for (int i = 0; i < s.length(); i++) {
            int digit = digitValue(s.charAt(i), radix);
            // An invalid character is reported as OverflowException too, carrying the whole input.
            if (digit == -1) {
                throw new OverflowException(s);
            }
            if (i <= maxDigitCount || !wouldOverflow(num, digit, radix)) {
                num = num * radix + digit;
            } else {
                throw new OverflowException("Too large for unsigned long: " + s);
            }
        }
        return num;
    }

    /**
     * Cases fall through, so a character not valid in radix 16 is retried as decimal and then
     * octal. Any character still unmatched ends at Character.digit, which gives -1 for a
     * non-digit. Radixes other than 8, 10 and 16 go straight there.
     */
    private static int digitValue(char c, int radix) {
        switch (radix) {
            case 16:
                if (c >= '0' && c <= '9') {
                    return c - '0';
                } else if (c >= 'A' && c <= 'F') {
                    return c - 'A' + 10;
                } else if (c >= 'a' && c <= 'f') {
                    return c - 'a' + 10;
                }
            case 10:
                if (c >= '0' && c <= '9') {
                    return c - '0';
                }
            case 8:
                if (c >= '0' && c <= '7') {
                    return c - '0';
                }
        }
        return Character.digit(c, radix);
    }

    /**
     * With checks on, the largest value that may be incremented is MaxValue minus One; with checks
     * off, MaxValue wraps to 0.
     */
    public static UInt64 increment(UInt64 op) {
        if (checkOverflow && greaterThan(op, subtract(MaxValue, One))) {
            throw new ArithmeticException("Owerflow: op_Increment");
        }
        return new UInt64(Long.valueOf(op.value.longValue() + 1L));
    }

    public static UInt64 and(UInt64 op1, UInt64 op2) {
        return new UInt64(op1.value & op2.value);
    }

    public static UInt64 or(UInt64 op1, UInt64 op2) {
        return new UInt64(op1.value | op2.value);
    }

    public static UInt64 xor(UInt64 op1, UInt64 op2) {
        return new UInt64(op1.value ^ op2.value);
    }

    public static UInt64 add(UInt64 op1, UInt64 op2) {
        UInt64 r = new UInt64(op1.value + op2.value);
        if (checkOverflow) {
            // An unsigned sum overflowed exactly when the wrapped result is smaller than an
            // operand. For example, MaxValue plus 2 gives 1, which is below MaxValue.
            if (greaterThan(op1, Zero) && greaterThan(op2, Zero)
                    && (lessThan(r, op1) || lessThan(r, op2))) {
                throw new ArithmeticException("Owerflow: op_Addition");
            }
        }
        return r;
    }

    public static UInt64 subtract(UInt64 op1, UInt64 op2) {
        if (checkOverflow) {
            if (lessThan(op1, op2)) {
                throw new ArithmeticException("Underflow: op_Subtraction");
            }
        }
        return new UInt64(op1.value - op2.value);
    }

    /**
     * A zero operand returns the shared Zero instance. Otherwise the product is divided back by
     * op2, and a quotient that differs from op1 means bits were lost; that only throws when
     * checkOverflow is set.
     */
    public static UInt64 multiply(UInt64 op1, UInt64 op2) {
        if (compareUnsigned(op1.value, Zero.value) == 0
                || compareUnsigned(op2.value, Zero.value) == 0) {
            return Zero;
        }
        long num = op1.value * op2.value;
        UInt64 test = divide(new UInt64(num), op2);
        if (checkOverflow && notEquals(op1, test)) {
            throw new ArithmeticException("Owerflow: op_Multiply");
        }
        return new UInt64(num);
    }

    public static UInt64 divide(UInt64 op1, UInt64 op2) {
        if (op2.valueEquals(Zero)) {
            throw new ArithmeticException("Division by zero");
        }
        long dividend = op1.value;
        long divisor = op2.value;
        // A divisor with its top bit set is at least 2^63, so the quotient can only be 0 or 1. It
        // is 0 when the dividend is smaller unsigned and 1 otherwise, and both cases are logged
        // through ErrorHandler.
        if (divisor < 0) {
            if (compareUnsigned(dividend, divisor) < 0) {
                ErrorHandler.logError(op1.toString() + "<" + op2.toString());
                return Zero;
            } else {
                ErrorHandler.logError(op1.toString() + "!!!!<" + op2.toString());
                return One;
            }
        } else if (dividend >= 0) {
            return new UInt64(dividend / divisor);
        } else {
            // For a dividend with its top bit set, half of it is divided and the result doubled,
            // which can fall one short; the remainder check adds that one back. Example: -1 (the
            // maximum) divided by 10 gives 922337203685477580, doubled to 1844674407370955160. The
            // remainder 15 is at least 10, so the quotient becomes 1844674407370955161.
            long quotient = ((dividend >>> 1) / divisor) << 1;
            long remainder = dividend - quotient * divisor;
            if (compareUnsigned(remainder, divisor) >= 0) {
                quotient++;
            }
            return new UInt64(quotient);
        }
    }

    public static UInt64 remainder(UInt64 op1, UInt64 op2) {
        if (op2.valueEquals(Zero)) {
            throw new ArithmeticException("Division by zero");
        }
        long dividend = op1.value;
        long divisor = op2.value;
        // Mirrors divide. A large divisor leaves either the dividend or the dividend minus the
        // divisor. A negative dividend uses the halved quotient and then subtracts the divisor at
        // most once.
        if (divisor < 0) {
            if (compareUnsigned(dividend, divisor) < 0) {
                return new UInt64(dividend);
            } else {
                return new UInt64(dividend - divisor);
            }
        } else if (dividend >= 0) {
            return new UInt64(dividend % divisor);
        } else {
            long quotient = (((dividend >>> 1) / divisor) << 1);
            long remainder = dividend - quotient * divisor;
            if (compareUnsigned(remainder, divisor) >= 0) {
                remainder -= divisor;
            }
            return new UInt64(remainder);
        }
    }

    /**
     * The unsigned shift fills with zeros, so the unsigned meaning is kept. Java uses only the low
     * six bits of the shift count.
     */
    public static UInt64 shiftRight(UInt64 op, int shift) {
        return new UInt64(op.value >>> shift);
    }

    public static UInt64 shiftLeft(UInt64 op, int shift) {
        return new UInt64(op.value << shift);
    }

    /**
     * Compares raw bits, which matches unsigned equality.
     */
    public static boolean notEquals(UInt64 op1, UInt64 op2) {
        return !op1.value.equals(op2.value);
    }

    public static boolean greaterThan(UInt64 op1, UInt64 op2) {
        return compareUnsigned(op1.value, op2.value) > 0;
    }

    public static boolean lessThan(UInt64 op1, UInt64 op2) {
        return compareUnsigned(op1.value, op2.value) < 0;
    }

    public int compareTo(Object obj2) {
        return compareValue((UInt64) obj2);
    }

    public static UInt64 MaxValue;

    public static UInt64 Zero;

    public static UInt64 One;

    static {
        MaxValue = new UInt64("18446744073709551615");
        Zero = new UInt64(0L);
        One = new UInt64(1L);
    }
}
