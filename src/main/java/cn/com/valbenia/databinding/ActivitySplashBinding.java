/*
 * Binds the five child views of the activity_splash layout, four ImageViews and one plain View, to
 * final fields. The layout is inflated without attaching, optionally added to a parent, and then
 * passed to bind. bind looks up each id in turn and throws a NullPointerException naming the first
 * missing one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView mImageView;

  /**
   * Typed as View, so any view class with this id satisfies the lookup. The ImageView fields
   * instead throw ClassCastException on a view of another class.
   */
  @NonNull
  public final View parentStatusBarView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView ivAnim, @NonNull ImageView ivLogo, @NonNull ImageView mImageView,
      @NonNull View parentStatusBarView) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.ivAnim = ivAnim;
    this.ivLogo = ivLogo;
    this.mImageView = mImageView;
    this.parentStatusBarView = parentStatusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check below skips the constructor call and falls through to the throw.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, R.id.image_bg);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, R.id.iv_anim);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when more than one is absent: image_bg is
      // checked first and parentStatusBarView last.
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, R.id.mImageView);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.parentStatusBarView;
      View parentStatusBarView = ViewBindings.findChildViewById(rootView, R.id.parentStatusBarView);
      if (parentStatusBarView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imageBg, ivAnim, ivLogo,
          mImageView, parentStatusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
