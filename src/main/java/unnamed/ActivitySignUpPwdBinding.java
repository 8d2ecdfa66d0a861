/*
 * Binds the password sign-up layout, which holds a header bar, a TabLayout and a ViewPager2. bind
 * checks the three ids in order and returns only when all are found; otherwise it throws with the
 * name of the first id not found. inflate builds the layout and calls bind. Nothing here connects
 * the tabs to the pager's pages, so the caller must do that wiring.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.util.widget.HeaderBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

public final class ActivitySignUpPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HeaderBar toolbar;

    @NonNull
    public final TabLayout tabIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The constructor is public and only stores its arguments. Instances built directly skip the
     * lookups that bind performs.
     */
    public ActivitySignUpPwdBinding(
        @NonNull LinearLayout rootView,
        @NonNull HeaderBar toolbar,
        @NonNull TabLayout tabIndicator,
        @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignUpPwdBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs leave the block on the first null result, with id unchanged. If
        // tabIndicator is absent, the exception names tabIndicator, and viewPager is never
        // searched.
        missingId: {
            id = R.id.toolbar;
            HeaderBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.tabIndicator;
                TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
                if (tabIndicator != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The cast requires the layout root to be a LinearLayout, and it happens
                        // only after all three lookups succeed.
                        return new ActivitySignUpPwdBinding((LinearLayout) rootView, toolbar, tabIndicator, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySignUpPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignUpPwdBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout is inflated detached and added to parent by hand only when asked. bind then
        // runs on the root, whether or not it was attached.
        View root = inflater.inflate(R.layout.activity_sign_up_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
