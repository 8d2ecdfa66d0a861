/*
 * Binds the activity_coupon_use layout: a ConstraintLayout root holding a LinearLayout, five text
 * views and two included layouts, each wrapped in its own nested binding. inflate builds the view
 * tree and passes its root to bind. bind looks up the children by ID in a fixed order, binds each
 * included layout as soon as it is found, and builds the object once all are present. The first
 * missing ID ends the lookups with a NullPointerException that names it.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityCouponUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTittle;

  /**
   * Named after the include's ID but typed by the included layout, so the item's views are reached
   * through this ItemCouponManagerBinding.
   */
  @NonNull
  public final ItemCouponManagerBinding linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvAccountManagerDesc;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTransferCount;

  @NonNull
  public final TextView tvTransferCountDesc;

  private ActivityCouponUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutCommonTittle,
      @NonNull ItemCouponManagerBinding linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull TextView tvAccountManager, @NonNull TextView tvAccountManagerDesc,
      @NonNull TextView tvSubmit, @NonNull TextView tvTransferCount,
      @NonNull TextView tvTransferCountDesc) {
    this.rootView = rootView;
    this.layoutCommonTittle = layoutCommonTittle;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.tvAccountManager = tvAccountManager;
    this.tvAccountManagerDesc = tvAccountManagerDesc;
    this.tvSubmit = tvSubmit;
    this.tvTransferCount = tvTransferCount;
    this.tvTransferCountDesc = tvTransferCountDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the next lines add
    // it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_coupon_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponUseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutCommonTittle;
      View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTittle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

      id = R.id.linearLayout;
      // Fetched as a plain View, since ItemCouponManagerBinding.bind reads the included layout's
      // root.
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      // The nested binds run in lookup order, so the title is bound first and this one second.
      // Both run before linearLayout1 and the text views are searched.
      ItemCouponManagerBinding binding_linearLayout = ItemCouponManagerBinding.bind(linearLayout);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAccountManager;
      TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tvAccountManagerDesc;
      TextView tvAccountManagerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManagerDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTransferCount;
      TextView tvTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCount == null) {
        break missingId;
      }

      // Example: if only tvTransferCountDesc is absent, every earlier lookup and both nested binds
      // succeed, id ends as R.id.tvTransferCountDesc, and the exception names that ID.
      id = R.id.tvTransferCountDesc;
      TextView tvTransferCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCountDesc == null) {
        break missingId;
      }

      // The cast and constructor run only after all eight lookups pass. The two included layouts
      // are stored as their nested bindings, not as their root views; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityCouponUseBinding((ConstraintLayout) rootView, binding_layoutCommonTittle,
          binding_linearLayout, linearLayout1, tvAccountManager, tvAccountManagerDesc, tvSubmit,
          tvTransferCount, tvTransferCountDesc);
    }
    // id holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
