/*
 * Holds typed references to the root and nine children of the activity_scan_result layout. One
 * child is an included title layout, exposed as its own LayoutCommonTitleBinding. inflate builds
 * the tree and hands the root to bind. bind resolves each child in order and throws a
 * NullPointerException naming the first absent id, so a returned binding has no null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding commonTitle;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivXiangce;

  @NonNull
  public final TextView tvCardHint;

  @NonNull
  public final TextView tvCardHint2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvXiangce;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding commonTitle, @NonNull EditText etCardNumber,
      @NonNull ImageView ivCard, @NonNull ImageView ivXiangce, @NonNull TextView tvCardHint,
      @NonNull TextView tvCardHint2, @NonNull TextView tvConfirm, @NonNull TextView tvRetake,
      @NonNull TextView tvXiangce) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etCardNumber = etCardNumber;
    this.ivCard = ivCard;
    this.ivXiangce = ivXiangce;
    this.tvCardHint = tvCardHint;
    this.tvCardHint2 = tvCardHint2;
    this.tvConfirm = tvConfirm;
    this.tvRetake = tvRetake;
    this.tvXiangce = tvXiangce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, not the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.commonTitle;
      // Looked up as a plain View because only its presence is checked here. The typed wrapper
      // comes from the next step.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The included layout is wrapped here, before etCardNumber and the later children are
      // checked. Anything this call raises therefore occurs ahead of those lookups.
      LayoutCommonTitleBinding binding_commonTitle = LayoutCommonTitleBinding.bind(commonTitle);

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // This layout's id is ivXiangce, unlike iv_Xiangce in the scan-credit layout. Each binding
      // looks up the ids of its own layout.
      id = R.id.ivXiangce;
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

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvXiangce;
      TextView tvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children are found. Any other
      // root type throws ClassCastException here.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, binding_commonTitle,
          etCardNumber, ivCard, ivXiangce, tvCardHint, tvCardHint2, tvConfirm, tvRetake, tvXiangce);
    }
    // id still holds the lookup that failed, so its resource name goes into the message. For
    // example, it holds R.id.tvConfirm if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
