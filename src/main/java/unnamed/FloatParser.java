/*
 * Parses a decimal float from a substring by building a long significand and a base-10 exponent,
 * then scaling by a power-of-ten table. Bad syntax, more significant digits than a long holds, or
 * a magnitude outside the supported range all return Float.NaN instead of throwing. The position
 * field records where scanning stopped, so a caller can go on reading after the number; e.g.
 * parsing "3.5,4" from 0 to 5 leaves it at 3. Position is instance state, so parses run at the
 * same time on one instance overwrite it.
 */
package unnamed;

public class FloatParser
{
    /**
     * Index n holds 10^n for n from 0 to 38; the range check before scaling keeps positive
     * exponents inside this table.
     */
    public static final float[] POW10_POSITIVE = {
            1e0f,  1e1f,  1e2f,  1e3f,  1e4f,  1e5f,  1e6f,  1e7f,  1e8f,  1e9f,
            1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f,
            1e20f, 1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f,
            1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f
    };

    /**
     * Index n holds 10^-n for n from 0 to 38; smaller exponents are first brought into range by
     * 1e-20 steps.
     */
    public static final float[] POW10_NEGATIVE = {
            1e-0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f,
            1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f, 1e-17f,
            1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f,
            1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f, 1e-32f, 1e-33f,
            1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
    };

    public int position;

    /**
     * Returns the index in the text where the last parse stopped.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Parses a float from the given range of the text.
     * <p>
     * Accepted format: Sign? [0-9]* ( . [0-9]* )? ( [eE] Sign? [0-9]+ )?
     * </p>
     *
     * @param bytes The text to parse.
     * @param beginOffset The index to begin parsing.
     * @param endOffset The index one past the end of the number.
     * @return the parsed float or Float.NaN if format is not compliant.
     */
    public float parseFloat(final String bytes, final int beginOffset, final int endOffset) {
        // Set before any check, so an empty range leaves the position at beginOffset.
        position = beginOffset;

        if (beginOffset >= endOffset) {
            return Float.NaN;
        }

        // Process sign.
        boolean isPositive = true;
        char b = bytes.charAt(beginOffset);
        if (b == '-') {
            isPositive = false;
            ++position;
        } else if (b == '+') {
            ++position;
        }
        // Taken after the sign so that pointPosition counts digits only, e.g. in "-12.5" the point
        // is at 2.
        final int digitStart = position;

        // Process digits. Zeros not yet folded into the significand are kept in
        // the exponent until a non-zero digit follows.
        long significand = 0;
        int exponent = 0;
        int digitCount = 0;
        int leadingZeros = 0;
        boolean hasPoint = false;
        int pointPosition = 0;
        while (position < endOffset) {
            b = bytes.charAt(position);
            if (b == '0') {
                if (digitCount == 0) {
                    ++leadingZeros;
                } else {
                    ++exponent;
                }
            } else if (b >= '1' && b <= '9') {
                // Pending zeros are multiplied in only when a non-zero digit follows, so "1"
                // followed by thirty zeros keeps significand 1 and exponent 30 without overflowing
                // the long.
                int newDigitCount = digitCount + exponent;
                while (exponent > 0) {
                    if (significand > Long.MAX_VALUE / 10) {
                        return Float.NaN;
                    } else {
                        significand *= 10;
                    }
                    --exponent;
                }
                if (significand > Long.MAX_VALUE / 10) {
                    return Float.NaN;
                } else {
                    significand *= 10;
                }
                significand += b - '0';
                digitCount = newDigitCount + 1;
                // Catches the final addition wrapping past Long.MAX_VALUE.
                if (significand < 0) {
                    return Float.NaN;
                }
            } else if (b == '.' && !hasPoint) {
                pointPosition = position - digitStart;
                hasPoint = true;
            } else {
                break;
            }
            ++position;
        }
        // Input with no digits, such as "-", "." or "+e5", is invalid; a run of zeros only, such
        // as "000", parses as 0.
        if (digitCount == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            } else {
                // Only zeros were read.
                digitCount = 1;
            }
        }

        if (hasPoint) {
            // With a point, the exponent is rebuilt from positions. "12.5" gives 2 - 0 - 3 = -1,
            // so 125 × 10^-1; "0.05" gives 1 - 2 - 1 = -2; "100.0" gives 3 - 0 - 1 = 2 with
            // significand 1.
            exponent = pointPosition - leadingZeros - digitCount;
        }

        // Process exponent.
        if (position < endOffset) {
            b = bytes.charAt(position);
            if (b == 'e' || b == 'E') {
                ++position;
                // A trailing 'e' with nothing after it, as in "12e", is invalid; an 'e' followed
                // by a non-digit, as in "12ex", ends the number before the 'e'.
                if (position == endOffset) {
                    return Float.NaN;
                }

                // Process sign of exponent.
                boolean isExponentPositive = true;
                boolean hasSign = false;
                boolean hasNoDigit = false;
                b = bytes.charAt(position);
                switch (b) {
                    case '-':
                        isExponentPositive = false;
                        hasSign = true;
                        ++position;
                        if (position == endOffset) {
                            return Float.NaN;
                        }
                        break;
                    case '+':
                        hasSign = true;
                        ++position;
                        if (position == endOffset) {
                            return Float.NaN;
                        }
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        // Not an exponent; leave the position at the 'e'.
                        --position;
                        hasNoDigit = true;
                        break;
                }

                if (!hasNoDigit) {
                    // Process exponent digits.
                    int exponentFromString = 0;
                    final int exponentOffset = position;
                    while (position < endOffset) {
                        b = bytes.charAt(position);
                        if ((b >= '0') && (b <= '9')) {
                            if (exponentFromString > Integer.MAX_VALUE / 10) {
                                return Float.NaN;
                            } else {
                                exponentFromString *= 10;
                            }
                            exponentFromString += b - '0';
                            if (exponentFromString < 0) {
                                return Float.NaN;
                            }
                        } else {
                            break;
                        }
                        ++position;
                    }
                    if (position == exponentOffset) {
                        // Report invalid float without exponent digits.
                        return Float.NaN;
                    }
                    // Unsigned and '+' exponents are added and '-' exponents subtracted, e.g.
                    // "25e-3" gives exponent -3 and 0.025.
                    if (!hasSign) {
                        exponent += exponentFromString;
                    } else if (!isExponentPositive) {
                        exponent -= exponentFromString;
                    } else {
                        exponent += exponentFromString;
                    }
                }
            }
        }

        // digitCount + exponent is the power of ten just above the value. "1e38" gives 1 + 38 = 39
        // and passes, "1e39" gives 40 and returns NaN; the check also keeps table indices in
        // bounds.
        if ((digitCount + exponent > 39) || (digitCount + exponent < -44)) {
            return Float.NaN;
        }

        // Create the float.
        float fnum = significand;
        // A zero significand skips scaling, so "0e30" returns 0 without indexing the table.
        if (significand != 0) {
            if (exponent > 0) {
                fnum *= POW10_POSITIVE[exponent];
            } else if (exponent < 0) {
                // Scale in steps when the power is beyond the table.
                while (exponent < -38) {
                    // 1e-20 is a double literal, and the compound assignment narrows the product
                    // back to float. E.g. exponent -44 takes one step to -24 and then uses table
                    // index 24.
                    fnum *= 1e-20;
                    exponent += 20;
                }
                fnum *= POW10_NEGATIVE[-exponent];
            }
        }
        // The sign is applied last, so "-0" yields negative zero.
        return isPositive ? fnum : -fnum;
    }

}
