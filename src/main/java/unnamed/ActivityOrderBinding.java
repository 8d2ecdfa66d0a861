/*
 * Holds typed references to the views of the activity_order layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways: inflate builds
 * a new view tree from R.layout.activity_order and passes it to bind, or the caller calls bind
 * directly on a view tree it already has. bind looks up one id at a time in a fixed order and
 * stops at the first id it cannot find, throwing a NullPointerException that names that id. When
 * every id is found, bind passes all the views by position to the constructor, which only stores
 * them in final fields. The binding keeps no other state, and getRoot hands back the outermost
 * ConstraintLayout.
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
import cn.com.torrovo.common.view.custom.VolSeekBar;
import cn.com.torrovo.trade.view.TimeSharingChartView;
import cn.com.torrovo.util.widget.HeaderBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * tree it was built from. If the layout is inflated again, a new binding is needed, and the old
 * one keeps referring to the old views.
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts the view it was given to
   * ConstraintLayout, so a root of any other class fails with ClassCastException and no binding is
   * ever created for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the outer edge of the views it references and
   * draws nothing. Even so, it is held and required here like any visible widget.
   */
  @NonNull
  public final Barrier atPriceBarrier;

  @NonNull
  public final ConstraintLayout clAtPrice;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clStopLimitPrice;

  @NonNull
  public final ConstraintLayout clStopLoss;

  @NonNull
  public final ConstraintLayout clTakeProfit;

  @NonNull
  public final ConstraintLayout clVolume;

  /**
   * The binding only exposes these edit fields and attaches no listeners, watchers or input
   * filters to them, so reading and checking the text is left to whatever code holds this binding.
   */
  @NonNull
  public final AppCompatEditText etAtPrice;

  @NonNull
  public final AppCompatEditText etStopLimitPrice;

  @NonNull
  public final AppCompatEditText etStopLoss;

  @NonNull
  public final AppCompatEditText etTakeProfit;

  @NonNull
  public final AppCompatEditText etVolume;

  /**
   * A ConstraintLayout Group applies a visibility change to each view it references, so one call
   * on one of these fields can show or hide several views together.
   */
  @NonNull
  public final Group gpAtPrice;

  @NonNull
  public final Group gpStopLimitPrice;

  @NonNull
  public final Group gpStopLoss;

  @NonNull
  public final Group gpTakeProfit;

  /**
   * The image views are typed AppCompatImageView, and bind casts to that class. The element in the
   * layout must therefore be an AppCompatImageView or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivAtPriceAdd;

  @NonNull
  public final AppCompatImageView ivAtPriceSub;

  @NonNull
  public final AppCompatImageView ivKline;

  @NonNull
  public final AppCompatImageView ivMarketDown;

  @NonNull
  public final AppCompatImageView ivMarketIntroduce;

  /**
   * ivStopLessChecked and ivTakeProfitChecked are plain image views with no checked flag of their
   * own. Any on or off state they show is held by the code that changes them, not by this class.
   */
  @NonNull
  public final AppCompatImageView ivStopLessChecked;

  @NonNull
  public final AppCompatImageView ivStopLimitPriceAdd;

  @NonNull
  public final AppCompatImageView ivStopLimitPriceSub;

  @NonNull
  public final AppCompatImageView ivStopLossAdd;

  @NonNull
  public final AppCompatImageView ivStopLossSub;

  @NonNull
  public final AppCompatImageView ivTakeProfitAdd;

  @NonNull
  public final AppCompatImageView ivTakeProfitChecked;

  @NonNull
  public final AppCompatImageView ivTakeProfitSub;

  @NonNull
  public final AppCompatImageView ivVolumeAdd;

  @NonNull
  public final AppCompatImageView ivVolumeDown;

  @NonNull
  public final AppCompatImageView ivVolumeSub;

  /**
   * Unlike line1 through line10, line is typed TextView and bind casts it to match. If that
   * element in the layout became a plain View, bind would throw ClassCastException.
   */
  @NonNull
  public final TextView line;

  /**
   * The fields named by a number after line are typed View, and bind applies no cast to them, so a
   * view of any class under these ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line5;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  /**
   * llBuy and llSell are cast to LinearLayout in bind, so changing either container in the layout
   * to another layout class breaks binding even if its children stay the same.
   */
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llSell;

  /**
   * mHeaderBar, mTimeChartView and volSeekBar are app-specific view classes, and
   * mSmartRefreshLayout comes from a third-party library. The binding treats them like framework
   * widgets: it only stores them, with a cast in bind that accepts the class or a subclass.
   */
  @NonNull
  public final HeaderBar mHeaderBar;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TimeSharingChartView mTimeChartView;

  @NonNull
  public final Barrier stopLimitBarrier;

  @NonNull
  public final Barrier stopLossBarrier;

  @NonNull
  public final Barrier takeProfitBarrier;

  @NonNull
  public final TextView tvAtPriceRange;

  @NonNull
  public final TextView tvAtPriceTip;

  @NonNull
  public final TextView tvAtPriceTitle;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceTitle;

  @NonNull
  public final TextView tvEstimatedLoss;

  @NonNull
  public final TextView tvEstimatedLossTitle;

  @NonNull
  public final TextView tvEstimatedProfit;

  @NonNull
  public final TextView tvEstimatedProfitTitle;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvExpirationTitle;

  @NonNull
  public final TextView tvFreeMargin;

  @NonNull
  public final TextView tvGoProduct;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMarginLevel;

  @NonNull
  public final TextView tvMarginLevelTitle;

  @NonNull
  public final TextView tvMarginTitle;

  @NonNull
  public final TextView tvMarketExecution;

  @NonNull
  public final TextView tvMaxOpen;

  @NonNull
  public final TextView tvMinOpen;

  @NonNull
  public final TextView tvNetworkStatus;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvStopLessTitle;

  @NonNull
  public final TextView tvStopLimitPriceRange;

  @NonNull
  public final TextView tvStopLimitPriceTitle;

  @NonNull
  public final TextView tvStopLimitTip;

  @NonNull
  public final TextView tvStopLossTip;

  @NonNull
  public final TextView tvTakeProfitTip;

  @NonNull
  public final TextView tvTakeProfitTitle;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvVolumeTip;

  @NonNull
  public final TextView tvVolumeTitle;

  @NonNull
  public final TextView tvVolumeUnit;

  /**
   * viewMarketExecution is kept as a plain View with no cast, like the numbered line fields, so
   * only its presence under the id is checked.
   */
  @NonNull
  public final View viewMarketExecution;

  @NonNull
  public final VolSeekBar volSeekBar;

  /**
   * The last field, the last constructor parameter and the last lookup in bind. Adding a view
   * means extending all three places in step.
   */
  @NonNull
  public final Barrier volumeBarrier;

  public ActivityOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier atPriceBarrier, @NonNull ConstraintLayout clAtPrice,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clStopLimitPrice, @NonNull ConstraintLayout clStopLoss,
      @NonNull ConstraintLayout clTakeProfit, @NonNull ConstraintLayout clVolume,
      @NonNull AppCompatEditText etAtPrice, @NonNull AppCompatEditText etStopLimitPrice,
      @NonNull AppCompatEditText etStopLoss, @NonNull AppCompatEditText etTakeProfit,
      @NonNull AppCompatEditText etVolume, @NonNull Group gpAtPrice,
      @NonNull Group gpStopLimitPrice, @NonNull Group gpStopLoss, @NonNull Group gpTakeProfit,
      @NonNull AppCompatImageView ivAtPriceAdd, @NonNull AppCompatImageView ivAtPriceSub,
      @NonNull AppCompatImageView ivKline, @NonNull AppCompatImageView ivMarketDown,
      @NonNull AppCompatImageView ivMarketIntroduce,
      @NonNull AppCompatImageView ivStopLessChecked,
      @NonNull AppCompatImageView ivStopLimitPriceAdd,
      @NonNull AppCompatImageView ivStopLimitPriceSub,
      @NonNull AppCompatImageView ivStopLossAdd, @NonNull AppCompatImageView ivStopLossSub,
      @NonNull AppCompatImageView ivTakeProfitAdd,
      @NonNull AppCompatImageView ivTakeProfitChecked,
      @NonNull AppCompatImageView ivTakeProfitSub, @NonNull AppCompatImageView ivVolumeAdd,
      @NonNull AppCompatImageView ivVolumeDown, @NonNull AppCompatImageView ivVolumeSub,
      @NonNull TextView line, @NonNull View line1, @NonNull View line10, @NonNull View line2,
      @NonNull View line3, @NonNull View line5, @NonNull View line7, @NonNull View line9,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llSell, @NonNull HeaderBar mHeaderBar,
      @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TimeSharingChartView mTimeChartView, @NonNull Barrier stopLimitBarrier,
      @NonNull Barrier stopLossBarrier, @NonNull Barrier takeProfitBarrier,
      @NonNull TextView tvAtPriceRange, @NonNull TextView tvAtPriceTip,
      @NonNull TextView tvAtPriceTitle, @NonNull TextView tvBuy, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceTitle,
      @NonNull TextView tvEstimatedLoss, @NonNull TextView tvEstimatedLossTitle,
      @NonNull TextView tvEstimatedProfit, @NonNull TextView tvEstimatedProfitTitle,
      @NonNull TextView tvExpiration, @NonNull TextView tvExpirationTitle,
      @NonNull TextView tvFreeMargin, @NonNull TextView tvGoProduct, @NonNull TextView tvMargin,
      @NonNull TextView tvMarginLevel, @NonNull TextView tvMarginLevelTitle,
      @NonNull TextView tvMarginTitle, @NonNull TextView tvMarketExecution,
      @NonNull TextView tvMaxOpen, @NonNull TextView tvMinOpen,
      @NonNull TextView tvNetworkStatus, @NonNull TextView tvNext, @NonNull TextView tvSell,
      @NonNull TextView tvSellPrice, @NonNull TextView tvSpread,
      @NonNull TextView tvStopLessTitle, @NonNull TextView tvStopLimitPriceRange,
      @NonNull TextView tvStopLimitPriceTitle, @NonNull TextView tvStopLimitTip,
      @NonNull TextView tvStopLossTip, @NonNull TextView tvTakeProfitTip,
      @NonNull TextView tvTakeProfitTitle, @NonNull TextView tvTransfer,
      @NonNull TextView tvVolumeTip, @NonNull TextView tvVolumeTitle,
      @NonNull TextView tvVolumeUnit, @NonNull View viewMarketExecution,
      @NonNull VolSeekBar volSeekBar, @NonNull Barrier volumeBarrier) {
    // These are plain reference copies, so the binding shares the view objects with the live view
    // tree instead of holding its own. Final fields require each field to be assigned exactly once
    // here.
    this.rootView = rootView;
    this.atPriceBarrier = atPriceBarrier;
    this.clAtPrice = clAtPrice;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clStopLimitPrice = clStopLimitPrice;
    this.clStopLoss = clStopLoss;
    this.clTakeProfit = clTakeProfit;
    this.clVolume = clVolume;
    this.etAtPrice = etAtPrice;
    this.etStopLimitPrice = etStopLimitPrice;
    this.etStopLoss = etStopLoss;
    this.etTakeProfit = etTakeProfit;
    this.etVolume = etVolume;
    this.gpAtPrice = gpAtPrice;
    this.gpStopLimitPrice = gpStopLimitPrice;
    this.gpStopLoss = gpStopLoss;
    this.gpTakeProfit = gpTakeProfit;
    this.ivAtPriceAdd = ivAtPriceAdd;
    this.ivAtPriceSub = ivAtPriceSub;
    this.ivKline = ivKline;
    this.ivMarketDown = ivMarketDown;
    this.ivMarketIntroduce = ivMarketIntroduce;
    this.ivStopLessChecked = ivStopLessChecked;
    this.ivStopLimitPriceAdd = ivStopLimitPriceAdd;
    this.ivStopLimitPriceSub = ivStopLimitPriceSub;
    this.ivStopLossAdd = ivStopLossAdd;
    this.ivStopLossSub = ivStopLossSub;
    this.ivTakeProfitAdd = ivTakeProfitAdd;
    this.ivTakeProfitChecked = ivTakeProfitChecked;
    this.ivTakeProfitSub = ivTakeProfitSub;
    this.ivVolumeAdd = ivVolumeAdd;
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeSub = ivVolumeSub;
    this.line = line;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line5 = line5;
    this.line7 = line7;
    this.line9 = line9;
    this.llBuy = llBuy;
    this.llSell = llSell;
    this.mHeaderBar = mHeaderBar;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mTimeChartView = mTimeChartView;
    this.stopLimitBarrier = stopLimitBarrier;
    this.stopLossBarrier = stopLossBarrier;
    this.takeProfitBarrier = takeProfitBarrier;
    this.tvAtPriceRange = tvAtPriceRange;
    this.tvAtPriceTip = tvAtPriceTip;
    this.tvAtPriceTitle = tvAtPriceTitle;
    this.tvBuy = tvBuy;
    this.tvBuyPrice = tvBuyPrice;
    this.tvDistance = tvDistance;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvEstimatedLoss = tvEstimatedLoss;
    this.tvEstimatedLossTitle = tvEstimatedLossTitle;
    this.tvEstimatedProfit = tvEstimatedProfit;
    this.tvEstimatedProfitTitle = tvEstimatedProfitTitle;
    this.tvExpiration = tvExpiration;
    this.tvExpirationTitle = tvExpirationTitle;
    this.tvFreeMargin = tvFreeMargin;
    this.tvGoProduct = tvGoProduct;
    this.tvMargin = tvMargin;
    this.tvMarginLevel = tvMarginLevel;
    this.tvMarginLevelTitle = tvMarginLevelTitle;
    this.tvMarginTitle = tvMarginTitle;
    this.tvMarketExecution = tvMarketExecution;
    this.tvMaxOpen = tvMaxOpen;
    this.tvMinOpen = tvMinOpen;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNext = tvNext;
    this.tvSell = tvSell;
    this.tvSellPrice = tvSellPrice;
    this.tvSpread = tvSpread;
    this.tvStopLessTitle = tvStopLessTitle;
    this.tvStopLimitPriceRange = tvStopLimitPriceRange;
    this.tvStopLimitPriceTitle = tvStopLimitPriceTitle;
    this.tvStopLimitTip = tvStopLimitTip;
    this.tvStopLossTip = tvStopLossTip;
    this.tvTakeProfitTip = tvTakeProfitTip;
    this.tvTakeProfitTitle = tvTakeProfitTitle;
    this.tvTransfer = tvTransfer;
    this.tvVolumeTip = tvVolumeTip;
    this.tvVolumeTitle = tvVolumeTitle;
    this.tvVolumeUnit = tvVolumeUnit;
    this.viewMarketExecution = viewMarketExecution;
    this.volSeekBar = volSeekBar;
    this.volumeBarrier = volumeBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, typed as ConstraintLayout so callers need no
    // cast. The same object comes back on every call.
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, for a view that the caller will place itself. With
    // no parent, LayoutInflater does not create LayoutParams from the root element's layout_
    // attributes at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false. With true, LayoutInflater would return the
    // parent instead of the new view, and bind would then search from the parent and cast it as
    // the root. Passing parent still lets the inflater build LayoutParams that match the parent's
    // class.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // The view is attached separately only when asked. attachToParent true needs a non-null
    // parent, because otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If bind throws because a view is missing or has the wrong class,
    // the inflated view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one built by inflate. Preconditions:
   * rootView is a ConstraintLayout and every id below is present with a compatible class. A
   * missing id throws NullPointerException, and a view of the wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block turns each null check into a jump past the return. break leaves the block
    // with id still set to the lookup that failed, which is why id is declared outside the block
    // and read after it.
    missingId: {
      // Lookups run in a fixed order that sorts the id names as text, which puts line10 before
      // line2. When several views are missing, only the first in this order is reported. For
      // example, with both clVolume and tvNext absent, the break at clVolume fires and tvNext is
      // never checked.
      id = R.id.atPriceBarrier;
      // The result is cast before the null check. A null casts without error and reaches the
      // check, but a view of another class throws ClassCastException at the cast instead of being
      // reported as missing.
      Barrier atPriceBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (atPriceBarrier == null) {
        break missingId;
      }

      id = R.id.clAtPrice;
      ConstraintLayout clAtPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAtPrice == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clStopLimitPrice;
      ConstraintLayout clStopLimitPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStopLimitPrice == null) {
        break missingId;
      }

      id = R.id.clStopLoss;
      ConstraintLayout clStopLoss = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clStopLoss == null) {
        break missingId;
      }

      id = R.id.clTakeProfit;
      ConstraintLayout clTakeProfit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTakeProfit == null) {
        break missingId;
      }

      id = R.id.clVolume;
      ConstraintLayout clVolume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVolume == null) {
        break missingId;
      }

      // Every edit field is required. No field in this class can hold null, so a layout variant
      // that leaves out one of these inputs cannot be bound at all.
      id = R.id.etAtPrice;
      AppCompatEditText etAtPrice = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAtPrice == null) {
        break missingId;
      }

      id = R.id.etStopLimitPrice;
      AppCompatEditText etStopLimitPrice = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etStopLimitPrice == null) {
        break missingId;
      }

      id = R.id.etStopLoss;
      AppCompatEditText etStopLoss = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.etTakeProfit;
      AppCompatEditText etTakeProfit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfit == null) {
        break missingId;
      }

      id = R.id.etVolume;
      AppCompatEditText etVolume = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVolume == null) {
        break missingId;
      }

      // A Group is itself a view in the ConstraintLayout tree with its own id, so it is found by
      // the same lookup as ordinary widgets and can be reported missing the same way.
      id = R.id.gpAtPrice;
      Group gpAtPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gpAtPrice == null) {
        break missingId;
      }

      id = R.id.gpStopLimitPrice;
      Group gpStopLimitPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gpStopLimitPrice == null) {
        break missingId;
      }

      id = R.id.gpStopLoss;
      Group gpStopLoss = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gpStopLoss == null) {
        break missingId;
      }

      id = R.id.gpTakeProfit;
      Group gpTakeProfit = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gpTakeProfit == null) {
        break missingId;
      }

      // The paired Add and Sub image views are looked up one after the other, but each has its own
      // check. If only the Sub view is missing, id already holds the Sub id when the break fires.
      id = R.id.ivAtPriceAdd;
      AppCompatImageView ivAtPriceAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAtPriceAdd == null) {
        break missingId;
      }

      id = R.id.ivAtPriceSub;
      AppCompatImageView ivAtPriceSub = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAtPriceSub == null) {
        break missingId;
      }

      id = R.id.ivKline;
      AppCompatImageView ivKline = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKline == null) {
        break missingId;
      }

      id = R.id.ivMarketDown;
      AppCompatImageView ivMarketDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMarketDown == null) {
        break missingId;
      }

      id = R.id.ivMarketIntroduce;
      AppCompatImageView ivMarketIntroduce = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMarketIntroduce == null) {
        break missingId;
      }

      id = R.id.ivStopLessChecked;
      AppCompatImageView ivStopLessChecked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopLessChecked == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceAdd;
      AppCompatImageView ivStopLimitPriceAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopLimitPriceAdd == null) {
        break missingId;
      }

      id = R.id.ivStopLimitPriceSub;
      AppCompatImageView ivStopLimitPriceSub = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopLimitPriceSub == null) {
        break missingId;
      }

      id = R.id.ivStopLossAdd;
      AppCompatImageView ivStopLossAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossAdd == null) {
        break missingId;
      }

      id = R.id.ivStopLossSub;
      AppCompatImageView ivStopLossSub = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStopLossSub == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitAdd;
      AppCompatImageView ivTakeProfitAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitAdd == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitChecked;
      AppCompatImageView ivTakeProfitChecked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitChecked == null) {
        break missingId;
      }

      id = R.id.ivTakeProfitSub;
      AppCompatImageView ivTakeProfitSub = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakeProfitSub == null) {
        break missingId;
      }

      id = R.id.ivVolumeAdd;
      AppCompatImageView ivVolumeAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeAdd == null) {
        break missingId;
      }

      id = R.id.ivVolumeDown;
      AppCompatImageView ivVolumeDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDown == null) {
        break missingId;
      }

      id = R.id.ivVolumeSub;
      AppCompatImageView ivVolumeSub = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeSub == null) {
        break missingId;
      }

      // The cast to TextView here matches the field's type. The numbered line lookups that follow
      // use no cast at all.
      id = R.id.line;
      TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      // findChildViewById already returns a View, so no cast is needed and any view class under
      // this id passes. Only a null result stops binding here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.llBuy;
      LinearLayout llBuy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.llSell;
      LinearLayout llSell = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSell == null) {
        break missingId;
      }

      // Custom and library view classes are cast exactly like framework ones. The cast succeeds
      // for that class or any subclass the layout may name instead.
      id = R.id.mHeaderBar;
      HeaderBar mHeaderBar = (HeaderBar) ViewBindings.findChildViewById(rootView, id);
      if (mHeaderBar == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTimeChartView;
      TimeSharingChartView mTimeChartView = (TimeSharingChartView) ViewBindings.findChildViewById(rootView, id);
      if (mTimeChartView == null) {
        break missingId;
      }

      // Barriers are required even though they draw nothing. Removing any of them from the layout
      // makes bind throw with that barrier's id.
      id = R.id.stopLimitBarrier;
      Barrier stopLimitBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (stopLimitBarrier == null) {
        break missingId;
      }

      id = R.id.stopLossBarrier;
      Barrier stopLossBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (stopLossBarrier == null) {
        break missingId;
      }

      id = R.id.takeProfitBarrier;
      Barrier takeProfitBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (takeProfitBarrier == null) {
        break missingId;
      }

      // From here most lookups are TextViews. When one fails, id is left at that TextView's own
      // id, so the exception names the exact view and not a neighbouring title or tip.
      id = R.id.tvAtPriceRange;
      TextView tvAtPriceRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceRange == null) {
        break missingId;
      }

      id = R.id.tvAtPriceTip;
      TextView tvAtPriceTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceTip == null) {
        break missingId;
      }

      id = R.id.tvAtPriceTitle;
      TextView tvAtPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAtPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceTitle;
      TextView tvDistanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimatedLoss;
      TextView tvEstimatedLoss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedLoss == null) {
        break missingId;
      }

      id = R.id.tvEstimatedLossTitle;
      TextView tvEstimatedLossTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedLossTitle == null) {
        break missingId;
      }

      id = R.id.tvEstimatedProfit;
      TextView tvEstimatedProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedProfit == null) {
        break missingId;
      }

      id = R.id.tvEstimatedProfitTitle;
      TextView tvEstimatedProfitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvExpirationTitle;
      TextView tvExpirationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMargin;
      TextView tvFreeMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMargin == null) {
        break missingId;
      }

      id = R.id.tvGoProduct;
      TextView tvGoProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoProduct == null) {
        break missingId;
      }

      id = R.id.tvMargin;
      TextView tvMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tvMarginLevel;
      TextView tvMarginLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevel == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelTitle;
      TextView tvMarginLevelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginTitle;
      TextView tvMarginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarginTitle == null) {
        break missingId;
      }

      // tvMarketExecution is a TextView and is cast. viewMarketExecution, looked up later, has no
      // cast, so the two are checked differently even though their names are related.
      id = R.id.tvMarketExecution;
      TextView tvMarketExecution = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarketExecution == null) {
        break missingId;
      }

      id = R.id.tvMaxOpen;
      TextView tvMaxOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOpen == null) {
        break missingId;
      }

      id = R.id.tvMinOpen;
      TextView tvMinOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinOpen == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      TextView tvNetworkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvSellPrice;
      TextView tvSellPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvStopLessTitle;
      TextView tvStopLessTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopLessTitle == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceRange;
      TextView tvStopLimitPriceRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceRange == null) {
        break missingId;
      }

      id = R.id.tvStopLimitPriceTitle;
      TextView tvStopLimitPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvStopLimitTip;
      TextView tvStopLimitTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitTip == null) {
        break missingId;
      }

      id = R.id.tvStopLossTip;
      TextView tvStopLossTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopLossTip == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitTip;
      TextView tvTakeProfitTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitTip == null) {
        break missingId;
      }

      id = R.id.tvTakeProfitTitle;
      TextView tvTakeProfitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitTitle == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvVolumeTip;
      TextView tvVolumeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTip == null) {
        break missingId;
      }

      id = R.id.tvVolumeTitle;
      TextView tvVolumeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tvVolumeUnit;
      TextView tvVolumeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      // Like the numbered line views, this lookup only tests for presence, because the View type
      // needs no cast.
      id = R.id.viewMarketExecution;
      View viewMarketExecution = ViewBindings.findChildViewById(rootView, id);
      if (viewMarketExecution == null) {
        break missingId;
      }

      // VolSeekBar is cast like the other custom views, so the layout element under this id must
      // be a VolSeekBar or a subclass.
      id = R.id.volSeekBar;
      VolSeekBar volSeekBar = (VolSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volSeekBar == null) {
        break missingId;
      }

      // This is the final lookup. Once it succeeds, the block reaches its return, and the code
      // after the block can only be reached through a break.
      id = R.id.volumeBarrier;
      Barrier volumeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (volumeBarrier == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child was found. A root of
      // another class therefore passes all the lookups and then fails with ClassCastException. The
      // arguments are positional and must follow the constructor's parameter order exactly.
      return new ActivityOrderBinding((ConstraintLayout) rootView, atPriceBarrier, clAtPrice,
          clBottom, clContent, clStopLimitPrice, clStopLoss, clTakeProfit, clVolume, etAtPrice,
          etStopLimitPrice, etStopLoss, etTakeProfit, etVolume, gpAtPrice, gpStopLimitPrice,
          gpStopLoss, gpTakeProfit, ivAtPriceAdd, ivAtPriceSub, ivKline, ivMarketDown,
          ivMarketIntroduce, ivStopLessChecked, ivStopLimitPriceAdd, ivStopLimitPriceSub,
          ivStopLossAdd, ivStopLossSub, ivTakeProfitAdd, ivTakeProfitChecked, ivTakeProfitSub,
          ivVolumeAdd, ivVolumeDown, ivVolumeSub, line, line1, line10, line2, line3, line5, line7,
          line9, llBuy, llSell, mHeaderBar, mSmartRefreshLayout, mTimeChartView, stopLimitBarrier,
          stopLossBarrier, takeProfitBarrier, tvAtPriceRange, tvAtPriceTip, tvAtPriceTitle, tvBuy,
          tvBuyPrice, tvDistance, tvDistanceTitle, tvEstimatedLoss, tvEstimatedLossTitle,
          tvEstimatedProfit, tvEstimatedProfitTitle, tvExpiration, tvExpirationTitle, tvFreeMargin,
          tvGoProduct, tvMargin, tvMarginLevel, tvMarginLevelTitle, tvMarginTitle, tvMarketExecution,
          tvMaxOpen, tvMinOpen, tvNetworkStatus, tvNext, tvSell, tvSellPrice, tvSpread,
          tvStopLessTitle, tvStopLimitPriceRange, tvStopLimitPriceTitle, tvStopLimitTip, tvStopLossTip,
          tvTakeProfitTip, tvTakeProfitTitle, tvTransfer, tvVolumeTip, tvVolumeTitle, tvVolumeUnit,
          viewMarketExecution, volSeekBar, volumeBarrier);
    }
    // Reached only by a break from the block above. getResourceName returns the full
    // "package:type/entry" form, for example "cn.com.torrovo:id/etVolume" when etVolume was the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled binding. concat joins the fixed message and the resource name into one string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
