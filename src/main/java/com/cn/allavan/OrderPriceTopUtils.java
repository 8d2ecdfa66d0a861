/*
 * Static shortcut that passes a text view and a hint string to editextTop on a new DefaultUtil
 * instance, created for each call.
 */
package com.cn.allavan;

import android.widget.TextView;

public class OrderPriceTopUtils {
    public static void editextTop(TextView etCount, String etHint) {
        new DefaultUtil().editextTop(etCount, etHint);
    }
}
