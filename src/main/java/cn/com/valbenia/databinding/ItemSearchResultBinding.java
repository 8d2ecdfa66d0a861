/*
 * Binds a search-result row: a ConstraintLayout root with a favourite image view and a
 * product-name text view. Either inflate overload creates the row and forwards it to bind. bind
 * resolves both children by id before calling the private constructor, or throws naming the first
 * absent child.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView tvProductName;

  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFavourite, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivFavourite = ivFavourite;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params; the view is added by hand
    // below, and only when asked.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      // Uses the same tv_ProductName id as the search-history row, so both layouts must declare
      // that id on their product-name view.
      id = R.id.tv_ProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, ivFavourite, tvProductName);
    }
    // If ivFavourite is absent, the second lookup never runs, and the message names only the
    // favourite view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
