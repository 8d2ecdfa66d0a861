/*
 * Holds typed references to the root and eleven named children of the activity_scan_credit layout,
 * one of them a MaskSurfaceView. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds every child before constructing the object, so a returned binding never
 * carries a null field. A missing child stops bind with a NullPointerException naming its resource
 * id. getRoot returns the same root that bind cast to ConstraintLayout.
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
import cn.com.valbenia.common.view.camera.MaskSurfaceView;

public final class ActivityScanCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskSurfaceView cameraSurfaceView;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final ImageView ivXiangce;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final TextView tvCardHint2;

  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTakePic;

  @NonNull
  public final TextView tvXiangce;

  private ActivityScanCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskSurfaceView cameraSurfaceView, @NonNull ConstraintLayout clTitleRoot,
      @NonNull ImageView ivLeft, @NonNull ImageView ivTake, @NonNull ImageView ivTakePic,
      @NonNull ImageView ivXiangce, @NonNull TextView tvCardHint, @NonNull TextView tvCardHint2,
      @NonNull TextView tvTake, @NonNull TextView tvTakePic, @NonNull TextView tvXiangce) {
    this.rootView = rootView;
    this.cameraSurfaceView = cameraSurfaceView;
    this.clTitleRoot = clTitleRoot;
    this.ivLeft = ivLeft;
    this.ivTake = ivTake;
    this.ivTakePic = ivTakePic;
    this.ivXiangce = ivXiangce;
    this.tvCardHint = tvCardHint;
    this.tvCardHint2 = tvCardHint2;
    this.tvTake = tvTake;
    this.tvTakePic = tvTakePic;
    this.tvXiangce = tvXiangce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: there is no parent to supply layout params and nothing is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the layout root itself rather than the parent. The
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_scan_credit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCreditBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the child that was
    // not found. For example, if iv_Take is absent, cameraSurfaceView, clTitleRoot and iv_Left
    // pass, id holds R.id.iv_Take, and the later children are never looked up.
    missingId: {
      id = R.id.cameraSurfaceView;
      MaskSurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.clTitleRoot;
      ConstraintLayout clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_Take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.iv_TakePic;
      ImageView ivTakePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.iv_Xiangce;
      ImageView ivXiangce = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangce == null) {
        break missingId;
      }

      id = R.id.tvCardHint;
      TextView tvCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHint == null) {
        break missingId;
      }

      id = R.id.tvCardHint2;
      TextView tvCardHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHint2 == null) {
        break missingId;
      }

      id = R.id.tv_Take;
      TextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = R.id.tv_TakePic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      id = R.id.tvXiangce;
      TextView tvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityScanCreditBinding((ConstraintLayout) rootView, cameraSurfaceView,
          clTitleRoot, ivLeft, ivTake, ivTakePic, ivXiangce, tvCardHint, tvCardHint2, tvTake,
          tvTakePic, tvXiangce);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
