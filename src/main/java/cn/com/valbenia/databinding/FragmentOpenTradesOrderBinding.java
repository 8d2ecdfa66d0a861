/*
 * Binds the fragment_open_trades_order layout, whose ConstraintLayout root is exposed twice: as
 * getRoot and as the flParent field. The tree also holds an included no-data layout wrapped in
 * LayoutNoDataBinding, a MyRecyclerView, a SmartRefreshLayout and a total-trade TextView. bind
 * takes flParent straight from the root, then resolves the other four by id. If one of them is
 * missing, bind throws a NullPointerException naming its resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOpenTradesOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changes made through flParent apply to the view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout flParent;

  /**
   * A nested binding for the included no-data layout; its root view is reached through getRoot.
   */
  @NonNull
  public final LayoutNoDataBinding layoutntg;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvTotalTrade;

  private FragmentOpenTradesOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flParent, @NonNull LayoutNoDataBinding layoutntg,
      @NonNull MyRecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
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
  public static FragmentOpenTradesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenTradesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_trades_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Here the cast happens first, so a wrong
   * root type throws ClassCastException before any lookup.
   */
  @NonNull
  public static FragmentOpenTradesOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, because findChildViewById never matches
      // the root itself. This step therefore can never take the missing-id path.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      id = R.id.layoutntg;
      View layoutntg = ViewBindings.findChildViewById(rootView, id);
      if (layoutntg == null) {
        break missingId;
      }
      // Only the included layout's root is passed on, so the nested binding searches just that
      // subtree.
      LayoutNoDataBinding binding_layoutntg = LayoutNoDataBinding.bind(layoutntg);

      id = R.id.mRecyclerView;
      // The generic lookup result is cast to MyRecyclerView. A view with this id of another class
      // throws ClassCastException here.
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalTrade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the root and once, through flParent, as a
      // field.
      return new FragmentOpenTradesOrderBinding((ConstraintLayout) rootView, flParent,
          binding_layoutntg, mRecyclerView, mRefreshLayout, tvTotalTrade);
    }
    // For example, if tvTotalTrade is missing, the message ends with
    // "cn.com.valbenia:id/tvTotalTrade".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
