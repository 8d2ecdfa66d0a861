/*
 * Holds typed references to the views of a layout with a scrolling form, an agreement checkbox and
 * paired label and description text views, so callers avoid repeated lookups by ID. Either inflate
 * overload builds the view tree and hands its root to bind. bind resolves each required child in a
 * fixed order and wraps the included title layout in its own binding. Only when every lookup
 * succeeds does it call the private constructor; otherwise it throws with the missing view's
 * resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityOpenSameNameAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the passed
   * view to ConstraintLayout to fill it, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clTermsAndConditions;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupPlatform;

  /**
   * Binding for the included title layout rather than a view; the title's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final NestedScrollView svLayout;

  @NonNull
  public final TextView tvAcountType;

  @NonNull
  public final TextView tvAcountTypeDesc;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTitle;

  @NonNull
  public final TextView tvCurrencyDesc;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvOpenSameAcount;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformDesc;

  @NonNull
  public final View viewAcountType;

  @NonNull
  public final View viewPlatform;

  private ActivityOpenSameNameAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clTermsAndConditions,
      @NonNull Group groupPlatform, @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull NestedScrollView svLayout, @NonNull TextView tvAcountType,
      @NonNull TextView tvAcountTypeDesc, @NonNull TextView tvAgreement,
      @NonNull TextView tvAgreementTitle, @NonNull TextView tvCurrencyDesc,
      @NonNull TextView tvCurrencyType, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvOpenSameAcount, @NonNull TextView tvPlatform,
      @NonNull TextView tvPlatformDesc, @NonNull View viewAcountType, @NonNull View viewPlatform) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.clTermsAndConditions = clTermsAndConditions;
    this.groupPlatform = groupPlatform;
    this.layoutCommonTitle = layoutCommonTitle;
    this.svLayout = svLayout;
    this.tvAcountType = tvAcountType;
    this.tvAcountTypeDesc = tvAcountTypeDesc;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvCurrencyDesc = tvCurrencyDesc;
    this.tvCurrencyType = tvCurrencyType;
    this.tvErrorMsg = tvErrorMsg;
    this.tvOpenSameAcount = tvOpenSameAcount;
    this.tvPlatform = tvPlatform;
    this.tvPlatformDesc = tvPlatformDesc;
    this.viewAcountType = viewAcountType;
    this.viewPlatform = viewPlatform;
  }

  /**
   * Returns the same root instance passed to bind, suitable for setContentView or for adding to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSameNameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenSameNameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here: the parent is passed only so the inflater can build
    // matching layout parameters for the root, and the add happens below.
    View root = inflater.inflate(R.layout.activity_open_same_name_account, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree matches this layout; the seventeen children are
   * searched among rootView's descendants in the order listed, and a binding is returned only if
   * all are found.
   */
  @NonNull
  public static ActivityOpenSameNameAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // The id variable always holds the ID last looked up, so after a break it names exactly the
    // view that was missing; for instance, if tvErrorMsg is absent, the views after it are never
    // searched and id is still R.id.tvErrorMsg.
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.clTermsAndConditions;
      ConstraintLayout clTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (clTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.group_platform;
      Group groupPlatform = ViewBindings.findChildViewById(rootView, id);
      if (groupPlatform == null) {
        break missingId;
      }

      id = R.id.layoutCommonTitle;
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding as soon as its root is found, before the
      // remaining children are looked up.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.svLayout;
      NestedScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.tvAcountType;
      TextView tvAcountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountType == null) {
        break missingId;
      }

      id = R.id.tvAcountTypeDesc;
      TextView tvAcountTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcountTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreementTitle;
      TextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrencyDesc;
      TextView tvCurrencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrencyType;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvOpenSameAcount;
      TextView tvOpenSameAcount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSameAcount == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvPlatformDesc;
      TextView tvPlatformDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformDesc == null) {
        break missingId;
      }

      id = R.id.viewAcountType;
      View viewAcountType = ViewBindings.findChildViewById(rootView, id);
      if (viewAcountType == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      View viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityOpenSameNameAccountBinding((ConstraintLayout) rootView, cbAgreement,
          clTermsAndConditions, groupPlatform, binding_layoutCommonTitle, svLayout, tvAcountType,
          tvAcountTypeDesc, tvAgreement, tvAgreementTitle, tvCurrencyDesc, tvCurrencyType,
          tvErrorMsg, tvOpenSameAcount, tvPlatform, tvPlatformDesc, viewAcountType, viewPlatform);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form such as
    // cn.com.valbenia:id/tvErrorMsg, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name rather than by
    // returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
