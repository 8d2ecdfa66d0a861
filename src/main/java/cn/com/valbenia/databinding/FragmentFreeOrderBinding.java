/*
 * Binds the fragment_free_order layout, whose ConstraintLayout root doubles as flParent, to a
 * MyRecyclerView, a SmartRefreshLayout and two TextViews. inflate builds the layout and calls
 * bind. bind takes the root itself as flParent, looks up the other four ids, and throws if any of
 * them is absent.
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

public final class FragmentFreeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout flParent;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvOrderNotFloatingPnL;

  @NonNull
  public final TextView tvTotalTrade;

  private FragmentFreeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flParent, @NonNull MyRecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvOrderNotFloatingPnL,
      @NonNull TextView tvTotalTrade) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvOrderNotFloatingPnL = tvOrderNotFloatingPnL;
    this.tvTotalTrade = tvTotalTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_free_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      // No lookup or null check: flParent is the root cast directly, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException before any id is searched.
      ConstraintLayout flParent = (ConstraintLayout) rootView;

      id = R.id.mRecyclerView;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderNotFloatingPnL;
      TextView tvOrderNotFloatingPnL = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotFloatingPnL == null) {
        break missingId;
      }

      id = R.id.tvTotalTrade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first two arguments are the same object.
      return new FragmentFreeOrderBinding((ConstraintLayout) rootView, flParent, mRecyclerView,
          mRefreshLayout, tvOrderNotFloatingPnL, tvTotalTrade);
    }
    // Only the four looked-up views can reach this point, and id is set before every break; a
    // missing tvTotalTrade gives cn.com.valbenia:id/tvTotalTrade.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
