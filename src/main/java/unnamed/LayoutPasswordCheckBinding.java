/*
 * Binds layout_password_check, a LinearLayout of five text rows for the password checks: length,
 * letter, digit, symbol and extra. inflate creates the layout and calls bind, which looks up all
 * five rows by id and returns them with the root. The constructor and rootView are public, so a
 * caller can also build the binding from views it already holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class LayoutPasswordCheckBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvCheckLength;

    @NonNull
    public final TextView tvCheckLetter;

    @NonNull
    public final TextView tvCheckDigit;

    @NonNull
    public final TextView tvCheckSymbol;

    @NonNull
    public final TextView tvCheckExtra;

    public LayoutPasswordCheckBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView tvCheckLength,
        @NonNull TextView tvCheckLetter,
        @NonNull TextView tvCheckDigit,
        @NonNull TextView tvCheckSymbol,
        @NonNull TextView tvCheckExtra
    ) {
        this.rootView = rootView;
        this.tvCheckLength = tvCheckLength;
        this.tvCheckLetter = tvCheckLetter;
        this.tvCheckDigit = tvCheckDigit;
        this.tvCheckSymbol = tvCheckSymbol;
        this.tvCheckExtra = tvCheckExtra;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPasswordCheckBinding bind(@NonNull View rootView) {
        int id;
        // The nested checks go in the order length, letter, digit, symbol, extra. id is updated
        // before each lookup, so when any lookup returns null, control falls out of the block with
        // id naming the first missing row. For example, a layout lacking both tvCheckDigit and
        // tvCheckSymbol reports tvCheckDigit.
        missingId: {
            id = R.id.tvCheckLength;
            TextView tvCheckLength = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckLength != null) {
                id = R.id.tvCheckLetter;
                TextView tvCheckLetter = ViewBindings.findChildViewById(rootView, id);
                if (tvCheckLetter != null) {
                    id = R.id.tvCheckDigit;
                    TextView tvCheckDigit = ViewBindings.findChildViewById(rootView, id);
                    if (tvCheckDigit != null) {
                        id = R.id.tvCheckSymbol;
                        TextView tvCheckSymbol = ViewBindings.findChildViewById(rootView, id);
                        if (tvCheckSymbol != null) {
                            id = R.id.tvCheckExtra;
                            TextView tvCheckExtra = ViewBindings.findChildViewById(rootView, id);
                            if (tvCheckExtra != null) {
                                // Reached only when all five rows exist. The cast throws
                                // ClassCastException if the root is not a LinearLayout.
                                return new LayoutPasswordCheckBinding((LinearLayout) rootView, tvCheckLength, tvCheckLetter, tvCheckDigit, tvCheckSymbol, tvCheckExtra);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPasswordCheckBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating without attaching returns the layout root for bind. With attachToParent true
        // the root is added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_password_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
