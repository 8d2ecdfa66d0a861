/*
 * Binds the item_trading_view_parameters layout to 28 final view fields: the ConstraintLayout root
 * plus seven check boxes, three edit fields, three Group helpers, two scroll containers, six image
 * views and six text views. inflate creates the layout, optionally adds it to a parent, and then
 * hands the root to bind. bind resolves every child id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. The object holds only these
 * references and keeps no other state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import cn.com.torrovo.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class TradingParamsBinding implements ViewBinding {

    /**
     * The inflated layout root, which getRoot also returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox1;

    @NonNull
    public final MaterialCheckBox checkBox2;

    @NonNull
    public final MaterialCheckBox checkBox3;

    @NonNull
    public final MaterialCheckBox checkBox4;

    @NonNull
    public final MaterialCheckBox checkBox5;

    @NonNull
    public final MaterialCheckBox checkBox6;

    @NonNull
    public final MaterialCheckBox checkBox7;

    @NonNull
    public final AppCompatEditText etValue1;

    @NonNull
    public final AppCompatEditText etValue2;

    @NonNull
    public final AppCompatEditText etValue3;

    @NonNull
    public final Group groupChild1;

    @NonNull
    public final Group groupChild2;

    @NonNull
    public final Group groupChild3;

    @NonNull
    public final HorizontalScrollView hsView;

    @NonNull
    public final AppCompatImageView ivHandCountDown1;

    @NonNull
    public final AppCompatImageView ivHandCountDown2;

    @NonNull
    public final AppCompatImageView ivHandCountDown3;

    @NonNull
    public final AppCompatImageView ivHandCountUp1;

    @NonNull
    public final AppCompatImageView ivHandCountUp2;

    @NonNull
    public final AppCompatImageView ivHandCountUp3;

    @NonNull
    public final NestedScrollView nsView;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvNoData;

    @NonNull
    public final AppCompatTextView tvReset;

    @NonNull
    public final MaterialTextView tvTitle1;

    @NonNull
    public final MaterialTextView tvTitle2;

    @NonNull
    public final MaterialTextView tvTitle3;

    /**
     * Stores the 27 child views as given, without checks. Within this class bind is the caller,
     * and it passes the views in field order after each one has been found.
     */
    public TradingParamsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checkBox1,
            @NonNull MaterialCheckBox checkBox2, @NonNull MaterialCheckBox checkBox3,
            @NonNull MaterialCheckBox checkBox4, @NonNull MaterialCheckBox checkBox5,
            @NonNull MaterialCheckBox checkBox6, @NonNull MaterialCheckBox checkBox7,
            @NonNull AppCompatEditText etValue1, @NonNull AppCompatEditText etValue2,
            @NonNull AppCompatEditText etValue3, @NonNull Group groupChild1,
            @NonNull Group groupChild2, @NonNull Group groupChild3, @NonNull HorizontalScrollView hsView,
            @NonNull AppCompatImageView ivHandCountDown1, @NonNull AppCompatImageView ivHandCountDown2,
            @NonNull AppCompatImageView ivHandCountDown3, @NonNull AppCompatImageView ivHandCountUp1,
            @NonNull AppCompatImageView ivHandCountUp2, @NonNull AppCompatImageView ivHandCountUp3,
            @NonNull NestedScrollView nsView, @NonNull AppCompatTextView tvDetail,
            @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvReset,
            @NonNull MaterialTextView tvTitle1, @NonNull MaterialTextView tvTitle2,
            @NonNull MaterialTextView tvTitle3) {
        this.rootView = rootView;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.etValue1 = etValue1;
        this.etValue2 = etValue2;
        this.etValue3 = etValue3;
        this.groupChild1 = groupChild1;
        this.groupChild2 = groupChild2;
        this.groupChild3 = groupChild3;
        this.hsView = hsView;
        this.ivHandCountDown1 = ivHandCountDown1;
        this.ivHandCountDown2 = ivHandCountDown2;
        this.ivHandCountDown3 = ivHandCountDown3;
        this.ivHandCountUp1 = ivHandCountUp1;
        this.ivHandCountUp2 = ivHandCountUp2;
        this.ivHandCountUp3 = ivHandCountUp3;
        this.nsView = nsView;
        this.tvDetail = tvDetail;
        this.tvNoData = tvNoData;
        this.tvReset = tvReset;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TradingParamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the caller must add the returned root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradingParamsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false because LayoutInflater would otherwise return parent
        // instead of the layout root, and bind would then search the wrong view.
        View view = inflater.inflate(R.layout.item_trading_view_parameters, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The view is added before
            // bind runs, so it stays attached even if bind later throws for a missing id.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TradingParamsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Each lookup that returns null breaks out of this labeled block, skipping the constructor
        // and reaching the throw. Because lookups run in a fixed order, only the first absent id
        // is reported, even when several are absent.
        missingId: {
            // Layout ids cb1 to cb7 map to fields checkBox1 to checkBox7, so renaming one of these
            // ids means editing this lookup, not the field.
            id = R.id.cb1;
            // findChildViewById searches beneath rootView rather than rootView itself. If a view
            // with this id has another class, the assignment fails with ClassCastException instead
            // of a break.
            MaterialCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.cb2;
            MaterialCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.cb3;
            MaterialCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox3 == null) {
                break missingId;
            }

            id = R.id.cb4;
            MaterialCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox4 == null) {
                break missingId;
            }

            id = R.id.cb5;
            MaterialCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox5 == null) {
                break missingId;
            }

            id = R.id.cb6;
            MaterialCheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox6 == null) {
                break missingId;
            }

            id = R.id.cb7;
            MaterialCheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox7 == null) {
                break missingId;
            }

            // The three edit fields keep the same names as their ids, etValue1 to etValue3.
            id = R.id.etValue1;
            AppCompatEditText etValue1 = ViewBindings.findChildViewById(rootView, id);
            if (etValue1 == null) {
                break missingId;
            }

            id = R.id.etValue2;
            AppCompatEditText etValue2 = ViewBindings.findChildViewById(rootView, id);
            if (etValue2 == null) {
                break missingId;
            }

            id = R.id.etValue3;
            AppCompatEditText etValue3 = ViewBindings.findChildViewById(rootView, id);
            if (etValue3 == null) {
                break missingId;
            }

            // The three Group helpers are required like any other view; a layout without them
            // makes bind throw.
            id = R.id.groupChild1;
            Group groupChild1 = ViewBindings.findChildViewById(rootView, id);
            if (groupChild1 == null) {
                break missingId;
            }

            id = R.id.groupChild2;
            Group groupChild2 = ViewBindings.findChildViewById(rootView, id);
            if (groupChild2 == null) {
                break missingId;
            }

            id = R.id.groupChild3;
            Group groupChild3 = ViewBindings.findChildViewById(rootView, id);
            if (groupChild3 == null) {
                break missingId;
            }

            // Both scroll containers, hsView here and nsView further down, are required lookups
            // just like the leaf views.
            id = R.id.hsView;
            HorizontalScrollView hsView = ViewBindings.findChildViewById(rootView, id);
            if (hsView == null) {
                break missingId;
            }

            // The image views are looked up as two runs of three, down ids before up ids, so a
            // missing down id is reported ahead of any missing up id.
            id = R.id.ivHandCountDown1;
            AppCompatImageView ivHandCountDown1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountDown1 == null) {
                break missingId;
            }

            id = R.id.ivHandCountDown2;
            AppCompatImageView ivHandCountDown2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountDown2 == null) {
                break missingId;
            }

            id = R.id.ivHandCountDown3;
            AppCompatImageView ivHandCountDown3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountDown3 == null) {
                break missingId;
            }

            id = R.id.ivHandCountUp1;
            AppCompatImageView ivHandCountUp1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountUp1 == null) {
                break missingId;
            }

            id = R.id.ivHandCountUp2;
            AppCompatImageView ivHandCountUp2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountUp2 == null) {
                break missingId;
            }

            id = R.id.ivHandCountUp3;
            AppCompatImageView ivHandCountUp3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHandCountUp3 == null) {
                break missingId;
            }

            // nsView sits between the image views and the text views in the lookup order, which
            // affects which id an error names.
            id = R.id.nsView;
            NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
            if (nsView == null) {
                break missingId;
            }

            // tvDetail, tvNoData and tvReset are expected as AppCompatTextView, while tvTitle1 to
            // tvTitle3 below are expected as MaterialTextView. A layout that declares another
            // class for any of them fails at the assignment.
            id = R.id.tvDetail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvReset;
            AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The title text views are looked up last, so they are reported only if every earlier
            // view was found.
            id = R.id.tvTitle1;
            MaterialTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            MaterialTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            MaterialTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeed. rootView must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new TradingParamsBinding((ConstraintLayout) rootView, checkBox1, checkBox2, checkBox3,
                    checkBox4, checkBox5, checkBox6, checkBox7, etValue1, etValue2, etValue3, groupChild1,
                    groupChild2, groupChild3, hsView, ivHandCountDown1, ivHandCountDown2, ivHandCountDown3,
                    ivHandCountUp1, ivHandCountUp2, ivHandCountUp3, nsView, tvDetail, tvNoData, tvReset,
                    tvTitle1, tvTitle2, tvTitle3);
        }
        // getResourceName turns the numeric id into its package:type/entry form, giving a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers receive either a complete binding or an
        // exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
