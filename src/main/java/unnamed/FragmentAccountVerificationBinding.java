/*
 * Wraps the inflated fragment_account_verification tree and holds typed references to its twelve
 * text views, so callers reach the level 1 and level 2 widgets without their own view lookups.
 * Both inflate overloads funnel into bind, which resolves every required id in a fixed order and
 * builds the instance through the private constructor. A layout lacking any of the ids fails there
 * with a NullPointerException naming it. Level 1 also has label and reason texts that level 2
 * lacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_account_verification: the status texts and verify buttons of levels 1
 * (account) and 2 (proof of identity).
 */
public final class FragmentAccountVerificationBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind requires it to be a LinearLayout, else the
   * cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLv1Status;

  @NonNull
  public final TextView tvLv1Label;

  @NonNull
  public final TextView tvLv1Title;

  @NonNull
  public final TextView tvLv1Subtitle;

  /**
   * Only level 1 has a reason view; level 2 has no counterpart in this binding.
   */
  @NonNull
  public final TextView tvLv1Reason;

  @NonNull
  public final TextView tvLv1Desc;

  @NonNull
  public final TextView tvLv1Verify;

  @NonNull
  public final TextView ivLv2Status;

  @NonNull
  public final TextView tvLv2Title;

  @NonNull
  public final TextView tvLv2Subtitle;

  @NonNull
  public final TextView tvLv2Desc;

  @NonNull
  public final TextView tvLv2Verify;

  /**
   * Private: only bind creates instances, after every view has been found, so no field is ever
   * null.
   */
  private FragmentAccountVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivLv1Status,
      @NonNull TextView tvLv1Label,
      @NonNull TextView tvLv1Title,
      @NonNull TextView tvLv1Subtitle,
      @NonNull TextView tvLv1Reason,
      @NonNull TextView tvLv1Desc,
      @NonNull TextView tvLv1Verify,
      @NonNull TextView ivLv2Status,
      @NonNull TextView tvLv2Title,
      @NonNull TextView tvLv2Subtitle,
      @NonNull TextView tvLv2Desc,
      @NonNull TextView tvLv2Verify) {
    this.rootView = rootView;
    this.ivLv1Status = ivLv1Status;
    this.tvLv1Label = tvLv1Label;
    this.tvLv1Title = tvLv1Title;
    this.tvLv1Subtitle = tvLv1Subtitle;
    this.tvLv1Reason = tvLv1Reason;
    this.tvLv1Desc = tvLv1Desc;
    this.tvLv1Verify = tvLv1Verify;
    this.ivLv2Status = ivLv2Status;
    this.tvLv2Title = tvLv2Title;
    this.tvLv2Subtitle = tvLv2Subtitle;
    this.tvLv2Desc = tvLv2Desc;
    this.tvLv2Verify = tvLv2Verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-generated layout params and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false so the root's layout_ attributes become LayoutParams of
    // the parent's type; attaching, when asked, happens on the next line and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_account_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order; the first null breaks out of the labeled block
   * with id still holding that view's id, and the code after the block turns that into the error
   * message.
   */
  @NonNull
  public static FragmentAccountVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLv1Status;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when the id is absent.
      TextView ivLv1Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLv1Status == null) {
        break missingId;
      }
      id = R.id.tvLv1Label;
      TextView tvLv1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Label == null) {
        break missingId;
      }
      id = R.id.tvLv1Title;
      TextView tvLv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Title == null) {
        break missingId;
      }
      id = R.id.tvLv1Subtitle;
      TextView tvLv1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Subtitle == null) {
        break missingId;
      }
      id = R.id.tvLv1Reason;
      TextView tvLv1Reason = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Reason == null) {
        break missingId;
      }
      id = R.id.tvLv1Desc;
      TextView tvLv1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Desc == null) {
        break missingId;
      }
      id = R.id.tvLv1Verify;
      TextView tvLv1Verify = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Verify == null) {
        break missingId;
      }
      id = R.id.ivLv2Status;
      TextView ivLv2Status = ViewBindings.findChildViewById(rootView, id);
      if (ivLv2Status == null) {
        break missingId;
      }
      id = R.id.tvLv2Title;
      TextView tvLv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Title == null) {
        break missingId;
      }
      id = R.id.tvLv2Subtitle;
      TextView tvLv2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Subtitle == null) {
        break missingId;
      }
      id = R.id.tvLv2Desc;
      TextView tvLv2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Desc == null) {
        break missingId;
      }
      id = R.id.tvLv2Verify;
      TextView tvLv2Verify = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Verify == null) {
        break missingId;
      }

      return new FragmentAccountVerificationBinding((LinearLayout) rootView, ivLv1Status, tvLv1Label, tvLv1Title, tvLv1Subtitle, tvLv1Reason, tvLv1Desc, tvLv1Verify, ivLv2Status, tvLv2Title, tvLv2Subtitle, tvLv2Desc, tvLv2Verify);
    }
    // Example: with tvLv1Reason absent, id is R.id.tvLv1Reason here, getResourceName yields a name
    // of the form package:id/tvLv1Reason, and the exception reads Missing required view with ID:
    // followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
