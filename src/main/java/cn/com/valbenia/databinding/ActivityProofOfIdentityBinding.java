/*
 * Holds typed references to the sixteen views of the proof-of-identity layout. A caller either
 * inflates through one of the two inflate overloads or passes an already inflated root to bind;
 * both paths end in bind. bind looks the ids up in a fixed order and throws a NullPointerException
 * naming the first absent one. The private constructor is reached only from bind, so a returned
 * instance never has a null field.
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

public final class ActivityProofOfIdentityBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it so callers can pass it to setContentView or add it to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderContent;

  @NonNull
  public final ConstraintLayout clLab;

  @NonNull
  public final View completeVerificationLine;

  @NonNull
  public final Guideline glFirst;

  @NonNull
  public final Guideline glSecond;

  @NonNull
  public final ImageView ivExclamationPoint;

  /**
   * ivLeft and the other public fields are final, so the references cannot be reassigned, though
   * the views themselves stay mutable.
   */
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

  /**
   * Looked up under tv_upload_id; together with uploadIdLine it is checked just before the pager.
   */
  @NonNull
  public final TextView tvUploadId;

  @NonNull
  public final View uploadIdLine;

  @NonNull
  public final ViewPager2 vpViewPager;

  /**
   * Parameter order must match the argument list in bind. Several parameters share a type, so a
   * swap would compile and silently bind the wrong views.
   */
  private ActivityProofOfIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContent, @NonNull ConstraintLayout clLab,
      @NonNull View completeVerificationLine, @NonNull Guideline glFirst,
      @NonNull Guideline glSecond, @NonNull ImageView ivExclamationPoint, @NonNull ImageView ivLeft,
      @NonNull View poaInformationLine, @NonNull ConstraintLayout title,
      @NonNull TextView tvCompleteVerification, @NonNull TextView tvExclamationPoint,
      @NonNull TextView tvPoaInformation, @NonNull TextView tvTitle, @NonNull TextView tvUploadId,
      @NonNull View uploadIdLine, @NonNull ViewPager2 vpViewPager) {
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
    this.tvUploadId = tvUploadId;
    this.uploadIdLine = uploadIdLine;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProofOfIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a root that will be set as a
    // whole content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProofOfIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here, and the call returns the
    // inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_proof_of_identity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProofOfIdentityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_headerContent;
      // Each lookup is assigned directly to the typed local, so a view of another class under this
      // id raises ClassCastException instead of a missing-view error.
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
      // Guidelines are views too, so they are found the same way, and a missing one fails bind
      // like any other.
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

      // The view with id title must be a ConstraintLayout; it is separate from tvTitle, which is
      // looked up further down.
      id = R.id.title;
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

      id = R.id.tv_upload_id;
      TextView tvUploadId = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadId == null) {
        break missingId;
      }

      id = R.id.upload_id_line;
      View uploadIdLine = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdLine == null) {
        break missingId;
      }

      id = R.id.vp_viewPager;
      // After this final check all sixteen locals are non-null, which the constructor call relies
      // on.
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // even when every child was found.
      return new ActivityProofOfIdentityBinding((ConstraintLayout) rootView, clHeaderContent, clLab,
          completeVerificationLine, glFirst, glSecond, ivExclamationPoint, ivLeft,
          poaInformationLine, title, tvCompleteVerification, tvExclamationPoint, tvPoaInformation,
          tvTitle, tvUploadId, uploadIdLine, vpViewPager);
    }
    // Reached only through a break. id then names the failed lookup; for example, a missing
    // upload_id_line yields a message ending in id/upload_id_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
