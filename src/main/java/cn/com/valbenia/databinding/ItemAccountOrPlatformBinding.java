/*
 * Binds the item_account_or_platform layout, whose root is itself the only bound view, an
 * ImageView. inflate builds the tree and bind casts the root, so no child lookup or missing-id
 * reporting happens here.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class ItemAccountOrPlatformBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItem;

  private ItemAccountOrPlatformBinding(@NonNull ImageView rootView, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    // Set to the same object as rootView, so ivItem and getRoot return one view.
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountOrPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountOrPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; if attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_account_or_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountOrPlatformBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here; no search for a child id is
    // made.
    ImageView ivItem = (ImageView) rootView;
    return new ItemAccountOrPlatformBinding((ImageView) rootView, ivItem);
  }
}
