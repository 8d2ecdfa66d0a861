/*
 * Binds the five views of one symbol-search row once they sit in a container. inflate merges the
 * row's children into the given parent and binds that parent. bind finds the symbol, description,
 * change, bid and star views by id and stops at the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for the merge layout view_symbol_search_item (one symbol-search row: symbol, description, change, bid and the favourite star), attached to its SymbolSearchItemView.
 */
public final class SymbolSearchItemBinding implements ViewBinding {
  /**
   * The container that holds the merged children, not a view inflated here, so getRoot returns the
   * caller's own view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final ImageView ivFavorite;

  private SymbolSearchItemBinding(@NonNull View rootView, @NonNull TextView tvSymbol, @NonNull TextView tvDescription, @NonNull TextView tvRose, @NonNull TextView tvBid, @NonNull ImageView ivFavorite) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
    this.tvDescription = tvDescription;
    this.tvRose = tvRose;
    this.tvBid = tvBid;
    this.ivFavorite = ivFavorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymbolSearchItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, as a merge layout must because it has no root
    // of its own. The children are added to parent directly.
    inflater.inflate(R.layout.view_symbol_search_item, parent);
    return bind(parent);
  }

  /**
   * There is no cast here, unlike bindings with a real root: any view holding the five ids works.
   */
  @NonNull
  public static SymbolSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      id = R.id.tvBid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      return new SymbolSearchItemBinding(rootView, tvSymbol, tvDescription, tvRose, tvBid, ivFavorite);
    }
    // Reached only after a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
