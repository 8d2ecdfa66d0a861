/*
 * Binds the three children of the fragment_ibclients_active layout: a LinearLayout, a
 * MyRecyclerView and a SmartRefreshLayout. inflate forwards the new root to bind, which looks the
 * children up in order. It stops at the first missing child with an exception naming its ID;
 * otherwise it builds a holder whose fields never change.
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

public final class FragmentIbclientsActiveBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout for this field, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyActive;

  @NonNull
  public final MyRecyclerView mRecyclerViewActive;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutActive;

  private FragmentIbclientsActiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyActive, @NonNull MyRecyclerView mRecyclerViewActive,
      @NonNull SmartRefreshLayout mRefreshLayoutActive) {
    this.rootView = rootView;
    this.llEmptyActive = llEmptyActive;
    this.mRecyclerViewActive = mRecyclerViewActive;
    this.mRefreshLayoutActive = mRefreshLayoutActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIbclientsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw. Inflating unattached still lets
   * the parent shape the root's layout params.
   */
  @NonNull
  public static FragmentIbclientsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ibclients_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIbclientsActiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to report its resource name.
    int id;
    // For example, with ll_Empty_Active present but mRecyclerView_Active absent, id ends as
    // R.id.mRecyclerView_Active and the refresh lookup is skipped.
    missingId: {
      id = R.id.ll_Empty_Active;
      LinearLayout llEmptyActive = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyActive == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Active;
      MyRecyclerView mRecyclerViewActive = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewActive == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Active;
      SmartRefreshLayout mRefreshLayoutActive = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutActive == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a LinearLayout fails this cast.
      return new FragmentIbclientsActiveBinding((LinearLayout) rootView, llEmptyActive,
          mRecyclerViewActive, mRefreshLayoutActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
