/*
 * Holds typed references to the views under the root of the activity_modify_order layout, so
 * screen code reaches each one through a final field instead of looking it up again. inflate
 * builds the tree from R.layout.activity_modify_order and hands its root to bind. bind looks up 75
 * child views by resource id, casts each to its field type and passes them with the root to the
 * constructor in a single call. A binding exists only when every lookup succeeds; the first id
 * that comes back null stops the lookups and raises an exception naming that id. Fields are set
 * once and never reassigned, and getRoot returns the very view bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.torrovo.R;
import cn.com.torrovo.trade.view.TimeSharingChartView;
import cn.com.torrovo.util.widget.HeaderBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable holder whose only behaviour beyond field access is getRoot, the method it provides for
 * RootViewProvider. New instances come from inflate or bind, which run the null checks that the
 * constructor skips.
 */
public final class ActivityModifyOrderBinding implements RootViewProvider {
  /**
   * Not looked up by id: bind casts the view it was given straight to ConstraintLayout, so this is
   * the one field with no missing-view check behind it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Apart from the line views, atPriceBarrier, stopLossBarrier and takeProfitBarrier are the only
   * fields whose names equal their id names. Most other fields rename the id by dropping a type
   * prefix.
   */
  @NonNull
  public final Barrier atPriceBarrier;

  /**
   * Bound from R.id.clAtPrice. The six ConstraintLayout fields here drop the cl prefix and add
   * Layout, so trace them in the layout resource by id name, not by field name.
   */
  @NonNull
  public final ConstraintLayout atPriceLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout stopLimitPriceLayout;

  @NonNull
  public final ConstraintLayout stopLossLayout;

  @NonNull
  public final ConstraintLayout takeProfitLayout;

  /**
   * Bound from R.id.etAtPrice; the four AppCompatEditText fields drop the et prefix and add Input.
   */
  @NonNull
  public final AppCompatEditText atPriceInput;

  @NonNull
  public final AppCompatEditText stopLimitPriceInput;

  @NonNull
  public final AppCompatEditText stopLossInput;

  @NonNull
  public final AppCompatEditText takeProfitInput;

  /**
   * Bound from R.id.gpAtPrice. A ConstraintLayout Group applies its visibility to every view it
   * references, so setting visibility on one of the four Group fields shows or hides that whole
   * set at once. It takes precedence over visibility set on those views one by one.
   */
  @NonNull
  public final Group atPriceGroup;

  @NonNull
  public final Group stopLimitPriceGroup;

  @NonNull
  public final Group stopLossGroup;

  @NonNull
  public final Group takeProfitGroup;

  /**
   * Bound from R.id.ivAtPriceAdd; the eleven AppCompatImageView fields drop the iv prefix and add
   * Icon.
   */
  @NonNull
  public final AppCompatImageView atPriceAddIcon;

  @NonNull
  public final AppCompatImageView atPriceSubIcon;

  @NonNull
  public final AppCompatImageView klineIcon;

  /**
   * Field and id both keep the stopLess spelling, as does stopLessTitle from R.id.tvStopLessTitle.
   * Renaming the field alone stays local to this class. Renaming the id needs the matching R.id
   * reference in bind changed too, or bind no longer compiles.
   */
  @NonNull
  public final AppCompatImageView stopLessCheckedIcon;

  @NonNull
  public final AppCompatImageView stopLimitPriceAddIcon;

  @NonNull
  public final AppCompatImageView stopLimitPriceSubIcon;

  @NonNull
  public final AppCompatImageView stopLossAddIcon;

  @NonNull
  public final AppCompatImageView stopLossSubIcon;

  @NonNull
  public final AppCompatImageView takeProfitAddIcon;

  @NonNull
  public final AppCompatImageView takeProfitCheckedIcon;

  @NonNull
  public final AppCompatImageView takeProfitSubIcon;

  /**
   * line10 sits before line2 because fields, constructor parameters and bind's lookups all follow
   * the text order of the id names, where "line10" sorts ahead of "line2". Keep any new view at
   * its sorted place in all three lists so they stay easy to compare side by side.
   */
  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  /**
   * Bound from R.id.llBuy, as sellLayout is bound from R.id.llSell.
   */
  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final LinearLayout sellLayout;

  /**
   * Bound from R.id.mHeaderBar. refreshLayout comes from R.id.mSmartRefreshLayout and
   * timeSharingChartView from R.id.mTimeChartView, so all three drop the m prefix and the last is
   * renamed further.
   */
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TimeSharingChartView timeSharingChartView;

  @NonNull
  public final Barrier stopLossBarrier;

  @NonNull
  public final Barrier takeProfitBarrier;

  /**
   * Bound from R.id.tvAtPriceRange. The 35 TextView fields from here to volumeTitle drop the tv
   * prefix and otherwise keep the id name, with buyText the one exception.
   */
  @NonNull
  public final TextView atPriceRange;

  @NonNull
  public final TextView atPriceTip;

  @NonNull
  public final TextView atPriceTitle;

  /**
   * Bound from R.id.tvBuy, while the matching view for R.id.tvSell is stored as sell with no
   * suffix.
   */
  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView estimatedLoss;

  @NonNull
  public final TextView estimatedLossTitle;

  @NonNull
  public final TextView estimatedProfit;

  @NonNull
  public final TextView estimatedProfitTitle;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView expirationTitle;

  @NonNull
  public final TextView freeMargin;

  @NonNull
  public final TextView goProduct;

  @NonNull
  public final TextView margin;

  @NonNull
  public final TextView marginTitle;

  @NonNull
  public final TextView networkStatus;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberTitle;

  @NonNull
  public final TextView sell;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final TextView spread;

  @NonNull
  public final TextView stopLessTitle;

  @NonNull
  public final TextView stopLimitPriceRange;

  @NonNull
  public final TextView stopLimitPriceTitle;

  @NonNull
  public final TextView stopLimitTip;

  @NonNull
  public final TextView stopLossTip;

  @NonNull
  public final TextView takeProfitTip;

  @NonNull
  public final TextView takeProfitTitle;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeTitle;

  public ActivityModifyOrderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier atPriceBarrier,
      @NonNull ConstraintLayout atPriceLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout stopLimitPriceLayout,
      @NonNull ConstraintLayout stopLossLayout, @NonNull ConstraintLayout takeProfitLayout,
      @NonNull AppCompatEditText atPriceInput, @NonNull AppCompatEditText stopLimitPriceInput,
      @NonNull AppCompatEditText stopLossInput, @NonNull AppCompatEditText takeProfitInput,
      @NonNull Group atPriceGroup, @NonNull Group stopLimitPriceGroup, @NonNull Group stopLossGroup,
      @NonNull Group takeProfitGroup, @NonNull AppCompatImageView atPriceAddIcon,
      @NonNull AppCompatImageView atPriceSubIcon, @NonNull AppCompatImageView klineIcon,
      @NonNull AppCompatImageView stopLessCheckedIcon, @NonNull AppCompatImageView stopLimitPriceAddIcon,
      @NonNull AppCompatImageView stopLimitPriceSubIcon, @NonNull AppCompatImageView stopLossAddIcon,
      @NonNull AppCompatImageView stopLossSubIcon, @NonNull AppCompatImageView takeProfitAddIcon,
      @NonNull AppCompatImageView takeProfitCheckedIcon, @NonNull AppCompatImageView takeProfitSubIcon,
      @NonNull View line10, @NonNull View line2, @NonNull View line3, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line9, @NonNull LinearLayout buyLayout,
      @NonNull LinearLayout sellLayout, @NonNull HeaderBar headerBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TimeSharingChartView timeSharingChartView,
      @NonNull Barrier stopLossBarrier, @NonNull Barrier takeProfitBarrier,
      @NonNull TextView atPriceRange, @NonNull TextView atPriceTip, @NonNull TextView atPriceTitle,
      @NonNull TextView buyText, @NonNull TextView buyPrice, @NonNull TextView distance,
      @NonNull TextView distanceTitle, @NonNull TextView estimatedLoss,
      @NonNull TextView estimatedLossTitle, @NonNull TextView estimatedProfit,
      @NonNull TextView estimatedProfitTitle, @NonNull TextView expiration,
      @NonNull TextView expirationTitle, @NonNull TextView freeMargin, @NonNull TextView goProduct,
      @NonNull TextView margin, @NonNull TextView marginTitle, @NonNull TextView networkStatus,
      @NonNull TextView next, @NonNull TextView orderNumber, @NonNull TextView orderNumberTitle,
      @NonNull TextView sell, @NonNull TextView sellPrice, @NonNull TextView spread,
      @NonNull TextView stopLessTitle, @NonNull TextView stopLimitPriceRange,
      @NonNull TextView stopLimitPriceTitle, @NonNull TextView stopLimitTip,
      @NonNull TextView stopLossTip, @NonNull TextView takeProfitTip,
      @NonNull TextView takeProfitTitle, @NonNull TextView type, @NonNull TextView typeTitle,
      @NonNull TextView volume, @NonNull TextView volumeTitle) {
    this.rootLayout = rootLayout;
    this.atPriceBarrier = atPriceBarrier;
    this.atPriceLayout = atPriceLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.stopLimitPriceLayout = stopLimitPriceLayout;
    this.stopLossLayout = stopLossLayout;
    this.takeProfitLayout = takeProfitLayout;
    this.atPriceInput = atPriceInput;
    this.stopLimitPriceInput = stopLimitPriceInput;
    this.stopLossInput = stopLossInput;
    this.takeProfitInput = takeProfitInput;
    this.atPriceGroup = atPriceGroup;
    this.stopLimitPriceGroup = stopLimitPriceGroup;
    this.stopLossGroup = stopLossGroup;
    this.takeProfitGroup = takeProfitGroup;
    this.atPriceAddIcon = atPriceAddIcon;
    this.atPriceSubIcon = atPriceSubIcon;
    this.klineIcon = klineIcon;
    this.stopLessCheckedIcon = stopLessCheckedIcon;
    this.stopLimitPriceAddIcon = stopLimitPriceAddIcon;
    this.stopLimitPriceSubIcon = stopLimitPriceSubIcon;
    this.stopLossAddIcon = stopLossAddIcon;
    this.stopLossSubIcon = stopLossSubIcon;
    this.takeProfitAddIcon = takeProfitAddIcon;
    this.takeProfitCheckedIcon = takeProfitCheckedIcon;
    this.takeProfitSubIcon = takeProfitSubIcon;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.buyLayout = buyLayout;
    this.sellLayout = sellLayout;
    this.headerBar = headerBar;
    this.refreshLayout = refreshLayout;
    this.timeSharingChartView = timeSharingChartView;
    this.stopLossBarrier = stopLossBarrier;
    this.takeProfitBarrier = takeProfitBarrier;
    this.atPriceRange = atPriceRange;
    this.atPriceTip = atPriceTip;
    this.atPriceTitle = atPriceTitle;
    this.buyText = buyText;
    this.buyPrice = buyPrice;
    this.distance = distance;
    this.distanceTitle = distanceTitle;
    this.estimatedLoss = estimatedLoss;
    this.estimatedLossTitle = estimatedLossTitle;
    this.estimatedProfit = estimatedProfit;
    this.estimatedProfitTitle = estimatedProfitTitle;
    this.expiration = expiration;
    this.expirationTitle = expirationTitle;
    this.freeMargin = freeMargin;
    this.goProduct = goProduct;
    this.margin = margin;
    this.marginTitle = marginTitle;
    this.networkStatus = networkStatus;
    this.next = next;
    this.orderNumber = orderNumber;
    this.orderNumberTitle = orderNumberTitle;
    this.sell = sell;
    this.sellPrice = sellPrice;
    this.spread = spread;
    this.stopLessTitle = stopLessTitle;
    this.stopLimitPriceRange = stopLimitPriceRange;
    this.stopLimitPriceTitle = stopLimitPriceTitle;
    this.stopLimitTip = stopLimitTip;
    this.stopLossTip = stopLossTip;
    this.takeProfitTip = takeProfitTip;
    this.takeProfitTitle = takeProfitTitle;
    this.type = type;
    this.typeTitle = typeTitle;
    this.volume = volume;
    this.volumeTitle = volumeTitle;
  }

  /**
   * Returns the view that bind received. For a binding made by inflate, that is the newly inflated
   * layout root, never the parent handed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attach, so layout_ attributes on the layout's root are not
   * turned into layout parameters and the tree is left detached. The caller must attach getRoot
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, LayoutInflater.inflate returns the
    // parent rather than the new root, and bind would then search from the parent and cast it to
    // ConstraintLayout. Passing parent here still lets it generate the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_modify_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException here before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks happen in bind, so a layout missing any required id fails on this call rather
    // than later, when a field is first used.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree whose root must be a ConstraintLayout. Lookups run in
   * the same text order of id names as the fields, and each result is cast to its field's type. An
   * id that exists but belongs to a view of another class therefore throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityModifyOrderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // The labelled block replaces 75 nested ifs: any failed check breaks out to the throw after
    // the block, and only a pass through every check reaches the return inside it. Lookups stop at
    // the first null, so when several ids are absent only the first in this order is reported. For
    // example, with both clBottom and tvVolume missing, the message names clBottom.
    missingId: {
      id = R.id.atPriceBarrier;
      // A null from ChildViewFinder.find is taken to mean that no view with this id is under
      // rootView, and it is the only failure each step tests. Casting a null result is legal in
      // Java, so the cast placed before the test never throws for a missing view.
      Barrier atPriceBarrier = (Barrier) ChildViewFinder.find(rootView, id);
      if (atPriceBarrier == null) {
        break missingId;
      }

      id = R.id.clAtPrice;
      ConstraintLayout atPriceLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (atPriceLayout == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout bottomLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clStopLimitPrice;
      ConstraintLayout stopLimitPriceLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceLayout == null) {
        break missingId;
      }

      id = R.id.clStopLoss;
      ConstraintLayout stopLossLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (stopLossLayout == null) {
        break missingId;
      }

      id = R.id.clTakeProfit;
      ConstraintLayout takeProfitLayout = (ConstraintLayout) ChildViewFinder.find(rootView, id);
      if (takeProfitLayout == null) {
        break missingId;
      }

      id = R.id.etAtPrice;
      AppCompatEditText atPriceInput = (AppCompatEditText) ChildViewFinder.find(rootView, id);
      if (atPriceInput == null) {
        break missingId;
      }

      id = R.id.etStopLimitPrice;
      AppCompatEditText stopLimitPriceInput = (AppCompatEditText) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceInput == null) {
        break missingId;
      }

      id = R.id.etStopLoss;
      AppCompatEditText stopLossInput = (AppCompatEditText) ChildViewFinder.find(rootView, id);
      if (stopLossInput == null) {
        break missingId;
      }

      id = R.id.etTakeProfit;
      AppCompatEditText takeProfitInput = (AppCompatEditText) ChildViewFinder.find(rootView, id);
      if (takeProfitInput == null) {
        break missingId;
      }

      id = R.id.gpAtPrice;
      Group atPriceGroup = (Group) ChildViewFinder.find(rootView, id);
      if (atPriceGroup == null) {
        break missingId;
      }

      id = R.id.gpStopLimitPrice;
      Group stopLimitPriceGroup = (Group) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceGroup == null) {
        break missingId;
      }

      id = R.id.gpStopLoss;
      Group stopLossGroup = (Group) ChildViewFinder.find(rootView, id);
      if (stopLossGroup == null) {
        break missingId;
      }

      id = R.id.gpTakeProfit;
      Group takeProfitGroup = (Group) ChildViewFinder.find(rootView, id);
      if (takeProfitGroup == null) {
        break missingId;
      }

      id = R.id.ivAtPriceAdd;
      AppCompatImageView atPriceAddIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (atPriceAddIcon == null) {
        break missingId;
      }

      id = R.id.ivAtPriceSub;
      AppCompatImageView atPriceSubIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (atPriceSubIcon == null) {
        break missingId;
      }

      id = R.id.ivKline;
      AppCompatImageView klineIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (klineIcon == null) {
        break missingId;
      }

      id = R.id.ivStopLessChecked;
      AppCompatImageView stopLessCheckedIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (stopLessCheckedIcon == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceAdd;
      AppCompatImageView stopLimitPriceAddIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceAddIcon == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceSub;
      AppCompatImageView stopLimitPriceSubIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceSubIcon == null) {
        break missingId;
      }

      id = R.id.ivStopLossAdd;
      AppCompatImageView stopLossAddIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (stopLossAddIcon == null) {
        break missingId;
      }

      id = R.id.ivStopLossSub;
      AppCompatImageView stopLossSubIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (stopLossSubIcon == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitAdd;
      AppCompatImageView takeProfitAddIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (takeProfitAddIcon == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitChecked;
      AppCompatImageView takeProfitCheckedIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (takeProfitCheckedIcon == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitSub;
      AppCompatImageView takeProfitSubIcon = (AppCompatImageView) ChildViewFinder.find(rootView, id);
      if (takeProfitSubIcon == null) {
        break missingId;
      }

      id = R.id.line10;
      // The line views are kept as plain View with no cast, so any view class under these ids
      // passes; only a missing id fails.
      View line10 = ChildViewFinder.find(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ChildViewFinder.find(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ChildViewFinder.find(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ChildViewFinder.find(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ChildViewFinder.find(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ChildViewFinder.find(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ChildViewFinder.find(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout buyLayout = (LinearLayout) ChildViewFinder.find(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.llSell;
      LinearLayout sellLayout = (LinearLayout) ChildViewFinder.find(rootView, id);
      if (sellLayout == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar headerBar = (HeaderBar) ChildViewFinder.find(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ChildViewFinder.find(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mTimeChartView;
      TimeSharingChartView timeSharingChartView = (TimeSharingChartView) ChildViewFinder.find(rootView, id);
      if (timeSharingChartView == null) {
        break missingId;
      }

      id = R.id.stopLossBarrier;
      Barrier stopLossBarrier = (Barrier) ChildViewFinder.find(rootView, id);
      if (stopLossBarrier == null) {
        break missingId;
      }

      id = R.id.takeProfitBarrier;
      Barrier takeProfitBarrier = (Barrier) ChildViewFinder.find(rootView, id);
      if (takeProfitBarrier == null) {
        break missingId;
      }

      id = R.id.tvAtPriceRange;
      TextView atPriceRange = (TextView) ChildViewFinder.find(rootView, id);
      if (atPriceRange == null) {
        break missingId;
      }

      id = R.id.tvAtPriceTip;
      TextView atPriceTip = (TextView) ChildViewFinder.find(rootView, id);
      if (atPriceTip == null) {
        break missingId;
      }

      id = R.id.tvAtPriceTitle;
      TextView atPriceTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (atPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView buyText = (TextView) ChildViewFinder.find(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView buyPrice = (TextView) ChildViewFinder.find(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distance = (TextView) ChildViewFinder.find(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView distanceTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimatedLoss;
      TextView estimatedLoss = (TextView) ChildViewFinder.find(rootView, id);
      if (estimatedLoss == null) {
        break missingId;
      }

      id = R.id.tvEstimatedLossTitle;
      TextView estimatedLossTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (estimatedLossTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimatedProfit;
      TextView estimatedProfit = (TextView) ChildViewFinder.find(rootView, id);
      if (estimatedProfit == null) {
        break missingId;
      }

      id = R.id.tvEstimatedProfitTitle;
      TextView estimatedProfitTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (estimatedProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView expiration = (TextView) ChildViewFinder.find(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.tvExpirationTitle;
      TextView expirationTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (expirationTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView freeMargin = (TextView) ChildViewFinder.find(rootView, id);
      if (freeMargin == null) {
        break missingId;
      }

      id = R.id.tvGoProduct;
      TextView goProduct = (TextView) ChildViewFinder.find(rootView, id);
      if (goProduct == null) {
        break missingId;
      }

      id = R.id.tvMargin;
      TextView margin = (TextView) ChildViewFinder.find(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.tvMarginTitle;
      TextView marginTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (marginTitle == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      TextView networkStatus = (TextView) ChildViewFinder.find(rootView, id);
      if (networkStatus == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView next = (TextView) ChildViewFinder.find(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView orderNumber = (TextView) ChildViewFinder.find(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberTitle;
      TextView orderNumberTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView sell = (TextView) ChildViewFinder.find(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView sellPrice = (TextView) ChildViewFinder.find(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView spread = (TextView) ChildViewFinder.find(rootView, id);
      if (spread == null) {
        break missingId;
      }

      id = R.id.tvStopLessTitle;
      TextView stopLessTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (stopLessTitle == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceRange;
      TextView stopLimitPriceRange = (TextView) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceRange == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceTitle;
      TextView stopLimitPriceTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (stopLimitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvStopLimitTip;
      TextView stopLimitTip = (TextView) ChildViewFinder.find(rootView, id);
      if (stopLimitTip == null) {
        break missingId;
      }

      id = R.id.tvStopLossTip;
      TextView stopLossTip = (TextView) ChildViewFinder.find(rootView, id);
      if (stopLossTip == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitTip;
      TextView takeProfitTip = (TextView) ChildViewFinder.find(rootView, id);
      if (takeProfitTip == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitTitle;
      TextView takeProfitTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (takeProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = (TextView) ChildViewFinder.find(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView typeTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView volume = (TextView) ChildViewFinder.find(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.tvVolumeTitle;
      TextView volumeTitle = (TextView) ChildViewFinder.find(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      // Reached only when all 75 lookups returned non-null. The root is cast to ConstraintLayout
      // here, after the children are found, so a wrong root type surfaces as a ClassCastException
      // at this call rather than as a missing-id error. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityModifyOrderBinding((ConstraintLayout) rootView, atPriceBarrier,
          atPriceLayout, bottomLayout, contentLayout, stopLimitPriceLayout, stopLossLayout,
          takeProfitLayout, atPriceInput, stopLimitPriceInput, stopLossInput, takeProfitInput,
          atPriceGroup, stopLimitPriceGroup, stopLossGroup, takeProfitGroup, atPriceAddIcon,
          atPriceSubIcon, klineIcon, stopLessCheckedIcon, stopLimitPriceAddIcon,
          stopLimitPriceSubIcon, stopLossAddIcon, stopLossSubIcon, takeProfitAddIcon,
          takeProfitCheckedIcon, takeProfitSubIcon, line10, line2, line3, line5, line6, line7,
          line9, buyLayout, sellLayout, headerBar, refreshLayout, timeSharingChartView,
          stopLossBarrier, takeProfitBarrier, atPriceRange, atPriceTip, atPriceTitle, buyText,
          buyPrice, distance, distanceTitle, estimatedLoss, estimatedLossTitle, estimatedProfit,
          estimatedProfitTitle, expiration, expirationTitle, freeMargin, goProduct, margin,
          marginTitle, networkStatus, next, orderNumber, orderNumberTitle, sell, sellPrice, spread,
          stopLessTitle, stopLimitPriceRange, stopLimitPriceTitle, stopLimitTip, stopLossTip,
          takeProfitTip, takeProfitTitle, type, typeTitle, volume, volumeTitle);
    }
    // Reached only through a break, with id holding the id of the failed lookup. getResourceName
    // gives the full name in the form package:id/entry, so a missing tvVolume yields a message
    // ending in id/tvVolume. The local missingId does not clash with the label of the same name,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource exception, and no
    // partly filled binding is ever returned. Callers that want to recover must catch that type
    // around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
