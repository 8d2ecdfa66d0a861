/*
 * Gives typed access to the views of layout_common_st_title: two ConstraintLayouts, two ImageViews
 * and two TextViews. inflate builds the tree and calls bind, which takes the root itself as
 * clTitleRoot and looks up the five other views by id. Construction happens only after every
 * lookup succeeds; otherwise a NullPointerException names the first id not found.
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

public final class LayoutCommonStTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root field, since bind fills both from one view.
   */
  @NonNull
  public final ConstraintLayout clTitleRoot;

  /**
   * A separate ConstraintLayout found under the root, distinct from clTitleRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvNum;

  private LayoutCommonStTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleRoot, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView topBackButton, @NonNull ImageView topRightbuttonNeedHelp,
      @NonNull TextView topTitle, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clTitleRoot = clTitleRoot;
    this.layoutTop = layoutTop;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonStTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonStTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_st_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutCommonStTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup and not tied to an id, so it can never trigger the missing-view
      // path; a root of another type throws ClassCastException here.
      ConstraintLayout clTitleRoot = (ConstraintLayout) rootView;

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as clTitleRoot.
      return new LayoutCommonStTitleBinding((ConstraintLayout) rootView, clTitleRoot, layoutTop,
          topBackButton, topRightbuttonNeedHelp, topTitle, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
