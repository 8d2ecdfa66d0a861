package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number labels for the chart, safe on any thread.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * Keeps digits decimals, rounding half up when isRound and cutting toward negative infinity
     * otherwise (as formatNumber does). NaN or infinity gives defaultText. Example: (5.678, 2,
     * false, "--") gives "5.67".
     */
    public static String format(double value, int digits, boolean isRound, String defaultText) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return defaultText;
        }
        BigDecimal decimal = new BigDecimal(Double.toString(value));
        return decimal.setScale(Math.max(digits, 0), isRound ? RoundingMode.HALF_UP : RoundingMode.FLOOR).toPlainString();
    }
}
