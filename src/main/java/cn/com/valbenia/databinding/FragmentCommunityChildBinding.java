/*
 * Binds the fragment_community_child layout: its SmartRefreshLayout root and the RecyclerView
 * userList inside it. bind casts the root and then requires userList, throwing a
 * NullPointerException that names userList if it is absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunityChildBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The root itself under a second name; getRoot returns the same object.
   */
  @NonNull
  public final SmartRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView userList;

  private FragmentCommunityChildBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout mRefresh, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.userList = userList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityChildBinding bind(@NonNull View rootView) {
    // The refresh layout is the root, so it comes from a cast that throws ClassCastException for
    // any other root type, not from a lookup that could fail.
    SmartRefreshLayout mRefresh = (SmartRefreshLayout) rootView;

    int id = R.id.userList;
    // The one required child; a null result throws immediately, without a labelled block, since no
    // other id could be reported.
    RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
    if (userList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCommunityChildBinding((SmartRefreshLayout) rootView, mRefresh, userList);
  }
}
