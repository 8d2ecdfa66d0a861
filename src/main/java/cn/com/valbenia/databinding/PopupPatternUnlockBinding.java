/*
 * Holds typed references to the views in the popup_pattern_unlock layout. Either inflate overload
 * builds the tree and hands its root to bind. bind looks up eight children in declared field order
 * and throws, naming the first absent id, if any are missing. The mainlayout field is simply the
 * root view, so it is the same object that getRoot returns.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class PopupPatternUnlockBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llForgotPattern;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * Same object as rootView rather than a looked-up child.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvResetPattern;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, and only after every child was found.
   */
  private PopupPatternUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llForgotPattern, @NonNull FrameLayout mFrameLayout,
      @NonNull LinearLayout mainlayout, @NonNull TextView tvError, @NonNull TextView tvHint,
      @NonNull TextView tvResetPattern, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llForgotPattern = llForgotPattern;
    this.mFrameLayout = mFrameLayout;
    this.mainlayout = mainlayout;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvResetPattern = tvResetPattern;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPatternUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are built for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPatternUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so attachToParent
    // true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_pattern_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPatternUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search, so a break carries the failing id out of this block; if
    // iv_left and ll_forgot_pattern exist but mFrameLayout does not, the exception names
    // mFrameLayout.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_forgot_pattern;
      LinearLayout llForgotPattern = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPattern == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      // The root is used as mainlayout without a lookup, so this step cannot fail.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reset_pattern;
      TextView tvResetPattern = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPattern == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new PopupPatternUnlockBinding((LinearLayout) rootView, ivLeft, llForgotPattern,
          mFrameLayout, mainlayout, tvError, tvHint, tvResetPattern, tvTitle, tvTitle2);
    }
    // Turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
