/*
 * Wraps an inflated login_pwd tree and holds its four required child views as fields, each found
 * once by id. inflate builds the view from the layout and passes it to bind. bind looks up each
 * child in turn and either returns a binding or throws, so every field of a returned binding is
 * non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.util.widget.HeaderBar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for login_pwd (the newer password page: title bar, phone/email tabs and their pager, the row of login-method icons).
 */
public final class LoginPwdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LoginMethodLayout loginMethodLayout;

  private LoginPwdBinding(@NonNull View rootView, @NonNull HeaderBar headerBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull LoginMethodLayout loginMethodLayout) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loginMethodLayout = loginMethodLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so parent's layout params
    // still apply when it is not attached; when attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first view that is not found; id still holds that view's
    // id, and the code after the block turns it into the resource name for the exception message.
    missingId: {
      id = R.id.headerBar;
      HeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loginMethodLayout;
      LoginMethodLayout loginMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view.
      return new LoginPwdBinding(rootView, headerBar, tabLayout, viewPager, loginMethodLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
