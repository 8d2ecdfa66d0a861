/*
 * Binds the fragment_community layout, whose root is a SmartRefreshLayout, to a TabVpFlowLayout, a
 * NestedScrollableHost and a ViewPager2. bind looks up flowLayout, host and mViewPager in that
 * order and throws a NullPointerException naming the first absent id. The refresh layout field is
 * not found by lookup but is the root itself.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.NestedScrollableHost;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhengsr.tablib.view.flow.TabVpFlowLayout;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TabVpFlowLayout flowLayout;

  @NonNull
  public final NestedScrollableHost host;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ViewPager2 mViewPager;

  private FragmentCommunityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TabVpFlowLayout flowLayout, @NonNull NestedScrollableHost host,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ViewPager2 mViewPager) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.host = host;
    this.mRefreshLayout = mRefreshLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the SmartRefreshLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup under way, so a missing mViewPager with the other two present yields a
    // message ending in id/mViewPager.
    missingId: {
      id = R.id.flowLayout;
      TabVpFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.host;
      NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id check, so this step never breaks out of the block;
      // a root of another type throws ClassCastException.
      SmartRefreshLayout mRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((SmartRefreshLayout) rootView, flowLayout, host,
          mRefreshLayout, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
