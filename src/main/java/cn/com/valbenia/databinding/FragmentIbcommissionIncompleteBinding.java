/*
 * Binds the five children of the fragment_ibcommission_incomplete layout to final fields. Those
 * children are two LinearLayouts, a MyRecyclerView, a SmartRefreshLayout and a TextView. inflate
 * passes the new root to bind, and bind looks up the five IDs in a fixed order. Success ends in
 * the private constructor; the first missing ID ends in an exception naming it. The fields are
 * final, so the binding stays tied to the views it was built from.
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

public final class FragmentIbcommissionIncompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyIncomplete;

  @NonNull
  public final LinearLayout llMainLayoutIncomplete;

  @NonNull
  public final MyRecyclerView mRecyclerViewIncomplete;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutIncomplete;

  /**
   * Declared as TextView; bind rejects a view of another class under tv_Next with
   * ClassCastException.
   */
  @NonNull
  public final TextView tvNext;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentIbcommissionIncompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyIncomplete, @NonNull LinearLayout llMainLayoutIncomplete,
      @NonNull MyRecyclerView mRecyclerViewIncomplete,
      @NonNull SmartRefreshLayout mRefreshLayoutIncomplete, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llEmptyIncomplete = llEmptyIncomplete;
    this.llMainLayoutIncomplete = llMainLayoutIncomplete;
    this.mRecyclerViewIncomplete = mRecyclerViewIncomplete;
    this.mRefreshLayoutIncomplete = mRefreshLayoutIncomplete;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached root with no parent.
   */
  @NonNull
  public static FragmentIbcommissionIncompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbcommissionIncompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.fragment_ibcommission_incomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbcommissionIncompleteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // Lookups run top to bottom. id is reassigned before each one, so a break reports the failing
    // ID; for example, a missing tv_Next leaves id equal to R.id.tv_Next after four successful
    // lookups.
    missingId: {
      id = R.id.ll_Empty_Incomplete;
      LinearLayout llEmptyIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyIncomplete == null) {
        break missingId;
      }

      id = R.id.ll_MainLayoutIncomplete;
      LinearLayout llMainLayoutIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayoutIncomplete == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Incomplete;
      MyRecyclerView mRecyclerViewIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewIncomplete == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Incomplete;
      SmartRefreshLayout mRefreshLayoutIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutIncomplete == null) {
        break missingId;
      }

      id = R.id.tv_Next;
      // Added last, so it is reported only when the four earlier children are present.
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type of rootView and
      // getRoot.
      return new FragmentIbcommissionIncompleteBinding((LinearLayout) rootView, llEmptyIncomplete,
          llMainLayoutIncomplete, mRecyclerViewIncomplete, mRefreshLayoutIncomplete, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; bind never returns with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
