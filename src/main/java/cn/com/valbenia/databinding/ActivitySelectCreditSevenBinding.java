/*
 * Wraps the inflated activity_select_credit_seven layout so callers reach its card-entry views
 * through typed final fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required child by id and stops at the first
 * one it does not find; otherwise it passes every reference to the private constructor. An
 * instance therefore exists only when every listed view was present, and it holds nothing beyond
 * those references, so one binding belongs to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectCreditSevenBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so binding a tree with another root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etBankAddress;

    @NonNull
    public final EditText etCVVValue;

    @NonNull
    public final EditText etCardNumberCenter;

    @NonNull
    public final Guideline guidelineCenter;

    /**
     * Holds the binding of the included title layout rather than its raw view: bind finds the
     * include's root by id and passes it to LayoutCommonTitleBinding.bind, so views inside it are
     * reached through this nested object.
     */
    @NonNull
    public final LayoutCommonTitleBinding include10;

    @NonNull
    public final LinearLayout layoutAddress;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final TextView tvBankAddressDesc;

    @NonNull
    public final TextView tvCVV;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardNumberDesc;

    @NonNull
    public final TextView tvCardNumberEnd;

    @NonNull
    public final TextView tvCardNumberStart;

    @NonNull
    public final TextView tvCreditDetail;

    @NonNull
    public final TextView tvExpirationDate;

    @NonNull
    public final TextView tvExpirationMonth;

    @NonNull
    public final TextView tvExpirationYear;

    @NonNull
    public final TextView tvNameOnCard;

    @NonNull
    public final TextView tvProceed;

    private ActivitySelectCreditSevenBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etBankAddress, @NonNull EditText etCVVValue,
            @NonNull EditText etCardNumberCenter, @NonNull Guideline guidelineCenter,
            @NonNull LayoutCommonTitleBinding include10, @NonNull LinearLayout layoutAddress,
            @NonNull LinearLayout layoutDate, @NonNull TextView tvBankAddressDesc,
            @NonNull TextView tvCVV, @NonNull TextView tvCardName, @NonNull TextView tvCardNumberDesc,
            @NonNull TextView tvCardNumberEnd, @NonNull TextView tvCardNumberStart,
            @NonNull TextView tvCreditDetail, @NonNull TextView tvExpirationDate,
            @NonNull TextView tvExpirationMonth, @NonNull TextView tvExpirationYear,
            @NonNull TextView tvNameOnCard, @NonNull TextView tvProceed) {
        // Private, so instances come only from bind, which supplies every argument after a
        // successful lookup; the fields are final and never reassigned.
        this.rootView = rootView;
        this.etBankAddress = etBankAddress;
        this.etCVVValue = etCVVValue;
        this.etCardNumberCenter = etCardNumberCenter;
        this.guidelineCenter = guidelineCenter;
        this.include10 = include10;
        this.layoutAddress = layoutAddress;
        this.layoutDate = layoutDate;
        this.tvBankAddressDesc = tvBankAddressDesc;
        this.tvCVV = tvCVV;
        this.tvCardName = tvCardName;
        this.tvCardNumberDesc = tvCardNumberDesc;
        this.tvCardNumberEnd = tvCardNumberEnd;
        this.tvCardNumberStart = tvCardNumberStart;
        this.tvCreditDetail = tvCreditDetail;
        this.tvExpirationDate = tvExpirationDate;
        this.tvExpirationMonth = tvExpirationMonth;
        this.tvExpirationYear = tvExpirationYear;
        this.tvNameOnCard = tvNameOnCard;
        this.tvProceed = tvProceed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received; after the one-argument inflate it has no parent
        // until the caller attaches it.
        return rootView;
    }

    @NonNull
    public static ActivitySelectCreditSevenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is detached and the
        // caller must add it to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCreditSevenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params for the root;
        // attachment is always false here and done explicitly below, so the view added is the same
        // root that bind receives.
        View root = inflater.inflate(R.layout.activity_select_credit_seven, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCreditSevenBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; each step assigns it before the lookup, so when a lookup
        // fails it still names the failing view for the message below.
        int id;
        // Labeled block: any break jumps past the return to the error path, which keeps the
        // lookups flat instead of nesting one if per view. Lookups run in the listed order, and
        // only the first missing id is reported even if several are absent.
        missingId: {
            id = R.id.et_Bank_Address;
            // findChildViewById returns null when no view under the root has this id; a view that
            // has the id but is of another type fails the implicit cast to EditText instead.
            EditText etBankAddress = ViewBindings.findChildViewById(rootView, id);
            if (etBankAddress == null) {
                break missingId;
            }

            id = R.id.et_CVVValue;
            EditText etCVVValue = ViewBindings.findChildViewById(rootView, id);
            if (etCVVValue == null) {
                break missingId;
            }

            id = R.id.et_cardNumberCenter;
            EditText etCardNumberCenter = ViewBindings.findChildViewById(rootView, id);
            if (etCardNumberCenter == null) {
                break missingId;
            }

            id = R.id.guidelineCenter;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.include10;
            // The include's root is taken as a plain View because only the nested binding needs
            // its concrete type.
            View include10 = ViewBindings.findChildViewById(rootView, id);
            if (include10 == null) {
                break missingId;
            }
            // No null check follows this call; this method treats the include as present once its
            // root was found.
            LayoutCommonTitleBinding binding_include10 = LayoutCommonTitleBinding.bind(include10);

            id = R.id.layout_Address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.tv_BankAddressDesc;
            TextView tvBankAddressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAddressDesc == null) {
                break missingId;
            }

            id = R.id.tvCVV;
            TextView tvCVV = ViewBindings.findChildViewById(rootView, id);
            if (tvCVV == null) {
                break missingId;
            }

            id = R.id.tv_CardName;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tvCardNumberDesc;
            TextView tvCardNumberDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberDesc == null) {
                break missingId;
            }

            id = R.id.tv_CardNumberEnd;
            TextView tvCardNumberEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberEnd == null) {
                break missingId;
            }

            id = R.id.tv_CardNumberStart;
            TextView tvCardNumberStart = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumberStart == null) {
                break missingId;
            }

            id = R.id.tvCreditDetail;
            TextView tvCreditDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditDetail == null) {
                break missingId;
            }

            id = R.id.tvExpirationDate;
            TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationDate == null) {
                break missingId;
            }

            id = R.id.tv_ExpirationMonth;
            TextView tvExpirationMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationMonth == null) {
                break missingId;
            }

            id = R.id.tvExpirationYear;
            TextView tvExpirationYear = ViewBindings.findChildViewById(rootView, id);
            if (tvExpirationYear == null) {
                break missingId;
            }

            id = R.id.tvNameOnCard;
            TextView tvNameOnCard = ViewBindings.findChildViewById(rootView, id);
            if (tvNameOnCard == null) {
                break missingId;
            }

            id = R.id.tv_Proceed;
            TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
            if (tvProceed == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the argument order must match the
            // constructor's parameter order, because many neighbours share the TextView type and a
            // swap would still compile.
            return new ActivitySelectCreditSevenBinding((ConstraintLayout) rootView, etBankAddress,
                    etCVVValue, etCardNumberCenter, guidelineCenter, binding_include10,
                    layoutAddress, layoutDate, tvBankAddressDesc, tvCVV, tvCardName,
                    tvCardNumberDesc, tvCardNumberEnd, tvCardNumberStart, tvCreditDetail,
                    tvExpirationDate, tvExpirationMonth, tvExpirationYear, tvNameOnCard, tvProceed);
        }
        // getResourceName turns the numeric id into its package:type/entry form; for example, a
        // failure at the CVV lookup reports the et_CVVValue entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view thus fails at bind time with a message naming it,
        // rather than later on first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
