package com.cn.allavan;

import android.widget.TextView;

/**
 * Shows the hint of an order field on the field itself while it is empty.
 */
public class DefaultUtil {
    public void editextTop(TextView etCount, String etHint) {
        etCount.setHint(etHint);
    }
}
