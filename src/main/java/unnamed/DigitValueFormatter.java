package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Labels a value with a fixed number of decimals, rounding half up. Example: digit 2 gives 1.5
 * as "1.50".
 */
public class DigitValueFormatter implements ValueFormatter {
    public final int digit;

    public DigitValueFormatter(int digit) {
        this.digit = Math.max(digit, 0);
    }

    @Override
    public String format(float value) {
        return new BigDecimal(Float.toString(value)).setScale(digit, RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    public int getDigit() {
        return digit;
    }
}
