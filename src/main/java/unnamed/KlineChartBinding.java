/*
 * Gives code direct, typed references to every required view in the fragment_kline_chart layout,
 * from the chart panes and scale labels to the price board, chart tip and sentiment text, so none
 * has to be searched for again on each use. Control flows from either inflate overload, which
 * inflates the layout, into bind. bind passes each resource ID in turn to cN3.a, stops at the
 * first null, and only when none is null calls the constructor. The constructor copies its
 * arguments into public final fields, so the references never change after construction. getRoot
 * returns the top FrameLayout that bind was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.kchart.views.ChartViewImp;
import cn.com.torrovo.trade.kchart.InterceptEventRecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Its only state is the final view references, and nothing in it changes them; bind is the only
 * path shown that checks every view before construction, since the public constructor takes
 * whatever it is given.
 */
public final class KlineChartBinding implements bN3 {
  /**
   * Top of the inflated layout. bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails with ClassCastException at the final construction step, after all
   * child checks have passed.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.chart_sub_view, the first ID bind tests, so when it is absent the exception
   * names it even if later views are missing too.
   */
  @NonNull
  public final ChartViewImp chartSubView;

  @NonNull
  public final ChartViewImp chartTimeView;

  /**
   * Must be an InterceptEventRecyclerView or a subclass, because bind casts to that type. A plain
   * RecyclerView under R.id.chartTypeRecyclerView passes the null check but throws
   * ClassCastException at the cast.
   */
  @NonNull
  public final InterceptEventRecyclerView chartTypeRecyclerView;

  /**
   * Bound from R.id.chartview, whose spelling differs from the field name, so searching the layout
   * for the field name will not find this view.
   */
  @NonNull
  public final ChartViewImp chartView;

  @NonNull
  public final ConstraintLayout clBuySell;

  @NonNull
  public final ConstraintLayout clChart;

  /**
   * Bound from R.id.clCharttipFloat, which is capitalized differently from the field.
   */
  @NonNull
  public final ConstraintLayout clChartTipFloat;

  @NonNull
  public final ConstraintLayout clTradeSentiment;

  @NonNull
  public final FrameLayout flChart;

  /**
   * Bound from the snake-case ID R.id.fl_subchart, while the field uses camel case.
   */
  @NonNull
  public final FrameLayout flSubChart;

  /**
   * A ConstraintLayout Guideline draws nothing and serves only as an anchor for sibling
   * constraints. gl1 to gl3 are still required here, so removing one from the layout breaks bind
   * even though nothing visible changes.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final RecyclerView intervalRecyclerView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSwitchVh;

  @NonNull
  public final AppCompatImageView ivSwitchVhTime;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llBid;

  /**
   * Bound from the snake-case ID R.id.ll_chart_root.
   */
  @NonNull
  public final LinearLayout llChartRoot;

  @NonNull
  public final LinearLayout llMoreInterval;

  /**
   * Despite the ll prefix it shares with the LinearLayout fields, this is a ConstraintLayout, and
   * bind casts R.id.llPriceChange to that type. Changing the layout element to a LinearLayout
   * requires changing this type as well.
   */
  @NonNull
  public final ConstraintLayout llPriceChange;

  /**
   * Bound from R.id.mNestedScrollView. The m prefix of the ID is dropped from the field name, as
   * it is for progressBar and vsNoData.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the ViewStub itself, captured before any inflation. Once the stub is inflated it removes
   * itself from the hierarchy, so this reference then points to a detached stub, and a second
   * inflate call on it throws IllegalStateException.
   */
  @NonNull
  public final ViewStub vsNoData;

  @NonNull
  public final ConstraintLayout rlMainScale;

  @NonNull
  public final ConstraintLayout rlTimeScale;

  /**
   * bind casts R.id.smartRefreshLayout to SmartRefreshLayout, so the layout must use that class or
   * a subclass under this ID.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The split views and taskView are typed as plain View, so bind applies no cast to them and any
   * view class is accepted under their IDs.
   */
  @NonNull
  public final View splitKLine;

  @NonNull
  public final View splitView;

  @NonNull
  public final View splitView2;

  @NonNull
  public final View splitView3;

  @NonNull
  public final View taskView;

  @NonNull
  public final ConstraintLayout timeChartContainer;

  /**
   * The fields from tv1D through tv7DValue have the same text as their IDs; for example,
   * R.id.tv30DValue binds to tv30DValue.
   */
  @NonNull
  public final TextView tv1D;

  @NonNull
  public final TextView tv1DValue;

  @NonNull
  public final TextView tv1M;

  @NonNull
  public final TextView tv30D;

  @NonNull
  public final TextView tv30DValue;

  @NonNull
  public final TextView tv30M;

  @NonNull
  public final TextView tv4H;

  @NonNull
  public final TextView tv5M;

  @NonNull
  public final TextView tv7D;

  @NonNull
  public final TextView tv7DValue;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvAskTitle;

  @NonNull
  public final TextView tvBid;

  @NonNull
  public final TextView tvBidTitle;

  @NonNull
  public final TextView tvBoardClose;

  @NonNull
  public final TextView tvBoardCloseTitle;

  @NonNull
  public final TextView tvBoardDiff;

  @NonNull
  public final TextView tvBoardHigh;

  @NonNull
  public final TextView tvBoardHighTitle;

  @NonNull
  public final TextView tvBoardLow;

  @NonNull
  public final TextView tvBoardLowTitle;

  @NonNull
  public final TextView tvBoardOpen;

  @NonNull
  public final TextView tvBoardOpenTitle;

  @NonNull
  public final TextView tvBoardSellPrice;

  /**
   * The tvChartTip fields come from snake-case IDs with the tv_charttip_ prefix; for example,
   * R.id.tv_charttip_amplitude_value binds to tvChartTipAmplitudeValue.
   */
  @NonNull
  public final TextView tvChartTipAmplitude;

  @NonNull
  public final TextView tvChartTipAmplitudeValue;

  @NonNull
  public final TextView tvChartTipChangeAmount;

  @NonNull
  public final TextView tvChartTipChangeAmountValue;

  @NonNull
  public final TextView tvChartTipChangePercent;

  @NonNull
  public final TextView tvChartTipChangePercentValue;

  @NonNull
  public final TextView tvChartTipClose;

  @NonNull
  public final TextView tvChartTipCloseValue;

  @NonNull
  public final TextView tvChartTipHigh;

  @NonNull
  public final TextView tvChartTipHighValue;

  @NonNull
  public final TextView tvChartTipLow;

  @NonNull
  public final TextView tvChartTipLowValue;

  @NonNull
  public final TextView tvChartTipOpen;

  @NonNull
  public final TextView tvChartTipOpenValue;

  @NonNull
  public final TextView tvChartTipTime;

  /**
   * The only text field typed as AppCompatTextView. Its cast in bind needs that class or a
   * subclass, while the other text fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvDragTip;

  @NonNull
  public final TextView tvMainChartInfo;

  @NonNull
  public final TextView tvMainChartTitle;

  @NonNull
  public final TextView tvMainScaleLeft;

  @NonNull
  public final TextView tvMainScaleMiddle;

  @NonNull
  public final TextView tvMainScaleRight;

  @NonNull
  public final TextView tvPriceChangeMore;

  @NonNull
  public final TextView tvSentimentBuy;

  @NonNull
  public final TextView tvSentimentBuyValue;

  @NonNull
  public final TextView tvSentimentSell;

  @NonNull
  public final TextView tvSentimentSellValue;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvSubChartInfo;

  @NonNull
  public final TextView tvSubChartTitle;

  @NonNull
  public final TextView tvTimeScaleLeft;

  @NonNull
  public final TextView tvTimeScaleMiddle;

  @NonNull
  public final TextView tvTimeScaleRight;

  @NonNull
  public final TextView tvTradeSentiment;

  @NonNull
  public final TextView tvTradeTime;

  /**
   * Bound from R.id.volume_chart, the last ID bind checks, so it is reported as missing only when
   * every earlier view exists.
   */
  @NonNull
  public final ChartViewImp volumeChart;

  public KlineChartBinding(@NonNull FrameLayout rootView, @NonNull ChartViewImp chartSubView,
      @NonNull ChartViewImp chartTimeView, @NonNull InterceptEventRecyclerView chartTypeRecyclerView,
      @NonNull ChartViewImp chartView, @NonNull ConstraintLayout clBuySell,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clChartTipFloat,
      @NonNull ConstraintLayout clTradeSentiment, @NonNull FrameLayout flChart,
      @NonNull FrameLayout flSubChart, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline gl3, @NonNull RecyclerView intervalRecyclerView,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivSwitchVh,
      @NonNull AppCompatImageView ivSwitchVhTime, @NonNull LinearLayout llAsk,
      @NonNull LinearLayout llBid, @NonNull LinearLayout llChartRoot,
      @NonNull LinearLayout llMoreInterval, @NonNull ConstraintLayout llPriceChange,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull ViewStub vsNoData, @NonNull ConstraintLayout rlMainScale,
      @NonNull ConstraintLayout rlTimeScale, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View splitKLine, @NonNull View splitView, @NonNull View splitView2,
      @NonNull View splitView3, @NonNull View taskView, @NonNull ConstraintLayout timeChartContainer,
      @NonNull TextView tv1D, @NonNull TextView tv1DValue, @NonNull TextView tv1M,
      @NonNull TextView tv30D, @NonNull TextView tv30DValue, @NonNull TextView tv30M,
      @NonNull TextView tv4H, @NonNull TextView tv5M, @NonNull TextView tv7D,
      @NonNull TextView tv7DValue, @NonNull TextView tvAsk, @NonNull TextView tvAskTitle,
      @NonNull TextView tvBid, @NonNull TextView tvBidTitle, @NonNull TextView tvBoardClose,
      @NonNull TextView tvBoardCloseTitle, @NonNull TextView tvBoardDiff,
      @NonNull TextView tvBoardHigh, @NonNull TextView tvBoardHighTitle,
      @NonNull TextView tvBoardLow, @NonNull TextView tvBoardLowTitle, @NonNull TextView tvBoardOpen,
      @NonNull TextView tvBoardOpenTitle, @NonNull TextView tvBoardSellPrice,
      @NonNull TextView tvChartTipAmplitude, @NonNull TextView tvChartTipAmplitudeValue,
      @NonNull TextView tvChartTipChangeAmount, @NonNull TextView tvChartTipChangeAmountValue,
      @NonNull TextView tvChartTipChangePercent, @NonNull TextView tvChartTipChangePercentValue,
      @NonNull TextView tvChartTipClose, @NonNull TextView tvChartTipCloseValue,
      @NonNull TextView tvChartTipHigh, @NonNull TextView tvChartTipHighValue,
      @NonNull TextView tvChartTipLow, @NonNull TextView tvChartTipLowValue,
      @NonNull TextView tvChartTipOpen, @NonNull TextView tvChartTipOpenValue,
      @NonNull TextView tvChartTipTime, @NonNull AppCompatTextView tvDragTip,
      @NonNull TextView tvMainChartInfo, @NonNull TextView tvMainChartTitle,
      @NonNull TextView tvMainScaleLeft, @NonNull TextView tvMainScaleMiddle,
      @NonNull TextView tvMainScaleRight, @NonNull TextView tvPriceChangeMore,
      @NonNull TextView tvSentimentBuy, @NonNull TextView tvSentimentBuyValue,
      @NonNull TextView tvSentimentSell, @NonNull TextView tvSentimentSellValue,
      @NonNull TextView tvSpread, @NonNull TextView tvSubChartInfo, @NonNull TextView tvSubChartTitle,
      @NonNull TextView tvTimeScaleLeft, @NonNull TextView tvTimeScaleMiddle,
      @NonNull TextView tvTimeScaleRight, @NonNull TextView tvTradeSentiment,
      @NonNull TextView tvTradeTime, @NonNull ChartViewImp volumeChart) {
    // Each final field must be assigned exactly once here or the class does not compile. Adding a
    // view therefore means adding a field, a parameter, an assignment, a check in bind and an
    // argument in bind's constructor call together.
    this.rootView = rootView;
    this.chartSubView = chartSubView;
    this.chartTimeView = chartTimeView;
    this.chartTypeRecyclerView = chartTypeRecyclerView;
    this.chartView = chartView;
    this.clBuySell = clBuySell;
    this.clChart = clChart;
    this.clChartTipFloat = clChartTipFloat;
    this.clTradeSentiment = clTradeSentiment;
    this.flChart = flChart;
    this.flSubChart = flSubChart;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.intervalRecyclerView = intervalRecyclerView;
    this.ivSetting = ivSetting;
    this.ivSwitchVh = ivSwitchVh;
    this.ivSwitchVhTime = ivSwitchVhTime;
    this.llAsk = llAsk;
    this.llBid = llBid;
    this.llChartRoot = llChartRoot;
    this.llMoreInterval = llMoreInterval;
    this.llPriceChange = llPriceChange;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.vsNoData = vsNoData;
    this.rlMainScale = rlMainScale;
    this.rlTimeScale = rlTimeScale;
    this.smartRefreshLayout = smartRefreshLayout;
    this.splitKLine = splitKLine;
    this.splitView = splitView;
    this.splitView2 = splitView2;
    this.splitView3 = splitView3;
    this.taskView = taskView;
    this.timeChartContainer = timeChartContainer;
    this.tv1D = tv1D;
    this.tv1DValue = tv1DValue;
    this.tv1M = tv1M;
    this.tv30D = tv30D;
    this.tv30DValue = tv30DValue;
    this.tv30M = tv30M;
    this.tv4H = tv4H;
    this.tv5M = tv5M;
    this.tv7D = tv7D;
    this.tv7DValue = tv7DValue;
    this.tvAsk = tvAsk;
    this.tvAskTitle = tvAskTitle;
    this.tvBid = tvBid;
    this.tvBidTitle = tvBidTitle;
    this.tvBoardClose = tvBoardClose;
    this.tvBoardCloseTitle = tvBoardCloseTitle;
    this.tvBoardDiff = tvBoardDiff;
    this.tvBoardHigh = tvBoardHigh;
    this.tvBoardHighTitle = tvBoardHighTitle;
    this.tvBoardLow = tvBoardLow;
    this.tvBoardLowTitle = tvBoardLowTitle;
    this.tvBoardOpen = tvBoardOpen;
    this.tvBoardOpenTitle = tvBoardOpenTitle;
    this.tvBoardSellPrice = tvBoardSellPrice;
    this.tvChartTipAmplitude = tvChartTipAmplitude;
    this.tvChartTipAmplitudeValue = tvChartTipAmplitudeValue;
    this.tvChartTipChangeAmount = tvChartTipChangeAmount;
    this.tvChartTipChangeAmountValue = tvChartTipChangeAmountValue;
    this.tvChartTipChangePercent = tvChartTipChangePercent;
    this.tvChartTipChangePercentValue = tvChartTipChangePercentValue;
    this.tvChartTipClose = tvChartTipClose;
    this.tvChartTipCloseValue = tvChartTipCloseValue;
    this.tvChartTipHigh = tvChartTipHigh;
    this.tvChartTipHighValue = tvChartTipHighValue;
    this.tvChartTipLow = tvChartTipLow;
    this.tvChartTipLowValue = tvChartTipLowValue;
    this.tvChartTipOpen = tvChartTipOpen;
    this.tvChartTipOpenValue = tvChartTipOpenValue;
    this.tvChartTipTime = tvChartTipTime;
    this.tvDragTip = tvDragTip;
    this.tvMainChartInfo = tvMainChartInfo;
    this.tvMainChartTitle = tvMainChartTitle;
    this.tvMainScaleLeft = tvMainScaleLeft;
    this.tvMainScaleMiddle = tvMainScaleMiddle;
    this.tvMainScaleRight = tvMainScaleRight;
    this.tvPriceChangeMore = tvPriceChangeMore;
    this.tvSentimentBuy = tvSentimentBuy;
    this.tvSentimentBuyValue = tvSentimentBuyValue;
    this.tvSentimentSell = tvSentimentSell;
    this.tvSentimentSellValue = tvSentimentSellValue;
    this.tvSpread = tvSpread;
    this.tvSubChartInfo = tvSubChartInfo;
    this.tvSubChartTitle = tvSubChartTitle;
    this.tvTimeScaleLeft = tvTimeScaleLeft;
    this.tvTimeScaleMiddle = tvTimeScaleMiddle;
    this.tvTimeScaleRight = tvTimeScaleRight;
    this.tvTradeSentiment = tvTradeSentiment;
    this.tvTradeTime = tvTradeTime;
    this.volumeChart = volumeChart;
  }

  /**
   * Returns the FrameLayout stored by the constructor. When the binding came from inflate, this is
   * the top view of the inflated layout, never the parent that was passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent there is nothing to build
   * LayoutParams from, so the root's layout_ attributes are dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding in two steps, inflation and then bind. Any missing required view therefore
   * surfaces as the NullPointerException from bind, not during inflation.
   */
  @NonNull
  public static KlineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the inflated FrameLayout and not
    // the parent. A parent that is given still supplies LayoutParams for the root. Passing true
    // would make inflate return the parent, and bind would then work from the parent and cast it
    // to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_kline_chart, parent, false);
    // Attaching is done by hand after inflation so that the view handed to bind stays the layout's
    // own root. A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so the view is already in the parent when the checks
    // run. If a check fails, the exception is thrown with the view still attached.
    return bind(root);
  }

  /**
   * Accepts an already inflated view of this layout and returns a binding only when every required
   * ID yields a non-null view. The caller must pass a FrameLayout root, because the cast to
   * FrameLayout happens only at the end.
   */
  @NonNull
  public static KlineChartBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one ends the lookup and is reported by its ID.
    int id;
    // The labeled block gives every failure a single exit. Each break jumps past the block, while
    // the success path returns from inside it, so the lines after the block run only when a check
    // failed.
    missingId: {
      // id is assigned before each query and never reset, so at any break it still holds the ID
      // that just failed. Moving an assignment below its check would make the error name the
      // previous view.
      id = R.id.chart_sub_view;
      // The cast comes before the null test. A null result casts without error, but a non-null
      // view of another class throws ClassCastException here instead of reaching the missing-view
      // exception.
      ChartViewImp chartSubView = (ChartViewImp) cN3.a(rootView, id);
      if (chartSubView == null) {
        // Worked case: if both R.id.chart_sub_view and R.id.volume_chart are absent, this first
        // break fires, the remaining checks never run, and the message names only chart_sub_view.
        break missingId;
      }

      id = R.id.chart_time_view;
      ChartViewImp chartTimeView = (ChartViewImp) cN3.a(rootView, id);
      if (chartTimeView == null) {
        break missingId;
      }

      id = R.id.chartTypeRecyclerView;
      InterceptEventRecyclerView chartTypeRecyclerView = (InterceptEventRecyclerView) cN3.a(rootView, id);
      if (chartTypeRecyclerView == null) {
        break missingId;
      }

      // Here the ID text (chartview) differs from the local and field name (chartView). The Java
      // names follow camel case, and the IDs keep the layout's spelling.
      id = R.id.chartview;
      ChartViewImp chartView = (ChartViewImp) cN3.a(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.clBuySell;
      ConstraintLayout clBuySell = (ConstraintLayout) cN3.a(rootView, id);
      if (clBuySell == null) {
        break missingId;
      }

      id = R.id.clChart;
      ConstraintLayout clChart = (ConstraintLayout) cN3.a(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.clCharttipFloat;
      ConstraintLayout clChartTipFloat = (ConstraintLayout) cN3.a(rootView, id);
      if (clChartTipFloat == null) {
        break missingId;
      }

      id = R.id.clTradeSentiment;
      ConstraintLayout clTradeSentiment = (ConstraintLayout) cN3.a(rootView, id);
      if (clTradeSentiment == null) {
        break missingId;
      }

      id = R.id.flChart;
      FrameLayout flChart = (FrameLayout) cN3.a(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.fl_subchart;
      FrameLayout flSubChart = (FrameLayout) cN3.a(rootView, id);
      if (flSubChart == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = (Guideline) cN3.a(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = (Guideline) cN3.a(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = (Guideline) cN3.a(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.intervalRecyclerView;
      RecyclerView intervalRecyclerView = (RecyclerView) cN3.a(rootView, id);
      if (intervalRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = (AppCompatImageView) cN3.a(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwitchVh;
      AppCompatImageView ivSwitchVh = (AppCompatImageView) cN3.a(rootView, id);
      if (ivSwitchVh == null) {
        break missingId;
      }

      id = R.id.ivSwitchVhTime;
      AppCompatImageView ivSwitchVhTime = (AppCompatImageView) cN3.a(rootView, id);
      if (ivSwitchVhTime == null) {
        break missingId;
      }

      id = R.id.llAsk;
      LinearLayout llAsk = (LinearLayout) cN3.a(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.llBid;
      LinearLayout llBid = (LinearLayout) cN3.a(rootView, id);
      if (llBid == null) {
        break missingId;
      }

      id = R.id.ll_chart_root;
      LinearLayout llChartRoot = (LinearLayout) cN3.a(rootView, id);
      if (llChartRoot == null) {
        break missingId;
      }

      id = R.id.llMoreInterval;
      LinearLayout llMoreInterval = (LinearLayout) cN3.a(rootView, id);
      if (llMoreInterval == null) {
        break missingId;
      }

      id = R.id.llPriceChange;
      ConstraintLayout llPriceChange = (ConstraintLayout) cN3.a(rootView, id);
      if (llPriceChange == null) {
        break missingId;
      }

      // The IDs with the m prefix (mNestedScrollView, mProgressBar, mVsNoData) are stored in
      // fields without it.
      id = R.id.mNestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) cN3.a(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = (ProgressBar) cN3.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only the stub is checked. Whatever layout it inflates later is not part of this binding,
      // and its views cannot be reached through these fields.
      id = R.id.mVsNoData;
      ViewStub vsNoData = (ViewStub) cN3.a(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      id = R.id.rlMainScale;
      ConstraintLayout rlMainScale = (ConstraintLayout) cN3.a(rootView, id);
      if (rlMainScale == null) {
        break missingId;
      }

      id = R.id.rlTimeScale;
      ConstraintLayout rlTimeScale = (ConstraintLayout) cN3.a(rootView, id);
      if (rlTimeScale == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) cN3.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // No cast is applied to the plain View entries, so only absence, not the view class, can
      // make these checks fail.
      id = R.id.splitKLine;
      View splitKLine = cN3.a(rootView, id);
      if (splitKLine == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = cN3.a(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.splitView2;
      View splitView2 = cN3.a(rootView, id);
      if (splitView2 == null) {
        break missingId;
      }

      id = R.id.splitView3;
      View splitView3 = cN3.a(rootView, id);
      if (splitView3 == null) {
        break missingId;
      }

      id = R.id.taskView;
      View taskView = cN3.a(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.timeChartContainer;
      ConstraintLayout timeChartContainer = (ConstraintLayout) cN3.a(rootView, id);
      if (timeChartContainer == null) {
        break missingId;
      }

      // This run of IDs, tv1D to tv7DValue, matches the field names exactly and is checked in the
      // same order as the constructor parameters.
      id = R.id.tv1D;
      TextView tv1D = (TextView) cN3.a(rootView, id);
      if (tv1D == null) {
        break missingId;
      }

      id = R.id.tv1DValue;
      TextView tv1DValue = (TextView) cN3.a(rootView, id);
      if (tv1DValue == null) {
        break missingId;
      }

      id = R.id.tv1M;
      TextView tv1M = (TextView) cN3.a(rootView, id);
      if (tv1M == null) {
        break missingId;
      }

      id = R.id.tv30D;
      TextView tv30D = (TextView) cN3.a(rootView, id);
      if (tv30D == null) {
        break missingId;
      }

      id = R.id.tv30DValue;
      TextView tv30DValue = (TextView) cN3.a(rootView, id);
      if (tv30DValue == null) {
        break missingId;
      }

      id = R.id.tv30M;
      TextView tv30M = (TextView) cN3.a(rootView, id);
      if (tv30M == null) {
        break missingId;
      }

      id = R.id.tv4H;
      TextView tv4H = (TextView) cN3.a(rootView, id);
      if (tv4H == null) {
        break missingId;
      }

      id = R.id.tv5M;
      TextView tv5M = (TextView) cN3.a(rootView, id);
      if (tv5M == null) {
        break missingId;
      }

      id = R.id.tv7D;
      TextView tv7D = (TextView) cN3.a(rootView, id);
      if (tv7D == null) {
        break missingId;
      }

      id = R.id.tv7DValue;
      TextView tv7DValue = (TextView) cN3.a(rootView, id);
      if (tv7DValue == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      TextView tvAsk = (TextView) cN3.a(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvAskTitle;
      TextView tvAskTitle = (TextView) cN3.a(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      id = R.id.tvBid;
      TextView tvBid = (TextView) cN3.a(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tvBidTitle;
      TextView tvBidTitle = (TextView) cN3.a(rootView, id);
      if (tvBidTitle == null) {
        break missingId;
      }

      id = R.id.tvBoardClose;
      TextView tvBoardClose = (TextView) cN3.a(rootView, id);
      if (tvBoardClose == null) {
        break missingId;
      }

      id = R.id.tvBoardCloseTitle;
      TextView tvBoardCloseTitle = (TextView) cN3.a(rootView, id);
      if (tvBoardCloseTitle == null) {
        break missingId;
      }

      id = R.id.tvBoardDiff;
      TextView tvBoardDiff = (TextView) cN3.a(rootView, id);
      if (tvBoardDiff == null) {
        break missingId;
      }

      id = R.id.tvBoardHigh;
      TextView tvBoardHigh = (TextView) cN3.a(rootView, id);
      if (tvBoardHigh == null) {
        break missingId;
      }

      id = R.id.tvBoardHighTitle;
      TextView tvBoardHighTitle = (TextView) cN3.a(rootView, id);
      if (tvBoardHighTitle == null) {
        break missingId;
      }

      id = R.id.tvBoardLow;
      TextView tvBoardLow = (TextView) cN3.a(rootView, id);
      if (tvBoardLow == null) {
        break missingId;
      }

      id = R.id.tvBoardLowTitle;
      TextView tvBoardLowTitle = (TextView) cN3.a(rootView, id);
      if (tvBoardLowTitle == null) {
        break missingId;
      }

      id = R.id.tvBoardOpen;
      TextView tvBoardOpen = (TextView) cN3.a(rootView, id);
      if (tvBoardOpen == null) {
        break missingId;
      }

      id = R.id.tvBoardOpenTitle;
      TextView tvBoardOpenTitle = (TextView) cN3.a(rootView, id);
      if (tvBoardOpenTitle == null) {
        break missingId;
      }

      id = R.id.tvBoardSellPrice;
      TextView tvBoardSellPrice = (TextView) cN3.a(rootView, id);
      if (tvBoardSellPrice == null) {
        break missingId;
      }

      // From here the text views use snake-case tv_charttip_ IDs. The checks follow the field
      // order, so the first missing tip view in that order is the one reported.
      id = R.id.tv_charttip_amplitude;
      TextView tvChartTipAmplitude = (TextView) cN3.a(rootView, id);
      if (tvChartTipAmplitude == null) {
        break missingId;
      }

      id = R.id.tv_charttip_amplitude_value;
      TextView tvChartTipAmplitudeValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipAmplitudeValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_change_amount;
      TextView tvChartTipChangeAmount = (TextView) cN3.a(rootView, id);
      if (tvChartTipChangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_charttip_change_amount_value;
      TextView tvChartTipChangeAmountValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipChangeAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_change_percent;
      TextView tvChartTipChangePercent = (TextView) cN3.a(rootView, id);
      if (tvChartTipChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_charttip_change_percent_value;
      TextView tvChartTipChangePercentValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipChangePercentValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_close;
      TextView tvChartTipClose = (TextView) cN3.a(rootView, id);
      if (tvChartTipClose == null) {
        break missingId;
      }

      id = R.id.tv_charttip_close_value;
      TextView tvChartTipCloseValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipCloseValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_high;
      TextView tvChartTipHigh = (TextView) cN3.a(rootView, id);
      if (tvChartTipHigh == null) {
        break missingId;
      }

      id = R.id.tv_charttip_high_value;
      TextView tvChartTipHighValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipHighValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_low;
      TextView tvChartTipLow = (TextView) cN3.a(rootView, id);
      if (tvChartTipLow == null) {
        break missingId;
      }

      id = R.id.tv_charttip_low_value;
      TextView tvChartTipLowValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipLowValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_open;
      TextView tvChartTipOpen = (TextView) cN3.a(rootView, id);
      if (tvChartTipOpen == null) {
        break missingId;
      }

      id = R.id.tv_charttip_open_value;
      TextView tvChartTipOpenValue = (TextView) cN3.a(rootView, id);
      if (tvChartTipOpenValue == null) {
        break missingId;
      }

      id = R.id.tv_charttip_time;
      TextView tvChartTipTime = (TextView) cN3.a(rootView, id);
      if (tvChartTipTime == null) {
        break missingId;
      }

      // This cast to AppCompatTextView is stricter than the TextView casts around it, so a plain
      // TextView under this ID throws ClassCastException.
      id = R.id.tvDragTip;
      AppCompatTextView tvDragTip = (AppCompatTextView) cN3.a(rootView, id);
      if (tvDragTip == null) {
        break missingId;
      }

      id = R.id.tvMainChartInfo;
      TextView tvMainChartInfo = (TextView) cN3.a(rootView, id);
      if (tvMainChartInfo == null) {
        break missingId;
      }

      id = R.id.tvMainChartTitle;
      TextView tvMainChartTitle = (TextView) cN3.a(rootView, id);
      if (tvMainChartTitle == null) {
        break missingId;
      }

      id = R.id.tvMainScaleLeft;
      TextView tvMainScaleLeft = (TextView) cN3.a(rootView, id);
      if (tvMainScaleLeft == null) {
        break missingId;
      }

      id = R.id.tvMainScaleMiddle;
      TextView tvMainScaleMiddle = (TextView) cN3.a(rootView, id);
      if (tvMainScaleMiddle == null) {
        break missingId;
      }

      id = R.id.tvMainScaleRight;
      TextView tvMainScaleRight = (TextView) cN3.a(rootView, id);
      if (tvMainScaleRight == null) {
        break missingId;
      }

      id = R.id.tvPriceChangeMore;
      TextView tvPriceChangeMore = (TextView) cN3.a(rootView, id);
      if (tvPriceChangeMore == null) {
        break missingId;
      }

      id = R.id.tvSentimentBuy;
      TextView tvSentimentBuy = (TextView) cN3.a(rootView, id);
      if (tvSentimentBuy == null) {
        break missingId;
      }

      id = R.id.tvSentimentBuyValue;
      TextView tvSentimentBuyValue = (TextView) cN3.a(rootView, id);
      if (tvSentimentBuyValue == null) {
        break missingId;
      }

      id = R.id.tvSentimentSell;
      TextView tvSentimentSell = (TextView) cN3.a(rootView, id);
      if (tvSentimentSell == null) {
        break missingId;
      }

      id = R.id.tvSentimentSellValue;
      TextView tvSentimentSellValue = (TextView) cN3.a(rootView, id);
      if (tvSentimentSellValue == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = (TextView) cN3.a(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvSubChartInfo;
      TextView tvSubChartInfo = (TextView) cN3.a(rootView, id);
      if (tvSubChartInfo == null) {
        break missingId;
      }

      id = R.id.tvSubChartTitle;
      TextView tvSubChartTitle = (TextView) cN3.a(rootView, id);
      if (tvSubChartTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeScaleLeft;
      TextView tvTimeScaleLeft = (TextView) cN3.a(rootView, id);
      if (tvTimeScaleLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeScaleMiddle;
      TextView tvTimeScaleMiddle = (TextView) cN3.a(rootView, id);
      if (tvTimeScaleMiddle == null) {
        break missingId;
      }

      id = R.id.tvTimeScaleRight;
      TextView tvTimeScaleRight = (TextView) cN3.a(rootView, id);
      if (tvTimeScaleRight == null) {
        break missingId;
      }

      id = R.id.tvTradeSentiment;
      TextView tvTradeSentiment = (TextView) cN3.a(rootView, id);
      if (tvTradeSentiment == null) {
        break missingId;
      }

      id = R.id.tvTradeTime;
      TextView tvTradeTime = (TextView) cN3.a(rootView, id);
      if (tvTradeTime == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all 93 queries produced non-null
      // views.
      id = R.id.volume_chart;
      ChartViewImp volumeChart = (ChartViewImp) cN3.a(rootView, id);
      if (volumeChart == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child check, so a wrong root type
      // appears as ClassCastException rather than a missing-view message. The arguments must
      // follow the constructor's parameter order exactly. Because many parameters share the type
      // TextView, swapping two of them still compiles and binds the wrong views.
      return new KlineChartBinding((FrameLayout) rootView, chartSubView, chartTimeView,
          chartTypeRecyclerView, chartView, clBuySell, clChart, clChartTipFloat, clTradeSentiment,
          flChart, flSubChart, gl1, gl2, gl3, intervalRecyclerView, ivSetting, ivSwitchVh,
          ivSwitchVhTime, llAsk, llBid, llChartRoot, llMoreInterval, llPriceChange,
          nestedScrollView, progressBar, vsNoData, rlMainScale, rlTimeScale, smartRefreshLayout,
          splitKLine, splitView, splitView2, splitView3, taskView, timeChartContainer, tv1D,
          tv1DValue, tv1M, tv30D, tv30DValue, tv30M, tv4H, tv5M, tv7D, tv7DValue, tvAsk, tvAskTitle,
          tvBid, tvBidTitle, tvBoardClose, tvBoardCloseTitle, tvBoardDiff, tvBoardHigh,
          tvBoardHighTitle, tvBoardLow, tvBoardLowTitle, tvBoardOpen, tvBoardOpenTitle,
          tvBoardSellPrice, tvChartTipAmplitude, tvChartTipAmplitudeValue, tvChartTipChangeAmount,
          tvChartTipChangeAmountValue, tvChartTipChangePercent, tvChartTipChangePercentValue,
          tvChartTipClose, tvChartTipCloseValue, tvChartTipHigh, tvChartTipHighValue, tvChartTipLow,
          tvChartTipLowValue, tvChartTipOpen, tvChartTipOpenValue, tvChartTipTime, tvDragTip,
          tvMainChartInfo, tvMainChartTitle, tvMainScaleLeft, tvMainScaleMiddle, tvMainScaleRight,
          tvPriceChangeMore, tvSentimentBuy, tvSentimentBuyValue, tvSentimentSell,
          tvSentimentSellValue, tvSpread, tvSubChartInfo, tvSubChartTitle, tvTimeScaleLeft,
          tvTimeScaleMiddle, tvTimeScaleRight, tvTradeSentiment, tvTradeTime, volumeChart);
    }
    // getResourceName turns the numeric ID into its full name of package, type and entry, such as
    // "<package>:id/chart_sub_view". That name is far easier to match to the layout than the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning null, so callers of bind and inflate
    // receive either a binding with every view set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
