/*
 * Holds references to the views of R.layout.fragment_st_signal_follow_protfolio. Instances are
 * built either by inflate, which ends in bind, or by calling bind on an existing root. The root
 * must be a ConstraintLayout and is exposed twice, as the result of getRoot and as flParent. bind
 * checks ids in a fixed order and throws on the first one absent, so a returned instance has every
 * looked-up view present.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStSignalFollowProtfolioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flParent;

  /**
   * Sub-binding over the view with id layoutntg, built in bind by LayoutNoDataBinding.bind once
   * that view is found.
   */
  @NonNull
  public final LayoutNoDataBinding layoutntg;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Found by id among the root's descendants; here the refresh layout is a child, not the root.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvTotalTrade;

  private FragmentStSignalFollowProtfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flParent, @NonNull LayoutNoDataBinding layoutntg,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView tvTotalTrade) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.layoutntg = layoutntg;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvTotalTrade = tvTotalTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStSignalFollowProtfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStSignalFollowProtfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the layout root rather than parent. Attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_st_signal_follow_protfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStSignalFollowProtfolioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, because flParent is the root itself and findChildViewById searches
      // only below it. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      id = R.id.layoutntg;
      View layoutntg = ViewBindings.findChildViewById(rootView, id);
      if (layoutntg == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_layoutntg = LayoutNoDataBinding.bind(layoutntg);

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      // The id is tv_total_trade while the field is tvTotalTrade; renaming the id in the layout
      // requires the same change here.
      id = R.id.tv_total_trade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      return new FragmentStSignalFollowProtfolioBinding((ConstraintLayout) rootView, flParent,
          binding_layoutntg, mRecyclerView, mRefreshLayout, tvTotalTrade);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
