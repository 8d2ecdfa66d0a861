/*
 * Binds the item_acount_type layout, a ConstraintLayout root with three ImageViews, into final
 * typed fields. The inflate overloads create the view and hand it to bind. bind looks the three
 * children up in a fixed order and builds the binding only if all are present; otherwise it
 * throws, naming the first absent id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemAcountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final ImageView ivAccountTypeChecked;

  @NonNull
  public final ImageView ivAccountTypeSelectedBack;

  private ItemAcountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccountType, @NonNull ImageView ivAccountTypeChecked,
      @NonNull ImageView ivAccountTypeSelectedBack) {
    this.rootView = rootView;
    this.ivAccountType = ivAccountType;
    this.ivAccountTypeChecked = ivAccountTypeChecked;
    this.ivAccountTypeSelectedBack = ivAccountTypeSelectedBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself. Attaching
    // happens afterwards through addView, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_acount_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcountTypeBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so the throw after the labeled block can report
    // exactly which child was missing.
    int id;
    // Each failed lookup breaks out of this block, and only a full pass reaches the return inside
    // it. For example, if iv_account_type is found but iv_account_type_checked is not, id equals
    // R.id.iv_account_type_checked when control reaches the throw.
    missingId: {
      id = R.id.iv_account_type;
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.iv_account_type_checked;
      ImageView ivAccountTypeChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTypeChecked == null) {
        break missingId;
      }

      id = R.id.iv_account_type_selected_back;
      ImageView ivAccountTypeSelectedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTypeSelectedBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemAcountTypeBinding((ConstraintLayout) rootView, ivAccountType,
          ivAccountTypeChecked, ivAccountTypeSelectedBack);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
