/*
 * Binds the item_account_process layout: an ImageView and a TextView under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which finds both views by id in order. bind
 * throws, naming the first one missing, so an instance never holds a null view.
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

public final class ItemAccountProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProcessing;

  @NonNull
  public final TextView tvProcessing;

  /**
   * Private; reached only from bind once both lookups succeed.
   */
  private ItemAccountProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProcessing, @NonNull TextView tvProcessing) {
    this.rootView = rootView;
    this.ivProcessing = ivProcessing;
    this.tvProcessing = tvProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is a separate step below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_account_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProcessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Exiting this block without returning means a lookup failed, and id holds the view that was
    // not found.
    missingId: {
      id = R.id.ivProcessing;
      ImageView ivProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessing == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // after both lookups pass.
      return new ItemAccountProcessBinding((ConstraintLayout) rootView, ivProcessing, tvProcessing);
    }
    // If ivProcessing is absent, tvProcessing is never looked up, so the message names only
    // ivProcessing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
