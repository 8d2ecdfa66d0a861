/*
 * Holds typed references to five image views and two text views of the
 * include_fragment_market_title layout, whose root must be a ConstraintLayout. inflate creates the
 * tree and hands its root to bind, and bind can also wrap a tree that already exists. bind looks
 * the seven children up by id in a fixed order. It throws NullPointerException naming the first
 * one absent, and otherwise builds the binding.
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

public final class IncludeFragmentMarketTitleBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainMenu;

  /**
   * A separate required view from ivMainMenu; bind fails if it is missing, even when ivMainMenu is
   * present. The same holds for ivNotificationDot and ivNotification.
   */
  @NonNull
  public final ImageView ivMainMenuDot;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationDot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAccountTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five ImageView parameters come in a row here. A swapped pair would compile but bind the wrong
   * views, so this order must match the call in bind.
   */
  private IncludeFragmentMarketTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainMenu, @NonNull ImageView ivMainMenuDot,
      @NonNull ImageView ivNotification, @NonNull ImageView ivNotificationDot,
      @NonNull ImageView ivSearch, @NonNull TextView tvAccountTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMainMenu = ivMainMenu;
    this.ivMainMenuDot = ivMainMenuDot;
    this.ivNotification = ivNotification;
    this.ivNotificationDot = ivNotificationDot;
    this.ivSearch = ivSearch;
    this.tvAccountTop = tvAccountTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentMarketTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root from a container, and the returned
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentMarketTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the result is the layout root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.include_fragment_market_title, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentMarketTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the block's
    // last step returns, so that code runs only on failure.
    missingId: {
      id = R.id.ivMainMenu;
      ImageView ivMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.ivMainMenuDot;
      ImageView ivMainMenuDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenuDot == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivNotificationDot;
      ImageView ivNotificationDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationDot == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvAccountTop;
      TextView tvAccountTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // when all seven children were found.
      return new IncludeFragmentMarketTitleBinding((ConstraintLayout) rootView, ivMainMenu,
          ivMainMenuDot, ivNotification, ivNotificationDot, ivSearch, tvAccountTop, tvTitle);
    }
    // id still holds the failed lookup, and later ids were never checked; for a missing ivSearch
    // the message ends in package:id/ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
