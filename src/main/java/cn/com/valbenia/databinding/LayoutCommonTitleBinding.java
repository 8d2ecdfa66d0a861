/*
 * Holds the views of layout_common_title: a ConstraintLayout root, also exposed as clTitleRoot,
 * with a TextView btnRight, four ImageViews, a LinearLayout and a TextView tvTitle beneath it.
 * inflate builds the tree and defers to bind, and bind checks each child in field order. It
 * returns a binding only when all seven are present, and otherwise throws with the missing view's
 * resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view with this id must be a TextView or a subclass; Button qualifies,
   * being a TextView subclass.
   */
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivTittle;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight,
      @NonNull ConstraintLayout clTitleRoot, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivTittle,
      @NonNull LinearLayout layoutRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.clTitleRoot = clTitleRoot;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.ivTittle = ivTittle;
    this.layoutRight = layoutRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned as ConstraintLayout, narrowing the View return type of the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      // After addView the root's parent is the given ViewGroup; when attachToParent is false,
      // attaching is left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // id is one int slot reused for every lookup; its final value decides which name goes into the
    // error message.
    int id;
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // clTitleRoot needs no check here because it is the root itself; it sits between two lookups
      // only in field order.
      ConstraintLayout clTitleRoot = (ConstraintLayout) rootView;

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivTittle;
      ImageView ivTittle = ViewBindings.findChildViewById(rootView, id);
      if (ivTittle == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor: root first, then the fields in declaration order, which
      // here is alphabetical.
      return new LayoutCommonTitleBinding((ConstraintLayout) rootView, btnRight, clTitleRoot, ivLeft,
          ivRight, ivRightIcon, ivTittle, layoutRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
