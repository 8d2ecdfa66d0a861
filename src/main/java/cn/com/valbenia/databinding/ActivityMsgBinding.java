/*
 * Holds typed references to the views of the activity_msg layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up seven required children by ID and wraps the included title view in its own binding. It
 * then either returns one instance holding them all or throws, naming the first ID it could not
 * find. Every field is final and is set once in the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMsgBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomerService;

  /**
   * Stores the binding object built from the child with ID layoutCommonTitle, not the raw child
   * view.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutCommonTitle;

  @NonNull
  public final ConstraintLayout llCustomerService;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvCustomerServiceHint;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomerService,
      @NonNull LayoutCommonTitleBinding layoutCommonTitle,
      @NonNull ConstraintLayout llCustomerService, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCustomerService, @NonNull TextView tvCustomerServiceHint,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCustomerService = ivCustomerService;
    this.layoutCommonTitle = layoutCommonTitle;
    this.llCustomerService = llCustomerService;
    this.tabLayout = tabLayout;
    this.tvCustomerService = tvCustomerService;
    this.tvCustomerServiceHint = tvCustomerServiceHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so parent only supplies layout params and bind
    // receives the layout's own root. Attaching happens in the next step, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @CheckResult
  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed.
    // Checks run in this fixed order, so if tvCustomerService and view_pager are both absent, only
    // tvCustomerService is reported.
    missingId: {
      id = R.id.ivCustomerService;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.layoutCommonTitle;
      // findChildViewById searches rootView's descendants but never rootView itself.
      View layoutCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonTitle == null) {
        break missingId;
      }
      // Any exception from this nested bind ends the method before the remaining four lookups run.
      LayoutCommonTitleBinding binding_layoutCommonTitle = LayoutCommonTitleBinding.bind(layoutCommonTitle);

      id = R.id.ll_CustomerService;
      ConstraintLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvCustomerServiceHint;
      TextView tvCustomerServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All seven locals have passed their null checks here; the cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivityMsgBinding((RelativeLayout) rootView, ivCustomerService,
          binding_layoutCommonTitle, llCustomerService, tabLayout, tvCustomerService,
          tvCustomerServiceHint, viewPager);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "cn.com.valbenia:id/tab_layout".
    // It throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
