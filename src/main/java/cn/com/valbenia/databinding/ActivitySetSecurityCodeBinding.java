/*
 * Binds the activity_set_security_code layout, which holds a mobile-number entry with area code,
 * an error label and titles, a top bar with a left image, and an OK button. inflate builds the
 * tree detached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * the ten required children one by one and creates the binding only when every one is found. On
 * the first missing id it throws a NullPointerException whose message carries that id's resource
 * name. The binding keeps only these view references and no other state.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySetSecurityCodeBinding implements ViewBinding {
    /**
     * The root and layoutTop share the ConstraintLayout type; the root comes from bind's cast,
     * layoutTop from an id lookup beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final ImageView ivLeft;

    /**
     * Found by id like the other children and exposed as a plain view, not a nested binding, so
     * its contents are reached through the sibling fields found under the same root.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout llMobileNo;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvMobileNoError;

    @NonNull
    public final TextView tvMobileNoTitle;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitleFirst;

    @NonNull
    public final TextView tvTitleSecond;

    /**
     * Private constructor: bind is the only caller, and it passes each view only after confirming
     * it is non-null.
     */
    private ActivitySetSecurityCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etMobile, @NonNull ImageView ivLeft,
            @NonNull ConstraintLayout layoutTop, @NonNull LinearLayout llMobileNo,
            @NonNull TextView tvAreaCode, @NonNull TextView tvMobileNoError,
            @NonNull TextView tvMobileNoTitle, @NonNull TextView tvOk,
            @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond) {
        this.rootView = rootView;
        this.etMobile = etMobile;
        this.ivLeft = ivLeft;
        this.layoutTop = layoutTop;
        this.llMobileNo = llMobileNo;
        this.tvAreaCode = tvAreaCode;
        this.tvMobileNoError = tvMobileNoError;
        this.tvMobileNoTitle = tvMobileNoTitle;
        this.tvOk = tvOk;
        this.tvTitleFirst = tvTitleFirst;
        this.tvTitleSecond = tvTitleSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the detached root must be attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root and never
        // the parent; attachment happens below.
        View root = inflater.inflate(R.layout.activity_set_security_code, parent, false);
        // A true flag with a null parent fails at addView, so callers that pass true must supply a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetSecurityCodeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every failed lookup breaks out to the error path with id still set to the
        // failing view's id, so only the first missing view is reported.
        missingId: {
            id = R.id.et_Mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_Left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            // Nested container looked up like any leaf view; a layout without layout_top fails
            // here before the lookups that follow.
            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.ll_MobileNo;
            LinearLayout llMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (llMobileNo == null) {
                break missingId;
            }

            id = R.id.tvAreaCode;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvMobileNoError;
            TextView tvMobileNoError = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNoError == null) {
                break missingId;
            }

            id = R.id.tvMobileNoTitle;
            TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNoTitle == null) {
                break missingId;
            }

            id = R.id.tv_Ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_TitleFirst;
            TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFirst == null) {
                break missingId;
            }

            id = R.id.tv_TitleSecond;
            TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSecond == null) {
                break missingId;
            }

            // Only reached after all ten lookups succeed; the argument order must follow the
            // constructor's parameters, since several TextView arguments would compile even if
            // swapped.
            return new ActivitySetSecurityCodeBinding((ConstraintLayout) rootView, etMobile, ivLeft,
                    layoutTop, llMobileNo, tvAreaCode, tvMobileNoError, tvMobileNoTitle, tvOk,
                    tvTitleFirst, tvTitleSecond);
        }
        // getResourceName maps the failing numeric id to its package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a layout that lacks a required view as an immediate NullPointerException at
        // bind time, naming the view, instead of a later failure when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
