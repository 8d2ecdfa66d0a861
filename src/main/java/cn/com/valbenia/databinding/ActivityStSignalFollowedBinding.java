/*
 * Gives typed access to the views of the activity_st_signal_followed layout through final fields,
 * so callers skip repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind. Bind resolves each of the eighteen child ids and calls the private constructor
 * only when every one was found. The object holds nothing but these references, all set once in
 * the constructor. A caller with an already inflated root can call bind directly, and any missing
 * view stops binding with a NullPointerException that names its id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.valbenia.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityStSignalFollowedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  /**
   * The TabLayout and the ViewPager2 below are bound as separate views, and nothing in this class
   * links tabs to pages, so the caller must connect them.
   */
  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final TextView tvAddFunds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvInvested;

  @NonNull
  public final TextView tvInvestedValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchList;

  @NonNull
  public final TextView tvWatchListValue;

  @NonNull
  public final ViewPager2 vpViewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is a non-null view found under the root.
   */
  private ActivityStSignalFollowedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clHeaderTop,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLeft, @NonNull ImageView ivMore,
      @NonNull TabLayout mTabLayout, @NonNull TextView titleAccount, @NonNull TextView tvAddFunds,
      @NonNull TextView tvContent, @NonNull TextView tvFans, @NonNull TextView tvFansValue,
      @NonNull TextView tvInvested, @NonNull TextView tvInvestedValue, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchList, @NonNull TextView tvWatchListValue,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.cl = cl;
    this.clHeaderTop = clHeaderTop;
    this.ivHeader = ivHeader;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.mTabLayout = mTabLayout;
    this.titleAccount = titleAccount;
    this.tvAddFunds = tvAddFunds;
    this.tvContent = tvContent;
    this.tvFans = tvFans;
    this.tvFansValue = tvFansValue;
    this.tvInvested = tvInvested;
    this.tvInvestedValue = tvInvestedValue;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWatchList = tvWatchList;
    this.tvWatchListValue = tvWatchListValue;
    this.vpViewPager = vpViewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityStSignalFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityStSignalFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root, and attaching is done separately below so that bind gets the layout
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_st_signal_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStSignalFollowedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by resource name.
    int id;
    // The labeled block acts as a shared exit. Each failed lookup breaks out while id still holds
    // the id that failed, so a single error path after the block can name it. For example, if
    // tv_fans is absent, id equals R.id.tv_fans when control leaves, and none of the later lookups
    // run.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_header_top;
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTop == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.title_account;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.tv_add_funds;
      TextView tvAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFunds == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_value;
      TextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansValue == null) {
        break missingId;
      }

      id = R.id.tv_invested;
      TextView tvInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvInvested == null) {
        break missingId;
      }

      id = R.id.tv_invested_value;
      TextView tvInvestedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestedValue == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_list;
      TextView tvWatchList = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchList == null) {
        break missingId;
      }

      id = R.id.tv_watch_list_value;
      TextView tvWatchListValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchListValue == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a ConstraintLayout; a root of another type fails
      // here with ClassCastException even when all children were found.
      return new ActivityStSignalFollowedBinding((ConstraintLayout) rootView, cl, clHeaderTop,
          ivHeader, ivLeft, ivMore, mTabLayout, titleAccount, tvAddFunds, tvContent, tvFans,
          tvFansValue, tvInvested, tvInvestedValue, tvName, tvTitle, tvWatchList, tvWatchListValue,
          vpViewPager);
    }
    // Reached only through a break. It turns the numeric id into its full resource name, so the
    // message shows which layout entry is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
