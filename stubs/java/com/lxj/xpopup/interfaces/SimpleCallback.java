// Stand-in for XPopup (com.lxj.xpopup): not served by the registry; only the members this app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Hears a popup's life; override what is needed. */
public class SimpleCallback {
    public void onDismiss(BasePopupView popupView) {
    }
}
