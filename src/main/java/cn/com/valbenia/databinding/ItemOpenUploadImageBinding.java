/*
 * Binds the item_open_upload_image layout: two image views are found by id, and a third field
 * refers to the root itself. inflate creates the tree and passes it to bind, which checks the two
 * children and builds the binding. bind throws naming the id of the first child not found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemOpenUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivIdentityEnsure;

  /**
   * Set by bind to the root view rather than to a child, so it is the same object getRoot returns,
   * and changes made through one are seen through the other.
   */
  @NonNull
  public final ConstraintLayout rlIdentityEnsureRoot;

  private ItemOpenUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivIdentityEnsure,
      @NonNull ConstraintLayout rlIdentityEnsureRoot) {
    this.rootView = rootView;
    this.ivDeleteImage = ivDeleteImage;
    this.ivIdentityEnsure = ivIdentityEnsure;
    this.rlIdentityEnsureRoot = rlIdentityEnsureRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenUploadImageBinding bind(@NonNull View rootView) {
    int id;
    // Only the two image views are searched; the root container is taken from rootView, so it
    // cannot cause a break.
    missingId: {
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_identity_ensure;
      ImageView ivIdentityEnsure = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityEnsure == null) {
        break missingId;
      }

      // The root view itself is the identity-ensure container
      ConstraintLayout rlIdentityEnsureRoot = (ConstraintLayout) rootView;

      // rootView is passed twice, once as the root and once as rlIdentityEnsureRoot, so both
      // fields refer to one object.
      return new ItemOpenUploadImageBinding((ConstraintLayout) rootView, ivDeleteImage,
          ivIdentityEnsure, rlIdentityEnsureRoot);
    }
    // Reached only after a break, when id holds the missing image view's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
