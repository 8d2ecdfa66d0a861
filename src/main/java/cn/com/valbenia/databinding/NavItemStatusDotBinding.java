/*
 * Maps the nav_item_status_dot layout to typed references: a RelativeLayout root and one status
 * image under it. inflate builds the tree and passes it to bind. bind checks for the image and
 * then calls the private constructor. The rlStatusDot field is the root itself, not a separate
 * view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * getRoot and rlStatusDot return the same RelativeLayout.
 */
public final class NavItemStatusDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlStatusDot;

  @NonNull
  public final ImageView statusDot;

  private NavItemStatusDotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlStatusDot, @NonNull ImageView statusDot) {
    this.rootView = rootView;
    this.rlStatusDot = rlStatusDot;
    this.statusDot = statusDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavItemStatusDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemStatusDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_item_status_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemStatusDotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken as rlStatusDot without a lookup, and the cast throws ClassCastException
      // for any non-RelativeLayout root.
      RelativeLayout rlStatusDot = (RelativeLayout) rootView;

      // statusDot is the only view that is looked up. If it is missing, id holds its id when the
      // block is exited.
      id = R.id.statusDot;
      ImageView statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as rlStatusDot.
      return new NavItemStatusDotBinding((RelativeLayout) rootView, rlStatusDot, statusDot);
    }
    // The exception message names the missing view by its full resource name, and here that can
    // only be statusDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
