/*
 * Binds the layout_topbar_back_needhelp layout, rooted at a ConstraintLayout, to three typed child
 * views: a nested ConstraintLayout, an ImageView and a TextView. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three children by ID and either returns a
 * complete binding or throws naming the first one missing.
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

public final class LayoutTopbarBackNeedhelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by a child lookup beneath the root, so it is a separate ConstraintLayout, not the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout forgotPwdLayoutTop;

  @NonNull
  public final ImageView loginBackButton;

  @NonNull
  public final TextView loginPwdbuttonNeedHelp;

  private LayoutTopbarBackNeedhelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout forgotPwdLayoutTop, @NonNull ImageView loginBackButton,
      @NonNull TextView loginPwdbuttonNeedHelp) {
    this.rootView = rootView;
    this.forgotPwdLayoutTop = forgotPwdLayoutTop;
    this.loginBackButton = loginBackButton;
    this.loginPwdbuttonNeedHelp = loginPwdbuttonNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopbarBackNeedhelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopbarBackNeedhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added afterward by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_topbar_back_needhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopbarBackNeedhelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so after a break it holds the failing ID; for example, if
    // only loginPwdbuttonNeedHelp is absent, the message names it.
    missingId: {
      id = R.id.forgotPwdLayoutTop;
      ConstraintLayout forgotPwdLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLayoutTop == null) {
        break missingId;
      }

      id = R.id.loginBackButton;
      ImageView loginBackButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBackButton == null) {
        break missingId;
      }

      id = R.id.loginPwdbuttonNeedHelp;
      TextView loginPwdbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdbuttonNeedHelp == null) {
        break missingId;
      }

      // Runs only when all three children were found; the cast throws ClassCastException unless
      // the bound view is a ConstraintLayout.
      return new LayoutTopbarBackNeedhelpBinding((ConstraintLayout) rootView, forgotPwdLayoutTop,
          loginBackButton, loginPwdbuttonNeedHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
