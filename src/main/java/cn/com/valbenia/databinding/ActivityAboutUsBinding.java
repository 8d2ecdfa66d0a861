/*
 * Binds the activity_about_us layout to typed references for its LinearLayout root, one ImageView
 * and four TextViews. The one-argument inflate delegates to the three-argument form, which
 * inflates the layout, optionally attaches it and then calls bind. bind searches for each child in
 * alphabetical order of field name and stops at the first one that is absent, reporting it by
 * resource name in a NullPointerException. Code that already holds an inflated root can call bind
 * directly and skip inflation.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLegalDocuments;

  @NonNull
  public final TextView tvPorductIntroduction;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Private, so instances only come from bind, where all five child references have been found
   * before this runs.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoginLogo,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvLegalDocuments,
      @NonNull TextView tvPorductIntroduction, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.ivLoginLogo = ivLoginLogo;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLegalDocuments = tvLegalDocuments;
    this.tvPorductIntroduction = tvPorductIntroduction;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is then left for the caller to add
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs;
    // attachment is done by addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so on a break id names the missing view: with only
    // tvLegalDocuments absent, ivLoginLogo and tvDisclaimer resolve, the break leaves id on
    // tvLegalDocuments, and tvPorductIntroduction and tvPrivacyPolicy are never searched.
    missingId: {
      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvLegalDocuments;
      TextView tvLegalDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalDocuments == null) {
        break missingId;
      }

      id = R.id.tvPorductIntroduction;
      TextView tvPorductIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPorductIntroduction == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type; otherwise this throws
      // ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLoginLogo, tvDisclaimer,
          tvLegalDocuments, tvPorductIntroduction, tvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
