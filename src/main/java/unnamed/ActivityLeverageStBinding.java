/*
 * Binds the views of the activity_leverage_st layout to typed final fields. Both inflate overloads
 * inflate that layout and pass its root to bind, which searches for twelve child IDs in a fixed
 * order. The binding is built only when every one of them is found. The main field is not searched
 * for: bind takes it from the root itself, so main and rootView refer to the same
 * ConstraintLayout. On the first missing child, bind throws a NullPointerException whose message
 * names that ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLeverageStBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the inflated root to ConstraintLayout, and the
     * same cast object also fills main.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final ConstraintLayout ctlCurrentLeverage;

    @NonNull
    public final ConstraintLayout ctlLeverageChange;

    /**
     * For any binding produced by bind this is the same object as rootView, so changes made
     * through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final HeaderBar mHeaderBar;

    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCurrencyLeverage;

    @NonNull
    public final TextView tvCurrencyLeverageTitle;

    @NonNull
    public final TextView tvLeverageChange;

    /**
     * The parameter order differs from the field order: main comes third, right after cbAgreement.
     * Direct callers must follow the parameter list, and nothing here checks the NonNull
     * annotations.
     */
    public ActivityLeverageStBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull CheckBox cbAgreement,
        @NonNull ConstraintLayout main,
        @NonNull ConstraintLayout ctlCurrentLeverage,
        @NonNull ConstraintLayout ctlLeverageChange,
        @NonNull HeaderBar mHeaderBar,
        @NonNull SmartRefreshLayout mSmartRefreshLayout,
        @NonNull TextView textView6,
        @NonNull TextView textView7,
        @NonNull TextView textView8,
        @NonNull TextView tvConfirm,
        @NonNull TextView tvCurrencyLeverage,
        @NonNull TextView tvCurrencyLeverageTitle,
        @NonNull TextView tvLeverageChange
    ) {
        this.rootView = rootView;
        this.cbAgreement = cbAgreement;
        this.main = main;
        this.ctlCurrentLeverage = ctlCurrentLeverage;
        this.ctlLeverageChange = ctlLeverageChange;
        this.mHeaderBar = mHeaderBar;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.tvConfirm = tvConfirm;
        this.tvCurrencyLeverage = tvCurrencyLeverage;
        this.tvCurrencyLeverageTitle = tvCurrencyLeverageTitle;
        this.tvLeverageChange = tvLeverageChange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeverageStBinding bind(@NonNull View rootView) {
        // Holds the ID being searched for at each step. If a lookup fails, control leaves the
        // missingId block with id set to that failing ID, and the message below reports it.
        int id;
        missingId: {
            id = R.id.cbAgreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement != null) {
                // Taken from the root rather than searched for, so it cannot be missing. The cast
                // runs only after cbAgreement is found, so a layout lacking cbAgreement reports
                // that ID before any ClassCastException could occur.
                ConstraintLayout main = (ConstraintLayout) rootView;
                id = R.id.ctlCurrentLeverage;
                ConstraintLayout ctlCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
                if (ctlCurrentLeverage != null) {
                    id = R.id.ctlLeverageChange;
                    ConstraintLayout ctlLeverageChange = ViewBindings.findChildViewById(rootView, id);
                    if (ctlLeverageChange != null) {
                        id = R.id.mHeaderBar;
                        HeaderBar mHeaderBar = ViewBindings.findChildViewById(rootView, id);
                        if (mHeaderBar != null) {
                            id = R.id.mSmartRefreshLayout;
                            SmartRefreshLayout mSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                            if (mSmartRefreshLayout != null) {
                                id = R.id.textView6;
                                TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                if (textView6 != null) {
                                    id = R.id.textView7;
                                    TextView textView7 = ViewBindings.findChildViewById(rootView, id);
                                    if (textView7 != null) {
                                        id = R.id.textView8;
                                        TextView textView8 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView8 != null) {
                                            id = R.id.tvConfirm;
                                            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                                            if (tvConfirm != null) {
                                                id = R.id.tvCurrencyLeverage;
                                                TextView tvCurrencyLeverage = ViewBindings.findChildViewById(rootView, id);
                                                if (tvCurrencyLeverage != null) {
                                                    id = R.id.tvCurrencyLeverageTitle;
                                                    TextView tvCurrencyLeverageTitle = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvCurrencyLeverageTitle != null) {
                                                        id = R.id.tvLeverageChange;
                                                        TextView tvLeverageChange = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLeverageChange != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // The root is cast again here; it is the same object
                                                            // already held in main.
                                                            return new ActivityLeverageStBinding((ConstraintLayout) rootView, cbAgreement, main,
                                                                    ctlCurrentLeverage, ctlLeverageChange, mHeaderBar, mSmartRefreshLayout,
                                                                    textView6, textView7, textView8, tvConfirm, tvCurrencyLeverage,
                                                                    tvCurrencyLeverageTitle, tvLeverageChange);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing ID to its full resource name for the message. An ID
        // with no name would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLeverageStBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root has no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeverageStBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is always inflated unattached, and a given parent only provides layout
        // params. Attachment happens through addView, which needs a non-null parent whenever
        // attachToParent is true. bind runs on the root after any add, so a missing view throws
        // even though the root is already inside parent.
        View root = inflater.inflate(R.layout.activity_leverage_st, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
