/*
 * Gives typed access to the four required views of the fragment_system_msg layout, whose root is a
 * LinearLayout. Both inflate overloads lead into bind. bind looks up the four views in the order
 * the fields are declared and stops at the first one that is missing, so an instance exists only
 * after all four were found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code fragment_system_msg}.
 */
public final class FragmentSystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptySystem;

  @NonNull
  public final RecyclerView mRecyclerViewSystem;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutSystem;

  @NonNull
  public final TextView tvSystemFooter;

  private FragmentSystemMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptySystem, @NonNull RecyclerView mRecyclerViewSystem,
      @NonNull SmartRefreshLayout mRefreshLayoutSystem, @NonNull TextView tvSystemFooter) {
    this.rootView = rootView;
    this.llEmptySystem = llEmptySystem;
    this.mRecyclerViewSystem = mRecyclerViewSystem;
    this.mRefreshLayoutSystem = mRefreshLayoutSystem;
    this.tvSystemFooter = tvSystemFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates detached, with no parent whose layout parameters could apply
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root equal to the inflated layout.
    // A null parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemMsgBinding bind(@NonNull View rootView) {
    // The id looked up last names the missing view in the exception below.
    int id;
    // If ll_Empty_System and mRecyclerView_System are found but mRefreshLayout_System is not, the
    // break leaves id at R.id.mRefreshLayout_System, tv_System_Footer is never searched for, and
    // the exception names the refresh layout.
    missingId: {
      id = R.id.ll_Empty_System;
      LinearLayout llEmptySystem = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySystem == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_System;
      RecyclerView mRecyclerViewSystem = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewSystem == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_System;
      SmartRefreshLayout mRefreshLayoutSystem = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutSystem == null) {
        break missingId;
      }

      id = R.id.tv_System_Footer;
      TextView tvSystemFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemFooter == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a view tree whose root is a LinearLayout.
      // Any other root throws ClassCastException here.
      return new FragmentSystemMsgBinding((LinearLayout) rootView, llEmptySystem,
          mRecyclerViewSystem, mRefreshLayoutSystem, tvSystemFooter);
    }
    // Turns the id kept from the failed lookup into a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
