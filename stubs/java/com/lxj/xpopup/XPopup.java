// Stand-in for XPopup (com.lxj.xpopup): not served by the registry; only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private SimpleCallback callback;
        private int navigationBarColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        /** The colour of the navigation bar while the popup shows (0: left as it is). */
        public Builder navigationBarColor(int color) {
            this.navigationBarColor = color;
            return this;
        }

        /** Hands the builder's options to the popup and returns it, ready to show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupCallback(callback);
            popupView.setNavigationBarColor(navigationBarColor);
            return popupView;
        }
    }
}
