/*
 * Binds the activity_personal_information layout, whose root must be a ConstraintLayout, into
 * typed, non-null view references. inflate builds the layout detached, adds it to the parent when
 * asked, and calls bind. bind looks up each required child by id in a fixed order; it either
 * throws naming the first missing id or passes everything to the private constructor. The view
 * with id title is an included layout, which bind wraps with LayoutStTitleBinding.bind, so the
 * title field is a nested binding rather than a view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.MyCheckBox;

import com.google.android.material.tabs.TabLayout;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind, cast to ConstraintLayout only at the
   * constructor call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCheckBox cbFollowSysSetting;

  @NonNull
  public final ConstraintLayout clHeaderBottom;

  @NonNull
  public final ConstraintLayout clHeaderTop;

  @NonNull
  public final CoordinatorLayout dataLayOut;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding built from the included title layout, not a View; the title id itself
   * is used only to find the include's root.
   */
  @NonNull
  public final LayoutStTitleBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublicTrades;

  @NonNull
  public final TextView tvTopMessage;

  @NonNull
  public final TextView tvWatchList;

  @NonNull
  public final TextView tvWatchListValue;

  /**
   * Typed as plain View, so bind accepts any view class under the v_header id.
   */
  @NonNull
  public final View vHeader;

  /**
   * Private and unchecked; bind supplies every argument after its lookups have succeeded.
   */
  private ActivityPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCheckBox cbFollowSysSetting, @NonNull ConstraintLayout clHeaderBottom,
      @NonNull ConstraintLayout clHeaderTop, @NonNull CoordinatorLayout dataLayOut,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivHeader,
      @NonNull ImageView ivMore, @NonNull TabLayout tabLayout, @NonNull LayoutStTitleBinding title,
      @NonNull TextView tvContent, @NonNull TextView tvFans, @NonNull TextView tvFansValue,
      @NonNull TextView tvName, @NonNull TextView tvPublicTrades, @NonNull TextView tvTopMessage,
      @NonNull TextView tvWatchList, @NonNull TextView tvWatchListValue, @NonNull View vHeader) {
    this.rootView = rootView;
    this.cbFollowSysSetting = cbFollowSysSetting;
    this.clHeaderBottom = clHeaderBottom;
    this.clHeaderTop = clHeaderTop;
    this.dataLayOut = dataLayOut;
    this.fragmentContainer = fragmentContainer;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvContent = tvContent;
    this.tvFans = tvFans;
    this.tvFansValue = tvFansValue;
    this.tvName = tvName;
    this.tvPublicTrades = tvPublicTrades;
    this.tvTopMessage = tvTopMessage;
    this.tvWatchList = tvWatchList;
    this.tvWatchListValue = tvWatchListValue;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root, which is what bind
    // expects; parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_follow_sys_setting;
      // Assigned to MyCheckBox, so a view with this id but of another class fails with
      // ClassCastException rather than the missing-view error.
      MyCheckBox cbFollowSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbFollowSysSetting == null) {
        break missingId;
      }

      id = R.id.cl_header_bottom;
      ConstraintLayout clHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderBottom == null) {
        break missingId;
      }

      id = R.id.cl_header_top;
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTop == null) {
        break missingId;
      }

      id = R.id.data_lay_out;
      CoordinatorLayout dataLayOut = ViewBindings.findChildViewById(rootView, id);
      if (dataLayOut == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included layout; this null check
      // covers only that root.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Children inside the include are checked by LayoutStTitleBinding.bind, not here. Anything
      // it throws leaves this method uncaught, before the ids after title are tried.
      LayoutStTitleBinding binding_title = LayoutStTitleBinding.bind(title);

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_public_trades;
      TextView tvPublicTrades = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTrades == null) {
        break missingId;
      }

      id = R.id.tv_top_message;
      TextView tvTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMessage == null) {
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

      id = R.id.v_header;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout passes every check and then throws ClassCastException.
      return new ActivityPersonalInformationBinding((ConstraintLayout) rootView, cbFollowSysSetting,
          clHeaderBottom, clHeaderTop, dataLayOut, fragmentContainer, ivHeader, ivMore, tabLayout,
          binding_title, tvContent, tvFans, tvFansValue, tvName, tvPublicTrades, tvTopMessage,
          tvWatchList, tvWatchListValue, vHeader);
    }
    // id is the one whose lookup failed, as a full resource name such as cn.com.valbenia:id/v_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException naming the missing id; it is not caught here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
