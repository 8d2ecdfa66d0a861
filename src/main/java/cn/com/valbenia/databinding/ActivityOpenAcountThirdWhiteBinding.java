/*
 * Holds typed references to the fifteen child views of the activity_open_acount_third_white layout
 * and to its ConstraintLayout root. The views include a title and a button for each of account
 * currency, platform and type, border views for platform and type only, a header row and tvNext.
 * inflate creates the layout and passes its root to bind. bind resolves every id in declaration
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it hands
 * all fifteen views to the private constructor, which stores them in final fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityOpenAcountThirdWhiteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView foldContentLayout;

    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * Bound from R.id.textView17; the name gives no role, so what the view shows has to be read
     * from the layout.
     */
    @NonNull
    public final TextView textView17;

    @NonNull
    public final ImageView topBackButton;

    @NonNull
    public final ImageView topRightbuttonNeedHelp;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvAccountCurrencyButton;

    @NonNull
    public final TextView tvAccountCurrencyTitle;

    /**
     * Declared as plain View, so bind accepts any view class carrying this id. A caller needing a
     * narrower type has to cast it itself.
     */
    @NonNull
    public final View tvAccountPlatformBorder;

    @NonNull
    public final TextView tvAccountPlatformButton;

    @NonNull
    public final TextView tvAccountPlatformTitle;

    /**
     * Also declared as plain View, for the same reason as tvAccountPlatformBorder. No border field
     * exists for the currency group.
     */
    @NonNull
    public final View tvAccountTypeBorder;

    @NonNull
    public final TextView tvAccountTypeButton;

    @NonNull
    public final TextView tvAccountTypeTitle;

    @NonNull
    public final TextView tvNext;

    /**
     * Private, so only bind creates instances, and it does so after confirming that all fifteen
     * views exist. Each argument is stored unchanged.
     */
    private ActivityOpenAcountThirdWhiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView foldContentLayout, @NonNull ConstraintLayout layoutTop,
            @NonNull TextView textView17, @NonNull ImageView topBackButton,
            @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
            @NonNull TextView tvAccountCurrencyButton, @NonNull TextView tvAccountCurrencyTitle,
            @NonNull View tvAccountPlatformBorder, @NonNull TextView tvAccountPlatformButton,
            @NonNull TextView tvAccountPlatformTitle, @NonNull View tvAccountTypeBorder,
            @NonNull TextView tvAccountTypeButton, @NonNull TextView tvAccountTypeTitle,
            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.foldContentLayout = foldContentLayout;
        this.layoutTop = layoutTop;
        this.textView17 = textView17;
        this.topBackButton = topBackButton;
        this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
        this.topTitle = topTitle;
        this.tvAccountCurrencyButton = tvAccountCurrencyButton;
        this.tvAccountCurrencyTitle = tvAccountCurrencyTitle;
        this.tvAccountPlatformBorder = tvAccountPlatformBorder;
        this.tvAccountPlatformButton = tvAccountPlatformButton;
        this.tvAccountPlatformTitle = tvAccountPlatformTitle;
        this.tvAccountTypeBorder = tvAccountTypeBorder;
        this.tvAccountTypeButton = tvAccountTypeButton;
        this.tvAccountTypeTitle = tvAccountTypeTitle;
        this.tvNext = tvNext;
    }

    /**
     * Returns the root that bind received, with no lookup, so repeated calls give the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAcountThirdWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAcountThirdWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used to build LayoutParams, and attachToRoot is false so that the layout
        // root is returned and can be handed to bind.
        View root = inflater.inflate(R.layout.activity_open_acount_third_white, parent, false);
        // Attaching manually keeps root as the return value. parent must be non-null when
        // attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAcountThirdWhiteBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress, so the code after the block can name the view
        // that was missing.
        int id;
        // Each lookup breaks out of this block on a null result, so the return at its end runs
        // only when every one of the fifteen views was found. A layout missing several of them
        // reports only the first in this order.
        missingId: {
            id = R.id.foldContentLayout;
            NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldContentLayout == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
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

            id = R.id.tvAccountCurrencyButton;
            TextView tvAccountCurrencyButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCurrencyButton == null) {
                break missingId;
            }

            id = R.id.tvAccountCurrencyTitle;
            TextView tvAccountCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountCurrencyTitle == null) {
                break missingId;
            }

            // Looked up as View, so this lookup succeeds whatever element class the layout uses
            // for the border.
            id = R.id.tvAccountPlatformBorder;
            View tvAccountPlatformBorder = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountPlatformBorder == null) {
                break missingId;
            }

            id = R.id.tvAccountPlatformButton;
            TextView tvAccountPlatformButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountPlatformButton == null) {
                break missingId;
            }

            id = R.id.tvAccountPlatformTitle;
            TextView tvAccountPlatformTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountPlatformTitle == null) {
                break missingId;
            }

            id = R.id.tvAccountTypeBorder;
            View tvAccountTypeBorder = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTypeBorder == null) {
                break missingId;
            }

            id = R.id.tvAccountTypeButton;
            TextView tvAccountTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTypeButton == null) {
                break missingId;
            }

            id = R.id.tvAccountTypeTitle;
            TextView tvAccountTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the layout is not a
            // ConstraintLayout, even after every child view was found.
            return new ActivityOpenAcountThirdWhiteBinding((ConstraintLayout) rootView,
                    foldContentLayout, layoutTop, textView17, topBackButton, topRightbuttonNeedHelp,
                    topTitle, tvAccountCurrencyButton, tvAccountCurrencyTitle,
                    tvAccountPlatformBorder, tvAccountPlatformButton, tvAccountPlatformTitle,
                    tvAccountTypeBorder, tvAccountTypeButton, tvAccountTypeTitle, tvNext);
        }
        // getResourceName converts the numeric id into a package:type/entry name, for example one
        // ending in id/tvAccountTypeButton, which makes the message point at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ensures that a binding object only ever exists with every @NonNull field
        // set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
