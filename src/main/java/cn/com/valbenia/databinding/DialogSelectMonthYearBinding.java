/*
 * Binds the dialog_select_month_year layout to two PickerView fields and two TextViews under a
 * ConstraintLayout root. The inflate overloads and direct bind calls share one path: bind resolves
 * pvMonth, pvYear, tvCancel and tvFinish in that order. It calls the private constructor only when
 * all four exist, so every field of a returned binding is non-null. The first absent view causes a
 * NullPointerException naming its resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.timeSelection.view.PickerView;

public final class DialogSelectMonthYearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * PickerView is the app's own view type; a view under this id that is not a PickerView fails
     * at the lookup's assignment.
     */
    @NonNull
    public final PickerView pvMonth;

    @NonNull
    public final PickerView pvYear;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvFinish;

    /**
     * Private so that instances only come from bind after all null checks have passed.
     */
    private DialogSelectMonthYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull PickerView pvMonth, @NonNull PickerView pvYear, @NonNull TextView tvCancel,
            @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.pvMonth = pvMonth;
        this.pvYear = pvYear;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectMonthYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the caller's attachToParent flag alone decides where the
        // root goes.
        View root = inflater.inflate(R.layout.dialog_select_month_year, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectMonthYearBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error path with id already set to
        // that view's id.
        missingId: {
            id = R.id.pvMonth;
            PickerView pvMonth = ViewBindings.findChildViewById(rootView, id);
            if (pvMonth == null) {
                break missingId;
            }

            id = R.id.pvYear;
            PickerView pvYear = ViewBindings.findChildViewById(rootView, id);
            if (pvYear == null) {
                break missingId;
            }

            // Integer literal rather than an R.id constant, and a different literal from the
            // tvCancel lookups in the other bindings here; it is checked and reported the same
            // way.
            id = 2131363829;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvFinish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            // Reached only with all four views found; the cast requires a ConstraintLayout root.
            return new DialogSelectMonthYearBinding((ConstraintLayout) rootView, pvMonth, pvYear,
                    tvCancel, tvFinish);
        }
        // With pvYear missing, id holds R.id.pvYear here, and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
