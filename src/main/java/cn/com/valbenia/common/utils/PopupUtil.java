/*
 * Shows a PopupWindow as a dropdown under an anchor view at the given x and y offsets. On API 24
 * and later the height is set first; earlier versions show the popup unchanged.
 */
package cn.com.valbenia.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

public class PopupUtil {
    public static void showAsDropDown(Activity activity,PopupWindow popupWindow, View view,int x,int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 高度限制为锚点下方到屏幕底部的距离
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // With a 1920-pixel display and an anchor whose visible rect ends at 400, the popup
            // gets a height of 1520.
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(view,x,y);
        } else {
            popupWindow.showAsDropDown(view,x,y);
        }
    }
}
