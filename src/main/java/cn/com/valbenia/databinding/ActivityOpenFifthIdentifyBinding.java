/*
 * Holds typed references to the views of the activity_open_fifth_identify layout, following the
 * same steps as ActivityOpenFifthAddressBinding but without the upload5Content view. Inflation
 * goes through the three-argument inflate, which hands the layout root to bind. bind looks up each
 * required id in a fixed order, stops at the first one absent and throws with its resource name;
 * otherwise the private constructor stores every view. getRoot returns the outer ConstraintLayout
 * for display.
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

/**
 * Instances exist only through bind, since the constructor is private, so each field of a returned
 * binding refers to a view found in the tree.
 */
public final class ActivityOpenFifthIdentifyBinding implements ViewBinding {
  /**
   * Outer view of the layout, exposed through getRoot; it is typed as ConstraintLayout because
   * bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView proofIcInformation;

  /**
   * Read from R.id.rcyIdentityProof; this binding only holds the RecyclerView, so its adapter and
   * layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rcyIdentityProof;

  @NonNull
  public final TextView supportDocumentTitle;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  /**
   * Read from R.id.tv_next; underscored ids become camel-case names here, as
   * top_rightbutton_need_help does to topRightbuttonNeedHelp.
   */
  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView upload1Content;

  @NonNull
  public final ConstraintLayout upload1Layout;

  @NonNull
  public final TextView upload1Title;

  @NonNull
  public final TextView upload2Content;

  @NonNull
  public final TextView upload3Content;

  @NonNull
  public final TextView upload4Content;

  @NonNull
  public final ImageView uploadMainImage;

  @NonNull
  public final ConstraintLayout uploadMainLayout;

  /**
   * Takes views already checked by bind and only assigns them; it accepts no other source of
   * views.
   */
  private ActivityOpenFifthIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivDeleteImage,
      @NonNull ImageView ivPlus, @NonNull ConstraintLayout layoutTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView proofIcInformation,
      @NonNull RecyclerView rcyIdentityProof, @NonNull TextView supportDocumentTitle,
      @NonNull ImageView topBackButton, @NonNull ImageView topRightbuttonNeedHelp,
      @NonNull TextView topTitle, @NonNull TextView tvNext, @NonNull TextView tvUpload,
      @NonNull TextView upload1Content, @NonNull ConstraintLayout upload1Layout,
      @NonNull TextView upload1Title, @NonNull TextView upload2Content,
      @NonNull TextView upload3Content, @NonNull TextView upload4Content,
      @NonNull ImageView uploadMainImage, @NonNull ConstraintLayout uploadMainLayout) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.ivDeleteImage = ivDeleteImage;
    this.ivPlus = ivPlus;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.proofIcInformation = proofIcInformation;
    this.rcyIdentityProof = rcyIdentityProof;
    this.supportDocumentTitle = supportDocumentTitle;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
    this.tvNext = tvNext;
    this.tvUpload = tvUpload;
    this.upload1Content = upload1Content;
    this.upload1Layout = upload1Layout;
    this.upload1Title = upload1Title;
    this.upload2Content = upload2Content;
    this.upload3Content = upload3Content;
    this.upload4Content = upload4Content;
    this.uploadMainImage = uploadMainImage;
    this.uploadMainLayout = uploadMainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityOpenFifthIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityOpenFifthIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make the inflater return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_open_fifth_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes bind throw, so this overload and the one-argument one fail in
    // the same way.
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as its root is a ConstraintLayout holding every
   * required id; otherwise it throws.
   */
  @NonNull
  public static ActivityOpenFifthIdentifyBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one breaks out and is reported by id.
    int id;
    // id tracks the lookup in progress, so after a break it still holds the missing id for the
    // message below.
    missingId: {
      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.proofIcInformation;
      ImageView proofIcInformation = ViewBindings.findChildViewById(rootView, id);
      if (proofIcInformation == null) {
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

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.top_rightbutton_need_help;
      ImageView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.upload1Content;
      TextView upload1Content = ViewBindings.findChildViewById(rootView, id);
      if (upload1Content == null) {
        break missingId;
      }

      id = R.id.upload1Layout;
      ConstraintLayout upload1Layout = ViewBindings.findChildViewById(rootView, id);
      if (upload1Layout == null) {
        break missingId;
      }

      id = R.id.upload1Title;
      TextView upload1Title = ViewBindings.findChildViewById(rootView, id);
      if (upload1Title == null) {
        break missingId;
      }

      id = R.id.upload2Content;
      TextView upload2Content = ViewBindings.findChildViewById(rootView, id);
      if (upload2Content == null) {
        break missingId;
      }

      id = R.id.upload3Content;
      TextView upload3Content = ViewBindings.findChildViewById(rootView, id);
      if (upload3Content == null) {
        break missingId;
      }

      id = R.id.upload4Content;
      TextView upload4Content = ViewBindings.findChildViewById(rootView, id);
      if (upload4Content == null) {
        break missingId;
      }

      id = R.id.uploadMainImage;
      ImageView uploadMainImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadMainImage == null) {
        break missingId;
      }

      // Example: with only uploadMainLayout absent, all twenty earlier lookups succeed, id is left
      // at R.id.uploadMainLayout, and the message ends with id/uploadMainLayout.
      id = R.id.uploadMainLayout;
      ConstraintLayout uploadMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadMainLayout == null) {
        break missingId;
      }

      // Reached only after every lookup found a view; the cast to ConstraintLayout happens here,
      // after all the lookups.
      return new ActivityOpenFifthIdentifyBinding((ConstraintLayout) rootView, guidelineCenter,
          ivDeleteImage, ivPlus, layoutTop, nestedScrollView, proofIcInformation, rcyIdentityProof,
          supportDocumentTitle, topBackButton, topRightbuttonNeedHelp, topTitle, tvNext, tvUpload,
          upload1Content, upload1Layout, upload1Title, upload2Content, upload3Content,
          upload4Content, uploadMainImage, uploadMainLayout);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the failure names the
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException raised at bind time rather than a null field found
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
