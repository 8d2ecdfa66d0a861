package cn.com.valbenia.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts and prices with a fixed number of decimals: rounded half up when isRound,
 * otherwise cut off. Before the cut a double is rounded half up to a float's 7 significant digits
 * (never coarser than three decimals past those shown), so a float's reading such as 0.02f
 * (0.0199999995…), or a sum of such readings, is cut as 0.02, not 0.01; 123456.789 still cuts
 * to 123456.78.
 */
public class DataUtil {

    public static String format(double value, int digits, boolean isRound) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        BigDecimal exact = BigDecimal.valueOf(value);
        if (!isRound) {
            int scale = Math.max(digits + 3, 7 - exact.precision() + exact.scale());
            exact = exact.setScale(scale, RoundingMode.HALF_UP);
        }
        return format(exact, digits, isRound);
    }

    public static String format(String value, int digits, boolean isRound) {
        return format(StringToNumberUtil.StringToDouble(value), digits, isRound);
    }

    /** Two decimals. */
    public static String format(double value, boolean isRound) {
        return format(value, 2, isRound);
    }

    private static String format(BigDecimal value, int digits, boolean isRound) {
        return value.setScale(Math.max(digits, 0), isRound ? RoundingMode.HALF_UP : RoundingMode.DOWN).toPlainString();
    }

    /** A product price with the product's own number of decimals. */
    public static String formatProductPrice(String price, int digits, boolean isRound) {
        return format(price, digits, isRound);
    }

    public static double parseString2Double(String str) {
        return StringToNumberUtil.StringToDouble(str);
    }

    public static float parseString2Float(String str) {
        return (float) StringToNumberUtil.StringToDouble(str);
    }
}
