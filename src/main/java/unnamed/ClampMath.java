/*
 * Two ratio helpers built on DecimalFormatUtils arithmetic and kotlin.ranges.e calls, reached
 * through the shared INSTANCE.
 */
package unnamed;

public final class ClampMath extends RatioBase {
    public static final ClampMath INSTANCE = new ClampMath();

    public float calcFloatRatio(double n, double m, double point) {
        double mb = DecimalFormatUtils.subtractAsDouble(m, point);
        // A zero difference between m and point returns 0f before that difference could be used as
        // the divisor.
        if (mb == 0) {
            return 0f;
        }
        double div = DecimalFormatUtils.divideAsFloat(DecimalFormatUtils.multiplyAsFloat(n, point), (float) mb, 8);
        double max = kotlin.ranges.e.e((float) div, 0f);
        return kotlin.ranges.e.i((float) max, (float) point);
    }

    public double calcClampedRatio(double n, double m, double value2, double value3) {
        // A zero m is handled first, so n / m below never divides by zero.
        if (m == 0) {
            double sub = DecimalFormatUtils.subtractAsDouble(n, value2);
            return kotlin.ranges.e.d(sub, 0);
        }

        double div = n / m * 100;
        // With n = 120 and m = 100, div is 120.0 and its string "120.0" is compared with "110".
        // Only a result of exactly 1 takes the branch below; anything else returns 0.0.
        int compare = DecimalFormatUtils.compareStrings(String.valueOf(div), "110");
        if (compare == 1) {
            double sub2 = DecimalFormatUtils.subtractAsDouble(n, DecimalFormatUtils.multiplyAsFloat(1.1, m));
            double sub3 = DecimalFormatUtils.subtractAsDouble(sub2, value2);
            double sub4 = DecimalFormatUtils.subtractAsDouble(sub3, value3);
            return kotlin.ranges.e.d(sub4, 0);
        }
        return 0.0D;
    }
}
