/*
 * Binds the fragment_personal_information layout: a ConstraintLayout root with seven
 * OpenAccountEditText inputs, a cl_gender container, male and female images and labels, and
 * confirm, hint and error texts. inflate builds the tree from the layout, and bind finds each of
 * the fifteen child views by id in a fixed order, failing on the first one missing. Only bind
 * calls the private constructor, and only after every null check, so every public field of a
 * binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;

public final class FragmentPersonalInformationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.cl_gender. ivFemale, ivMale, tvFemale and tvMale also use snake_case
     * ids (iv_female, iv_male, tv_female, tv_male), so for these five the field name and the id
     * differ.
     */
    public final ConstraintLayout clGender;

    /**
     * The seven et fields share the OpenAccountEditText type, so the compiler can't catch two of
     * them being swapped in the constructor call; keep the argument order aligned with the
     * parameter list.
     */
    public final OpenAccountEditText etCountryOfResidence;

    public final OpenAccountEditText etDateOfBirth;

    public final OpenAccountEditText etEmailAddress;

    public final OpenAccountEditText etFirstName;

    public final OpenAccountEditText etLastName;

    public final OpenAccountEditText etMiddleName;

    public final OpenAccountEditText etNationality;

    public final ImageView ivFemale;

    public final ImageView ivMale;

    public final TextView tvConfirm;

    public final TextView tvFemale;

    public final TextView tvHint;

    public final TextView tvMale;

    public final TextView tvMaleError;

    /**
     * Private and unchecked: it relies on bind to pass non-null views in parameter order.
     */
    private FragmentPersonalInformationBinding(
            ConstraintLayout rootView,
            ConstraintLayout clGender,
            OpenAccountEditText etCountryOfResidence,
            OpenAccountEditText etDateOfBirth,
            OpenAccountEditText etEmailAddress,
            OpenAccountEditText etFirstName,
            OpenAccountEditText etLastName,
            OpenAccountEditText etMiddleName,
            OpenAccountEditText etNationality,
            ImageView ivFemale,
            ImageView ivMale,
            TextView tvConfirm,
            TextView tvFemale,
            TextView tvHint,
            TextView tvMale,
            TextView tvMaleError) {
        this.rootView = rootView;
        this.clGender = clGender;
        this.etCountryOfResidence = etCountryOfResidence;
        this.etDateOfBirth = etDateOfBirth;
        this.etEmailAddress = etEmailAddress;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMiddleName = etMiddleName;
        this.etNationality = etNationality;
        this.ivFemale = ivFemale;
        this.ivMale = ivMale;
        this.tvConfirm = tvConfirm;
        this.tvFemale = tvFemale;
        this.tvHint = tvHint;
        this.tvMale = tvMale;
        this.tvMaleError = tvMaleError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInformationBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInformationBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only borrows parent for layout parameters, since attach is false here. The
        // root is added afterwards when attachToParent is true, which then requires a non-null
        // parent.
        @NonNull View root = layoutInflater.inflate(R.layout.fragment_personal_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a ConstraintLayout; a different root type
     * fails at the cast with ClassCastException, after all fifteen lookups have passed.
     */
    @NonNull
    public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The first lookup uses the snake_case id, so a layout that lacks cl_gender fails here
            // before any input field is checked.
            id = R.id.cl_gender;
            ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
            if (clGender == null) {
                break missingId;
            }

            id = R.id.etCountryOfResidence;
            OpenAccountEditText etCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
            if (etCountryOfResidence == null) {
                break missingId;
            }

            id = R.id.etDateOfBirth;
            OpenAccountEditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
            if (etDateOfBirth == null) {
                break missingId;
            }

            id = R.id.etEmailAddress;
            OpenAccountEditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (etEmailAddress == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            OpenAccountEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etLastName;
            OpenAccountEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etMiddleName;
            OpenAccountEditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
            if (etMiddleName == null) {
                break missingId;
            }

            id = R.id.etNationality;
            OpenAccountEditText etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }

            id = R.id.iv_female;
            ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
            if (ivFemale == null) {
                break missingId;
            }

            id = R.id.iv_male;
            ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
            if (ivMale == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_female;
            TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvFemale == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_male;
            TextView tvMale = ViewBindings.findChildViewById(rootView, id);
            if (tvMale == null) {
                break missingId;
            }

            // tvMaleError is the last check, so it is reported only when all fourteen earlier
            // views are present. With tvHint and tvMaleError both absent, tvHint is named instead.
            id = R.id.tvMaleError;
            TextView tvMaleError = ViewBindings.findChildViewById(rootView, id);
            if (tvMaleError == null) {
                break missingId;
            }

            return new FragmentPersonalInformationBinding((ConstraintLayout) rootView, clGender,
                etCountryOfResidence, etDateOfBirth, etEmailAddress, etFirstName, etLastName,
                etMiddleName, etNationality, ivFemale, ivMale, tvConfirm, tvFemale, tvHint, tvMale,
                tvMaleError);
        }
        // getResourceName expands the int id into its full resource name for the exception text,
        // which can be matched against the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
