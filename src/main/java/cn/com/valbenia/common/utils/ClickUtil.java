package cn.com.valbenia.common.utils;

/**
 * Guards buttons against double taps: isFastClick() is true for the first tap and false for a
 * tap that follows the last accepted one within the interval.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        return isFastClick(MIN_CLICK_DELAY_TIME);
    }

    public static boolean isFastClick(int interval) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= interval) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
