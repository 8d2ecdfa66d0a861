/*
 * Binds the update_mobile_number layout: a LinearLayout root plus eight child views, among them
 * the header bar, two InputFieldView fields and several TextViews. bind looks each child up by id
 * in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Both inflate methods inflate the
 * layout, attach it to a parent only on request, and then pass the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.com.torrovo.util.widget.HeaderBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class UpdateMobileNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final InputFieldView passwordInput;

    @NonNull
    public final InputFieldView phoneInput;

    @NonNull
    public final TextView tvWhatsApp;

    @NonNull
    public final HeaderBar mHeaderBar;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRestrictionMsg;

    /**
     * Only stores the references it is given, with no lookup or check, so a caller building it
     * directly must pass views from the same layout.
     */
    public UpdateMobileNumberBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout llPhone,
        @NonNull InputFieldView passwordInput,
        @NonNull InputFieldView phoneInput,
        @NonNull TextView tvWhatsApp,
        @NonNull HeaderBar mHeaderBar,
        @NonNull TextView tvAreaCode,
        @NonNull TextView tvNext,
        @NonNull TextView tvRestrictionMsg
    ) {
        this.rootView = rootView;
        this.llPhone = llPhone;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.tvWhatsApp = tvWhatsApp;
        this.mHeaderBar = mHeaderBar;
        this.tvAreaCode = tvAreaCode;
        this.tvNext = tvNext;
        this.tvRestrictionMsg = tvRestrictionMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static UpdateMobileNumberBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when one fails it still holds that view's id for
        // the message below.
        int id;
        // A failed null check leaves the nested ifs and reaches the end of this block. Nothing
        // breaks out of the label, so control falls through to the throw.
        missingId: {
            id = R.id.llPhone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone != null) {
                id = R.id.passwordInput;
                InputFieldView passwordInput = ViewBindings.findChildViewById(rootView, id);
                if (passwordInput != null) {
                    id = R.id.phoneInput;
                    InputFieldView phoneInput = ViewBindings.findChildViewById(rootView, id);
                    if (phoneInput != null) {
                        id = R.id.tvWhatsApp;
                        TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
                        if (tvWhatsApp != null) {
                            id = R.id.mHeaderBar;
                            HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
                            if (mHeaderBar != null) {
                                id = R.id.tvAreaCode;
                                TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
                                if (tvAreaCode != null) {
                                    id = R.id.tvNext;
                                    TextView tvNext = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNext != null) {
                                        id = R.id.tvRestrictionMsg;
                                        TextView tvRestrictionMsg = ViewBindings.findChildViewById(rootView, id);
                                        if (tvRestrictionMsg != null) {
                                            // The view given to bind must itself be a
                                            // LinearLayout, or this cast throws ClassCastException
                                            // after every child was found.
                                            return new UpdateMobileNumberBinding((LinearLayout) rootView, llPhone, passwordInput, phoneInput, tvWhatsApp, mHeaderBar, tvAreaCode, tvNext, tvRestrictionMsg);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full resource name, so a missing tvNext is reported under
        // its own name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateMobileNumberBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent. It is then added by hand only when asked.
        View root = inflater.inflate(R.layout.update_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only within root, so the parent's other views are never matched.
        return bind(root);
    }
}
