/*
 * Abstract binding for the activity_st_search layout, exposing a header bar, a ViewPager2 and one
 * content view as final fields. Its static factories either inflate the layout, attached to a
 * parent or detached, or bind a view that is already inflated. Each one ends in a BindingBase
 * helper whose result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.torrovo.R;
import cn.com.torrovo.util.widget.HeaderBar;

public abstract class ActivityStSearchBinding extends BindingBase {

    public final HeaderBar headerBar;
    public final ViewPager2 viewPager;
    public final View contentView;

    /**
     * count is passed unchanged to BindingBase, and the three views are stored as given.
     */
    public ActivityStSearchBinding(Object component, View view, int count, HeaderBar headerBar, ViewPager2 viewPager, View contentView) {
        super(component, view, count);
        this.headerBar = headerBar;
        this.viewPager = viewPager;
        this.contentView = contentView;
    }

    @NonNull
    public static ActivityStSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        BindingUtil.getDefaultComponent();
        return inflateInternal(inflater, parent, attachToParent, null);
    }

    public static ActivityStSearchBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // parent and attachToParent go straight to BindingBase.inflateLayout along with the layout
        // id.
        return (ActivityStSearchBinding) BindingBase.inflateLayout(inflater, R.layout.activity_st_search, parent, attachToParent, component);
    }

    @NonNull
    public static ActivityStSearchBinding inflate(@NonNull LayoutInflater inflater) {
        BindingUtil.getDefaultComponent();
        return inflateDetached(inflater, null);
    }

    public static ActivityStSearchBinding inflateDetached(LayoutInflater inflater, Object component) {
        // Detached form with no parent and no attachment, so the caller must place the returned
        // root itself.
        return (ActivityStSearchBinding) BindingBase.inflateLayout(inflater, R.layout.activity_st_search, null, false, component);
    }

    public static ActivityStSearchBinding bind(@NonNull View view) {
        BindingUtil.getDefaultComponent();
        return bindInternal(view, null);
    }

    public static ActivityStSearchBinding bindInternal(View view, Object component) {
        // The cast requires that the binding BindingBase produces for this view belongs to this
        // layout.
        return (ActivityStSearchBinding) BindingBase.bindLayout(component, view, R.layout.activity_st_search);
    }
}
