/*
 * Gives typed access to the nine required child views of the fragment_profile layout, which has a
 * ConstraintLayout root. The children are a CardView, an ImageView, a Banner, a
 * SmartRefreshLayout, an ObservableScrollView, a TabLayout, a ViewPagerForScollView, a plain View
 * and a TextView. inflate creates the tree and passes it to bind, which finds each child by id and
 * stops at the first one missing, throwing with its name. Otherwise bind casts the root and hands
 * all ten references to the private constructor, and the object keeps those references and nothing
 * else.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.ObservableScrollView;
import cn.com.valbenia.common.view.ViewPagerForScollView;
import com.google.android.material.tabs.TabLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivEventNet;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final ObservableScrollView mScrollView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPagerForScollView mViewPager;

  /**
   * Declared as a plain View, so any view class under the parentStatusBarView id satisfies bind.
   */
  @NonNull
  public final View parentStatusBarView;

  @NonNull
  public final TextView tvTitle;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBanner,
      @NonNull ImageView ivEventNet, @NonNull Banner mBanner,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull ObservableScrollView mScrollView,
      @NonNull TabLayout mTabLayout, @NonNull ViewPagerForScollView mViewPager,
      @NonNull View parentStatusBarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivEventNet = ivEventNet;
    this.mBanner = mBanner;
    this.mRefreshLayout = mRefreshLayout;
    this.mScrollView = mScrollView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.parentStatusBarView = parentStatusBarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids mix snake_case and camelCase: cv_banner and iv_event_net map to cvBanner and
      // ivEventNet, while the other seven ids match their field names exactly.
      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_event_net;
      ImageView ivEventNet = ViewBindings.findChildViewById(rootView, id);
      if (ivEventNet == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      // ObservableScrollView and ViewPagerForScollView are app classes. The lookup's inferred type
      // means that a view of another class under these ids throws ClassCastException instead of
      // returning null.
      ObservableScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPagerForScollView mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.parentStatusBarView;
      View parentStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (parentStatusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed. The ConstraintLayout cast of the root comes last,
      // so a wrong root type surfaces only after every child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, cvBanner, ivEventNet, mBanner,
          mRefreshLayout, mScrollView, mTabLayout, mViewPager, parentStatusBarView, tvTitle);
    }
    // If, for example, mBanner is missing, the first two lookups succeed and the third fails with
    // id set to R.id.mBanner. The message names mBanner, and the six views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
