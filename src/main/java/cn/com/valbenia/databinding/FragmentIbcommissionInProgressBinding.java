/*
 * Binds the four children of the fragment_ibcommission_in_progress layout to final fields. inflate
 * creates the view tree and hands its root to bind. bind resolves ll_Empty_InProgress,
 * ll_MainLayoutInProgress, mRecyclerView_InProgress and mRefreshLayout_InProgress in that order.
 * The instance is built only after all four are found; the first failure throws instead.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentIbcommissionInProgressBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyInProgress;

  @NonNull
  public final LinearLayout llMainLayoutInProgress;

  @NonNull
  public final MyRecyclerView mRecyclerViewInProgress;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutInProgress;

  private FragmentIbcommissionInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyInProgress, @NonNull LinearLayout llMainLayoutInProgress,
      @NonNull MyRecyclerView mRecyclerViewInProgress,
      @NonNull SmartRefreshLayout mRefreshLayoutInProgress) {
    this.rootView = rootView;
    this.llEmptyInProgress = llEmptyInProgress;
    this.llMainLayoutInProgress = llMainLayoutInProgress;
    this.mRecyclerViewInProgress = mRecyclerViewInProgress;
    this.mRefreshLayoutInProgress = mRefreshLayoutInProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the result is not attached anywhere.
   */
  @NonNull
  public static FragmentIbcommissionInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbcommissionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_ibcommission_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbcommissionInProgressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // The labeled block lets every failed lookup share one exit. id tells that exit which ID was
    // missing; for example, if mRefreshLayout_InProgress is absent, it is
    // R.id.mRefreshLayout_InProgress.
    missingId: {
      id = R.id.ll_Empty_InProgress;
      LinearLayout llEmptyInProgress = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyInProgress == null) {
        break missingId;
      }

      id = R.id.ll_MainLayoutInProgress;
      LinearLayout llMainLayoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayoutInProgress == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_InProgress;
      MyRecyclerView mRecyclerViewInProgress = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewInProgress == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_InProgress;
      // The last check; passing it means all four children exist with the declared types.
      SmartRefreshLayout mRefreshLayoutInProgress = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutInProgress == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentIbcommissionInProgressBinding((LinearLayout) rootView, llEmptyInProgress,
          llMainLayoutInProgress, mRecyclerViewInProgress, mRefreshLayoutInProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
