// Stand-in for XPopup (com.lxj.xpopup): not served by the registry; only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup: show() puts this view in a dialog window over the screen. The first show() inflates
 * getImplLayoutId() into it and then calls onCreate(); dismiss() closes the window and the callback
 * hears onDismiss. The same popup can be shown again.
 */
public class BasePopupView extends FrameLayout {
    private SimpleCallback popupCallback;
    private Dialog dialog;
    private View implView;
    private boolean created;
    private int navigationBarColor;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The content layout; subclasses return theirs. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    /** The activity this popup's context belongs to. */
    public android.app.Activity getActivity() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (android.app.Activity) context;
    }

    public View getPopupImplView() {
        return implView;
    }

    public void setPopupCallback(SimpleCallback callback) {
        this.popupCallback = callback;
    }

    public void setNavigationBarColor(int color) {
        this.navigationBarColor = color;
    }

    public void setDismissOptions(boolean onTouchOutside, boolean onBackPressed) {
        this.dismissOnTouchOutside = onTouchOutside;
        this.dismissOnBackPressed = onBackPressed;
    }

    /** Where the window sits; subclasses place it. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> {
                if (popupCallback != null) {
                    popupCallback.onDismiss(this);
                }
            });
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(implView);
            }
            onCreate();
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWidth(), getPopupHeight());
            if (navigationBarColor != 0) {
                window.setNavigationBarColor(navigationBarColor);
            }
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
