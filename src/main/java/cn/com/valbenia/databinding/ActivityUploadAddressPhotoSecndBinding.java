/*
 * Binds the activity_upload_address_photo_secnd layout, exposing twenty views under a
 * ConstraintLayout root: containers, a Guideline, a RecyclerView, image and text views, and a
 * nested title binding. inflate always ends in bind, which checks each required id in declaration
 * order and throws naming the first missing one. Only a fully resolved set of views reaches the
 * private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityUploadAddressPhotoSecndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUploadLayout;

  /**
   * A constraint helper view; it is looked up and held like any other child, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Wraps the include's root; the title's children are reached through this nested binding, not
   * through fields here.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcyIdentityProof;

  @NonNull
  public final TextView supportDocumentTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTip1;

  @NonNull
  public final TextView tvUploadTip2;

  @NonNull
  public final TextView tvUploadTip3;

  @NonNull
  public final TextView tvUploadTip4;

  @NonNull
  public final TextView tvUploadTip5;

  @NonNull
  public final ImageView uploadMainImage;

  @NonNull
  public final ConstraintLayout uploadMainLayout;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null.
   */
  private ActivityUploadAddressPhotoSecndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUploadLayout, @NonNull Guideline guidelineCenter,
      @NonNull LayoutCommonTitleBinding includeTitleLayout, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivPlus, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcyIdentityProof, @NonNull TextView supportDocumentTitle,
      @NonNull TextView tvAgreement, @NonNull ImageView tvHint, @NonNull TextView tvNext,
      @NonNull TextView tvTopTip, @NonNull TextView tvUpload, @NonNull TextView tvUploadTip1,
      @NonNull TextView tvUploadTip2, @NonNull TextView tvUploadTip3, @NonNull TextView tvUploadTip4,
      @NonNull TextView tvUploadTip5, @NonNull ImageView uploadMainImage,
      @NonNull ConstraintLayout uploadMainLayout) {
    this.rootView = rootView;
    this.clUploadLayout = clUploadLayout;
    this.guidelineCenter = guidelineCenter;
    this.includeTitleLayout = includeTitleLayout;
    this.ivDeleteImage = ivDeleteImage;
    this.ivPlus = ivPlus;
    this.nestedScrollView = nestedScrollView;
    this.rcyIdentityProof = rcyIdentityProof;
    this.supportDocumentTitle = supportDocumentTitle;
    this.tvAgreement = tvAgreement;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvTopTip = tvTopTip;
    this.tvUpload = tvUpload;
    this.tvUploadTip1 = tvUploadTip1;
    this.tvUploadTip2 = tvUploadTip2;
    this.tvUploadTip3 = tvUploadTip3;
    this.tvUploadTip4 = tvUploadTip4;
    this.tvUploadTip5 = tvUploadTip5;
    this.uploadMainImage = uploadMainImage;
    this.uploadMainLayout = uploadMainLayout;
  }

  /**
   * Typed as ConstraintLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadAddressPhotoSecndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAddressPhotoSecndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false because inflating with true would return parent instead
    // of the layout's root, which bind needs; parent, when given, only provides layout params, and
    // the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_upload_address_photo_secnd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAddressPhotoSecndBinding bind(@NonNull View rootView) {
    // Written before every lookup so the throw below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.clUploadLayout;
      // Each lookup result is cast to the declared type; a view of another type under this id
      // fails with ClassCastException at the assignment rather than with the missing-view error.
      ConstraintLayout clUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (clUploadLayout == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      // Looked up as a plain View; its presence is checked here and its contents by
      // LayoutCommonTitleBinding.bind on the next line.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything thrown by the nested bind surfaces
      // even if a later id of this layout is also missing.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcyIdentityProof;
      RecyclerView rcyIdentityProof = ViewBindings.findChildViewById(rootView, id);
      if (rcyIdentityProof == null) {
        break missingId;
      }

      id = R.id.supportDocumentTitle;
      TextView supportDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportDocumentTitle == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ImageView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadTip1;
      TextView tvUploadTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip1 == null) {
        break missingId;
      }

      id = R.id.tvUploadTip2;
      TextView tvUploadTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip2 == null) {
        break missingId;
      }

      id = R.id.tvUploadTip3;
      TextView tvUploadTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip3 == null) {
        break missingId;
      }

      id = R.id.tvUploadTip4;
      TextView tvUploadTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip4 == null) {
        break missingId;
      }

      id = R.id.tvUploadTip5;
      TextView tvUploadTip5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip5 == null) {
        break missingId;
      }

      id = R.id.uploadMainImage;
      ImageView uploadMainImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadMainImage == null) {
        break missingId;
      }

      id = R.id.uploadMainLayout;
      ConstraintLayout uploadMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadMainLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups and the nested bind succeed.
      return new ActivityUploadAddressPhotoSecndBinding((ConstraintLayout) rootView, clUploadLayout,
          guidelineCenter, binding_includeTitleLayout, ivDeleteImage, ivPlus, nestedScrollView,
          rcyIdentityProof, supportDocumentTitle, tvAgreement, tvHint, tvNext, tvTopTip, tvUpload,
          tvUploadTip1, tvUploadTip2, tvUploadTip3, tvUploadTip4, tvUploadTip5, uploadMainImage,
          uploadMainLayout);
    }
    // For example, if only uploadMainLayout is missing, the nineteen lookups before it pass, id
    // still holds its id, and the message ends in package:id/uploadMainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
