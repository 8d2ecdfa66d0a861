/*
 * Binds the main activity layout, whose root is a DrawerLayout, to typed final fields so callers
 * reach its child views without looking them up themselves. The two inflate overloads build the
 * view tree from R.layout.activity_main and hand the root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. When every lookup succeeds, bind passes all the views to the private constructor.
 * The nested drawer header is wrapped in its own HeaderNavigationDrawerBinding rather than stored
 * as a plain View, and a new tree needs a new binding because the fields never change.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.InterceptGestureViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Every public field is final and non-null once an instance exists, because bind reaches the
 * constructor only after every lookup has returned a view.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the same root for both this field and
   * drawerLayout, so the two always refer to one object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CheckBox cbExpand;

  @NonNull
  public final ConstraintLayout clBottomNavLayout;

  @NonNull
  public final ConstraintLayout clDrawerFooter;

  @NonNull
  public final ConstraintLayout clFloatinglive;

  @NonNull
  public final ConstraintLayout clFloatingviewpager;

  @NonNull
  public final ConstraintLayout clFundsInfo;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout consParent;

  /**
   * Holds a nested binding rather than a View, so the header's own children are reached through
   * this object's fields and its root through its getRoot.
   */
  @NonNull
  public final HeaderNavigationDrawerBinding drawerHeader;

  /**
   * Not found by id: it is the root view itself, cast in bind, so this is the same instance
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  /**
   * Declared as plain View rather than ImageView, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View ivLeftHome;

  @NonNull
  public final ImageView ivLogout;

  /**
   * Declared as plain View like ivLeftHome, so any ImageView call on it needs a cast.
   */
  @NonNull
  public final View ivRightHome;

  @NonNull
  public final ImageView ivTiktok;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llSocialMedia;

  @NonNull
  public final BottomNavigationView mBottomNavigationView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline middleGuide;

  @NonNull
  public final NavigationView navViewDrawer;

  @NonNull
  public final TextView tvAccountid;

  @NonNull
  public final TextView tvAccounttype;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCopyTitle;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvCurrency2;

  @NonNull
  public final TextView tvEquityValue;

  @NonNull
  public final TextView tvFloatingPnLTitle;

  @NonNull
  public final TextView tvFreeMarginTitle;

  @NonNull
  public final TextView tvHeartbeatErrorHint;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvInitHint;

  @NonNull
  public final TextView tvInitOrderHint;

  @NonNull
  public final TextView tvLiveBalanceVal;

  @NonNull
  public final TextView tvLiveCreditVal;

  @NonNull
  public final TextView tvLiveFloatingPnLVal;

  @NonNull
  public final TextView tvLiveFreeMarginVal;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMarginLevelTitle;

  @NonNull
  public final TextView tvMarginLevelVal;

  @NonNull
  public final TextView tvOtherOrderHint;

  @NonNull
  public final TextView tvProfitSharing;

  @NonNull
  public final TextView tvSwitchaccount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvliveTitle;

  /**
   * Declared as plain View because bind looks it up with that type.
   */
  @NonNull
  public final View vSplitline;

  /**
   * Typed as the project's own pager class, so the layout must use that exact class for this id or
   * bind fails on the cast.
   */
  @NonNull
  public final InterceptGestureViewPager viewPager;

  /**
   * Only bind calls this constructor. The argument order must match the call in bind exactly,
   * because many parameters share the TextView type: swapping two of them still compiles but wires
   * the wrong views to the fields.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull CheckBox cbExpand,
      @NonNull ConstraintLayout clBottomNavLayout, @NonNull ConstraintLayout clDrawerFooter,
      @NonNull ConstraintLayout clFloatinglive, @NonNull ConstraintLayout clFloatingviewpager,
      @NonNull ConstraintLayout clFundsInfo, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout consParent, @NonNull HeaderNavigationDrawerBinding drawerHeader,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram, @NonNull View ivLeftHome,
      @NonNull ImageView ivLogout, @NonNull View ivRightHome, @NonNull ImageView ivTiktok,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivYoutube, @NonNull LinearLayout llSocialMedia,
      @NonNull BottomNavigationView mBottomNavigationView, @NonNull Guideline middleGuide,
      @NonNull NavigationView navViewDrawer, @NonNull TextView tvAccountid,
      @NonNull TextView tvAccounttype, @NonNull TextView tvBalanceTitle, @NonNull TextView tvCopyTitle,
      @NonNull TextView tvCreditTitle, @NonNull TextView tvCurrency2, @NonNull TextView tvEquityValue,
      @NonNull TextView tvFloatingPnLTitle, @NonNull TextView tvFreeMarginTitle,
      @NonNull TextView tvHeartbeatErrorHint, @NonNull TextView tvHost, @NonNull TextView tvInitHint,
      @NonNull TextView tvInitOrderHint, @NonNull TextView tvLiveBalanceVal,
      @NonNull TextView tvLiveCreditVal, @NonNull TextView tvLiveFloatingPnLVal,
      @NonNull TextView tvLiveFreeMarginVal, @NonNull TextView tvLogout,
      @NonNull TextView tvMarginLevelTitle, @NonNull TextView tvMarginLevelVal,
      @NonNull TextView tvOtherOrderHint, @NonNull TextView tvProfitSharing,
      @NonNull TextView tvSwitchaccount, @NonNull TextView tvType, @NonNull TextView tvTypeValue,
      @NonNull TextView tvVersion, @NonNull TextView tvliveTitle, @NonNull View vSplitline,
      @NonNull InterceptGestureViewPager viewPager) {
    // Plain assignments with no checks; non-null values are guaranteed by bind having checked each
    // lookup before calling here.
    this.rootView = rootView;
    this.cbExpand = cbExpand;
    this.clBottomNavLayout = clBottomNavLayout;
    this.clDrawerFooter = clDrawerFooter;
    this.clFloatinglive = clFloatinglive;
    this.clFloatingviewpager = clFloatingviewpager;
    this.clFundsInfo = clFundsInfo;
    this.clLogout = clLogout;
    this.consParent = consParent;
    this.drawerHeader = drawerHeader;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLeftHome = ivLeftHome;
    this.ivLogout = ivLogout;
    this.ivRightHome = ivRightHome;
    this.ivTiktok = ivTiktok;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llSocialMedia = llSocialMedia;
    this.mBottomNavigationView = mBottomNavigationView;
    this.middleGuide = middleGuide;
    this.navViewDrawer = navViewDrawer;
    this.tvAccountid = tvAccountid;
    this.tvAccounttype = tvAccounttype;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCopyTitle = tvCopyTitle;
    this.tvCreditTitle = tvCreditTitle;
    this.tvCurrency2 = tvCurrency2;
    this.tvEquityValue = tvEquityValue;
    this.tvFloatingPnLTitle = tvFloatingPnLTitle;
    this.tvFreeMarginTitle = tvFreeMarginTitle;
    this.tvHeartbeatErrorHint = tvHeartbeatErrorHint;
    this.tvHost = tvHost;
    this.tvInitHint = tvInitHint;
    this.tvInitOrderHint = tvInitOrderHint;
    this.tvLiveBalanceVal = tvLiveBalanceVal;
    this.tvLiveCreditVal = tvLiveCreditVal;
    this.tvLiveFloatingPnLVal = tvLiveFloatingPnLVal;
    this.tvLiveFreeMarginVal = tvLiveFreeMarginVal;
    this.tvLogout = tvLogout;
    this.tvMarginLevelTitle = tvMarginLevelTitle;
    this.tvMarginLevelVal = tvMarginLevelVal;
    this.tvOtherOrderHint = tvOtherOrderHint;
    this.tvProfitSharing = tvProfitSharing;
    this.tvSwitchaccount = tvSwitchaccount;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.tvVersion = tvVersion;
    this.tvliveTitle = tvliveTitle;
    this.vSplitline = vSplitline;
    this.viewPager = viewPager;
  }

  /**
   * Part of the ViewBinding contract, which lets generic code get the top view of any binding.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout that was inflated or passed to bind, which is the view to install
    // as the activity's content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent from ever
    // being dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * added to it by hand.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root rather than the
    // parent; a non-null parent is still used to build layout params for that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching separately keeps root pointing at the DrawerLayout, which bind needs; with the
    // inflater attaching, it would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the root whether or not it was attached, so a missing view fails the same way
    // in both cases.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_main tree. A tree lacking any required id
   * throws NullPointerException naming the first missing id; a root that is not a DrawerLayout
   * throws ClassCastException once the first nine lookups have passed.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while the success
    // path returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and the first missing one wins: if both tvHost and
      // tvVersion were absent, the message would name tvHost because it is checked earlier.
      id = R.id.cbExpand;
      // The lookup is generic and takes its type from the variable, so a view of an incompatible
      // class under this id raises ClassCastException here instead of yielding null.
      CheckBox cbExpand = ViewBindings.findChildViewById(rootView, id);
      if (cbExpand == null) {
        break missingId;
      }

      id = R.id.clBottomNavLayout;
      ConstraintLayout clBottomNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNavLayout == null) {
        break missingId;
      }

      id = R.id.clDrawerFooter;
      ConstraintLayout clDrawerFooter = ViewBindings.findChildViewById(rootView, id);
      if (clDrawerFooter == null) {
        break missingId;
      }

      // The R.id constant uses the layout's underscore name while the variable is camelCase; only
      // the constant has to match the id in the layout.
      id = R.id.cl_floatinglive;
      ConstraintLayout clFloatinglive = ViewBindings.findChildViewById(rootView, id);
      if (clFloatinglive == null) {
        break missingId;
      }

      id = R.id.cl_floatingviewpager;
      ConstraintLayout clFloatingviewpager = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingviewpager == null) {
        break missingId;
      }

      id = R.id.cl_funds_info;
      ConstraintLayout clFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFundsInfo == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cons_parent;
      ConstraintLayout consParent = ViewBindings.findChildViewById(rootView, id);
      if (consParent == null) {
        break missingId;
      }

      id = R.id.drawerHeader;
      // Fetched as a plain View because it is the root of an included layout that gets its own
      // binding next.
      View drawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeader == null) {
        break missingId;
      }
      // Wrapping happens right after the header is found, so its children are resolved by the
      // nested binding rather than by lookups in this method.
      HeaderNavigationDrawerBinding binddrawerHeader = HeaderNavigationDrawerBinding.bind(drawerHeader);

      // No lookup here: the root is cast directly, and any root that is not a DrawerLayout fails
      // with ClassCastException at this point.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_left_home;
      // Requested as View, so any view class under this id satisfies the lookup.
      View ivLeftHome = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHome == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_right_home;
      View ivRightHome = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHome == null) {
        break missingId;
      }

      id = R.id.iv_tiktok;
      ImageView ivTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktok == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ll_social_media;
      LinearLayout llSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (llSocialMedia == null) {
        break missingId;
      }

      id = R.id.mBottomNavigationView;
      // The lookup target type must be compatible with the class the layout declares for this id,
      // or the assignment fails with ClassCastException.
      BottomNavigationView mBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      // Guidelines are real child views in the tree, so they must be present under this id like
      // any other required view.
      Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      id = R.id.navViewDrawer;
      // The navigation drawer panel is looked up below the root DrawerLayout like every other
      // child.
      NavigationView navViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navViewDrawer == null) {
        break missingId;
      }

      id = R.id.tvAccountid;
      // The run of TextView lookups from here follows the same pattern; each null result jumps
      // straight to the error path without checking the rest.
      TextView tvAccountid = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountid == null) {
        break missingId;
      }

      id = R.id.tvAccounttype;
      TextView tvAccounttype = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounttype == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvCopyTitle;
      TextView tvCopyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTitle == null) {
        break missingId;
      }

      id = R.id.tvCreditTitle;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrency2;
      TextView tvCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency2 == null) {
        break missingId;
      }

      id = R.id.tvEquityValue;
      TextView tvEquityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityValue == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLTitle;
      TextView tvFloatingPnLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginTitle;
      TextView tvFreeMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvHeartbeatErrorHint;
      TextView tvHeartbeatErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeatErrorHint == null) {
        break missingId;
      }

      id = R.id.tvHost;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvInitHint;
      TextView tvInitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInitHint == null) {
        break missingId;
      }

      id = R.id.tvInitOrderHint;
      TextView tvInitOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInitOrderHint == null) {
        break missingId;
      }

      id = R.id.tvLiveBalanceVal;
      TextView tvLiveBalanceVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBalanceVal == null) {
        break missingId;
      }

      id = R.id.tvLiveCreditVal;
      TextView tvLiveCreditVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCreditVal == null) {
        break missingId;
      }

      id = R.id.tvLiveFloatingPnLVal;
      TextView tvLiveFloatingPnLVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFloatingPnLVal == null) {
        break missingId;
      }

      id = R.id.tvLiveFreeMarginVal;
      TextView tvLiveFreeMarginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveFreeMarginVal == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelTitle;
      TextView tvMarginLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelVal;
      TextView tvMarginLevelVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelVal == null) {
        break missingId;
      }

      id = R.id.tvOtherOrderHint;
      TextView tvOtherOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOrderHint == null) {
        break missingId;
      }

      id = R.id.tvProfitSharing;
      TextView tvProfitSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharing == null) {
        break missingId;
      }

      id = R.id.tvSwitchaccount;
      TextView tvSwitchaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchaccount == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeValue;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvliveTitle;
      TextView tvliveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvliveTitle == null) {
        break missingId;
      }

      id = R.id.v_splitline;
      // Requested as View, so the layout may use any view class for this divider id.
      View vSplitline = ViewBindings.findChildViewById(rootView, id);
      if (vSplitline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; reaching the return below means every required id in the layout was found.
      InterceptGestureViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and drawerLayout hold the same
      // DrawerLayout, and the header field receives the nested binding, not the raw header view.
      return new ActivityMainBinding((DrawerLayout) rootView, cbExpand, clBottomNavLayout,
          clDrawerFooter, clFloatinglive, clFloatingviewpager, clFundsInfo, clLogout, consParent,
          binddrawerHeader, drawerLayout, frameLayout, ivFacebook, ivInstagram, ivLeftHome, ivLogout,
          ivRightHome, ivTiktok, ivTwitter, ivYoutube, llSocialMedia, mBottomNavigationView,
          middleGuide, navViewDrawer, tvAccountid, tvAccounttype, tvBalanceTitle, tvCopyTitle,
          tvCreditTitle, tvCurrency2, tvEquityValue, tvFloatingPnLTitle, tvFreeMarginTitle,
          tvHeartbeatErrorHint, tvHost, tvInitHint, tvInitOrderHint, tvLiveBalanceVal,
          tvLiveCreditVal, tvLiveFloatingPnLVal, tvLiveFreeMarginVal, tvLogout, tvMarginLevelTitle,
          tvMarginLevelVal, tvOtherOrderHint, tvProfitSharing, tvSwitchaccount, tvType, tvTypeValue,
          tvVersion, tvliveTitle, vSplitline, viewPager);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName turns the
    // numeric id into its package:type/entry form, such as cn.com.valbenia:id/tvHost.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding, and
    // the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
