/*
 * Binds the item_hot_ac layout. Its MaterialCardView root must contain a ScaleImageView with id
 * mImageView. inflate builds the tree and bind checks for that child, throwing with its resource
 * name when it is absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.ScaleImageView;

import com.google.android.material.card.MaterialCardView;

public final class ItemHotAcBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ScaleImageView mImageView;

  private ItemHotAcBinding(@NonNull MaterialCardView rootView,
      @NonNull ScaleImageView mImageView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to the parent by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hot_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotAcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mImageView;
      // The search is below the card root only. A view with this id that is not a ScaleImageView
      // throws ClassCastException on assignment.
      ScaleImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a MaterialCardView. It runs
      // only after mImageView has been found.
      return new ItemHotAcBinding((MaterialCardView) rootView, mImageView);
    }
    // Only mImageView can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
