/*
 * Binds the activity_upload_address_photo layout, whose root is a ConstraintLayout, exposing a
 * scroll container, an image view, several text views and a nested binding for the included title
 * layout. Both inflate methods end in bind, which looks up each child in declaration order, throws
 * at the first one absent, and otherwise passes all of them to the private constructor.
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

public final class ActivityUploadAddressPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView foldContentLayout;

  /**
   * A nested binding rather than a plain view: bind finds the included layout's root by id and
   * hands it to LayoutCommonTitleBinding.bind, so the title's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding includeTitleLayout;

  @NonNull
  public final TextView tvBankStatement;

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

  private ActivityUploadAddressPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView foldContentLayout,
      @NonNull LayoutCommonTitleBinding includeTitleLayout, @NonNull TextView tvBankStatement,
      @NonNull ImageView tvHint, @NonNull TextView tvLetterIssued,
      @NonNull TextView tvOpenAccountProgressDesc, @NonNull TextView tvTopProgressTittle,
      @NonNull TextView tvUtilityBills) {
    this.rootView = rootView;
    this.foldContentLayout = foldContentLayout;
    this.includeTitleLayout = includeTitleLayout;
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

  @NonNull
  public static ActivityUploadAddressPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadAddressPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the layout's own root comes back; parent only supplies
    // layout params, and the addView below attaches it when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_upload_address_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadAddressPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foldContentLayout;
      NestedScrollView foldContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldContentLayout == null) {
        break missingId;
      }

      id = R.id.includeTitleLayout;
      // Fetched as a plain View because its typed form lives in the nested binding; only its
      // presence is checked here.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      // Anything thrown inside the nested bind propagates out of this call; this method's
      // missingId path covers only this layout's own ids.
      LayoutCommonTitleBinding binding_includeTitleLayout = LayoutCommonTitleBinding.bind(includeTitleLayout);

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

      // The root is cast to ConstraintLayout; a layout whose root is another type would throw
      // ClassCastException here, after all lookups have passed.
      return new ActivityUploadAddressPhotoBinding((ConstraintLayout) rootView, foldContentLayout,
          binding_includeTitleLayout, tvBankStatement, tvHint, tvLetterIssued,
          tvOpenAccountProgressDesc, tvTopProgressTittle, tvUtilityBills);
    }
    // id still holds the id whose lookup failed; if only tvHint is absent, the four lookups before
    // it pass and the message ends in package:id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
