/*
 * Binds layout_common_title_transparent, exposing its ConstraintLayout root as clTitleRoot
 * alongside four TextViews and three ImageViews. bind resolves the seven children one by one,
 * keeping the id of the current lookup so that a failure reports which view is missing. It
 * constructs the binding only when every one was found. Callers may inflate through this class or
 * bind an existing tree; either way all public fields are non-null afterwards.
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

public final class LayoutCommonTitleTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnRight and btnRightSecond are separate views with separate ids; each must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnRightSecond;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTittle;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCommonTitleTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRight, @NonNull TextView btnRightSecond,
      @NonNull ConstraintLayout clTitleRoot, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTittle, @NonNull TextView tvHandle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.btnRightSecond = btnRightSecond;
    this.clTitleRoot = clTitleRoot;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTittle = ivTittle;
    this.tvHandle = tvHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterward keeps the returned view the inflated root itself;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.layout_common_title_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRightSecond;
      TextView btnRightSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnRightSecond == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so no missing-view check applies to it.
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

      id = R.id.ivTittle;
      ImageView ivTittle = ViewBindings.findChildViewById(rootView, id);
      if (ivTittle == null) {
        break missingId;
      }

      id = R.id.tvHandle;
      TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable when all seven lookups returned non-null views.
      return new LayoutCommonTitleTransparentBinding((ConstraintLayout) rootView, btnRight,
          btnRightSecond, clTitleRoot, ivLeft, ivRight, ivTittle, tvHandle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name via concat, and the exception
    // propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
