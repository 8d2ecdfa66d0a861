/*
 * Wraps the activity_video_details layout in an object holding typed references to its app bar,
 * read-more image, arrow container, list, refresh layout and four text views, so callers need no
 * repeated findViewById lookups. Callers reach it through inflate, which inflates the layout,
 * optionally adds it to a parent and hands the root to bind; bind can also be called directly on a
 * view that is already inflated. bind looks up each required child in a fixed order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 * All references are final and set once in the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that type; a root of any other type
   * throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ImageView ivReadMore;

  @NonNull
  public final LinearLayout layoutArrow;

  @NonNull
  public final MyRecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvVideoContent;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoView;

  private ActivityVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull ImageView ivReadMore,
      @NonNull LinearLayout layoutArrow, @NonNull MyRecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView tvVideoContent,
      @NonNull TextView tvVideoTime, @NonNull TextView tvVideoTitle, @NonNull TextView tvVideoView) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.ivReadMore = ivReadMore;
    this.layoutArrow = layoutArrow;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoView = tvVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is created detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is the view bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just searched, so
    // the code after it reports the first missing view; only a complete set of views reaches the
    // return.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.ivReadMore;
      ImageView ivReadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivReadMore == null) {
        break missingId;
      }

      id = R.id.layoutArrow;
      LinearLayout layoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrow == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_;
      MyRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout_;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_VideoContent;
      TextView tvVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_VideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_VideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_VideoView;
      TextView tvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoView == null) {
        break missingId;
      }

      return new ActivityVideoDetailsBinding((LinearLayout) rootView, appbarlayout, ivReadMore,
          layoutArrow, mRecyclerView, mRefreshLayout, tvVideoContent, tvVideoTime, tvVideoTitle,
          tvVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
