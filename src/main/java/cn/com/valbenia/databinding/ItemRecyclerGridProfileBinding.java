/*
 * Binds one grid profile item by inflating its ConstraintLayout and caching two image views and
 * one text view, found by id, in final fields. inflate builds the tree and delegates to bind,
 * which returns a complete binding or throws for the first absent view.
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

public final class ItemRecyclerGridProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView mTextView;

  private ItemRecyclerGridProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFlag, @NonNull ImageView ivIcon, @NonNull TextView mTextView) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivIcon = ivIcon;
    this.mTextView = mTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerGridProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerGridProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item itself is returned, with the parent only shaping layout
    // params. Attaching happens below when asked, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_grid_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerGridProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Example: if ivIcon is missing, id still holds R.id.ivIcon at the break, mTextView is never
    // searched, and the error names ivIcon.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws if the root is not a
      // ConstraintLayout.
      return new ItemRecyclerGridProfileBinding((ConstraintLayout) rootView, ivFlag, ivIcon,
          mTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
