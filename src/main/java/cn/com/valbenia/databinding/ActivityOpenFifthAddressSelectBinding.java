/*
 * Binds the activity_open_fifth_address_select layout to typed view fields, using the same
 * inflate-then-bind path as the other bindings in this package. Inflation produces the root, bind
 * checks the required ids in field order, and the private constructor stores the found views. A
 * missing id stops the checks at once and is reported by resource name; otherwise getRoot returns
 * the outer ConstraintLayout.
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
 * Unlike the two other bindings, it has no RecyclerView or Guideline field; its only scrolling
 * container is foldContentLayout.
 */
public final class ActivityOpenFifthAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from R.id.foldContentLayout and typed as NestedScrollView, so the layout must use that
   * type for this id or assignment from the lookup fails.
   */
  @NonNull
  public final NestedScrollView foldContentLayout;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView proofDesc;

  @NonNull
  public final ImageView proofIcInformation;

  @NonNull
  public final TextView proofTitle;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final ImageView topRightbuttonNeedHelp;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView uploadAddressBankStatement;

  @NonNull
  public final TextView uploadAddressLetterIssued;

  @NonNull
  public final TextView uploadAddressUtilityBill;

  /**
   * Stores references only; all presence checks have already passed in bind.
   */
  private ActivityOpenFifthAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout, @NonNull ConstraintLayout layoutTop,
      @NonNull TextView proofDesc, @NonNull ImageView proofIcInformation,
      @NonNull TextView proofTitle, @NonNull ImageView topBackButton,
      @NonNull ImageView topRightbuttonNeedHelp, @NonNull TextView topTitle,
      @NonNull TextView uploadAddressBankStatement, @NonNull TextView uploadAddressLetterIssued,
      @NonNull TextView uploadAddressUtilityBill) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.layoutTop = layoutTop;
    this.proofDesc = proofDesc;
    this.proofIcInformation = proofIcInformation;
    this.proofTitle = proofTitle;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.topTitle = topTitle;
    this.uploadAddressBankStatement = uploadAddressBankStatement;
    this.uploadAddressLetterIssued = uploadAddressLetterIssued;
    this.uploadAddressUtilityBill = uploadAddressUtilityBill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root carries no container layout params.
   */
  @NonNull
  public static ActivityOpenFifthAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, since addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityOpenFifthAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_open_fifth_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenFifthAddressSelectBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one breaks out and is reported by id.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the missing view; if
    // several are missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.proofDesc;
      TextView proofDesc = ViewBindings.findChildViewById(rootView, id);
      if (proofDesc == null) {
        break missingId;
      }

      id = R.id.proofIcInformation;
      ImageView proofIcInformation = ViewBindings.findChildViewById(rootView, id);
      if (proofIcInformation == null) {
        break missingId;
      }

      id = R.id.proofTitle;
      TextView proofTitle = ViewBindings.findChildViewById(rootView, id);
      if (proofTitle == null) {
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

      // Example: with uploadAddressBankStatement absent, the eight lookups above succeed, id stays
      // at this resource, and the two remaining lookups never run.
      id = R.id.uploadAddressBankStatement;
      TextView uploadAddressBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (uploadAddressBankStatement == null) {
        break missingId;
      }

      id = R.id.uploadAddressLetterIssued;
      TextView uploadAddressLetterIssued = ViewBindings.findChildViewById(rootView, id);
      if (uploadAddressLetterIssued == null) {
        break missingId;
      }

      id = R.id.uploadAddressUtilityBill;
      TextView uploadAddressUtilityBill = ViewBindings.findChildViewById(rootView, id);
      if (uploadAddressUtilityBill == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root of this layout to be a
      // ConstraintLayout.
      return new ActivityOpenFifthAddressSelectBinding((ConstraintLayout) rootView,
          foldContentLayout, layoutTop, proofDesc, proofIcInformation, proofTitle, topBackButton,
          topRightbuttonNeedHelp, topTitle, uploadAddressBankStatement, uploadAddressLetterIssued,
          uploadAddressUtilityBill);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
