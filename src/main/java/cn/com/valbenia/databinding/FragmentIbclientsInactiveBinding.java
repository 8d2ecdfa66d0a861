/*
 * Binds the three children of the fragment_ibclients_inactive layout (an empty-state LinearLayout,
 * a MyRecyclerView and a SmartRefreshLayout) to final fields. inflate hands the root to bind. bind
 * checks each ID in a fixed order and either constructs the holder or throws naming the first ID
 * it could not resolve.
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

public final class FragmentIbclientsInactiveBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyInactive;

  @NonNull
  public final MyRecyclerView mRecyclerViewInactive;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutInactive;

  private FragmentIbclientsInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyInactive, @NonNull MyRecyclerView mRecyclerViewInactive,
      @NonNull SmartRefreshLayout mRefreshLayoutInactive) {
    this.rootView = rootView;
    this.llEmptyInactive = llEmptyInactive;
    this.mRecyclerViewInactive = mRecyclerViewInactive;
    this.mRefreshLayoutInactive = mRefreshLayoutInactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root is returned detached.
   */
  @NonNull
  public static FragmentIbclientsInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIbclientsInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the branch below so it happens at most
    // once.
    View root = inflater.inflate(R.layout.fragment_ibclients_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbclientsInactiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // The lookup order decides which ID is reported: if both ll_Empty_Inactive and
    // mRefreshLayout_Inactive were missing, only ll_Empty_Inactive would be named.
    missingId: {
      id = R.id.ll_Empty_Inactive;
      LinearLayout llEmptyInactive = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyInactive == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Inactive;
      MyRecyclerView mRecyclerViewInactive = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewInactive == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Inactive;
      // Each assignment also checks the type, so a view of another class under this ID throws
      // ClassCastException rather than reaching the null test.
      SmartRefreshLayout mRefreshLayoutInactive = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutInactive == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null.
      return new FragmentIbclientsInactiveBinding((LinearLayout) rootView, llEmptyInactive,
          mRecyclerViewInactive, mRefreshLayoutInactive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the number, so it can be read without the R
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
