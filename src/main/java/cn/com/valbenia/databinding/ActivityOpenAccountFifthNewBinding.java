/*
 * Holds typed references to the activity_open_account_fifth_new layout: its root ConstraintLayout,
 * eight child views, and two nested bindings for included title layouts. The inflate overloads
 * create the layout and pass the result to bind, which can also take a view inflated elsewhere.
 * bind resolves each id in the same order as the fields and binds each include as soon as its root
 * view is found. It either returns a fully populated instance or throws NullPointerException
 * naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityOpenAccountFifthNewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires a NestedScrollView under this id; a view of another type there throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final NestedScrollView foldContentLayout;

  /**
   * A binding over the included transparent title layout rather than a view, created by
   * LayoutCommonTitleTransparentBinding.bind on the include's root.
   */
  @NonNull
  public final LayoutCommonTitleTransparentBinding includeTitleLayout;

  /**
   * A second nested binding, this one for the black account title include, built by
   * LayoutOpenAcountCommonTitleBlackBinding.bind.
   */
  @NonNull
  public final LayoutOpenAcountCommonTitleBlackBinding layoutCommonAccountTitle;

  @NonNull
  public final LinearLayout llStep;

  @NonNull
  public final TextView tvBankStatement;

  /**
   * Declared as ImageView despite the tv prefix, matching the type bind expects for this id.
   */
  @NonNull
  public final ImageView tvHint;

  @NonNull
  public final TextView tvLetterIssued;

  @NonNull
  public final TextView tvOpenAccountProgressDesc;

  @NonNull
  public final TextView tvTopProgressTittle;

  @NonNull
  public final TextView tvUtilityBills;

  /**
   * Private, so the only way in is bind, which passes non-null views and bindings only.
   */
  private ActivityOpenAccountFifthNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout,
      @NonNull LayoutCommonTitleTransparentBinding includeTitleLayout,
      @NonNull LayoutOpenAcountCommonTitleBlackBinding layoutCommonAccountTitle,
      @NonNull LinearLayout llStep, @NonNull TextView tvBankStatement, @NonNull ImageView tvHint,
      @NonNull TextView tvLetterIssued, @NonNull TextView tvOpenAccountProgressDesc,
      @NonNull TextView tvTopProgressTittle, @NonNull TextView tvUtilityBills) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.includeTitleLayout = includeTitleLayout;
    this.layoutCommonAccountTitle = layoutCommonAccountTitle;
    this.llStep = llStep;
    this.tvBankStatement = tvBankStatement;
    this.tvHint = tvHint;
    this.tvLetterIssued = tvLetterIssued;
    this.tvOpenAccountProgressDesc = tvOpenAccountProgressDesc;
    this.tvTopProgressTittle = tvTopProgressTittle;
    this.tvUtilityBills = tvUtilityBills;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, giving a detached root with no parent-derived
   * layout params.
   */
  @NonNull
  public static ActivityOpenAccountFifthNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountFifthNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so bind always receives the layout's own root. The
    // parent is passed only so the root's layout params are created for it.
    View root = inflater.inflate(R.layout.activity_open_account_fifth_new, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAccountFifthNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // A break anywhere in this block skips the return and reaches the throw below, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // Bound immediately after the lookup, so if the included layout lacks one of its own views,
      // the nested bind throws before the remaining ids here are checked.
      LayoutCommonTitleTransparentBinding binding_includeTitleLayout = LayoutCommonTitleTransparentBinding.bind(includeTitleLayout);

      id = R.id.layoutCommonAccountTitle;
      View layoutCommonAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonAccountTitle == null) {
        break missingId;
      }
      // Like the first include, a failure inside this nested bind surfaces before llStep and the
      // views after it are looked up.
      LayoutOpenAcountCommonTitleBlackBinding binding_layoutCommonAccountTitle = LayoutOpenAcountCommonTitleBlackBinding.bind(layoutCommonAccountTitle);

      id = R.id.llStep;
      LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.tvBankStatement;
      TextView tvBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvBankStatement == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ImageView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLetterIssued;
      TextView tvLetterIssued = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterIssued == null) {
        break missingId;
      }

      id = R.id.tvOpenAccountProgressDesc;
      TextView tvOpenAccountProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAccountProgressDesc == null) {
        break missingId;
      }

      id = R.id.tvTopProgressTittle;
      TextView tvTopProgressTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopProgressTittle == null) {
        break missingId;
      }

      id = R.id.tvUtilityBills;
      TextView tvUtilityBills = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBills == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the root type that inflate produces for this layout.
      return new ActivityOpenAccountFifthNewBinding((ConstraintLayout) rootView, foldContentLayout,
          binding_includeTitleLayout, binding_layoutCommonAccountTitle, llStep, tvBankStatement,
          tvHint, tvLetterIssued, tvOpenAccountProgressDesc, tvTopProgressTittle, tvUtilityBills);
    }
    // Converts the failing numeric id to its package:id/entry resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
