/*
 * Binds the activity_upload_credit_image layout, exposing image views, a NestedScrollView, two
 * text views and the include15 title binding under a ConstraintLayout root. inflate ends in bind,
 * which resolves each id in declaration order, throws at the first one absent, and otherwise
 * builds the binding through the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityUploadCreditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included title root; the title's children are reached through
   * it.
   */
  @NonNull
  public final LayoutCommonTitleBinding include15;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvUpload;

  private ActivityUploadCreditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding include15, @NonNull ImageView ivCredit,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivPlus,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvProceed,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.include15 = include15;
    this.ivCredit = ivCredit;
    this.ivDeleteImage = ivDeleteImage;
    this.ivPlus = ivPlus;
    this.scrollView = scrollView;
    this.tvProceed = tvProceed;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadCreditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadCreditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent;
    // attaching, when asked for, is the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_credit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadCreditImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.include15;
      View include15 = ViewBindings.findChildViewById(rootView, id);
      if (include15 == null) {
        break missingId;
      }
      // Built right after the include is found, before the image and text lookups, so anything
      // thrown by the nested bind comes before those checks.
      LayoutCommonTitleBinding binding_include15 = LayoutCommonTitleBinding.bind(include15);

      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.ivDeleteImage;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvProceed;
      TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
      if (tvProceed == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout, even though every lookup passed.
      return new ActivityUploadCreditImageBinding((ConstraintLayout) rootView, binding_include15,
          ivCredit, ivDeleteImage, ivPlus, scrollView, tvProceed, tvUpload);
    }
    // For example, if only tvUpload is missing, the six lookups before it succeed and the message
    // ends in package:id/tvUpload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
