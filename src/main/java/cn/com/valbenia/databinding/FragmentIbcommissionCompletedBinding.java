/*
 * Holds the four children of the fragment_ibcommission_completed layout in final fields. The two
 * LinearLayouts, the MyRecyclerView and the SmartRefreshLayout are resolved by bind in that order,
 * and inflate always routes through bind. A failed lookup makes bind throw with the ID's resource
 * name. Otherwise the private constructor stores the views along with the root returned by
 * getRoot.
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

public final class FragmentIbcommissionCompletedBinding implements ViewBinding {
  /**
   * Set only from the cast in bind, so it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyCompleted;

  @NonNull
  public final LinearLayout llMainLayoutCompleted;

  @NonNull
  public final MyRecyclerView mRecyclerViewCompleted;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutCompleted;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private FragmentIbcommissionCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyCompleted, @NonNull LinearLayout llMainLayoutCompleted,
      @NonNull MyRecyclerView mRecyclerViewCompleted,
      @NonNull SmartRefreshLayout mRefreshLayoutCompleted) {
    this.rootView = rootView;
    this.llEmptyCompleted = llEmptyCompleted;
    this.llMainLayoutCompleted = llMainLayoutCompleted;
    this.mRecyclerViewCompleted = mRecyclerViewCompleted;
    this.mRefreshLayoutCompleted = mRefreshLayoutCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbcommissionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbcommissionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_ibcommission_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbcommissionCompletedBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // With four lookups, id ends as whichever ID failed first; for example, a missing
    // ll_MainLayoutCompleted reports that ID, and the two list lookups never run.
    missingId: {
      id = R.id.ll_Empty_Completed;
      LinearLayout llEmptyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCompleted == null) {
        break missingId;
      }

      id = R.id.ll_MainLayoutCompleted;
      LinearLayout llMainLayoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayoutCompleted == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Completed;
      // Assigning the result checks its type, so a view that is not a MyRecyclerView throws
      // ClassCastException here.
      MyRecyclerView mRecyclerViewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewCompleted == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Completed;
      SmartRefreshLayout mRefreshLayoutCompleted = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutCompleted == null) {
        break missingId;
      }

      // Passes the same root both as the view to cast and as the source of every child.
      return new FragmentIbcommissionCompletedBinding((LinearLayout) rootView, llEmptyCompleted,
          llMainLayoutCompleted, mRecyclerViewCompleted, mRefreshLayoutCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carrying the resource name of the first ID that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
