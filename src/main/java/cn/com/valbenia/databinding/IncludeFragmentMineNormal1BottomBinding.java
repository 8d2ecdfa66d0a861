/*
 * Gives typed access to the views of one inflated layout, so callers never look them up by id
 * themselves. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * eight required children in a fixed order, hands them to the private constructor, and throws with
 * the name of the first id it cannot find. The built object only holds references to views owned
 * by the view tree, and none of its fields change after construction.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeFragmentMineNormal1BottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so binding a root of
   * another class fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once, by the constructor, from a lookup in bind that has
   * already been checked for null.
   */
  @NonNull
  public final LinearLayout llNormalBottom;

  @NonNull
  public final ConstraintLayout openAccountCons;

  @NonNull
  public final TextView tvFloatIncome;

  @NonNull
  public final TextView tvOpenAccountInfo;

  @NonNull
  public final TextView tvOpenAccountSubmit;

  @NonNull
  public final TextView tvOpenAccountTitle;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderHeadCount;

  /**
   * Private so that bind is the only way in, which means every argument has passed its null check.
   */
  private IncludeFragmentMineNormal1BottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNormalBottom, @NonNull ConstraintLayout openAccountCons,
      @NonNull TextView tvFloatIncome, @NonNull TextView tvOpenAccountInfo,
      @NonNull TextView tvOpenAccountSubmit, @NonNull TextView tvOpenAccountTitle,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderHeadCount) {
    this.rootView = rootView;
    this.llNormalBottom = llNormalBottom;
    this.openAccountCons = openAccountCons;
    this.tvFloatIncome = tvFloatIncome;
    this.tvOpenAccountInfo = tvOpenAccountInfo;
    this.tvOpenAccountSubmit = tvOpenAccountSubmit;
    this.tvOpenAccountTitle = tvOpenAccountTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderHeadCount = tvOrderHeadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentMineNormal1BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentMineNormal1BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately because inflating with attachToRoot true returns the parent
    // instead of the inflated root, and bind needs the root. Passing parent here still lets the
    // root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.include_fragment_mine_normal1_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentMineNormal1BottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order. If llNormalBottom is found but open_account_cons and
      // tvFloatIncome are both absent, id still holds R.id.open_account_cons at the break, so only
      // that name is reported.
      id = R.id.llNormalBottom;
      LinearLayout llNormalBottom = ViewBindings.findChildViewById(rootView, id);
      if (llNormalBottom == null) {
        break missingId;
      }

      id = R.id.open_account_cons;
      ConstraintLayout openAccountCons = ViewBindings.findChildViewById(rootView, id);
      if (openAccountCons == null) {
        break missingId;
      }

      id = R.id.tvFloatIncome;
      TextView tvFloatIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatIncome == null) {
        break missingId;
      }

      id = R.id.tv_open_account_info;
      TextView tvOpenAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_open_account_submit;
      TextView tvOpenAccountSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountSubmit == null) {
        break missingId;
      }

      id = R.id.tv_open_account_title;
      TextView tvOpenAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOrderHeadCount;
      TextView tvOrderHeadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHeadCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new IncludeFragmentMineNormal1BottomBinding((ConstraintLayout) rootView, llNormalBottom,
          openAccountCons, tvFloatIncome, tvOpenAccountInfo, tvOpenAccountSubmit,
          tvOpenAccountTitle, tvOrderCount, tvOrderHeadCount);
    }
    // This point is reached only through a break, so id always holds a missing view's id.
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
