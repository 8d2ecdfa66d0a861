/*
 * Wraps the activity_login_pwd layout and keeps only its root view, with no child references.
 * Either inflate overload inflates the layout unattached, adds it to the parent when asked, and
 * passes the result to bind. bind rejects a null root and casts it to ConstraintLayout, the type
 * getRoot returns.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class ActivityLoginPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false the call returns the layout's own root, not parent, so bind receives
        // the right view; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
        // Checked at runtime because @NonNull alone does not stop a null argument; a
        // non-ConstraintLayout root throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityLoginPwdBinding((ConstraintLayout) rootView);
    }
}
