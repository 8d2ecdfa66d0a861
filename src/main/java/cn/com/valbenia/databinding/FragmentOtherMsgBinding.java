/*
 * Binds the fragment_other_msg layout, which has the same shape as FragmentNoticesBinding but uses
 * ids ending in _Other. Its LinearLayout root holds an empty-state LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a footer TextView. bind resolves all four in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing resource.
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

public final class FragmentOtherMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Mapped from R.id.ll_Empty_Other; every field here drops the underscores of its resource id.
   */
  @NonNull
  public final LinearLayout llEmptyOther;

  @NonNull
  public final RecyclerView mRecyclerViewOther;

  @NonNull
  public final SmartRefreshLayout mRefreshLayoutOther;

  @NonNull
  public final TextView tvOtherFooter;

  private FragmentOtherMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyOther, @NonNull RecyclerView mRecyclerViewOther,
      @NonNull SmartRefreshLayout mRefreshLayoutOther, @NonNull TextView tvOtherFooter) {
    this.rootView = rootView;
    this.llEmptyOther = llEmptyOther;
    this.mRecyclerViewOther = mRecyclerViewOther;
    this.mRefreshLayoutOther = mRefreshLayoutOther;
    this.tvOtherFooter = tvOtherFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout root. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_other_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout containing all four ids below the root itself.
   */
  @NonNull
  public static FragmentOtherMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break reports the view that failed. For example, if
    // only the refresh layout is absent, id is R.id.mRefreshLayout_Other.
    missingId: {
      id = R.id.ll_Empty_Other;
      LinearLayout llEmptyOther = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyOther == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Other;
      RecyclerView mRecyclerViewOther = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewOther == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_Other;
      SmartRefreshLayout mRefreshLayoutOther = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayoutOther == null) {
        break missingId;
      }

      id = R.id.tv_Other_Footer;
      TextView tvOtherFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFooter == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups have succeeded.
      return new FragmentOtherMsgBinding((LinearLayout) rootView, llEmptyOther, mRecyclerViewOther,
          mRefreshLayoutOther, tvOtherFooter);
    }
    // Produces the "package:type/entry" form, such as "cn.com.valbenia:id/tv_Other_Footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
