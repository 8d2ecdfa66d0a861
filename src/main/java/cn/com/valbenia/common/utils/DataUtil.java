package cn.com.valbenia.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats amounts and prices with a fixed number of decimals: rounded half up when isRound,
 * otherwise cut off (never rounded up, so an amount shown is never more than what is held).
 */
public class DataUtil {

    public static String format(double value, int digits, boolean isRound) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        return format(BigDecimal.valueOf(value), digits, isRound);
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
