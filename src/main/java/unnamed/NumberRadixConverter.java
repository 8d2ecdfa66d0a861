/*
 * Formats a long in a given radix, treating a negative value as an unsigned 64-bit number instead
 * of printing a minus sign.
 */
package unnamed;

public abstract class NumberRadixConverter {
    // Enough room for all binary digits of a negative long
    private static final int SIZE = 64;

    public static String toRadixString(long a, int radix) {
        if (a == 0) {
            return "0";
        } else if (a > 0) {
            return java.lang.Long.toString(a, radix);
        }

        // An out-of-range radix falls back to 10 here, on the negative path; the positive path
        // leaves that decision to Long.toString.
        if (radix < 2 || radix > 36) {
            radix = 10;
        }
        char[] digits = new char[SIZE];
        int i = digits.length;
        int mask = radix -1;
        if ((radix & mask) == 0) { // Radix is a power of two
            int shift = Integer.numberOfTrailingZeros(radix);
            // For a power-of-two radix, each step takes the low bits and then shifts unsigned, so
            // -1 in radix 16 gives sixteen f digits.
            do {
                digits[--i] = Character.forDigit((int) (a & mask), radix);
                a >>>= shift;
            } while (a != 0);
        } else {
            // One unsigned division makes the quotient positive, so the signed loop below can
            // finish the job. For an even radix, halving both sides is exact. Example: -1 in radix
            // 10 is 18446744073709551615, q is 9223372036854775807 / 5 = 1844674407370955161, and
            // the last digit is 5.
            long q = 0l;
            if ((radix & 1) == 0) {
                q = (a >>> 1) / (radix >>> 1);
            } else {
                q = Long.divideUnsigned(a, radix);
            }
            digits[--i] = Character.forDigit((int) (a - (q * radix)), radix);
            a = q;

            while (a > 0) {
                digits[--i] = Character.forDigit((int) (a % radix), radix);
                a /= radix;
            }
        }
        return new String(digits, i, digits.length - i);
    }

}
