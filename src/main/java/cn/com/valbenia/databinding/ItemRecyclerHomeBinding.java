/*
 * Binds one home list row: a LinearLayout root with a single ScaleImageView child found by id.
 * inflate creates the row and passes it to bind, which returns the binding or throws if that child
 * is absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.ScaleImageView;

public final class ItemRecyclerHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child. The layout element with this id must be a ScaleImageView or a subclass.
   */
  @NonNull
  public final ScaleImageView mImageView;

  private ItemRecyclerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView mImageView) {
    this.rootView = rootView;
    this.mImageView = mImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row is returned rather than the parent. A true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_recycler_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, any failure here reports mImageView.
    missingId: {
      id = R.id.mImageView;
      ScaleImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemRecyclerHomeBinding((LinearLayout) rootView, mImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
