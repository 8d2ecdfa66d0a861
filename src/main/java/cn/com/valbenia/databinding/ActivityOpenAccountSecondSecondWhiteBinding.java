/*
 * Binds the activity_open_account_second_second_white layout and keeps typed references to its
 * root ConstraintLayout and seven child views: a list, a top bar with back and help buttons and a
 * title, a text view and a next control. inflate creates the layout and hands the root to bind.
 * bind resolves the ids in a fixed order and returns an instance only when all are found,
 * otherwise throwing a NullPointerException naming the first missing id.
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

public final class ActivityOpenAccountSecondSecondWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id shares its name with the NestedScrollView in other layouts, but here bind expects a
   * RecyclerView, so the type is fixed by this layout alone.
   */
  @NonNull
  public final RecyclerView foldContentLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances are created only by bind after its null checks.
   */
  private ActivityOpenAccountSecondSecondWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foldContentLayout, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView textView15, @NonNull ImageView topBackButton,
      @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.layoutTop = layoutTop;
    this.textView15 = textView15;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ActivityOpenAccountSecondSecondWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountSecondSecondWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below so bind receives the layout root; the parent, if given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_open_account_second_second_white, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountSecondSecondWhiteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // The return inside this block is reached only when all seven lookups succeed. A break leaves
    // id set to the lookup that failed and continues to the throw.
    missingId: {
      id = R.id.foldContentLayout;
      // The assignment casts the found view to RecyclerView, so a view of another type under this
      // id throws ClassCastException instead of being reported as missing.
      RecyclerView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.topBackButton;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.topRightbuttonNeedHelp;
      ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout, as inflate produces; a different root throws
      // ClassCastException here.
      return new ActivityOpenAccountSecondSecondWhiteBinding((ConstraintLayout) rootView,
          foldContentLayout, layoutTop, textView15, topBackButton, topRightbuttonNeedHelp, topTitle,
          tvNext);
    }
    // Turns the failing numeric id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
