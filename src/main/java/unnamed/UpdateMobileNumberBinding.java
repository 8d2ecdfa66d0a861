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
    public final LinearLayout b;

    @NonNull
    public final InputFieldView c;

    @NonNull
    public final InputFieldView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final HeaderBar f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView k;

    public UpdateMobileNumberBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout b,
        @NonNull InputFieldView c,
        @NonNull InputFieldView d,
        @NonNull TextView e,
        @NonNull HeaderBar f,
        @NonNull TextView g,
        @NonNull TextView i,
        @NonNull TextView k
    ) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.i = i;
        this.k = k;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateMobileNumberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llPhone;
            LinearLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b != null) {
                id = R.id.passwordInput;
                InputFieldView c = ViewBindings.findChildViewById(rootView, id);
                if (c != null) {
                    id = R.id.phoneInput;
                    InputFieldView d = ViewBindings.findChildViewById(rootView, id);
                    if (d != null) {
                        id = R.id.tvWhatsApp;
                        TextView e = ViewBindings.findChildViewById(rootView, id);
                        if (e != null) {
                            id = R.id.mHeaderBar;
                            HeaderBar f = ViewBindings.findChildViewById(rootView, id);
                            if (f != null) {
                                id = R.id.tvAreaCode;
                                TextView g = ViewBindings.findChildViewById(rootView, id);
                                if (g != null) {
                                    id = R.id.tvNext;
                                    TextView i = ViewBindings.findChildViewById(rootView, id);
                                    if (i != null) {
                                        id = R.id.tvRestrictionMsg;
                                        TextView k = ViewBindings.findChildViewById(rootView, id);
                                        if (k != null) {
                                            return new UpdateMobileNumberBinding((LinearLayout) rootView, b, c, d, e, f, g, i, k);
                                        }
                                    }
                                }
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
    public static UpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateMobileNumberBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.update_mobile_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
