/*
 * Inflates or wraps the item_recycler_sudoku layout and exposes its LinearLayout root, an
 * ImageView and a plain View. Both inflate overloads forward the new tree to bind. bind finds
 * mImageView and then rightView, and throws a NullPointerException naming the first one missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerSudokuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mImageView;

  /**
   * Typed as plain View, so any widget class with this id passes the lookup.
   */
  @NonNull
  public final View rightView;

  private ItemRecyclerSudokuBinding(@NonNull LinearLayout rootView, @NonNull ImageView mImageView,
      @NonNull View rightView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_recycler_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSudokuBinding bind(@NonNull View rootView) {
    int id;
    // If mImageView is missing, the block exits with id set to R.id.mImageView and rightView is
    // never searched for.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; both children are already known to be non-null
      // here.
      return new ItemRecyclerSudokuBinding((LinearLayout) rootView, mImageView, rightView);
    }
    // The missing view's numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
