/*
 * Holds the four named child views of the fragment_iblevel_rebates layout as typed fields behind a
 * LinearLayout root. The inflate overloads create the tree and route it through bind. bind
 * resolves the views one by one and stops at the first missing id. The views and checks match the
 * clients binding, apart from the layout and field names.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIblevelRebatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyRebates;

  @NonNull
  public final MyRecyclerView mRecyclerViewRebates;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutRebates;

  /**
   * The footer id has the same name as the one in the clients layout; each lookup searches only
   * below the root passed to bind, so the two never collide.
   */
  @NonNull
  public final TextView tvListviewFooter;

  private FragmentIblevelRebatesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyRebates, @NonNull MyRecyclerView mRecyclerViewRebates,
      @NonNull SmartRefreshLayout mRefreshLayoutRebates, @NonNull TextView tvListviewFooter) {
    this.rootView = rootView;
    this.llEmptyRebates = llEmptyRebates;
    this.mRecyclerViewRebates = mRecyclerViewRebates;
    this.mRefreshLayoutRebates = mRefreshLayoutRebates;
    this.tvListviewFooter = tvListviewFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIblevelRebatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when it will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIblevelRebatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added after inflation instead,
    // and bind runs in both cases.
    View root = inflater.inflate(R.layout.fragment_iblevel_rebates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIblevelRebatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and each failure jumps past the constructor; views found
    // before the failing one are dropped.
    missingId: {
      id = R.id.llEmptyRebates;
      LinearLayout llEmptyRebates = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyRebates == null) {
        break missingId;
      }

      id = R.id.mRecyclerViewRebates;
      MyRecyclerView mRecyclerViewRebates = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewRebates == null) {
        break missingId;
      }

      id = R.id.mRefreshLayoutRebates;
      SmartRefreshLayout mRefreshLayoutRebates = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutRebates == null) {
        break missingId;
      }

      id = R.id.tvListviewFooter;
      TextView tvListviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewFooter == null) {
        break missingId;
      }

      return new FragmentIblevelRebatesBinding((LinearLayout) rootView, llEmptyRebates,
          mRecyclerViewRebates, mRefreshLayoutRebates, tvListviewFooter);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message; the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
