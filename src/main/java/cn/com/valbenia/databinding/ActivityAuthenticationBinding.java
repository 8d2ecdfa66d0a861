/*
 * Gives callers typed references to the views of the authentication screen, so they need no
 * findViewById calls and no casts. Either inflate overload reads the layout and hands its root to
 * bind. bind looks up each id under that root in field order and wraps the included title view in
 * its own binding. Only when every id is found does it call the private constructor, so a layout
 * missing any id never yields a partial binding. Every field is final and set once, so a binding
 * stays tied to the one view tree it was built from.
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

/**
 * Binding for activity_authentication: the title bar and, for each of the three verification
 * levels, its card (background, outline, icon), status badge, title, requirements, prompt and
 * action button.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it. It is the only field not found
   * through an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included title layout, not a raw view. It is built from the view
   * found under R.id.loginTitleView, and the title's own children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding loginTitleView;

  /**
   * Level 1 has the largest group of the three. Besides background, outline and icon, it has
   * viewLv1 and a second info line, tvLv1Info2.
   */
  @NonNull
  public final ImageView ivLv1Bg;

  @NonNull
  public final View outLineLv1;

  @NonNull
  public final ImageView ivLv1;

  @NonNull
  public final View viewLv1;

  @NonNull
  public final TextView tvLv1VerifiedStatus;

  @NonNull
  public final TextView tvLv1Title;

  @NonNull
  public final TextView tvLv1Info1;

  @NonNull
  public final TextView tvLv1Info2;

  @NonNull
  public final TextView tvLv1Prompt;

  @NonNull
  public final TextView tvLv1Next;

  /**
   * Level 2 mirrors level 1 but has no second info line. It keeps viewLv2.
   */
  @NonNull
  public final ImageView ivLv2Bg;

  @NonNull
  public final View outLineLv2;

  @NonNull
  public final ImageView ivLv2;

  @NonNull
  public final View viewLv2;

  @NonNull
  public final TextView tvLv2VerifiedStatus;

  @NonNull
  public final TextView tvLv2Title;

  @NonNull
  public final TextView tvLv2Info1;

  @NonNull
  public final TextView tvLv2Prompt;

  @NonNull
  public final TextView tvLv2Next;

  /**
   * Level 3 has neither a viewLv3 nor a second info line, so code that walks the levels cannot
   * treat all three groups alike.
   */
  @NonNull
  public final ImageView ivLv3Bg;

  @NonNull
  public final View outLineLv3;

  @NonNull
  public final ImageView ivLv3;

  @NonNull
  public final TextView tvLv3VerifiedStatus;

  @NonNull
  public final TextView tvLv3Title;

  @NonNull
  public final TextView tvLv3Info1;

  @NonNull
  public final TextView tvLv3Prompt;

  @NonNull
  public final TextView tvLv3Next;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each argument. The parameter order must match the argument list in bind's return statement:
   * many parameters share a type, so a swap would still compile.
   */
  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding loginTitleView,
      @NonNull ImageView ivLv1Bg,
      @NonNull View outLineLv1,
      @NonNull ImageView ivLv1,
      @NonNull View viewLv1,
      @NonNull TextView tvLv1VerifiedStatus,
      @NonNull TextView tvLv1Title,
      @NonNull TextView tvLv1Info1,
      @NonNull TextView tvLv1Info2,
      @NonNull TextView tvLv1Prompt,
      @NonNull TextView tvLv1Next,
      @NonNull ImageView ivLv2Bg,
      @NonNull View outLineLv2,
      @NonNull ImageView ivLv2,
      @NonNull View viewLv2,
      @NonNull TextView tvLv2VerifiedStatus,
      @NonNull TextView tvLv2Title,
      @NonNull TextView tvLv2Info1,
      @NonNull TextView tvLv2Prompt,
      @NonNull TextView tvLv2Next,
      @NonNull ImageView ivLv3Bg,
      @NonNull View outLineLv3,
      @NonNull ImageView ivLv3,
      @NonNull TextView tvLv3VerifiedStatus,
      @NonNull TextView tvLv3Title,
      @NonNull TextView tvLv3Info1,
      @NonNull TextView tvLv3Prompt,
      @NonNull TextView tvLv3Next) {
    this.rootView = rootView;
    this.loginTitleView = loginTitleView;
    this.ivLv1Bg = ivLv1Bg;
    this.outLineLv1 = outLineLv1;
    this.ivLv1 = ivLv1;
    this.viewLv1 = viewLv1;
    this.tvLv1VerifiedStatus = tvLv1VerifiedStatus;
    this.tvLv1Title = tvLv1Title;
    this.tvLv1Info1 = tvLv1Info1;
    this.tvLv1Info2 = tvLv1Info2;
    this.tvLv1Prompt = tvLv1Prompt;
    this.tvLv1Next = tvLv1Next;
    this.ivLv2Bg = ivLv2Bg;
    this.outLineLv2 = outLineLv2;
    this.ivLv2 = ivLv2;
    this.viewLv2 = viewLv2;
    this.tvLv2VerifiedStatus = tvLv2VerifiedStatus;
    this.tvLv2Title = tvLv2Title;
    this.tvLv2Info1 = tvLv2Info1;
    this.tvLv2Prompt = tvLv2Prompt;
    this.tvLv2Next = tvLv2Next;
    this.ivLv3Bg = ivLv3Bg;
    this.outLineLv3 = outLineLv3;
    this.ivLv3 = ivLv3;
    this.tvLv3VerifiedStatus = tvLv3VerifiedStatus;
    this.tvLv3Title = tvLv3Title;
    this.tvLv3Info1 = tvLv3Info1;
    this.tvLv3Prompt = tvLv3Prompt;
    this.tvLv3Next = tvLv3Next;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, which the interface allows through a
   * covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root element's layout_ attributes. Use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching LayoutParams, but the inflater is never asked
    // to attach; the attach happens by hand just below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A labeled block replaces one throw per view. Each failed lookup breaks out with id still
    // holding the id it just tried, and the single throw after the block turns that id into a
    // name. The only normal exit is the return inside the block.
    missingId: {
      id = R.id.loginTitleView;
      View loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_loginTitleView = LayoutCommonTitleBinding.bind(loginTitleView);

      id = R.id.ivLv1Bg;
      // findChildViewById returns null when nothing under rootView has the id. Its result is
      // assigned to an ImageView local, so a view of another class under this id fails with
      // ClassCastException instead of the missing-view message.
      ImageView ivLv1Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLv1Bg == null) {
        break missingId;
      }

      id = R.id.outLineLv1;
      View outLineLv1 = ViewBindings.findChildViewById(rootView, id);
      if (outLineLv1 == null) {
        break missingId;
      }

      id = R.id.ivLv1;
      ImageView ivLv1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLv1 == null) {
        break missingId;
      }

      id = R.id.viewLv1;
      View viewLv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLv1 == null) {
        break missingId;
      }

      id = R.id.tvLv1VerifiedStatus;
      TextView tvLv1VerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1VerifiedStatus == null) {
        break missingId;
      }

      id = R.id.tvLv1Title;
      TextView tvLv1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Title == null) {
        break missingId;
      }

      id = R.id.tvLv1Info1;
      TextView tvLv1Info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Info1 == null) {
        break missingId;
      }

      id = R.id.tvLv1Info2;
      TextView tvLv1Info2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Info2 == null) {
        break missingId;
      }

      id = R.id.tvLv1Prompt;
      TextView tvLv1Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Prompt == null) {
        break missingId;
      }

      id = R.id.tvLv1Next;
      TextView tvLv1Next = ViewBindings.findChildViewById(rootView, id);
      if (tvLv1Next == null) {
        break missingId;
      }

      // The level 2 lookups start here. The order of lookups decides which id is reported when
      // several are absent: with both ivLv2Bg and tvLv3Title gone, the message names ivLv2Bg.
      id = R.id.ivLv2Bg;
      ImageView ivLv2Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLv2Bg == null) {
        break missingId;
      }

      id = R.id.outLineLv2;
      View outLineLv2 = ViewBindings.findChildViewById(rootView, id);
      if (outLineLv2 == null) {
        break missingId;
      }

      id = R.id.ivLv2;
      ImageView ivLv2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLv2 == null) {
        break missingId;
      }

      id = R.id.viewLv2;
      View viewLv2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLv2 == null) {
        break missingId;
      }

      id = R.id.tvLv2VerifiedStatus;
      TextView tvLv2VerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2VerifiedStatus == null) {
        break missingId;
      }

      id = R.id.tvLv2Title;
      TextView tvLv2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Title == null) {
        break missingId;
      }

      id = R.id.tvLv2Info1;
      TextView tvLv2Info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Info1 == null) {
        break missingId;
      }

      id = R.id.tvLv2Prompt;
      TextView tvLv2Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Prompt == null) {
        break missingId;
      }

      id = R.id.tvLv2Next;
      TextView tvLv2Next = ViewBindings.findChildViewById(rootView, id);
      if (tvLv2Next == null) {
        break missingId;
      }

      id = R.id.ivLv3Bg;
      ImageView ivLv3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivLv3Bg == null) {
        break missingId;
      }

      id = R.id.outLineLv3;
      View outLineLv3 = ViewBindings.findChildViewById(rootView, id);
      if (outLineLv3 == null) {
        break missingId;
      }

      id = R.id.ivLv3;
      ImageView ivLv3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLv3 == null) {
        break missingId;
      }

      id = R.id.tvLv3VerifiedStatus;
      TextView tvLv3VerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3VerifiedStatus == null) {
        break missingId;
      }

      id = R.id.tvLv3Title;
      TextView tvLv3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Title == null) {
        break missingId;
      }

      id = R.id.tvLv3Info1;
      TextView tvLv3Info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Info1 == null) {
        break missingId;
      }

      id = R.id.tvLv3Prompt;
      TextView tvLv3Prompt = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Prompt == null) {
        break missingId;
      }

      id = R.id.tvLv3Next;
      TextView tvLv3Next = ViewBindings.findChildViewById(rootView, id);
      if (tvLv3Next == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even after every id was found.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, binding_loginTitleView, ivLv1Bg, outLineLv1, ivLv1, viewLv1, tvLv1VerifiedStatus, tvLv1Title, tvLv1Info1, tvLv1Info2, tvLv1Prompt, tvLv1Next, ivLv2Bg, outLineLv2, ivLv2, viewLv2, tvLv2VerifiedStatus, tvLv2Title, tvLv2Info1, tvLv2Prompt, tvLv2Next, ivLv3Bg, outLineLv3, ivLv3, tvLv3VerifiedStatus, tvLv3Title, tvLv3Info1, tvLv3Prompt, tvLv3Next);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvLv1Title yields a
    // name ending in id/tvLv1Title. It throws Resources.NotFoundException for an id the resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer, which points straight at
    // the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
