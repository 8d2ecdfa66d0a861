package cn.com.valbenia.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import unnamed.AppContextProvider;

/**
 * Shows a short toast with the given text from any thread; empty text shows nothing. One toast
 * at a time: a new one replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(CharSequence msg) {
        if (TextUtils.isEmpty(msg) || AppContextProvider.getApp() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppContextProvider.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(CharSequence msg) {
        showToast(msg);
    }
}
