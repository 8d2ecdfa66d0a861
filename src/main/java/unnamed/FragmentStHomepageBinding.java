/*
 * Turns the home page layout into forty-five typed child references plus its FrameLayout root.
 * Both inflate overloads build the view tree and pass it to bind, which searches for every child
 * in one fixed order. The two included layouts are wrapped in their own binding classes along the
 * way, and the three ViewStubs are stored uninflated. An instance is created only after every
 * lookup succeeds, so no field of a built binding is null. The first id that cannot be found is
 * reported in the thrown exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_st_homepage (the copy-trading home page: the account row, the equity panels with and without a
 * deposit, the banner, the recommended strategies, the collapsed account bar, the quote tabs, and the KYC, network-error
 * and maintenance stubs).
 */
public final class FragmentStHomepageBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout; outside code reaches it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final TextView tvAccount;
  @NonNull
  public final TextView tvAccountId;
  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final ImageView ivProductSearch;
  @NonNull
  public final ImageView ivMessage;
  @NonNull
  public final ImageView ivMessagePoint;
  @NonNull
  public final TextView tvConnectingState;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final CoordinatorLayout layoutContent;
  /**
   * Holds the stub as found at bind time. After ViewStub.inflate() the stub leaves the hierarchy
   * and is replaced by its layout, so this field then refers to a detached view, and a second
   * inflate() on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsKycVerify;
  /**
   * layoutDeposited and layoutNoDeposit are both required and both bound. The binding sets no
   * visibility, so choosing which panel shows falls to the code that uses these fields.
   */
  @NonNull
  public final LinearLayout layoutDeposited;
  @NonNull
  public final TextView tvTotalEquity;
  @NonNull
  public final TextView tvCurrency;
  @NonNull
  public final ImageView ivEquityTip;
  @NonNull
  public final ImageView ivCopyTradingQuestion;
  @NonNull
  public final TextView tvCopyTradingEquity;
  @NonNull
  public final TextView tvCopyTradingPnl;
  @NonNull
  public final ImageView ivManualTradingQuestion;
  @NonNull
  public final TextView tvManualTradingEquity;
  @NonNull
  public final TextView tvManualTradingPnl;
  @NonNull
  public final LinearLayout layoutCopyTradingEmpty;
  @NonNull
  public final TextView tvCopyNow;
  @NonNull
  public final LinearLayout layoutNoDeposit;
  @NonNull
  public final TextView tvNoDepositEquity;
  @NonNull
  public final TextView tvNoDepositCurrency;
  @NonNull
  public final ImageView ivEquityTip2;
  @NonNull
  public final TextView tvDeposit;
  @NonNull
  public final FrameLayout layoutBanner;
  @NonNull
  public final Banner banner;
  @NonNull
  public final PageIndicatorView bannerIndicator;
  @NonNull
  public final ImageView ivBannerClose;
  /**
   * viewBannerSpace is kept as a plain View, so any view class with that id passes its lookup.
   */
  @NonNull
  public final View viewBannerSpace;
  /**
   * A nested binding rather than a View; the included layout's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutCopyTradingStrategyBinding layoutStrategy;
  @NonNull
  public final LinearLayout layoutCollapsedAccount;
  @NonNull
  public final TextView tvCollapseAccountType;
  @NonNull
  public final TextView tvCollapseAccountId;
  @NonNull
  public final ImageView ivCollapseArrow;
  @NonNull
  public final TextView tvCollapsePnl;
  @NonNull
  public final TabStripLayout tabLayout;
  @NonNull
  public final ImageView ivSymbolSwitch;
  /**
   * Like layoutStrategy, a nested binding for an included layout, here wrapped by
   * LayoutTradeListHeaderBinding.
   */
  @NonNull
  public final LayoutTradeListHeaderBinding layoutSymbolTitle;
  /**
   * viewPager is bound alongside tabLayout, but this binding does not link the two; connecting
   * tabs to pages is up to whoever uses the fields.
   */
  @NonNull
  public final ViewPager2 viewPager;
  /**
   * vsNetworkError and vsMaintenance follow the same stub rules as vsKycVerify: each refers to the
   * stub found at bind time, not to the view it inflates into.
   */
  @NonNull
  public final ViewStub vsNetworkError;
  @NonNull
  public final ViewStub vsMaintenance;
  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. It stores the references as given, in the same order bind looks them up.
   */
  private FragmentStHomepageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView tvAccount, @NonNull TextView tvAccountId, @NonNull ImageView ivArrow, @NonNull ImageView ivProductSearch, @NonNull ImageView ivMessage, @NonNull ImageView ivMessagePoint, @NonNull TextView tvConnectingState, @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout layoutContent, @NonNull ViewStub vsKycVerify, @NonNull LinearLayout layoutDeposited, @NonNull TextView tvTotalEquity, @NonNull TextView tvCurrency, @NonNull ImageView ivEquityTip, @NonNull ImageView ivCopyTradingQuestion, @NonNull TextView tvCopyTradingEquity, @NonNull TextView tvCopyTradingPnl, @NonNull ImageView ivManualTradingQuestion, @NonNull TextView tvManualTradingEquity, @NonNull TextView tvManualTradingPnl, @NonNull LinearLayout layoutCopyTradingEmpty, @NonNull TextView tvCopyNow, @NonNull LinearLayout layoutNoDeposit, @NonNull TextView tvNoDepositEquity, @NonNull TextView tvNoDepositCurrency, @NonNull ImageView ivEquityTip2, @NonNull TextView tvDeposit, @NonNull FrameLayout layoutBanner, @NonNull Banner banner, @NonNull PageIndicatorView bannerIndicator, @NonNull ImageView ivBannerClose, @NonNull View viewBannerSpace, @NonNull LayoutCopyTradingStrategyBinding layoutStrategy, @NonNull LinearLayout layoutCollapsedAccount, @NonNull TextView tvCollapseAccountType, @NonNull TextView tvCollapseAccountId, @NonNull ImageView ivCollapseArrow, @NonNull TextView tvCollapsePnl, @NonNull TabStripLayout tabLayout, @NonNull ImageView ivSymbolSwitch, @NonNull LayoutTradeListHeaderBinding layoutSymbolTitle, @NonNull ViewPager2 viewPager, @NonNull ViewStub vsNetworkError, @NonNull ViewStub vsMaintenance) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tvAccount = tvAccount;
    this.tvAccountId = tvAccountId;
    this.ivArrow = ivArrow;
    this.ivProductSearch = ivProductSearch;
    this.ivMessage = ivMessage;
    this.ivMessagePoint = ivMessagePoint;
    this.tvConnectingState = tvConnectingState;
    this.refreshLayout = refreshLayout;
    this.layoutContent = layoutContent;
    this.vsKycVerify = vsKycVerify;
    this.layoutDeposited = layoutDeposited;
    this.tvTotalEquity = tvTotalEquity;
    this.tvCurrency = tvCurrency;
    this.ivEquityTip = ivEquityTip;
    this.ivCopyTradingQuestion = ivCopyTradingQuestion;
    this.tvCopyTradingEquity = tvCopyTradingEquity;
    this.tvCopyTradingPnl = tvCopyTradingPnl;
    this.ivManualTradingQuestion = ivManualTradingQuestion;
    this.tvManualTradingEquity = tvManualTradingEquity;
    this.tvManualTradingPnl = tvManualTradingPnl;
    this.layoutCopyTradingEmpty = layoutCopyTradingEmpty;
    this.tvCopyNow = tvCopyNow;
    this.layoutNoDeposit = layoutNoDeposit;
    this.tvNoDepositEquity = tvNoDepositEquity;
    this.tvNoDepositCurrency = tvNoDepositCurrency;
    this.ivEquityTip2 = ivEquityTip2;
    this.tvDeposit = tvDeposit;
    this.layoutBanner = layoutBanner;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.ivBannerClose = ivBannerClose;
    this.viewBannerSpace = viewBannerSpace;
    this.layoutStrategy = layoutStrategy;
    this.layoutCollapsedAccount = layoutCollapsedAccount;
    this.tvCollapseAccountType = tvCollapseAccountType;
    this.tvCollapseAccountId = tvCollapseAccountId;
    this.ivCollapseArrow = ivCollapseArrow;
    this.tvCollapsePnl = tvCollapsePnl;
    this.tabLayout = tabLayout;
    this.ivSymbolSwitch = ivSymbolSwitch;
    this.layoutSymbolTitle = layoutSymbolTitle;
    this.viewPager = viewPager;
    this.vsNetworkError = vsNetworkError;
    this.vsMaintenance = vsMaintenance;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, narrowing the View return type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static FragmentStHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStHomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater create layout params for
    // parent without attaching. addView then attaches the root, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_st_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before searching, and every failed search breaks out of the labeled
   * block straight to the throw, so id always names the first missing view in lookup order. If
   * tvCurrency and banner were both missing, the exception names tvCurrency because it is checked
   * first.
   */
  @NonNull
  public static FragmentStHomepageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only below rootView, never rootView itself. It returns the view
      // with its type inferred from the variable, so a view of the wrong class under this id fails
      // with ClassCastException at the assignment rather than with a missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      id = R.id.ivMessagePoint;
      ImageView ivMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMessagePoint == null) {
        break missingId;
      }

      id = R.id.tvConnectingState;
      TextView tvConnectingState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectingState == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      CoordinatorLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.vsKycVerify;
      // Found like any other view, so the stub must still be in the tree when bind runs; bind does
      // not inflate it.
      ViewStub vsKycVerify = ViewBindings.findChildViewById(rootView, id);
      if (vsKycVerify == null) {
        break missingId;
      }

      id = R.id.layoutDeposited;
      LinearLayout layoutDeposited = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposited == null) {
        break missingId;
      }

      id = R.id.tvTotalEquity;
      TextView tvTotalEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEquity == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.ivEquityTip;
      ImageView ivEquityTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityTip == null) {
        break missingId;
      }

      // All six views of the copy-trading and manual-trading rows are mandatory. A layout that
      // omits, say, the manual-trading PnL text fails bind even if the rest of the deposited panel
      // is complete.
      id = R.id.ivCopyTradingQuestion;
      ImageView ivCopyTradingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTradingQuestion == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingEquity;
      TextView tvCopyTradingEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingEquity == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingPnl;
      TextView tvCopyTradingPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingPnl == null) {
        break missingId;
      }

      id = R.id.ivManualTradingQuestion;
      ImageView ivManualTradingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivManualTradingQuestion == null) {
        break missingId;
      }

      id = R.id.tvManualTradingEquity;
      TextView tvManualTradingEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTradingEquity == null) {
        break missingId;
      }

      id = R.id.tvManualTradingPnl;
      TextView tvManualTradingPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTradingPnl == null) {
        break missingId;
      }

      id = R.id.layoutCopyTradingEmpty;
      LinearLayout layoutCopyTradingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyTradingEmpty == null) {
        break missingId;
      }

      id = R.id.tvCopyNow;
      TextView tvCopyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyNow == null) {
        break missingId;
      }

      id = R.id.layoutNoDeposit;
      LinearLayout layoutNoDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDeposit == null) {
        break missingId;
      }

      id = R.id.tvNoDepositEquity;
      TextView tvNoDepositEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDepositEquity == null) {
        break missingId;
      }

      id = R.id.tvNoDepositCurrency;
      TextView tvNoDepositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDepositCurrency == null) {
        break missingId;
      }

      // ivEquityTip2 needs an id of its own in the layout, distinct from ivEquityTip. If the two
      // shared one id, the search would hand back the same first match to both lookups.
      id = R.id.ivEquityTip2;
      ImageView ivEquityTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityTip2 == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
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

      id = R.id.viewBannerSpace;
      View viewBannerSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerSpace == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, because their own binding classes, not
      // this one, know the type of the included root.
      id = R.id.layoutStrategy;
      View layoutStrategy_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrategy_ == null) {
        break missingId;
      }
      // Runs before layoutCollapsedAccount and the later views are searched, so if the included
      // layout's own bind fails, that failure comes ahead of any missing-id error from the rest of
      // this method.
      LayoutCopyTradingStrategyBinding layoutStrategy = LayoutCopyTradingStrategyBinding.bind(layoutStrategy_);

      id = R.id.layoutCollapsedAccount;
      LinearLayout layoutCollapsedAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsedAccount == null) {
        break missingId;
      }

      id = R.id.tvCollapseAccountType;
      TextView tvCollapseAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseAccountType == null) {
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

      id = R.id.tvCollapsePnl;
      TextView tvCollapsePnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapsePnl == null) {
        break missingId;
      }

      // tabLayout is typed as TabStripLayout, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.tabLayout;
      TabStripLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.ivSymbolSwitch;
      ImageView ivSymbolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolSwitch == null) {
        break missingId;
      }

      id = R.id.layoutSymbolTitle;
      View layoutSymbolTitle_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbolTitle_ == null) {
        break missingId;
      }
      // Wrapped the same way as layoutStrategy, in the middle of the lookup sequence rather than
      // after it.
      LayoutTradeListHeaderBinding layoutSymbolTitle = LayoutTradeListHeaderBinding.bind(layoutSymbolTitle_);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The two state stubs are checked last, so a layout missing both reports vsNetworkError.
      id = R.id.vsNetworkError;
      ViewStub vsNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkError == null) {
        break missingId;
      }

      id = R.id.vsMaintenance;
      ViewStub vsMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (vsMaintenance == null) {
        break missingId;
      }
      // Reached only after all forty-five lookups pass; the cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new FragmentStHomepageBinding((FrameLayout) rootView, appBarLayout, tvAccount, tvAccountId, ivArrow, ivProductSearch, ivMessage, ivMessagePoint, tvConnectingState, refreshLayout, layoutContent, vsKycVerify, layoutDeposited, tvTotalEquity, tvCurrency, ivEquityTip, ivCopyTradingQuestion, tvCopyTradingEquity, tvCopyTradingPnl, ivManualTradingQuestion, tvManualTradingEquity, tvManualTradingPnl, layoutCopyTradingEmpty, tvCopyNow, layoutNoDeposit, tvNoDepositEquity, tvNoDepositCurrency, ivEquityTip2, tvDeposit, layoutBanner, banner, bannerIndicator, ivBannerClose, viewBannerSpace, layoutStrategy, layoutCollapsedAccount, tvCollapseAccountType, tvCollapseAccountId, ivCollapseArrow, tvCollapsePnl, tabLayout, ivSymbolSwitch, layoutSymbolTitle, viewPager, vsNetworkError, vsMaintenance);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // reads like package:id/tvCurrency instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with this message for any missing required view; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
