/*
 * Forwards each of the five log levels to android.util.Log, passing the message through
 * String.valueOf first, so a null message is logged as the text "null".
 */
package cn.com.valbenia.common.utils;

import android.util.Log;

/**
 * Log calls of the app, with the default tag "LogUtil" when the caller gives only a message.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void v(String msg) { v(TAG, msg); }
    public static void v(String tag, String msg) { Log.v(tag, String.valueOf(msg)); }

    public static void d(String msg) { d(TAG, msg); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }

    public static void i(String msg) { i(TAG, msg); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void w(String msg) { w(TAG, msg); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }

    public static void e(String msg) { e(TAG, msg); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
