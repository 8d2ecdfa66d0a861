/*
 * Holds the views of the orders layout: a FrameLayout root, a content LinearLayout, the account
 * figure text views and hint icon, a TabStripLayout, a ViewPager2 and a ViewStub. inflate builds
 * the layout and passes it to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Views are only
 * found here, not configured.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.R;

/**
 * Binding for orders (the copy-trading orders page: the account's figures, the tab strip over the pager of its
 * pages, and the stub of the maintenance notice).
 */
public final class OrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvEquity;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvProfitAndLoss;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TabStripLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final ViewStub vsMaintenance;

  /**
   * The constructor is private, so instances come only from bind, after it has found every view.
   */
  private OrdersBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvEquity, @NonNull TextView tvCurrency, @NonNull ImageView ivHint, @NonNull TextView tvProfitAndLoss, @NonNull TextView tvBalance, @NonNull TextView tvCredit, @NonNull TextView tvFreeMargin, @NonNull TabStripLayout tabLayout, @NonNull ViewPager2 viewPager2, @NonNull ViewStub vsMaintenance) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvEquity = tvEquity;
    this.tvCurrency = tvCurrency;
    this.ivHint = ivHint;
    this.tvProfitAndLoss = tvProfitAndLoss;
    this.tvBalance = tvBalance;
    this.tvCredit = tvCredit;
    this.tvFreeMargin = tvFreeMargin;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
    this.vsMaintenance = vsMaintenance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false, so the root is added at most once, by
    // addView below. parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.orders, parent, false);
    // attachToParent must only be true with a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so one throw below covers all eleven lookups.
    missingId: {
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvEquity;
      TextView tvEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvEquity == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tvProfitAndLoss;
      TextView tvProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView tvFreeMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so the result is cast to the variable's type. A view with
      // this id but of another class fails with a ClassCastException, not with the missing-id
      // error.
      TabStripLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vsMaintenance;
      ViewStub vsMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (vsMaintenance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new OrdersBinding((FrameLayout) rootView, layoutContent, tvEquity, tvCurrency, ivHint, tvProfitAndLoss, tvBalance, tvCredit, tvFreeMargin, tabLayout, viewPager2, vsMaintenance);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
