/*
 * Wraps the fragment_up_load_id layout in a holder object that exposes its root ConstraintLayout
 * and twenty child views as final fields. A caller either inflates the layout through one of the
 * two inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * looks up each required child by its id and fails at once if any one is absent. Once built, the
 * object holds no other state, and its references never change, so it stays valid for as long as
 * the view hierarchy it points into.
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

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null by
 * construction: bind rejects any missing view before it calls the constructor.
 */
public final class FragmentUpLoadIdBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and reached through getRoot so callers
   * read it via the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivIdentityOne;

  @NonNull
  public final ImageView ivIdentityOneImage;

  @NonNull
  public final ImageView ivIdentityThree;

  @NonNull
  public final ImageView ivIdentityThreeImage;

  @NonNull
  public final ImageView ivIdentityTwo;

  @NonNull
  public final ImageView ivIdentityTwoImage;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView pictureText1;

  @NonNull
  public final TextView pictureText2;

  @NonNull
  public final TextView pictureText3;

  @NonNull
  public final TextView pictureText4;

  @NonNull
  public final NestedScrollView svScrollView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPictureError;

  @NonNull
  public final TextView tvTakeAPicture;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final ImageView uploadMainImage;

  /**
   * Only stores references and does no lookup or checking, which is why it is private and reached
   * only through bind after every view has been found.
   */
  private FragmentUpLoadIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivIdentityOne, @NonNull ImageView ivIdentityOneImage,
      @NonNull ImageView ivIdentityThree, @NonNull ImageView ivIdentityThreeImage,
      @NonNull ImageView ivIdentityTwo, @NonNull ImageView ivIdentityTwoImage,
      @NonNull ImageView ivPlus, @NonNull TextView pictureText1, @NonNull TextView pictureText2,
      @NonNull TextView pictureText3, @NonNull TextView pictureText4,
      @NonNull NestedScrollView svScrollView, @NonNull TextView tvConfirm,
      @NonNull TextView tvFullName, @NonNull TextView tvPictureError,
      @NonNull TextView tvTakeAPicture, @NonNull TextView tvUpload,
      @NonNull ImageView uploadMainImage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivDeleteImage = ivDeleteImage;
    this.ivIdentityOne = ivIdentityOne;
    this.ivIdentityOneImage = ivIdentityOneImage;
    this.ivIdentityThree = ivIdentityThree;
    this.ivIdentityThreeImage = ivIdentityThreeImage;
    this.ivIdentityTwo = ivIdentityTwo;
    this.ivIdentityTwoImage = ivIdentityTwoImage;
    this.ivPlus = ivPlus;
    this.pictureText1 = pictureText1;
    this.pictureText2 = pictureText2;
    this.pictureText3 = pictureText3;
    this.pictureText4 = pictureText4;
    this.svScrollView = svScrollView;
    this.tvConfirm = tvConfirm;
    this.tvFullName = tvFullName;
    this.tvPictureError = tvPictureError;
    this.tvTakeAPicture = tvTakeAPicture;
    this.tvUpload = tvUpload;
    this.uploadMainImage = uploadMainImage;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to resolve
   * against, and the view is left unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentUpLoadIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to that parent,
   * and attachment is always turned off there; attaching happens afterwards through addView, so
   * the returned root is the inflated layout rather than the parent. When attachToParent is true
   * the parent must not be null, or addView throws.
   */
  @NonNull
  public static FragmentUpLoadIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_up_load_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty children in a fixed order inside the labeled block. The first one not
   * found breaks out with id still holding that child's id, so the error names exactly that view.
   * For example, if iv_plus were absent and every earlier view present, id would be R.id.iv_plus
   * when the block exits, and the message would carry its resource name.
   */
  @NonNull
  public static FragmentUpLoadIdBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be turned into a
    // name below.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_identity_one;
      ImageView ivIdentityOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityOne == null) {
        break missingId;
      }

      id = R.id.iv_identity_one_image;
      ImageView ivIdentityOneImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityOneImage == null) {
        break missingId;
      }

      id = R.id.iv_identity_three;
      ImageView ivIdentityThree = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityThree == null) {
        break missingId;
      }

      id = R.id.iv_identity_three_image;
      ImageView ivIdentityThreeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityThreeImage == null) {
        break missingId;
      }

      id = R.id.iv_identity_two;
      ImageView ivIdentityTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityTwo == null) {
        break missingId;
      }

      id = R.id.iv_identity_two_image;
      ImageView ivIdentityTwoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityTwoImage == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.picture_text1;
      TextView pictureText1 = ViewBindings.findChildViewById(rootView, id);
      if (pictureText1 == null) {
        break missingId;
      }

      id = R.id.picture_text2;
      TextView pictureText2 = ViewBindings.findChildViewById(rootView, id);
      if (pictureText2 == null) {
        break missingId;
      }

      id = R.id.picture_text3;
      TextView pictureText3 = ViewBindings.findChildViewById(rootView, id);
      if (pictureText3 == null) {
        break missingId;
      }

      id = R.id.picture_text4;
      TextView pictureText4 = ViewBindings.findChildViewById(rootView, id);
      if (pictureText4 == null) {
        break missingId;
      }

      id = R.id.sv_scroll_view;
      NestedScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_picture_error;
      TextView tvPictureError = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureError == null) {
        break missingId;
      }

      id = R.id.tv_take_a_picture;
      TextView tvTakeAPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAPicture == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.upload_main_image;
      ImageView uploadMainImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadMainImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast assumes rootView is the
      // root of this layout and throws ClassCastException for any view that is not a
      // ConstraintLayout.
      return new FragmentUpLoadIdBinding((ConstraintLayout) rootView, clContent, ivDeleteImage,
          ivIdentityOne, ivIdentityOneImage, ivIdentityThree, ivIdentityThreeImage, ivIdentityTwo,
          ivIdentityTwoImage, ivPlus, pictureText1, pictureText2, pictureText3, pictureText4,
          svScrollView, tvConfirm, tvFullName, tvPictureError, tvTakeAPicture, tvUpload,
          uploadMainImage);
    }
    // Converts the numeric id of the missing view into its full resource name of package, type and
    // entry, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
