/*
 * Inflates item_upload_image and binds two ImageViews inside its ConstraintLayout root. bind looks
 * up both images by id. It reuses the root itself as a third field, rlIdentityEnsureRoot, instead
 * of searching for it. Both inflate overloads end in bind, which throws on the first missing
 * image.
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

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivIdentityEnsure;

  /**
   * Holds the same object as rootView, so getRoot() and this field return the same view, and a
   * change made through either one shows in the other.
   */
  @NonNull
  public final ConstraintLayout rlIdentityEnsureRoot;

  private ItemUploadImageBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; parent only lends
    // LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_DeleteImage;
      // Only descendants of rootView are searched, and null is returned if the id is absent.
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      // This id is written as a numeric literal rather than an R.id constant; it is used the same
      // way, and a failed lookup is reported below by its resource name.
      id = 2131362742;
      ImageView ivIdentityEnsure = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityEnsure == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and stored, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rlIdentityEnsureRoot = (ConstraintLayout) rootView;

      return new ItemUploadImageBinding((ConstraintLayout) rootView, ivDeleteImage, ivIdentityEnsure,
          rlIdentityEnsureRoot);
    }
    // id holds whichever of the two lookups failed; if iv_DeleteImage is missing, the second
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
