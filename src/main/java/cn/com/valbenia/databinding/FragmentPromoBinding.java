/*
 * Connects the fragment_promo layout to typed fields. The inflate methods build the view tree and
 * pass it to bind, which looks up each required child by id in a fixed order. bind either returns
 * an instance holding all five views or throws, naming the first id it could not find. Callers
 * read the public fields and use getRoot() as the fragment's view. An instance keeps only these
 * references and has no other state.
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

public final class FragmentPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutNoData;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final View mStatusBarView;

  @NonNull
  public final TextView tvListviewFooter;

  private FragmentPromoBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutNoData,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull View mStatusBarView, @NonNull TextView tvListviewFooter) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mStatusBarView = mStatusBarView;
    this.tvListviewFooter = tvListviewFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root's own layout_*
   * attributes get no container to produce layout params from.
   */
  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it, while attaching is done by hand just below; a true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Each step sets id before searching, so a break leaves the failing id behind. For example, if
    // layout_no_data is found but mRecyclerView is not, the message ends with the resource name of
    // R.id.mRecyclerView, in package:id/entry form.
    missingId: {
      id = R.id.layout_no_data;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mStatusBarView;
      View mStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarView == null) {
        break missingId;
      }

      id = R.id.tv_listview_footer;
      TextView tvListviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvListviewFooter == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentPromoBinding((LinearLayout) rootView, layoutNoData, mRecyclerView,
          mRefreshLayout, mStatusBarView, tvListviewFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
