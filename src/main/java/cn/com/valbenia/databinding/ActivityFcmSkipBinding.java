/*
 * Gives typed access to the views of the activity_fcm_skip layout. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the one required child and throws if it is
 * absent, so the private constructor only ever receives non-null views.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * ActivityFcmSkipBinding是你的xml布局文件生成的文件
 */
public final class ActivityFcmSkipBinding implements ViewBinding {
    /**
     * xml布局文件的根view
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by bind with the ImageView whose id is R.id.bootstrap, not an id named after this
     * field.
     */
    @NonNull
    public final ImageView ivLogo;

    private ActivityFcmSkipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogo) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityFcmSkipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityFcmSkipBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // 加载布局文件转成View
        View root = inflater.inflate(R.layout.activity_fcm_skip, parent, false);
        // Inflation always passes false, so the returned View is the layout root itself and
        // attaching happens here instead; a true flag with a null parent fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityFcmSkipBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is assigned before the lookup, so after a break it still names the view that was
        // missing.
        missingId: {
            // 根据R文件的id，找到子view
            id = R.id.bootstrap;
            ImageView bootstrap = ViewBindings.findChildViewById(rootView, id);
            if (bootstrap == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ActivityFcmSkipBinding((ConstraintLayout) rootView, bootstrap);
        }
        // 如果从布局解析到的id找不到相对应的资源将会抛异常
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
