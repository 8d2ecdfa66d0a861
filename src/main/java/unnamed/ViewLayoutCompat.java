/*
 * Sets a view's bounds directly through View.setLeftTopRightBottom. If that method is missing at
 * runtime, the NoSuchMethodError clears a static flag shared by all instances, and from then on
 * layoutView does nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewLayoutCompat extends ViewLayoutBase {

    // Cleared once setLeftTopRightBottom turns out to be unavailable, so it is not tried again.
    public static boolean sNativeLayoutAvailable = true;

    @Override
    public void layoutView(View v, int left, int top, int right, int bottom) {
        if (sNativeLayoutAvailable) {
            try {
                NativeLayout.setBounds(v, left, top, right, bottom);
            } catch (NoSuchMethodError nsme) {
                sNativeLayoutAvailable = false;
            }
        }
    }

    public static abstract class NativeLayout {

        public static void setBounds(View v, int left, int top, int right, int bottom) {
            v.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
