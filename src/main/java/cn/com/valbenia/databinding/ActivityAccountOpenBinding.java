/*
 * Binds the activity_account_open layout, whose ConstraintLayout root holds sixteen required
 * children: nested ConstraintLayouts, two Guidelines, plain Views, ImageViews, TextViews and a
 * ViewPager2. Both inflate overloads funnel into bind, which resolves each child by id in
 * alphabetical order of field name. bind returns a binding only when all sixteen are present and
 * otherwise throws a NullPointerException naming the first missing id. The layout's ids mix
 * snake_case and camelCase, while the fields are all camelCase, so an id and its field may be
 * spelled differently.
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

public final class ActivityAccountOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderContent;

  @NonNull
  public final ConstraintLayout clLab;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * personalInformationLine and platformFourFiveLine.
   */
  @NonNull
  public final View completeVerificationLine;

  /**
   * Guideline is a ConstraintLayout helper that is also a View, so it is found by the same id
   * search as the visible children.
   */
  @NonNull
  public final Guideline glFirst;

  @NonNull
  public final Guideline glSecond;

  /**
   * Separate from tvExclamationPoint: this one is found by R.id.iv_exclamation_point, the TextView
   * by R.id.tvExclamationPoint.
   */
  @NonNull
  public final ImageView ivExclamationPoint;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View personalInformationLine;

  @NonNull
  public final View platformFourFiveLine;

  /**
   * Despite its name this is a ConstraintLayout, not text; the TextView is tvTitle.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvCompleteVerification;

  @NonNull
  public final TextView tvExclamationPoint;

  @NonNull
  public final TextView tvPersonalInformation;

  @NonNull
  public final TextView tvPlatformFourFive;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind only finds the ViewPager2; nothing here gives it an adapter, so that is left to the
   * caller.
   */
  @NonNull
  public final ViewPager2 vpViewPager;

  /**
   * Parameters are positional and several share a type (ConstraintLayout, View, TextView), so
   * swapping two in the call from bind would still compile but would bind the wrong views.
   */
  private ActivityAccountOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderContent, @NonNull ConstraintLayout clLab,
      @NonNull View completeVerificationLine, @NonNull Guideline glFirst,
      @NonNull Guideline glSecond, @NonNull ImageView ivExclamationPoint,
      @NonNull ImageView ivLeft, @NonNull View personalInformationLine,
      @NonNull View platformFourFiveLine, @NonNull ConstraintLayout title,
      @NonNull TextView tvCompleteVerification, @NonNull TextView tvExclamationPoint,
      @NonNull TextView tvPersonalInformation, @NonNull TextView tvPlatformFourFive,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.clHeaderContent = clHeaderContent;
    this.clLab = clLab;
    this.completeVerificationLine = completeVerificationLine;
    this.glFirst = glFirst;
    this.glSecond = glSecond;
    this.ivExclamationPoint = ivExclamationPoint;
    this.ivLeft = ivLeft;
    this.personalInformationLine = personalInformationLine;
    this.platformFourFiveLine = platformFourFiveLine;
    this.title = title;
    this.tvCompleteVerification = tvCompleteVerification;
    this.tvExclamationPoint = tvExclamationPoint;
    this.tvPersonalInformation = tvPersonalInformation;
    this.tvPlatformFourFive = tvPlatformFourFive;
    this.tvTitle = tvTitle;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; attaching is done
    // below with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountOpenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view: if only
    // gl_second is absent, the five lookups before it succeed, id stays R.id.gl_second, and the
    // ten after it are skipped.
    missingId: {
      id = R.id.clHeaderContent;
      ConstraintLayout clHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderContent == null) {
        break missingId;
      }

      // Snake_case ids such as cl_lab correspond to camelCase locals and fields such as clLab; the
      // lookup must use the R.id name exactly as written.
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

      // Both guidelines are required; a layout without gl_first or gl_second fails the whole bind
      // even though they draw nothing.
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

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.personal_information_line;
      View personalInformationLine = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationLine == null) {
        break missingId;
      }

      id = R.id.platformFourFive_line;
      View platformFourFiveLine = ViewBindings.findChildViewById(rootView, id);
      if (platformFourFiveLine == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCompleteVerification;
      TextView tvCompleteVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteVerification == null) {
        break missingId;
      }

      id = R.id.tvExclamationPoint;
      TextView tvExclamationPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExclamationPoint == null) {
        break missingId;
      }

      id = R.id.tv_personal_information;
      TextView tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tvPlatformFourFive;
      TextView tvPlatformFourFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformFourFive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires the layout's
      // root to be a ConstraintLayout, otherwise this throws ClassCastException.
      return new ActivityAccountOpenBinding((ConstraintLayout) rootView, clHeaderContent, clLab,
          completeVerificationLine, glFirst, glSecond, ivExclamationPoint, ivLeft,
          personalInformationLine, platformFourFiveLine, title, tvCompleteVerification,
          tvExclamationPoint, tvPersonalInformation, tvPlatformFourFive, tvTitle, vpViewPager);
    }
    // Reached only after a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
