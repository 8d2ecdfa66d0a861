/*
 * Maps the layout_webview_title layout to typed references for a title bar: a ConstraintLayout
 * root, a right-hand text button, four image views, a LinearLayout and a title text. inflate
 * builds the tree and passes it to bind. bind checks each child id in order and then calls the
 * private constructor. One of the fields, clTitleRoot, is the root view itself rather than a
 * child.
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

/**
 * clTitleRoot and getRoot refer to the same ConstraintLayout, so changes made through either one
 * affect the same view.
 */
public final class LayoutWebviewTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * The constructor is private and reached only from bind, after every lookup has returned a view.
   */
  private LayoutWebviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight,
      @NonNull ConstraintLayout clTitleRoot, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivRightIcon, @NonNull ImageView ivTittle,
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
    return rootView;
  }

  @NonNull
  public static LayoutWebviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. When parent is non-null, it only
   * shapes the layout params until addView runs.
   */
  @NonNull
  public static LayoutWebviewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webview_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so the error path after the block reports whichever id
      // failed first.
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // No lookup is done here. The root itself is used as clTitleRoot, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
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

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. It is the same object as
      // clTitleRoot.
      return new LayoutWebviewTitleBinding((ConstraintLayout) rootView, btnRight, clTitleRoot,
          ivLeft, ivRight, ivRightIcon, ivTittle, layoutRight, tvTitle);
    }
    // The resource name of the failed id is put into the exception message, for example a missing
    // tvTitle produces a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
