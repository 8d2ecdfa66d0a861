/*
 * Holds direct references to the views of the fragment_history_order layout, so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes its root to bind.
 * bind can also take a root that was inflated elsewhere; it finds each required child in a fixed
 * order and hands them all to the private constructor. Every field is final and set once. A child
 * that cannot be found ends bind with an exception naming its ID, so no partial binding is
 * returned.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHistoryOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; here it is the same object as laypouthistorymain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout laypouthistorymain;

  /**
   * Declared as TextView, so bind fails with a ClassCastException if the view under ll_sort is of
   * another type.
   */
  @NonNull
  public final TextView llSort;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView tvHistoryWeek;

  @NonNull
  public final TextView tvTotalTrade;

  private FragmentHistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout laypouthistorymain,
      @NonNull TextView llSort, @NonNull MyRecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ImageView tvHistoryWeek,
      @NonNull TextView tvTotalTrade) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.laypouthistorymain = laypouthistorymain;
    this.llSort = llSort;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvHistoryWeek = tvHistoryWeek;
    this.tvTotalTrade = tvTotalTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. The layout is inflated
   * unattached so the parent can still supply its layout params, then added by hand only when
   * asked.
   */
  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing child in the
    // order below.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so this field and getRoot() refer to one view, and
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout laypouthistorymain = (ConstraintLayout) rootView;

      id = R.id.ll_sort;
      TextView llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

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

      id = R.id.tv_history_week;
      ImageView tvHistoryWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryWeek == null) {
        break missingId;
      }

      id = R.id.tv_total_trade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      return new FragmentHistoryOrderBinding((ConstraintLayout) rootView, clTop,
          laypouthistorymain, llSort, mRecyclerView, mRefreshLayout, tvHistoryWeek, tvTotalTrade);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
