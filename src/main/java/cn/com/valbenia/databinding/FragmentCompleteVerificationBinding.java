/*
 * Holds the sixteen child views of the fragment_complete_verification layout under its
 * ConstraintLayout root: one inner ConstraintLayout, five image views, a NestedScrollView and nine
 * text views. Either inflate overload ends in bind, which looks each up by id in a fixed order and
 * throws a NullPointerException naming the first id missing. Only when all sixteen are found is
 * the binding built, and its final fields then keep those views.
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

public final class FragmentCompleteVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView even though both have this type.
   */
  @NonNull
  public final ConstraintLayout clMiddleContent;

  @NonNull
  public final ImageView ivDeposit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlatformFiveFour;

  @NonNull
  public final ImageView ivTrade;

  @NonNull
  public final ImageView ivWithdraw;

  /**
   * A view with this id of any other type throws ClassCastException when its lookup result is
   * assigned in bind.
   */
  @NonNull
  public final NestedScrollView svScrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvContinueIdVerification;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositFirst;

  @NonNull
  public final TextView tvPlatformFiveFour;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvTrade;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so instances come only from bind, and every field it sets is one of the views bind
   * found.
   */
  private FragmentCompleteVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddleContent, @NonNull ImageView ivDeposit,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPlatformFiveFour, @NonNull ImageView ivTrade,
      @NonNull ImageView ivWithdraw, @NonNull NestedScrollView svScrollView,
      @NonNull TextView tvContent, @NonNull TextView tvContentTitle,
      @NonNull TextView tvContinueIdVerification, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositFirst, @NonNull TextView tvPlatformFiveFour,
      @NonNull TextView tvStep1, @NonNull TextView tvTrade, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.clMiddleContent = clMiddleContent;
    this.ivDeposit = ivDeposit;
    this.ivIcon = ivIcon;
    this.ivPlatformFiveFour = ivPlatformFiveFour;
    this.ivTrade = ivTrade;
    this.ivWithdraw = ivWithdraw;
    this.svScrollView = svScrollView;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvContinueIdVerification = tvContinueIdVerification;
    this.tvDeposit = tvDeposit;
    this.tvDepositFirst = tvDepositFirst;
    this.tvPlatformFiveFour = tvPlatformFiveFour;
    this.tvStep1 = tvStep1;
    this.tvTrade = tvTrade;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Returns the ConstraintLayout given at construction, the same view bind was called with.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters yet returns the layout
    // root itself for bind.
    View root = inflater.inflate(R.layout.fragment_complete_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either fills its local or breaks to the error path after the block, carrying
    // its id with it.
    missingId: {
      id = R.id.clMiddleContent;
      ConstraintLayout clMiddleContent = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleContent == null) {
        break missingId;
      }

      id = R.id.ivDeposit;
      ImageView ivDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeposit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPlatformFiveFour;
      ImageView ivPlatformFiveFour = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformFiveFour == null) {
        break missingId;
      }

      id = R.id.ivTrade;
      ImageView ivTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivTrade == null) {
        break missingId;
      }

      // Ids here mix styles, iv_withdraw and tv_withdraw with underscores and the rest in camel
      // case, while the fields are all camel case; each lookup must use the id exactly as written.
      id = R.id.iv_withdraw;
      ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.svScrollView;
      NestedScrollView svScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svScrollView == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: with both tvContent and tvStep1 missing,
      // tvContent is checked first, so the message names it.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvContinueIdVerification;
      TextView tvContinueIdVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueIdVerification == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDepositFirst;
      TextView tvDepositFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositFirst == null) {
        break missingId;
      }

      id = R.id.tvPlatformFiveFour;
      TextView tvPlatformFiveFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformFiveFour == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; since nine of them are TextViews,
      // swapping two would still compile but bind the wrong views.
      return new FragmentCompleteVerificationBinding((ConstraintLayout) rootView, clMiddleContent,
          ivDeposit, ivIcon, ivPlatformFiveFour, ivTrade, ivWithdraw, svScrollView, tvContent,
          tvContentTitle, tvContinueIdVerification, tvDeposit, tvDepositFirst, tvPlatformFiveFour,
          tvStep1, tvTrade, tvWithdraw);
    }
    // Reached only by a break; getResourceName gives the package:id/name form, e.g. one ending in
    // id/tv_withdraw when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
