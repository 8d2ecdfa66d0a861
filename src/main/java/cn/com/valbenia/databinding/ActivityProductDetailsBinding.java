/*
 * Binds the activity_product_details layout, rooted at a LinearLayout, into typed references.
 * inflate creates the layout detached, attaches it when asked, and passes its root to bind. bind
 * resolves each required id in order, throwing with the first missing id's resource name, then
 * passes all references to the private constructor. The layout_title view is an included layout
 * wrapped in its own IncludeProductDetailsTitleBinding. llRoot is not a lookup but the root
 * itself, so it and getRoot() return the same LinearLayout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id layout_title, not a View.
   */
  @NonNull
  public final IncludeProductDetailsTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llBid;

  /**
   * Not looked up by id; bind casts the root into it, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlBuysell;

  @NonNull
  public final ConstraintLayout rlProdMarket;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller and passes only references its lookups have found.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeProductDetailsTitleBinding layoutTitle, @NonNull LinearLayout llAsk,
      @NonNull LinearLayout llBid, @NonNull LinearLayout llRoot, @NonNull RelativeLayout rlBuysell,
      @NonNull ConstraintLayout rlProdMarket, @NonNull TabLayout tablayout,
      @NonNull TextView tvAsk, @NonNull TextView tvBid, @NonNull TextView tvSpread,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llAsk = llAsk;
    this.llBid = llBid;
    this.llRoot = llRoot;
    this.rlBuysell = rlBuysell;
    this.rlProdMarket = rlProdMarket;
    this.tablayout = tablayout;
    this.tvAsk = tvAsk;
    this.tvBid = tvBid;
    this.tvSpread = tvSpread;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here when attachToParent is true, and if bind
      // then fails, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Fetched as a plain View since it is the root of an included layout; only its presence is
      // checked here.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Views inside the include are verified by IncludeProductDetailsTitleBinding.bind. An
      // exception from it propagates before ll_ask and the later ids are looked up.
      IncludeProductDetailsTitleBinding binding_layoutTitle = IncludeProductDetailsTitleBinding.bind(layoutTitle);

      id = R.id.ll_ask;
      LinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.ll_bid;
      LinearLayout llBid = ViewBindings.findChildViewById(rootView, id);
      if (llBid == null) {
        break missingId;
      }

      // The root is cast after three lookups. A root that contains layout_title, ll_ask and ll_bid
      // but is not a LinearLayout throws ClassCastException here, while one missing any of those
      // reports the missing id first.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rl_buysell;
      RelativeLayout rlBuysell = ViewBindings.findChildViewById(rootView, id);
      if (rlBuysell == null) {
        break missingId;
      }

      id = R.id.rl_prod_market;
      ConstraintLayout rlProdMarket = ViewBindings.findChildViewById(rootView, id);
      if (rlProdMarket == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as llRoot.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, binding_layoutTitle, llAsk,
          llBid, llRoot, rlBuysell, rlProdMarket, tablayout, tvAsk, tvBid, tvSpread, viewpager);
    }
    // id holds the failed lookup, such as R.id.tv_spread when that view is absent, and becomes its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException that reaches the caller of bind or
    // inflate uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
