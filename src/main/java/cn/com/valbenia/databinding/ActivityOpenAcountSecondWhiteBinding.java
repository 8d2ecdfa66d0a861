/*
 * Holds typed references to the seven child views of the activity_open_acount_second_white layout,
 * one of them a RecyclerView, together with its ConstraintLayout root. inflate creates the layout
 * and hands its root to bind. bind looks up each view by id in declaration order and throws a
 * NullPointerException naming the first missing id. When every view is present, bind builds an
 * immutable binding through the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityOpenAcountSecondWhiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RecyclerView here, unlike the NestedScrollView stored under the same id in the forth and
     * third bindings, so code using foldContentLayout must take its type from this class.
     */
    @NonNull
    public final RecyclerView foldContentLayout;

    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * Bound from R.id.textView14; the name gives no role, so what the view shows has to be read
     * from the layout.
     */
    @NonNull
    public final TextView textView14;

    @NonNull
    public final ImageView topBackButton;

    @NonNull
    public final ImageView topRightbuttonNeedHelp;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvNext;

    private ActivityOpenAcountSecondWhiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView foldContentLayout, @NonNull ConstraintLayout layoutTop,
            @NonNull TextView textView14, @NonNull ImageView topBackButton,
            @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.foldContentLayout = foldContentLayout;
        this.layoutTop = layoutTop;
        this.textView14 = textView14;
        this.topBackButton = topBackButton;
        this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
        this.topTitle = topTitle;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAcountSecondWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAcountSecondWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only, and attachment happens on the next line, so the
        // value returned is the layout root. parent must be non-null when attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_open_acount_second_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAcountSecondWhiteBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out with id still set to that view's id, which the code
        // after the block turns into the exception message.
        missingId: {
            id = R.id.foldContentLayout;
            RecyclerView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldContentLayout == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.topBackButton;
            ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
            if (topBackButton == null) {
                break missingId;
            }

            id = R.id.topRightbuttonNeedHelp;
            ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (topRightbuttonNeedHelp == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new ActivityOpenAcountSecondWhiteBinding((ConstraintLayout) rootView,
                    foldContentLayout, layoutTop, textView14, topBackButton, topRightbuttonNeedHelp,
                    topTitle, tvNext);
        }
        // getResourceName yields a package:type/entry name, so the NullPointerException identifies
        // the missing view by its id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
