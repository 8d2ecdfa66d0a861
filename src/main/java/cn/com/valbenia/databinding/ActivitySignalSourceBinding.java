/*
 * Wraps the activity_signal_source layout in an object holding a final, typed reference to each of
 * its 17 id-bearing views, plus the root ConstraintLayout. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated tree to bind, and both
 * inflate paths end in bind. bind looks up each id in a fixed order and builds the instance only
 * when every lookup succeeds, so every public field is non-null once an instance exists. A missing
 * id stops the process with a NullPointerException that names that id.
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

import com.google.android.material.tabs.TabLayout;

public final class ActivitySignalSourceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. bind
   * casts the passed view to ConstraintLayout, so a layout whose root is another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView ivStar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a nested binding rather than a plain view. bind builds it by passing the view found
   * under R.id.title to LayoutStTitleBinding.bind.
   */
  @NonNull
  public final LayoutStTitleBinding title;

  @NonNull
  public final TextView tvAddFunds;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopMessage;

  @NonNull
  public final TextView tvWatchList;

  @NonNull
  public final TextView tvWatchListValue;

  @NonNull
  public final View vHeader;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivitySignalSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderTop, @NonNull CoordinatorLayout dataLayOut,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivHeader,
      @NonNull ImageView ivMore, @NonNull ImageView ivStar, @NonNull TabLayout tabLayout,
      @NonNull LayoutStTitleBinding title, @NonNull TextView tvAddFunds, @NonNull TextView tvContent,
      @NonNull TextView tvFans, @NonNull TextView tvFansValue, @NonNull TextView tvName,
      @NonNull TextView tvTopMessage, @NonNull TextView tvWatchList,
      @NonNull TextView tvWatchListValue, @NonNull View vHeader) {
    this.rootView = rootView;
    this.clHeaderTop = clHeaderTop;
    this.dataLayOut = dataLayOut;
    this.fragmentContainer = fragmentContainer;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.ivStar = ivStar;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvAddFunds = tvAddFunds;
    this.tvContent = tvContent;
    this.tvFans = tvFans;
    this.tvFansValue = tvFansValue;
    this.tvName = tvName;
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
  public static ActivitySignalSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching. When asked to attach, LayoutInflater returns the
    // parent instead of the inflated view, and bind needs the layout's own root. A non-null parent
    // still supplies layout params, and the root is then added by hand. attachToParent may be true
    // only with a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_signal_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names that view. Lookups run in the order shown, which follows the
    // alphabetical order of the field names, and stop at the first miss. For example, if both
    // tv_fans and tv_name were absent, only tv_fans is reported.
    missingId: {
      id = R.id.cl_headerTop;
      ConstraintLayout clHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderTop == null) {
        break missingId;
      }

      id = R.id.data_layOut;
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

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found title view is not stored itself. It is wrapped by LayoutStTitleBinding.bind
      // before the remaining ids are checked.
      LayoutStTitleBinding binding_title = LayoutStTitleBinding.bind(title);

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topMessage;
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

      // Reached only when all 17 lookups returned non-null. The cast assumes the layout's root is
      // a ConstraintLayout.
      return new ActivitySignalSourceBinding((ConstraintLayout) rootView, clHeaderTop, dataLayOut,
          fragmentContainer, ivHeader, ivMore, ivStar, tabLayout, binding_title, tvAddFunds,
          tvContent, tvFans, tvFansValue, tvName, tvTopMessage, tvWatchList, tvWatchListValue,
          vHeader);
    }
    // Only a break reaches this line. getResourceName expands the numeric id into its
    // package:type/entry form, for example a name ending in id/tv_fans, and that name becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
