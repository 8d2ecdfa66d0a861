/*
 * Connects the views of the fragment_platform_four_five layout to typed fields so callers can
 * reach them without repeated ID lookups. Either inflate overload builds the view tree and then
 * passes its root to bind, which looks up every required child by ID and hands all of them to the
 * private constructor in one step. Binding either succeeds completely or throws a
 * NullPointerException that names the first ID it could not find. No field changes after
 * construction, so an instance can be kept for as long as its view tree is in use.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;

/**
 * Each public view field is final and is assigned exactly once in the constructor, which only bind
 * calls, and only after every lookup has returned a non-null view.
 */
public final class FragmentPlatformFourFiveBinding implements ViewBinding {
    /**
     * The layout's top-level view, that is, the same object given to bind after it has been cast
     * to ConstraintLayout; getRoot exposes it and it is not reassigned.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbCheckBox;

    @NonNull
    public final ConstraintLayout clChooseItem;

    @NonNull
    public final ConstraintLayout clTextItem;

    /**
     * Three fields share the OpenAccountEditText type from the account-open package, so they carry
     * that class's API rather than a plain EditText's.
     */
    @NonNull
    public final OpenAccountEditText etChooseAccountCurrency;

    @NonNull
    public final OpenAccountEditText etChooseAccountType;

    @NonNull
    public final OpenAccountEditText etChooseTradingPlatform;

    @NonNull
    public final NestedScrollView svScrollView;

    @NonNull
    public final TextView tvAgreeEmpty;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEight;

    @NonNull
    public final TextView tvFive;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvMiniNum;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvSeven;

    @NonNull
    public final TextView tvSix;

    @NonNull
    public final TextView tvStandardPro;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvText4;

    @NonNull
    public final TextView tvText5;

    @NonNull
    public final TextView tvText6;

    @NonNull
    public final TextView tvText7;

    @NonNull
    public final TextView tvText8;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvTwo;

    /**
     * Kept private so that no instance can exist with a null or missing view; bind is the only way
     * to build one, and it passes the views in the same order as the parameters.
     */
    private FragmentPlatformFourFiveBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheckBox,
            @NonNull ConstraintLayout clChooseItem, @NonNull ConstraintLayout clTextItem,
            @NonNull OpenAccountEditText etChooseAccountCurrency,
            @NonNull OpenAccountEditText etChooseAccountType,
            @NonNull OpenAccountEditText etChooseTradingPlatform, @NonNull NestedScrollView svScrollView,
            @NonNull TextView tvAgreeEmpty, @NonNull TextView tvAgreement, @NonNull TextView tvConfirm,
            @NonNull TextView tvEight, @NonNull TextView tvFive, @NonNull TextView tvFour,
            @NonNull TextView tvMiniNum, @NonNull TextView tvOne, @NonNull TextView tvSeven,
            @NonNull TextView tvSix, @NonNull TextView tvStandardPro, @NonNull TextView tvText1,
            @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
            @NonNull TextView tvText5, @NonNull TextView tvText6, @NonNull TextView tvText7,
            @NonNull TextView tvText8, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.cbCheckBox = cbCheckBox;
        this.clChooseItem = clChooseItem;
        this.clTextItem = clTextItem;
        this.etChooseAccountCurrency = etChooseAccountCurrency;
        this.etChooseAccountType = etChooseAccountType;
        this.etChooseTradingPlatform = etChooseTradingPlatform;
        this.svScrollView = svScrollView;
        this.tvAgreeEmpty = tvAgreeEmpty;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
        this.tvEight = tvEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvMiniNum = tvMiniNum;
        this.tvOne = tvOne;
        this.tvSeven = tvSeven;
        this.tvSix = tvSix;
        this.tvStandardPro = tvStandardPro;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvText4 = tvText4;
        this.tvText5 = tvText5;
        this.tvText6 = tvText6;
        this.tvText7 = tvText7;
        this.tvText8 = tvText8;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    /**
     * Returns the view that should be added to the screen, for example as a fragment's content
     * view; the other fields are all descendants of it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent, so no parent is available to generate layout
     * parameters for the root and nothing is attached.
     */
    @NonNull
    public static FragmentPlatformFourFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it directly.
     */
    @NonNull
    public static FragmentPlatformFourFiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout root itself rather than the
        // parent, while a non-null parent still lets the inflater build matching layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.fragment_platform_four_five, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, gives the same result as inflating with attach set
            // to true, but keeps root pointing at the layout's own top view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, because the final cast would otherwise
     * throw ClassCastException even after every child has been found.
     */
    @NonNull
    public static FragmentPlatformFourFiveBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value survives a break and the
        // throw below can report which lookup failed.
        int id;
        // Every lookup assigns id first and breaks out of this block on null, which skips the
        // constructor call; a broken-out run always ends at the throw after the block.
        missingId: {
            id = R.id.cb_check_box;
            // findChildViewById searches the views beneath rootView but not rootView itself, so
            // views nested deeper in the tree, such as those inside the scroll view, are still
            // found.
            CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            // Worked case: if cb_check_box is found but cl_choose_item is not, id equals
            // R.id.cl_choose_item at the break, so the exception names that entry and skips every
            // later lookup.
            id = R.id.cl_choose_item;
            ConstraintLayout clChooseItem = ViewBindings.findChildViewById(rootView, id);
            if (clChooseItem == null) {
                break missingId;
            }

            id = R.id.cl_text_item;
            ConstraintLayout clTextItem = ViewBindings.findChildViewById(rootView, id);
            if (clTextItem == null) {
                break missingId;
            }

            id = R.id.et_choose_account_currency;
            OpenAccountEditText etChooseAccountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (etChooseAccountCurrency == null) {
                break missingId;
            }

            id = R.id.et_choose_account_type;
            OpenAccountEditText etChooseAccountType = ViewBindings.findChildViewById(rootView, id);
            if (etChooseAccountType == null) {
                break missingId;
            }

            id = R.id.et_choose_trading_platform;
            OpenAccountEditText etChooseTradingPlatform = ViewBindings.findChildViewById(rootView, id);
            if (etChooseTradingPlatform == null) {
                break missingId;
            }

            id = R.id.sv_scroll_view;
            NestedScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
            if (svScrollView == null) {
                break missingId;
            }

            id = R.id.tv_agree_empty;
            TextView tvAgreeEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeEmpty == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_eight;
            TextView tvEight = ViewBindings.findChildViewById(rootView, id);
            if (tvEight == null) {
                break missingId;
            }

            id = R.id.tv_five;
            TextView tvFive = ViewBindings.findChildViewById(rootView, id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = ViewBindings.findChildViewById(rootView, id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_mini_num;
            TextView tvMiniNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMiniNum == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_seven;
            TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView tvSix = ViewBindings.findChildViewById(rootView, id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tv_standard_pro;
            TextView tvStandardPro = ViewBindings.findChildViewById(rootView, id);
            if (tvStandardPro == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_text4;
            TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
            if (tvText4 == null) {
                break missingId;
            }

            id = R.id.tv_text5;
            TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
            if (tvText5 == null) {
                break missingId;
            }

            id = R.id.tv_text6;
            TextView tvText6 = ViewBindings.findChildViewById(rootView, id);
            if (tvText6 == null) {
                break missingId;
            }

            id = R.id.tv_text7;
            TextView tvText7 = ViewBindings.findChildViewById(rootView, id);
            if (tvText7 == null) {
                break missingId;
            }

            id = R.id.tv_text8;
            TextView tvText8 = ViewBindings.findChildViewById(rootView, id);
            if (tvText8 == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Reached only when all the lookups in the block have returned views, so every
            // constructor argument is non-null at this point.
            return new FragmentPlatformFourFiveBinding((ConstraintLayout) rootView, cbCheckBox, clChooseItem,
                    clTextItem, etChooseAccountCurrency, etChooseAccountType, etChooseTradingPlatform, svScrollView,
                    tvAgreeEmpty, tvAgreement, tvConfirm, tvEight, tvFive, tvFour, tvMiniNum, tvOne, tvSeven, tvSix,
                    tvStandardPro, tvText1, tvText2, tvText3, tvText4, tvText5, tvText6, tvText7, tvText8, tvThree,
                    tvTwo);
        }
        // getResourceName turns the integer ID into its package:type/entry form, for example
        // cn.com.valbenia:id/tv_confirm, so the message points at the layout entry rather than a raw
        // number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
