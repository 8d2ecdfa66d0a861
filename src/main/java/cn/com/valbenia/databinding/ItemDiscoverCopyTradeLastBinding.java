/*
 * Binds the item_discover_copy_trade_last layout, which has a required RecyclerView and title
 * text, to a holder. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds both children in order and builds the holder, or throws with the
 * resource name of the first missing one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemDiscoverCopyTradeLastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is held here. Nothing in this holder sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscoverCopyTradeLastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvIcon = rvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCopyTradeLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCopyTradeLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_discover_copy_trade_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCopyTradeLastBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvIcon;
      // The search runs below the root only. When the root is not a ViewGroup, this lookup fails
      // first and rvIcon is named.
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the bound view is not a ConstraintLayout.
      return new ItemDiscoverCopyTradeLastBinding((ConstraintLayout) rootView, rvIcon, tvTitle);
    }
    // If rvIcon was found but tvTitle was not, id still holds tvTitle's id, and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
