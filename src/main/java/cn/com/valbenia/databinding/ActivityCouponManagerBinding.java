/*
 * Binds the activity_coupon_manager layout: a ConstraintLayout root holding an EditText, a
 * TabLayout, a CustomGestureViewPager, two container layouts, two text views and an included title
 * layout wrapped in LayoutCommonTitleBinding. Both inflate methods end in bind, which checks each
 * child in a fixed order and builds the binding only when all are present. The first absent ID is
 * turned into its resource name and thrown in a NullPointerException, so a caller never receives a
 * binding with a null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CustomGestureViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityCouponManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCouponExchange;

  /**
   * A nested binding for the included title, so callers reach the title's views through it rather
   * than through a view field.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTittle;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Typed as CustomGestureViewPager, so the layout must declare that class for this ID, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomGestureViewPager mViewPager;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvCouponOutDate;

  private ActivityCouponManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCouponExchange, @NonNull LayoutCommonTitleBinding layoutCommonTittle,
      @NonNull LinearLayout linearLayout6, @NonNull TabLayout mTabLayout,
      @NonNull CustomGestureViewPager mViewPager, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvCouponExchange, @NonNull TextView tvCouponOutDate) {
    this.rootView = rootView;
    this.etCouponExchange = etCouponExchange;
    this.layoutCommonTittle = layoutCommonTittle;
    this.linearLayout6 = linearLayout6;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.relativeLayout2 = relativeLayout2;
    this.tvCouponExchange = tvCouponExchange;
    this.tvCouponOutDate = tvCouponOutDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the branch below adds the root itself, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponManagerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break from any check skips the constructor call and lands on the error path, with id
    // naming the missing view.
    missingId: {
      id = R.id.etCouponExchange;
      EditText etCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (etCouponExchange == null) {
        break missingId;
      }

      id = R.id.layoutCommonTittle;
      View layoutCommonTittle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTittle == null) {
        break missingId;
      }
      // The title layout is bound before linearLayout6 and the later IDs are searched, so an
      // exception from the nested bind stops this method at this point.
      LayoutCommonTitleBinding binding_layoutCommonTittle = LayoutCommonTitleBinding.bind(layoutCommonTittle);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // Example: if the layout omits mViewPager, the four lookups before it pass, id is left as
      // R.id.mViewPager, and the thrown message ends with that ID's resource name.
      CustomGestureViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvCouponExchange;
      TextView tvCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExchange == null) {
        break missingId;
      }

      id = R.id.tvCouponOutDate;
      TextView tvCouponOutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponOutDate == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The two text views share a type, so
      // swapping them would still compile but bind each to the wrong field.
      return new ActivityCouponManagerBinding((ConstraintLayout) rootView, etCouponExchange,
          binding_layoutCommonTittle, linearLayout6, mTabLayout, mViewPager, relativeLayout2,
          tvCouponExchange, tvCouponOutDate);
    }
    // Only a failed lookup reaches this line, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
