/*
 * Binds the views of the fragment_poa_information layout to typed fields for one address and
 * residence form screen. Either inflate overload creates the view tree and passes its root to
 * bind, which finds each required child by ID and builds the instance in a single constructor
 * call. A missing child stops binding at once with a NullPointerException naming its ID, so an
 * instance never exists with only some of its views.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;

/**
 * All public fields are final and non-null; the private constructor is reached only from bind,
 * after every lookup has succeeded.
 */
public final class FragmentPoaInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only field of plain EditText type; the four others whose names start with et are
     * OpenAccountEditText views.
     */
    @NonNull
    public final EditText etAddress;

    @NonNull
    public final OpenAccountEditText etCityOfResidence;

    @NonNull
    public final OpenAccountEditText etCountryOfResidence;

    @NonNull
    public final OpenAccountEditText etNationality;

    @NonNull
    public final OpenAccountEditText etPoaCertificate;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressError;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Takes the views in the same order in which bind looks them up and stores them unchanged.
     */
    private FragmentPoaInformationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAddress,
            @NonNull OpenAccountEditText etCityOfResidence, @NonNull OpenAccountEditText etCountryOfResidence,
            @NonNull OpenAccountEditText etNationality, @NonNull OpenAccountEditText etPoaCertificate,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressError, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.etCityOfResidence = etCityOfResidence;
        this.etCountryOfResidence = etCountryOfResidence;
        this.etNationality = etNationality;
        this.etPoaCertificate = etPoaCertificate;
        this.tvAddress = tvAddress;
        this.tvAddressError = tvAddressError;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Returns the layout root, the same object bind received, which callers attach to the screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, which matches calling the three-argument form
     * with null and false.
     */
    @NonNull
    public static FragmentPoaInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is then called on it.
     */
    @NonNull
    public static FragmentPoaInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root; any attaching
        // is done by the addView call below.
        View root = inflater.inflate(R.layout.fragment_poa_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException if
     * any of the eight IDs has no view beneath it.
     */
    @NonNull
    public static FragmentPoaInformationBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the failing ID is still available to the message
        // after a break.
        int id;
        // Each step sets id and then breaks on a null result, so the first missing view ends the
        // search and later lookups never run.
        missingId: {
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_city_of_residence;
            OpenAccountEditText etCityOfResidence = ViewBindings.findChildViewById(rootView, id);
            if (etCityOfResidence == null) {
                break missingId;
            }

            id = R.id.et_country_of_residence;
            OpenAccountEditText etCountryOfResidence = ViewBindings.findChildViewById(rootView, id);
            if (etCountryOfResidence == null) {
                break missingId;
            }

            id = R.id.et_nationality;
            OpenAccountEditText etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }

            id = R.id.et_poa_certificate;
            OpenAccountEditText etPoaCertificate = ViewBindings.findChildViewById(rootView, id);
            if (etPoaCertificate == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_error;
            TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressError == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new FragmentPoaInformationBinding((ConstraintLayout) rootView, etAddress, etCityOfResidence,
                    etCountryOfResidence, etNationality, etPoaCertificate, tvAddress, tvAddressError, tvConfirm);
        }
        // Reached only by a break, at which point id is the ID of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
