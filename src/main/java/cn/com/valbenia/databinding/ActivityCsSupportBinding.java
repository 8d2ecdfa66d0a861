/*
 * Binds the activity_cs_support layout, a LinearLayout root holding an input field, two
 * LinearLayouts and five text views. The inflate overloads produce a root view and hand it to
 * bind. bind finds each child by id in declaration order and builds the binding only when all
 * eight exist. On the first missing id it throws a NullPointerException naming that id's resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCsSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText. A view with id etInput of another type makes bind throw
     * ClassCastException at the lookup.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout inputLinear;

    @NonNull
    public final LinearLayout llAreaCode;

    /**
     * tvAreaCode and tvAreacodeLine differ only in the casing of "code" and the suffix. Each field
     * maps to its own R.id constant in bind.
     */
    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvAreacodeLine;

    @NonNull
    public final TextView tvDescript;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Five TextView parameters sit in a row. The call in bind must pass them in this exact order,
     * because the compiler cannot catch a swap between them.
     */
    private ActivityCsSupportBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
                                     @NonNull LinearLayout inputLinear, @NonNull LinearLayout llAreaCode,
                                     @NonNull TextView tvAreaCode, @NonNull TextView tvAreacodeLine,
                                     @NonNull TextView tvDescript, @NonNull TextView tvSend,
                                     @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.inputLinear = inputLinear;
        this.llAreaCode = llAreaCode;
        this.tvAreaCode = tvAreaCode;
        this.tvAreacodeLine = tvAreacodeLine;
        this.tvDescript = tvDescript;
        this.tvSend = tvSend;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsSupportBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout params of the returned root come from parent even when it is not attached.
        // With the single-argument overload, parent is null and no params are derived.
        View root = inflater.inflate(R.layout.activity_cs_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsSupportBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported.
        int id;
        missingId:
        {
            // This lookup uses the id etInput, while ActivityCustomerServiceBinding looks up
            // et_input. The two are separate R.id constants.
            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.inputLinear;
            LinearLayout inputLinear = ViewBindings.findChildViewById(rootView, id);
            if (inputLinear == null) {
                break missingId;
            }

            id = R.id.ll_AreaCode;
            LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (llAreaCode == null) {
                break missingId;
            }

            id = R.id.tvAreaCode;
            TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tvAreacodeLine;
            TextView tvAreacodeLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAreacodeLine == null) {
                break missingId;
            }

            id = R.id.tv_descript;
            TextView tvDescript = ViewBindings.findChildViewById(rootView, id);
            if (tvDescript == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Last lookup. If only tv_title_name is missing, all seven earlier lookups succeed and
            // id ends as R.id.tv_title_name.
            id = R.id.tv_title_name;
            TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, matching the type getRoot returns.
            return new ActivityCsSupportBinding((LinearLayout) rootView, etInput, inputLinear,
                    llAreaCode, tvAreaCode, tvAreacodeLine, tvDescript, tvSend, tvTitleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
