/*
 * Holds the views of the trade tab's home layout, each looked up once by id so screens reach them
 * as fields. inflate() builds the layout and passes its root to bind(). bind() looks up each
 * required view in turn and wraps the included trade-tabs layout in its own
 * LayoutTradeTabsBinding. It builds the binding only when every view is found, and a missing view
 * ends bind() with a NullPointerException naming that id. The two ViewStubs are held uninflated,
 * and inflating them is left to the caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_trade_home (the trade tab's home page: the account header with its collapsed form, the banner, the KYC and maintenance stubs, and the quote lists).
 */
public final class TradeHomeBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * These are separate view objects from tvCollapseAccountStatus and tvCollapseAccountId, so text
   * set here does not appear in the collapsed form.
   */
  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivProductSearch;

  @NonNull
  public final ImageView ivMessage;

  /**
   * A separate image from ivMessage; showing or hiding it is left to the screen.
   */
  @NonNull
  public final ImageView ivMessageDot;

  @NonNull
  public final TextView tvConnectStatus;

  /**
   * Held uninflated. Inflating it replaces the stub in the tree and leaves this field pointing at
   * a stub with no parent.
   */
  @NonNull
  public final ViewStub kycVerifyStub;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView tvFloatingPnlLabel;

  @NonNull
  public final TextView tvFloatingPnl;

  @NonNull
  public final AccountGuideView accountGuideView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final PageIndicatorView bannerIndicator;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final LinearLayout collapsedAccountLayout;

  @NonNull
  public final TextView tvCollapseAccountStatus;

  @NonNull
  public final TextView tvCollapseAccountId;

  @NonNull
  public final ImageView ivCollapseArrow;

  /**
   * The binding of the included layout with id layoutTrade; that layout's views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutTradeTabsBinding layoutTrade;

  @NonNull
  public final ViewStub maintenanceStub;

  /**
   * Only bind() calls this, after it has checked that every view exists.
   */
  private TradeHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull TextView tvAccountStatus, @NonNull TextView tvAccountId, @NonNull ImageView ivArrow, @NonNull ImageView ivProductSearch, @NonNull ImageView ivMessage, @NonNull ImageView ivMessageDot, @NonNull TextView tvConnectStatus, @NonNull ViewStub kycVerifyStub, @NonNull LinearLayout accountLayout, @NonNull TextView tvFloatingPnlLabel, @NonNull TextView tvFloatingPnl, @NonNull AccountGuideView accountGuideView, @NonNull Banner banner, @NonNull PageIndicatorView bannerIndicator, @NonNull ImageView ivBannerClose, @NonNull LinearLayout collapsedAccountLayout, @NonNull TextView tvCollapseAccountStatus, @NonNull TextView tvCollapseAccountId, @NonNull ImageView ivCollapseArrow, @NonNull LayoutTradeTabsBinding layoutTrade, @NonNull ViewStub maintenanceStub) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingLayout = collapsingLayout;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountId = tvAccountId;
    this.ivArrow = ivArrow;
    this.ivProductSearch = ivProductSearch;
    this.ivMessage = ivMessage;
    this.ivMessageDot = ivMessageDot;
    this.tvConnectStatus = tvConnectStatus;
    this.kycVerifyStub = kycVerifyStub;
    this.accountLayout = accountLayout;
    this.tvFloatingPnlLabel = tvFloatingPnlLabel;
    this.tvFloatingPnl = tvFloatingPnl;
    this.accountGuideView = accountGuideView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.ivBannerClose = ivBannerClose;
    this.collapsedAccountLayout = collapsedAccountLayout;
    this.tvCollapseAccountStatus = tvCollapseAccountStatus;
    this.tvCollapseAccountId = tvCollapseAccountId;
    this.ivCollapseArrow = ivCollapseArrow;
    this.layoutTrade = layoutTrade;
    this.maintenanceStub = maintenanceStub;
  }

  /**
   * The same CoordinatorLayout that bind() received as rootView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply the root's
    // LayoutParams, and root stays the layout's own view. Attaching here would return the parent
    // instead. The root is added by hand afterwards so that bind() still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_trade_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labelled block leaves id
    // naming the first view not found. Views are checked in this fixed order, and none after the
    // missing one are looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's children and their subtrees, so the root itself
      // never matches an id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivProductSearch;
      ImageView ivProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivProductSearch == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessageDot;
      ImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.kycVerifyStub;
      // Found while still a stub. If it was inflated before bind() runs, it is no longer in the
      // tree and bind() throws here.
      ViewStub kycVerifyStub = ViewBindings.findChildViewById(rootView, id);
      if (kycVerifyStub == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnlLabel;
      TextView tvFloatingPnlLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnlLabel == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnl;
      TextView tvFloatingPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnl == null) {
        break missingId;
      }

      id = R.id.accountGuideView;
      AccountGuideView accountGuideView = ViewBindings.findChildViewById(rootView, id);
      if (accountGuideView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      PageIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.ivBannerClose;
      ImageView ivBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerClose == null) {
        break missingId;
      }

      id = R.id.collapsedAccountLayout;
      LinearLayout collapsedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedAccountLayout == null) {
        break missingId;
      }

      id = R.id.tvCollapseAccountStatus;
      TextView tvCollapseAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvCollapseAccountId;
      TextView tvCollapseAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseAccountId == null) {
        break missingId;
      }

      id = R.id.ivCollapseArrow;
      ImageView ivCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseArrow == null) {
        break missingId;
      }

      id = R.id.layoutTrade;
      // The included layout is fetched as a plain View whose root carries the include's id.
      // LayoutTradeTabsBinding.bind then checks its own views and throws on its own missing ids.
      View layoutTrade_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrade_ == null) {
        break missingId;
      }
      LayoutTradeTabsBinding layoutTrade = LayoutTradeTabsBinding.bind(layoutTrade_);

      id = R.id.maintenanceStub;
      ViewStub maintenanceStub = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceStub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // CoordinatorLayout; a root of another type throws ClassCastException.
      return new TradeHomeBinding((CoordinatorLayout) rootView, appBarLayout, collapsingLayout, tvAccountStatus, tvAccountId, ivArrow, ivProductSearch, ivMessage, ivMessageDot, tvConnectStatus, kycVerifyStub, accountLayout, tvFloatingPnlLabel, tvFloatingPnl, accountGuideView, banner, bannerIndicator, ivBannerClose, collapsedAccountLayout, tvCollapseAccountStatus, tvCollapseAccountId, ivCollapseArrow, layoutTrade, maintenanceStub);
    }
    // getResourceName gives the full name in the form package:id/name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
