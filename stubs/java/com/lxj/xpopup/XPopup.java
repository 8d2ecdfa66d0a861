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
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;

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

        /** Whether a touch outside the popup closes it (default true). */
        public Builder dismissOnTouchOutside(Boolean enabled) {
            this.dismissOnTouchOutside = enabled;
            return this;
        }

        /** Whether the back key closes the popup (default true). */
        public Builder dismissOnBackPressed(Boolean enabled) {
            this.dismissOnBackPressed = enabled;
            return this;
        }

        /** Kept only: there is no soft keyboard to move above here. */
        public Builder moveUpToKeyboard(Boolean enabled) {
            return this;
        }

        /** Hands the builder's options to the popup and returns it, ready to show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupCallback(callback);
            popupView.setNavigationBarColor(navigationBarColor);
            popupView.setDismissOptions(dismissOnTouchOutside, dismissOnBackPressed);
            return popupView;
        }
    }
}
