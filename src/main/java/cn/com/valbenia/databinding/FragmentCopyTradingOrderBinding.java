/*
 * Binds fragment_copy_trading_order, whose ConstraintLayout root contains a RecyclerView, a
 * SmartRefreshLayout and a TextView. The inflate overloads create the view tree and pass it to
 * bind. bind finds each child by id and only then calls the private constructor, so a binding
 * exists only with all three views present.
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

public final class FragmentCopyTradingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvTotalTrade;

  private FragmentCopyTradingOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView tvTotalTrade) {
    this.rootView = rootView;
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
  public static FragmentCopyTradingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyTradingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned object is this layout's root.
    // Attaching happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copy_trading_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyTradingOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on failure id identifies exactly the view
      // that was not found.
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

      id = R.id.tvTotalTrade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives no nulls. The cast assumes the
      // layout's root element is a ConstraintLayout.
      return new FragmentCopyTradingOrderBinding((ConstraintLayout) rootView, mRecyclerView,
          mRefreshLayout, tvTotalTrade);
    }
    // The resource name gives a readable package:type/entry form of the missing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
