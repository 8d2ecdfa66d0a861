package cn.com.valbenia.common.view.timeSelection.utils;

/**
 * Text checks of the time-selection views, used app-wide.
 */
public class TextUtil {

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
