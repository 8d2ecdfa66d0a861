/*
 * Binds the item_discover_quick_button layout to a holder with an image, a RecyclerView and a
 * title. The ConstraintLayout root is exposed both through getRoot and as the field root. inflate
 * creates the layout and passes its root to bind. bind searches for the children in order, takes
 * root straight from the bound view, and either builds the holder or throws with the first missing
 * id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemDiscoverQuickButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Points to the same object as rootView, so getRoot() and root are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscoverQuickButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout root, @NonNull RecyclerView rvIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.root = root;
    this.rvIcon = rvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverQuickButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverQuickButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_discover_quick_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverQuickButtonBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMore;
      // Children are searched below the root only, so the root itself is never matched by id.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // root takes no lookup and so can never be reported missing. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvIcon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same rootView object is passed for both rootView and root.
      return new ItemDiscoverQuickButtonBinding((ConstraintLayout) rootView, ivMore, root, rvIcon,
          tvTitle);
    }
    // Builds the message from the id of the first failed search, for example ending in id/rvIcon
    // when only ivMore was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
