/*
 * Binds the zui_layout_navbar layout, an AppBarLayout root holding a frame, a progress bar and a
 * toolbar, to typed fields. inflate builds the tree and passes the root to bind. bind finds
 * zui_navbar, zui_progressBar and zui_toolbar in that order among the root's descendants, then
 * calls the private constructor. The first id not found ends the lookup and becomes the
 * NullPointerException message.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.google.android.material.appbar.AppBarLayout;

import zendesk.commonui.AlmostRealProgressBar;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《zui_layout_navbar.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ZuiLayoutNavbarBinding implements ViewBinding {
  /**
   * Root view; bind casts it to AppBarLayout, so this binding cannot wrap a tree whose root is
   * another class.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout zuiNavbar;

  @NonNull
  public final AlmostRealProgressBar zuiProgressBar;

  @NonNull
  public final Toolbar zuiToolbar;

  /**
   * Private, so every instance comes from bind with all four references resolved.
   */
  private ZuiLayoutNavbarBinding(@NonNull AppBarLayout rootView, @NonNull FrameLayout zuiNavbar,
      @NonNull AlmostRealProgressBar zuiProgressBar, @NonNull Toolbar zuiToolbar) {
    this.rootView = rootView;
    this.zuiNavbar = zuiNavbar;
    this.zuiProgressBar = zuiProgressBar;
    this.zuiToolbar = zuiToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only shapes the root's layout params until
    // the addView call below.
    View root = inflater.inflate(R.layout.zui_layout_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.zui_navbar;
      FrameLayout zuiNavbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiNavbar == null) {
        break missingId;
      }

      // Reached only when zui_navbar was found. If this lookup fails, id now holds
      // R.id.zui_progressBar and the error names that resource.
      id = R.id.zui_progressBar;
      AlmostRealProgressBar zuiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zuiProgressBar == null) {
        break missingId;
      }

      id = R.id.zui_toolbar;
      Toolbar zuiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiToolbar == null) {
        break missingId;
      }

      return new ZuiLayoutNavbarBinding((AppBarLayout) rootView, zuiNavbar, zuiProgressBar,
          zuiToolbar);
    }
    // Runs only after a break; the message reads "Missing required view with ID: " followed by the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
