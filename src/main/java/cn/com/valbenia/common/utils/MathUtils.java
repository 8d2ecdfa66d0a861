/*
 * Decimal arithmetic helpers that pass float, double, int and string operands through BigDecimal,
 * so sums, products and quotients follow the operands' printed decimal digits rather than their
 * binary values. Most methods turn each operand into text with String.valueOf, do one BigDecimal
 * operation and convert back to the caller's type. In the methods that catch, any exception is
 * printed and replaced by 0 or "0". The string varargs forms fold their arguments left through the
 * two-argument string methods. isDivideExactly scales two doubles to whole numbers before a long
 * remainder test. No state is kept, so calls can come in any order.
 */
package cn.com.valbenia.common.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 加减乘除工具类
 */
public class MathUtils {

    /**
     * 加法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static float add(float v1, float v2) {
        // Building each BigDecimal from String.valueOf uses the float's shortest decimal text, so
        // add(0.1f, 0.2f) sums 0.1 and 0.2 to exactly 0.3 before narrowing back to float. NaN or
        // infinite input prints as text that BigDecimal rejects, which lands in the catch and
        // yields 0.
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(v1));
            b2 = new BigDecimal(String.valueOf(v2));
            return b1.add(b2).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 加法
     *
     * @param v1
     * @param v2
     * @return
     */
    public static double add(double v1, double v2) {
        // Same string route as the float version, narrowed to double instead. add(0.1, 0.2) gives
        // 0.3, where plain double addition gives 0.30000000000000004.
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(v1));
            b2 = new BigDecimal(String.valueOf(v2));
            return b1.add(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 加法
     *
     * @param v
     * @return
     */
    public static String add(String... v) {
        // The fold takes the first value on the first pass, then adds each later value through
        // add(String, String). With fewer than two values the loop never runs and the empty
        // starting string is returned.
        String add = "";
        for (int i = 1; i < v.length; i++) {
            if (i == 1) {
                add = v[0];
            }
            // A value that fails to parse turns the running total into "0" and the fold carries on
            // from there, so add("1", "x", "2") returns "2".
            add = add(add, v[i]);
        }
        return add;
    }

    /**
     * 减法
     *
     * @param v1
     * @param v2
     * @return
     */
    static float sub(float v1, float v2) {
        // Subtracts the decimal texts of the two floats, so 0.3f - 0.1f gives 0.2 here rather than
        // the binary float difference.
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(v1));
            b2 = new BigDecimal(String.valueOf(v2));
            return b1.subtract(b2).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 乘法
     *
     * @param v1
     * @param v2
     * @return
     */
    static float mul(float v1, float v2) {
        // A zero on either side returns 0 at once and skips the BigDecimal work; otherwise the
        // product of the two decimal texts is narrowed back to float.
        if (v1 != 0 && v2 != 0) {
            BigDecimal b1 = null;
            BigDecimal b2 = null;
            try {
                b1 = new BigDecimal(String.valueOf(v1));
                b2 = new BigDecimal(String.valueOf(v2));
                return b1.multiply(b2).floatValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 除法
     *
     * @param v1
     * @param v2
     * @param scale 精度
     * @return
     */
    static float div(float v1, float v2, int scale) {
        // Zero on either side, including a zero divisor, returns 0 instead of throwing. Otherwise
        // the quotient is cut to scale places with ties rounded away from zero, so div(1f, 8f, 2)
        // computes 0.125 and returns 0.13.
        if (v1 != 0 && v2 != 0) {
            BigDecimal b1 = null;
            BigDecimal b2 = null;
            try {
                b1 = new BigDecimal(String.valueOf(v1));
                b2 = new BigDecimal(String.valueOf(v2));
                return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 除法
     *
     * @param v1
     * @param v2
     * @param scale 精度
     * @return
     */
    static float divDown(float v1, float v2, int scale) {
        // Same zero guard as div, but ties go toward zero: divDown(1f, 8f, 2) turns 0.125 into
        // 0.12, while a non-tie such as 0.126 still becomes 0.13.
        if (v1 != 0 && v2 != 0) {
            BigDecimal b1 = null;
            BigDecimal b2 = null;
            try {
                b1 = new BigDecimal(String.valueOf(v1));
                b2 = new BigDecimal(String.valueOf(v2));
                return b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).floatValue();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 四舍五入
     *
     * @param v
     * @param scale 保留小数位
     * @return
     */
    public static float round(float v, int scale) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // Dividing by 1 at the requested scale is what does the rounding. Unlike the other
            // float methods, the BigDecimal is built from the float's exact binary value, not its
            // decimal text, so ties are judged on that value; round(1.25f, 1) is an exact tie and
            // gives 1.3.
            b1 = new BigDecimal(v);
            b2 = new BigDecimal(1);
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 加
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String add(String val1, String val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // String.valueOf turns a null operand into the text "null", which BigDecimal cannot
            // parse, so null or non-numeric input returns "0". The sum keeps the larger scale of
            // the two operands, so "1.50" + "2" gives "3.50".
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.add(b2).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }


    /**
     * 减
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String sub(String val1, String val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // Same parsing and failure rule as add; the difference keeps the larger scale, so
            // "5.00" - "1.5" gives "3.50".
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.subtract(b2).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val
     */
    public static String mul(String... val) {
        // Left fold over mul(String, String), like the varargs add. Fewer than two values return
        // the empty starting string, and a failed step leaves "0" as the running product, which
        // every later factor keeps at zero.
        String mul = "";
        for (int i = 1; i < val.length; i++) {
            if (i == 1) {
                mul = val[0];
            }
            mul = mul(mul, val[i]);
        }
        return mul;
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String mul(String val1, String val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // The product's scale is the sum of the operands' scales and no rounding is applied,
            // so "1.5" times "0.20" returns "0.300".
            return b1.multiply(b2).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(int val1, int val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // Unlike mul, each multiply overload rounds the product to a whole number with ties
            // away from zero before returning text. For two ints the product is already whole, and
            // BigDecimal cannot overflow where int multiplication would.
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(int val1, float val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // The float goes through its decimal text, so multiply(3, 0.5f) computes 1.5 and
            // returns "2".
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(String val1, int val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // A null or non-numeric val1 becomes text that BigDecimal cannot parse, and the method
            // returns "0".
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(double val1, float val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // multiply(2.5, 0.5f) computes 1.25 and returns "1"; because ties round away from
            // zero, a product of -2.5 would return "-3".
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(double val1, int val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 乘
     *
     * @param val1
     * @param val2
     * @return
     */
    public static String multiply(int val1, Double val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // A null Double prints as "null", so the parse fails and "0" is returned.
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.multiply(b2).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 除
     *
     * @param val1
     * @param val2
     * @param scal
     * @return
     */
    public static String div(String val1, String val2, int scal) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // Division by zero throws ArithmeticException inside the try, so it returns "0" just
            // like a parse failure. The quotient is set to scal decimal places: div("10", "3", 2)
            // gives "3.33" and div("1", "4", 0) gives "0".
            return b1.divide(b2, scal, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 除
     *
     * @param val1
     * @param val2
     * @param scal
     * @return
     */
    public static String div(int val1, int val2, int scal) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            // Integer operands still get a decimal quotient: div(7, 2, 1) returns "3.5" rather
            // than int division's 3, and div(5, 0, 2) returns "0".
            return b1.divide(b2, scal, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 除
     *
     * @param val1
     * @param val2
     * @param scal
     * @return
     */
    public static String div(double val1, int val2, int scal) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // A double's text may be in exponent form such as 1.0E7, which BigDecimal also parses,
            // so large values still divide normally.
            b1 = new BigDecimal(String.valueOf(val1));
            b2 = new BigDecimal(String.valueOf(val2));
            return b1.divide(b2, scal, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 目标数 除 来源数  是否整除
     * 思路:两者按较长的小数位数乘以10^n 转成整数后再判断是否整除
     * @param target 目标数
     * @param source 来源数
     * @return：true 可整除，false 不可整除
     */
    public static boolean isDivideExactly(Double target, Double source) {
        // Matches an optional sign followed only by digits; it is tested against the
        // Double.toString text in the last branch.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        boolean resultFlag = false;
        // A null argument throws NullPointerException on unboxing. A target smaller than source
        // is never reported divisible; a number divides itself.
        if (target < source) return false;
        if (target.doubleValue() == source.doubleValue()) return true;

        Long finalTarget = 1L;
        Long finalSource = 1L;
        if (target <= 1 && source < 1) {

            // For plain values such as 0.25, element 1 after splitting at the point is "25",
            // giving a fraction length of 2.
            String tarScale = target.toString().split("\\.")[1];
            int tarLength = tarScale.length();

            String sourceScale = source.toString().split("\\.")[1];
            int sourceLength = sourceScale.length();
            int index;
            if (tarLength <= sourceLength) {
                // Both arms leave index at the larger of the two fraction lengths: lengths 1 and 2
                // give 2 either way.
                index = tarLength >= sourceLength ? tarLength : sourceLength;
            } else {
                index = tarLength;
            }
            // Shifting both by the same power of ten keeps their ratio, so 0.6 and 0.2 at index 1
            // become 6.0 and 2.0.
            Double tempTar = Math.pow(10, index) * target;
            Double tempSource = Math.pow(10, index) * source;

            // Math.round unboxes to double and returns a long, absorbing small binary error from
            // the multiply, so 6.0 and 2.0 become 6 and 2.
            finalTarget = Math.round(tempTar);
            finalSource = Math.round(tempSource);

        } else if (target >= 1 && source < 1) {

            if (target % 1 == 0) {
                target.intValue();
                System.err.println("目标数检测到整数:" + target);
            }
            if (source % 1 == 0) {
                source.intValue();
                System.err.println("来源数检测到整数:" + source);
            }

            // A whole target still prints with a point, such as 3.0, so the split finds "0" and a
            // fraction length of 1.
            String tarScale = target.toString().split("\\.")[1];
            int tarLength = tarScale.length();

            String sourceScale = source.toString().split("\\.")[1];
            int sourceLength = sourceScale.length();

            int index;
            if (tarLength <= sourceLength) {
                index = tarLength >= sourceLength ? tarLength : sourceLength;
            } else {
                index = tarLength;
            }
            // Example: target 1.5 and source 0.25 give lengths 1 and 2, index 2, then 150 and 25,
            // which divide exactly.
            Double tempTar = Math.pow(10, index) * target;
            Double tempSource = Math.pow(10, index) * source;

            finalTarget = Math.round(tempTar);
            finalSource = Math.round(tempSource);

        } else if (target >= 1 && source >= 1) {

            if (pattern.matcher(target.toString()).matches()) {
                target.intValue();
                System.err.println("目标数检测到整数:" + target);
            }
            if (pattern.matcher(source.toString()).matches()) {
                source.intValue();
                System.err.println("来源数检测到整数:" + source);
            }

            String tarScale = target.toString().split("\\.")[1];
            int tarLength = tarScale.length();

            String sourceScale = source.toString().split("\\.")[1];
            int sourceLength = sourceScale.length();

            int index;
            if (tarLength <= sourceLength) {
                index = tarLength >= sourceLength ? tarLength : sourceLength;
            } else {
                index = tarLength;
            }
            // Example: 7.5 and 2.5 scale to 75 and 25 and divide exactly; 7.0 and 2.0 scale to 70
            // and 20, leaving remainder 10, so the result is false.
            Double tempTar = Math.pow(10, index) * target;
            Double tempSource = Math.pow(10, index) * source;

            finalTarget = Math.round(tempTar);
            finalSource = Math.round(tempSource);

        }
        // The remainder is on longs, so a source that scales to 0, such as 0.0, throws
        // ArithmeticException here rather than returning false.
        resultFlag = finalTarget % 1 == 0 && finalSource % 1 == 0 && finalTarget % finalSource == 0;
        return resultFlag;
    }

    /**
     * compareTo
     *
     * @param val1
     * @param val2
     * @return
     */
    public static Integer compareTo(String val1, String val2) {
        BigDecimal b1 = null;
        BigDecimal b2 = null;
        try {
            // Unlike the arithmetic methods, the strings go straight to BigDecimal, so
            // compareTo("2.0", "2.00") returns 0 because scale is ignored. A null or unparsable
            // value is caught and also returns 0, the same value as equality.
            b1 = new BigDecimal(val1);
            b2 = new BigDecimal(val2);
            return b1.compareTo(b2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
