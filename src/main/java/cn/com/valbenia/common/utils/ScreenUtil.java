/*
 * Static helpers over display metrics, window attributes and InputMethodManager; none of them
 * holds state. The null-guarded methods return 0 or do nothing when given null, while dip2px, the
 * screen sizes and openKeybord do not check for null.
 */
package cn.com.valbenia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Screen sizes, dp conversion and the soft keyboard.
 */
public class ScreenUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which casts to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getStatusHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks the height up by name among the framework's dimen resources; if the resource is
        // missing, the id is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** Dims the window behind a popup: 1f is fully visible. */
    public static void setAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole window, so the caller must set it back to 1f when the
        // popup closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void closeKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still lets the keyboard be
            // hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The number given as text, rounded half up to the given decimals; blank text reads as 0. */
    public static String keepPrecision(String number, int precision) {
        // The trimmed text goes straight to BigDecimal, so a malformed number, such as one with
        // grouping commas, throws NumberFormatException here rather than reading as 0. For
        // example, "2.345" at precision 2 gives "2.35".
        BigDecimal bg = new BigDecimal(number == null || number.trim().isEmpty() ? "0" : number.trim());
        return bg.setScale(precision, RoundingMode.HALF_UP).toPlainString();
    }

    /** Drops the views the input method manager still holds for a destroyed activity. */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Clears each field only when it points at a view whose context is the given one, so views
        // of other screens stay in place.
        for (String param : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field f = imm.getClass().getDeclaredField(param);
                f.setAccessible(true);
                Object obj = f.get(imm);
                // Reflection reads the field from the manager's runtime class; a field that does
                // not exist on this Android version throws, and the catch below skips it.
                if (obj instanceof View && ((View) obj).getContext() == destContext) {
                    f.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
