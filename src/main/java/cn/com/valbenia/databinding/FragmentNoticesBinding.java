/*
 * Binds the fragment_notices layout: a LinearLayout root holding an empty-state LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a footer TextView. bind resolves all four by id in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing resource. Choosing which of the list, the
 * empty-state view or the footer is visible is left to the callers that hold the binding.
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

public final class FragmentNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of underscored resource ids; for example,
   * R.id.ll_Empty_Notices becomes llEmptyNotices. Search the layout by the resource name, not by
   * the field name.
   */
  @NonNull
  public final LinearLayout llEmptyNotices;

  @NonNull
  public final RecyclerView mRecyclerViewNotices;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutNotices;

  @NonNull
  public final TextView tvNoticesFooter;

  private FragmentNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyNotices, @NonNull RecyclerView mRecyclerViewNotices,
      @NonNull SmartRefreshLayout mRefreshLayoutNotices, @NonNull TextView tvNoticesFooter) {
    this.rootView = rootView;
    this.llEmptyNotices = llEmptyNotices;
    this.mRecyclerViewNotices = mRecyclerViewNotices;
    this.mRefreshLayoutNotices = mRefreshLayoutNotices;
    this.tvNoticesFooter = tvNoticesFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root can be bound. The parent is used only for
    // layout params, and for addView when attachToParent is true, which requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing all four ids below it. A root of
   * another type throws ClassCastException at the return.
   */
  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.ll_Empty_Notices;
      LinearLayout llEmptyNotices = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNotices == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Notices;
      RecyclerView mRecyclerViewNotices = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewNotices == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Notices;
      SmartRefreshLayout mRefreshLayoutNotices = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutNotices == null) {
        break missingId;
      }

      id = R.id.tv_Notices_Footer;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // not a NullPointerException.
      TextView tvNoticesFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticesFooter == null) {
        break missingId;
      }

      return new FragmentNoticesBinding((LinearLayout) rootView, llEmptyNotices,
          mRecyclerViewNotices, mRefreshLayoutNotices, tvNoticesFooter);
    }
    // For example, a missing footer yields "cn.com.valbenia:id/tv_Notices_Footer" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
