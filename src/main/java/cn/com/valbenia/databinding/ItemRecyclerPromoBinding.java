/*
 * Inflates or wraps the item_recycler_promo layout, whose root is a CardView, and exposes it
 * together with a ScaleImageView and a TextView. Both inflate overloads end in bind. bind uses the
 * root itself for layoutPromoMain, then finds the two children by id and throws a
 * NullPointerException naming the first missing one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.ScaleImageView;

public final class ItemRecyclerPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, since bind stores the root here instead of
   * looking up a child.
   */
  @NonNull
  public final CardView layoutPromoMain;

  @NonNull
  public final ScaleImageView mImageView;

  @NonNull
  public final TextView tvPromoStatus;

  private ItemRecyclerPromoBinding(@NonNull CardView rootView,
      @NonNull CardView layoutPromoMain, @NonNull ScaleImageView mImageView,
      @NonNull TextView tvPromoStatus) {
    this.rootView = rootView;
    this.layoutPromoMain = layoutPromoMain;
    this.mImageView = mImageView;
    this.tvPromoStatus = tvPromoStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated item itself, never the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPromoBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a CardView throws
    // ClassCastException before any child is checked.
    CardView layoutPromoMain = (CardView) rootView;

    int id;
    // Only two lookups are needed, because layoutPromoMain is already known. The first missing
    // child ends the block with its id held in id.
    missingId: {
      id = R.id.mImageView;
      ScaleImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.tv_promoStatus;
      TextView tvPromoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoStatus == null) {
        break missingId;
      }

      // Casts rootView a second time for the private root field, so both CardView fields point to
      // one view.
      return new ItemRecyclerPromoBinding((CardView) rootView, layoutPromoMain, mImageView,
          tvPromoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the resource name of whichever of mImageView or tv_promoStatus was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
