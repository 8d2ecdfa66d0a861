/*
 * Binds the view tree inflated from R.layout.fragment_st_discover to one object whose public final
 * fields point at each required child view, so callers reach views without repeated lookups.
 * Callers either use an inflate overload, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up every id in a fixed order and wraps four included
 * sub-layouts in ItemDiscoverQuickButtonBinding. Only then does it call the private constructor,
 * so an instance exists only when every looked-up view was found. The root must be a
 * SmartRefreshLayout; getRoot returns it, and it is also exposed as mRefreshLayout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.NestedScrollableHost;
import cn.shequren.banner_library.Ui.FlexibleBanner;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class FragmentStDiscoverBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; it is the same object as
   * mRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Group group;

  /**
   * Sub-binding over the view with id highestInvested; highestReturns, mostCopied and mostTraded
   * are built the same way from their own ids.
   */
  @NonNull
  public final ItemDiscoverQuickButtonBinding highestInvested;

  @NonNull
  public final ItemDiscoverQuickButtonBinding highestReturns;

  @NonNull
  public final NestedScrollableHost host;

  @NonNull
  public final RecyclerView indicator;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final ItemDiscoverQuickButtonBinding mostCopied;

  @NonNull
  public final ItemDiscoverQuickButtonBinding mostTraded;

  @NonNull
  public final RecyclerView rvCopyUser;

  @NonNull
  public final TabVpFlowLayout tabFlow;

  @NonNull
  public final FlexibleBanner topBanner;

  @NonNull
  public final TextView tvCopyTrade;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvPopularTitle;

  @NonNull
  public final TextView tvSameReturn;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentStDiscoverBinding(@NonNull SmartRefreshLayout rootView, @NonNull Group group,
      @NonNull ItemDiscoverQuickButtonBinding highestInvested,
      @NonNull ItemDiscoverQuickButtonBinding highestReturns,
      @NonNull NestedScrollableHost host, @NonNull RecyclerView indicator,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ViewPager2 mViewPager,
      @NonNull ItemDiscoverQuickButtonBinding mostCopied,
      @NonNull ItemDiscoverQuickButtonBinding mostTraded, @NonNull RecyclerView rvCopyUser,
      @NonNull TabVpFlowLayout tabFlow, @NonNull FlexibleBanner topBanner,
      @NonNull TextView tvCopyTrade, @NonNull TextView tvLearnMore, @NonNull TextView tvPopularTitle,
      @NonNull TextView tvSameReturn, @NonNull View view) {
    this.rootView = rootView;
    this.group = group;
    this.highestInvested = highestInvested;
    this.highestReturns = highestReturns;
    this.host = host;
    this.indicator = indicator;
    this.mRefreshLayout = mRefreshLayout;
    this.mViewPager = mViewPager;
    this.mostCopied = mostCopied;
    this.mostTraded = mostTraded;
    this.rvCopyUser = rvCopyUser;
    this.tabFlow = tabFlow;
    this.topBanner = topBanner;
    this.tvCopyTrade = tvCopyTrade;
    this.tvLearnMore = tvLearnMore;
    this.tvPopularTitle = tvPopularTitle;
    this.tvSameReturn = tvSameReturn;
    this.view = view;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it, while attaching is
   * done by hand afterwards. When attachToParent is true, parent must be non-null, because addView
   * is then called on it.
   */
  @NonNull
  public static FragmentStDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_st_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStDiscoverBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the id that was
    // not found, for the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw below; a successful run leaves
    // through the return at its end instead.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.highestInvested;
      View highestInvested = ViewBindings.findChildViewById(rootView, id);
      if (highestInvested == null) {
        break missingId;
      }
      // Reached only once the view exists, so the included layout's bind is never handed null.
      ItemDiscoverQuickButtonBinding binding_highestInvested = ItemDiscoverQuickButtonBinding.bind(highestInvested);

      id = R.id.highestReturns;
      View highestReturns = ViewBindings.findChildViewById(rootView, id);
      if (highestReturns == null) {
        break missingId;
      }
      ItemDiscoverQuickButtonBinding binding_highestReturns = ItemDiscoverQuickButtonBinding.bind(highestReturns);

      id = R.id.host;
      NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.indicator;
      RecyclerView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast, not searched for, because this field is the root itself and
      // findChildViewById searches only below it. A root that is not a SmartRefreshLayout fails
      // here with ClassCastException before any later id is checked.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.mostCopied;
      View mostCopied = ViewBindings.findChildViewById(rootView, id);
      if (mostCopied == null) {
        break missingId;
      }
      ItemDiscoverQuickButtonBinding binding_mostCopied = ItemDiscoverQuickButtonBinding.bind(mostCopied);

      id = R.id.mostTraded;
      View mostTraded = ViewBindings.findChildViewById(rootView, id);
      if (mostTraded == null) {
        break missingId;
      }
      ItemDiscoverQuickButtonBinding binding_mostTraded = ItemDiscoverQuickButtonBinding.bind(mostTraded);

      id = R.id.rvCopyUser;
      RecyclerView rvCopyUser = ViewBindings.findChildViewById(rootView, id);
      if (rvCopyUser == null) {
        break missingId;
      }

      id = R.id.tabFlow;
      TabVpFlowLayout tabFlow = ViewBindings.findChildViewById(rootView, id);
      if (tabFlow == null) {
        break missingId;
      }

      id = R.id.topBanner;
      FlexibleBanner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tvCopyTrade;
      TextView tvCopyTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTrade == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvPopularTitle;
      TextView tvPopularTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularTitle == null) {
        break missingId;
      }

      id = R.id.tvSameReturn;
      TextView tvSameReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvSameReturn == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; together with mRefreshLayout, the
      // binding holds two references to one view.
      return new FragmentStDiscoverBinding((SmartRefreshLayout) rootView, group,
          binding_highestInvested, binding_highestReturns, host, indicator,
          mRefreshLayout, mViewPager, binding_mostCopied, binding_mostTraded, rvCopyUser, tabFlow,
          topBanner, tvCopyTrade, tvLearnMore, tvPopularTitle, tvSameReturn, view);
    }
    // getResourceName turns the integer id into its package-qualified resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
