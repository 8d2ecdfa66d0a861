/*
 * Gives typed access to the views of the proof-of-address layout. Either inflate overload builds
 * the layout and hands its root to bind. bind checks sixteen ids in a fixed order and throws on
 * the first one that is absent. Only bind calls the private constructor, so each field of a
 * returned instance refers to a view found in the same inflated tree. The root itself is reachable
 * only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

public final class ActivityProofAddressBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which satisfies ViewBinding with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderContent;

  @NonNull
  public final ConstraintLayout clLab;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View completeVerificationLine;

  /**
   * A Guideline reference lets callers move the guide at run time, for example by changing its
   * percent or begin value.
   */
  @NonNull
  public final Guideline glFirst;

  @NonNull
  public final Guideline glSecond;

  @NonNull
  public final ImageView ivExclamationPoint;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View poaInformationLine;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvCompleteVerification;

  @NonNull
  public final TextView tvExclamationPoint;

  @NonNull
  public final TextView tvPoaInformation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadDocument;

  @NonNull
  public final View uploadDocumentLine;

  /**
   * A ViewPager2, so its pages come from a RecyclerView.Adapter set by the caller; bind only finds
   * it.
   */
  @NonNull
  public final ViewPager2 vpViewPager;

  /**
   * Takes every view in the same order as bind passes them. Reordering parameters of the same
   * type, such as the TextViews, would still compile but would swap the fields.
   */
  private ActivityProofAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContent, @NonNull ConstraintLayout clLab,
      @NonNull View completeVerificationLine, @NonNull Guideline glFirst,
      @NonNull Guideline glSecond, @NonNull ImageView ivExclamationPoint, @NonNull ImageView ivLeft,
      @NonNull View poaInformationLine, @NonNull ConstraintLayout title,
      @NonNull TextView tvCompleteVerification, @NonNull TextView tvExclamationPoint,
      @NonNull TextView tvPoaInformation, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadDocument, @NonNull View uploadDocumentLine,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.clHeaderContent = clHeaderContent;
    this.clLab = clLab;
    this.completeVerificationLine = completeVerificationLine;
    this.glFirst = glFirst;
    this.glSecond = glSecond;
    this.ivExclamationPoint = ivExclamationPoint;
    this.ivLeft = ivLeft;
    this.poaInformationLine = poaInformationLine;
    this.title = title;
    this.tvCompleteVerification = tvCompleteVerification;
    this.tvExclamationPoint = tvExclamationPoint;
    this.tvPoaInformation = tvPoaInformation;
    this.tvTitle = tvTitle;
    this.tvUploadDocument = tvUploadDocument;
    this.uploadDocumentLine = uploadDocumentLine;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProofAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.activity_proof_address, parent, false);
    if (attachToParent) {
      // This call needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_headerContent;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // matched here.
      ConstraintLayout clHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContent == null) {
        break missingId;
      }

      id = R.id.cl_lab;
      ConstraintLayout clLab = ViewBindings.findChildViewById(rootView, id);
      if (clLab == null) {
        break missingId;
      }

      id = R.id.complete_verification_line;
      View completeVerificationLine = ViewBindings.findChildViewById(rootView, id);
      if (completeVerificationLine == null) {
        break missingId;
      }

      id = R.id.gl_first;
      Guideline glFirst = ViewBindings.findChildViewById(rootView, id);
      if (glFirst == null) {
        break missingId;
      }

      id = R.id.gl_second;
      Guideline glSecond = ViewBindings.findChildViewById(rootView, id);
      if (glSecond == null) {
        break missingId;
      }

      id = R.id.iv_exclamation_point;
      ImageView ivExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamationPoint == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.poa_information_line;
      View poaInformationLine = ViewBindings.findChildViewById(rootView, id);
      if (poaInformationLine == null) {
        break missingId;
      }

      id = R.id.title;
      // The lookup for title expects a ConstraintLayout. If the view with that id is another type,
      // the assignment's implicit cast throws ClassCastException rather than reporting the view as
      // missing.
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_complete_verification;
      TextView tvCompleteVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteVerification == null) {
        break missingId;
      }

      id = R.id.tv_exclamation_point;
      TextView tvExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExclamationPoint == null) {
        break missingId;
      }

      id = R.id.tv_poa_information;
      TextView tvPoaInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPoaInformation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_document;
      TextView tvUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDocument == null) {
        break missingId;
      }

      id = R.id.upload_document_line;
      View uploadDocumentLine = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentLine == null) {
        break missingId;
      }

      id = R.id.vp_viewPager;
      // Last lookup. If all sixteen succeed, control reaches the constructor; otherwise the break
      // leaves id at the failing value.
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityProofAddressBinding((ConstraintLayout) rootView, clHeaderContent, clLab,
          completeVerificationLine, glFirst, glSecond, ivExclamationPoint, ivLeft,
          poaInformationLine, title, tvCompleteVerification, tvExclamationPoint, tvPoaInformation,
          tvTitle, tvUploadDocument, uploadDocumentLine, vpViewPager);
    }
    // Turns the numeric id into its resource name; for example, a missing vp_viewPager gives a
    // message ending in id/vp_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
