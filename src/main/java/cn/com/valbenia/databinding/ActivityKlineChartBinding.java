/*
 * Binds the activity_kline_chart layout to typed, final references, so callers can reach each of
 * its 74 named child views without calling findViewById themselves. The static inflate overloads
 * build the view tree from that layout and pass it to bind. A caller can also pass an already
 * inflated root straight to bind. bind looks up every id in a fixed order and calls the private
 * constructor only after all of them succeed. Every lookup is required: if any id is absent, no
 * binding is built and a NullPointerException names the first id that was not found. Once built,
 * an instance holds no state beyond these references, and none of its fields ever change.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * So every field below was found in the tree before the object exists.
 */
public final class ActivityKlineChartBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so the layout's top element has to be one. The field is private, so the root is reached only
   * through the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id chart_sub_view. It is one of four ChartViewImp fields, with
   * chartTimeView, chartview and volumeChart. The view behind each of those ids must be that class
   * or a subclass for the typed lookup in bind to pass.
   */
  @NonNull
  public final ChartViewImp chartSubView;

  @NonNull
  public final ChartViewImp chartTimeView;

  @NonNull
  public final ChartViewImp chartview;

  /**
   * Field names follow the ids used in bind, with underscores turned into camel case, so
   * cl_buysell becomes clBuysell. Renaming an id in the layout changes both the lookup and this
   * name.
   */
  @NonNull
  public final ConstraintLayout clBuysell;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final FrameLayout flSubchart;

  @NonNull
  public final ImageView ivBack1;

  @NonNull
  public final LinearLayout llAsk;

  @NonNull
  public final LinearLayout llBid;

  @NonNull
  public final LinearLayout llCrossInfo;

  @NonNull
  public final LinearLayout llProdInfo;

  @NonNull
  public final LinearLayout llTimeScale;

  @NonNull
  public final RelativeLayout rlCharttipFloat;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlScale;

  @NonNull
  public final RelativeLayout rlScale2;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * scaleLeft, scaleMiddle and scaleRight, their counterparts ending in 2, and the three scaleTime
   * fields make nine TextViews. Each is bound to its own id, so scaleLeft2 reads scale_left2 and
   * never scale_left.
   */
  @NonNull
  public final TextView scaleLeft;

  @NonNull
  public final TextView scaleLeft2;

  @NonNull
  public final TextView scaleMiddle;

  @NonNull
  public final TextView scaleMiddle2;

  @NonNull
  public final TextView scaleRight;

  @NonNull
  public final TextView scaleRight2;

  @NonNull
  public final TextView scaleTimeLeft;

  @NonNull
  public final TextView scaleTimeMiddle;

  @NonNull
  public final TextView scaleTimeRight;

  /**
   * space and space1 use the Space class from androidx.legacy.widget, not the framework one. The
   * layout elements with these ids must be that class, or the assignments in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  /**
   * This id is spelled in camel case in the layout itself, R.id.timeChartContainer, unlike the
   * snake case ids of most neighbours. The same holds for tvCloseTitle, tvHighTitle, tvLowTitle
   * and tvOpenTitle.
   */
  @NonNull
  public final ConstraintLayout timeChartContainer;

  @NonNull
  public final TextView tvAsk;

  @NonNull
  public final TextView tvBid;

  /**
   * First of eight TextViews whose ids share the tv_board_ prefix. bind looks them up one after
   * another, in the same order as they are declared here.
   */
  @NonNull
  public final TextView tvBoardClose;

  @NonNull
  public final TextView tvBoardHigh;

  @NonNull
  public final TextView tvBoardKrate;

  @NonNull
  public final TextView tvBoardLow;

  @NonNull
  public final TextView tvBoardOpen;

  @NonNull
  public final TextView tvBoardRate;

  @NonNull
  public final TextView tvBoardTime;

  @NonNull
  public final TextView tvBoardTimestamp;

  @NonNull
  public final TextView tvChartInfo;

  @NonNull
  public final TextView tvChartSubType;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvChartType;

  /**
   * First of five TextViews whose ids share the tv_charttip_ prefix. rlCharttipFloat is a separate
   * RelativeLayout field with its own id, looked up earlier in bind.
   */
  @NonNull
  public final TextView tvCharttipClose;

  @NonNull
  public final TextView tvCharttipHeight;

  @NonNull
  public final TextView tvCharttipLow;

  @NonNull
  public final TextView tvCharttipOpen;

  @NonNull
  public final TextView tvCharttipTime;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvHideFooter;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowTitle;

  @NonNull
  public final TextView tvMainchartYbottom;

  @NonNull
  public final TextView tvMainchartYtop;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTitle;

  /**
   * First of five TextViews whose ids start with tv_opt_. They sit between tvOpenTitle and
   * tvProdName in both the declaration order and the lookup order.
   */
  @NonNull
  public final TextView tvOptChartType;

  @NonNull
  public final TextView tvOptCrossline;

  @NonNull
  public final TextView tvOptPriceLine;

  @NonNull
  public final TextView tvOptSubchartType;

  @NonNull
  public final TextView tvOptTickChart;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvSubChartInfo;

  @NonNull
  public final TextView tvSubChartTitle;

  @NonNull
  public final TextView tvSubchartYbottom;

  @NonNull
  public final TextView tvSubchartYtop;

  @NonNull
  public final TextView tvTimechartYbottom;

  @NonNull
  public final TextView tvTimechartYtop;

  /**
   * Typed as plain View, so any view class with id v_splitline satisfies the lookup. It is the
   * only public field not narrowed to a specific widget type.
   */
  @NonNull
  public final View vSplitline;

  /**
   * Last field and last lookup in bind. The constructor parameters, its assignments, the lookup
   * chain and the argument list in bind all follow the order of these declarations. A new view
   * must be added in each of those places, in matching position.
   */
  @NonNull
  public final ChartViewImp volumeChart;

  private ActivityKlineChartBinding(@NonNull LinearLayout rootView,
      @NonNull ChartViewImp chartSubView, @NonNull ChartViewImp chartTimeView,
      @NonNull ChartViewImp chartview, @NonNull ConstraintLayout clBuysell,
      @NonNull ConstraintLayout clFooter, @NonNull FrameLayout flSubchart,
      @NonNull ImageView ivBack1, @NonNull LinearLayout llAsk, @NonNull LinearLayout llBid,
      @NonNull LinearLayout llCrossInfo, @NonNull LinearLayout llProdInfo,
      @NonNull LinearLayout llTimeScale, @NonNull RelativeLayout rlCharttipFloat,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlScale, @NonNull RelativeLayout rlScale2,
      @NonNull RelativeLayout rlTitle, @NonNull TextView scaleLeft, @NonNull TextView scaleLeft2,
      @NonNull TextView scaleMiddle, @NonNull TextView scaleMiddle2, @NonNull TextView scaleRight,
      @NonNull TextView scaleRight2, @NonNull TextView scaleTimeLeft,
      @NonNull TextView scaleTimeMiddle, @NonNull TextView scaleTimeRight, @NonNull Space space,
      @NonNull Space space1, @NonNull ConstraintLayout timeChartContainer, @NonNull TextView tvAsk,
      @NonNull TextView tvBid, @NonNull TextView tvBoardClose, @NonNull TextView tvBoardHigh,
      @NonNull TextView tvBoardKrate, @NonNull TextView tvBoardLow, @NonNull TextView tvBoardOpen,
      @NonNull TextView tvBoardRate, @NonNull TextView tvBoardTime,
      @NonNull TextView tvBoardTimestamp, @NonNull TextView tvChartInfo,
      @NonNull TextView tvChartSubType, @NonNull TextView tvChartTitle, @NonNull TextView tvChartType,
      @NonNull TextView tvCharttipClose, @NonNull TextView tvCharttipHeight,
      @NonNull TextView tvCharttipLow, @NonNull TextView tvCharttipOpen,
      @NonNull TextView tvCharttipTime, @NonNull TextView tvClose, @NonNull TextView tvCloseTitle,
      @NonNull TextView tvHideFooter, @NonNull TextView tvHigh, @NonNull TextView tvHighTitle,
      @NonNull TextView tvLow, @NonNull TextView tvLowTitle, @NonNull TextView tvMainchartYbottom,
      @NonNull TextView tvMainchartYtop, @NonNull TextView tvOpen, @NonNull TextView tvOpenTitle,
      @NonNull TextView tvOptChartType, @NonNull TextView tvOptCrossline,
      @NonNull TextView tvOptPriceLine, @NonNull TextView tvOptSubchartType,
      @NonNull TextView tvOptTickChart, @NonNull TextView tvProdName, @NonNull TextView tvSpread,
      @NonNull TextView tvSubChartInfo, @NonNull TextView tvSubChartTitle,
      @NonNull TextView tvSubchartYbottom, @NonNull TextView tvSubchartYtop,
      @NonNull TextView tvTimechartYbottom, @NonNull TextView tvTimechartYtop, @NonNull View vSplitline,
      @NonNull ChartViewImp volumeChart) {
    // Every field is final, so these assignments are the only writes. The binding never looks
    // views up again. If the layout's children are later replaced, the fields keep pointing at the
    // old objects.
    this.rootView = rootView;
    this.chartSubView = chartSubView;
    this.chartTimeView = chartTimeView;
    this.chartview = chartview;
    this.clBuysell = clBuysell;
    this.clFooter = clFooter;
    this.flSubchart = flSubchart;
    this.ivBack1 = ivBack1;
    this.llAsk = llAsk;
    this.llBid = llBid;
    this.llCrossInfo = llCrossInfo;
    this.llProdInfo = llProdInfo;
    this.llTimeScale = llTimeScale;
    this.rlCharttipFloat = rlCharttipFloat;
    this.rlEmpty = rlEmpty;
    this.rlScale = rlScale;
    this.rlScale2 = rlScale2;
    this.rlTitle = rlTitle;
    this.scaleLeft = scaleLeft;
    this.scaleLeft2 = scaleLeft2;
    this.scaleMiddle = scaleMiddle;
    this.scaleMiddle2 = scaleMiddle2;
    this.scaleRight = scaleRight;
    this.scaleRight2 = scaleRight2;
    this.scaleTimeLeft = scaleTimeLeft;
    this.scaleTimeMiddle = scaleTimeMiddle;
    this.scaleTimeRight = scaleTimeRight;
    this.space = space;
    this.space1 = space1;
    this.timeChartContainer = timeChartContainer;
    this.tvAsk = tvAsk;
    this.tvBid = tvBid;
    this.tvBoardClose = tvBoardClose;
    this.tvBoardHigh = tvBoardHigh;
    this.tvBoardKrate = tvBoardKrate;
    this.tvBoardLow = tvBoardLow;
    this.tvBoardOpen = tvBoardOpen;
    this.tvBoardRate = tvBoardRate;
    this.tvBoardTime = tvBoardTime;
    this.tvBoardTimestamp = tvBoardTimestamp;
    this.tvChartInfo = tvChartInfo;
    this.tvChartSubType = tvChartSubType;
    this.tvChartTitle = tvChartTitle;
    this.tvChartType = tvChartType;
    this.tvCharttipClose = tvCharttipClose;
    this.tvCharttipHeight = tvCharttipHeight;
    this.tvCharttipLow = tvCharttipLow;
    this.tvCharttipOpen = tvCharttipOpen;
    this.tvCharttipTime = tvCharttipTime;
    this.tvClose = tvClose;
    this.tvCloseTitle = tvCloseTitle;
    this.tvHideFooter = tvHideFooter;
    this.tvHigh = tvHigh;
    this.tvHighTitle = tvHighTitle;
    this.tvLow = tvLow;
    this.tvLowTitle = tvLowTitle;
    this.tvMainchartYbottom = tvMainchartYbottom;
    this.tvMainchartYtop = tvMainchartYtop;
    this.tvOpen = tvOpen;
    this.tvOpenTitle = tvOpenTitle;
    this.tvOptChartType = tvOptChartType;
    this.tvOptCrossline = tvOptCrossline;
    this.tvOptPriceLine = tvOptPriceLine;
    this.tvOptSubchartType = tvOptSubchartType;
    this.tvOptTickChart = tvOptTickChart;
    this.tvProdName = tvProdName;
    this.tvSpread = tvSpread;
    this.tvSubChartInfo = tvSubChartInfo;
    this.tvSubChartTitle = tvSubChartTitle;
    this.tvSubchartYbottom = tvSubchartYbottom;
    this.tvSubchartYtop = tvSubchartYtop;
    this.tvTimechartYbottom = tvTimechartYbottom;
    this.tvTimechartYtop = tvTimechartYtop;
    this.vSplitline = vSplitline;
    this.volumeChart = volumeChart;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed from View to
   * LinearLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment. With a null parent, LayoutInflater cannot create
   * layout parameters for the root, so the root's own layout_ attributes are dropped until the
   * root is added to a container with parameters of its own.
   */
  @NonNull
  public static ActivityKlineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build layout parameters for the root from the
   * root's layout_ attributes. attachToParent then decides whether the root is actually added. If
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityKlineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attaching is wanted. With true, LayoutInflater would
    // return parent instead of the inflated root. bind needs the layout's own root to search its
    // children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_kline_chart, parent, false);
    if (attachToParent) {
      // Adds the root as the last child, with the parameters created during inflation. This
      // happens before bind runs, so if a required view is missing, the root is already attached
      // when the exception is thrown.
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so inflating and binding an existing
    // view go through the same checks.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only on one just inflated here. The root
   * must be a LinearLayout, because the final step casts it. Each of the 74 ids must resolve to a
   * view of the declared type. A missing id ends in a NullPointerException. A view of the wrong
   * class ends in a ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityKlineChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // Labelled block used as a forward jump. Control cannot fall off its end, because its last
    // statement returns. So the code after the block runs only after a break.
    missingId: {
      // id is written before each lookup and read only after the block. This lets the single error
      // path below report the right view without a separate variable for each lookup.
      id = R.id.chart_sub_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its result type is inferred from the
      // variable. So a view found with this id but of another class fails the implicit cast here
      // instead of producing null.
      ChartViewImp chartSubView = ViewBindings.findChildViewById(rootView, id);
      if (chartSubView == null) {
        // Leaves the block at once. Later ids are not looked up, and no partial binding is ever
        // created.
        break missingId;
      }

      id = R.id.chart_time_view;
      ChartViewImp chartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeView == null) {
        break missingId;
      }

      id = R.id.chartview;
      ChartViewImp chartview = ViewBindings.findChildViewById(rootView, id);
      if (chartview == null) {
        break missingId;
      }

      id = R.id.cl_buysell;
      ConstraintLayout clBuysell = ViewBindings.findChildViewById(rootView, id);
      if (clBuysell == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.fl_subchart;
      FrameLayout flSubchart = ViewBindings.findChildViewById(rootView, id);
      if (flSubchart == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView ivBack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack1 == null) {
        break missingId;
      }

      id = R.id.ll_ask;
      LinearLayout llAsk = ViewBindings.findChildViewById(rootView, id);
      if (llAsk == null) {
        break missingId;
      }

      id = R.id.ll_bid;
      LinearLayout llBid = ViewBindings.findChildViewById(rootView, id);
      if (llBid == null) {
        break missingId;
      }

      id = R.id.ll_cross_info;
      LinearLayout llCrossInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCrossInfo == null) {
        break missingId;
      }

      id = R.id.ll_prod_info;
      LinearLayout llProdInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProdInfo == null) {
        break missingId;
      }

      // The id ll_timeScale mixes snake and camel case. The field llTimeScale is formed from it
      // all the same, so the exact spelling in the layout matters.
      id = R.id.ll_timeScale;
      LinearLayout llTimeScale = ViewBindings.findChildViewById(rootView, id);
      if (llTimeScale == null) {
        break missingId;
      }

      id = R.id.rl_charttip_float;
      RelativeLayout rlCharttipFloat = ViewBindings.findChildViewById(rootView, id);
      if (rlCharttipFloat == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_scale;
      RelativeLayout rlScale = ViewBindings.findChildViewById(rootView, id);
      if (rlScale == null) {
        break missingId;
      }

      id = R.id.rl_scale2;
      RelativeLayout rlScale2 = ViewBindings.findChildViewById(rootView, id);
      if (rlScale2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scale_left;
      TextView scaleLeft = ViewBindings.findChildViewById(rootView, id);
      if (scaleLeft == null) {
        break missingId;
      }

      id = R.id.scale_left2;
      TextView scaleLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (scaleLeft2 == null) {
        break missingId;
      }

      id = R.id.scale_middle;
      TextView scaleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (scaleMiddle == null) {
        break missingId;
      }

      id = R.id.scale_middle2;
      TextView scaleMiddle2 = ViewBindings.findChildViewById(rootView, id);
      if (scaleMiddle2 == null) {
        break missingId;
      }

      id = R.id.scale_right;
      TextView scaleRight = ViewBindings.findChildViewById(rootView, id);
      if (scaleRight == null) {
        break missingId;
      }

      id = R.id.scale_right2;
      TextView scaleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (scaleRight2 == null) {
        break missingId;
      }

      id = R.id.scale_time_left;
      TextView scaleTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (scaleTimeLeft == null) {
        break missingId;
      }

      id = R.id.scale_time_middle;
      TextView scaleTimeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (scaleTimeMiddle == null) {
        break missingId;
      }

      id = R.id.scale_time_right;
      TextView scaleTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (scaleTimeRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.timeChartContainer;
      ConstraintLayout timeChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeChartContainer == null) {
        break missingId;
      }

      id = R.id.tv_ask;
      TextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tv_bid;
      TextView tvBid = ViewBindings.findChildViewById(rootView, id);
      if (tvBid == null) {
        break missingId;
      }

      id = R.id.tv_board_close;
      TextView tvBoardClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardClose == null) {
        break missingId;
      }

      id = R.id.tv_board_high;
      TextView tvBoardHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardHigh == null) {
        break missingId;
      }

      id = R.id.tv_board_krate;
      TextView tvBoardKrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardKrate == null) {
        break missingId;
      }

      id = R.id.tv_board_low;
      TextView tvBoardLow = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardLow == null) {
        break missingId;
      }

      id = R.id.tv_board_open;
      TextView tvBoardOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardOpen == null) {
        break missingId;
      }

      id = R.id.tv_board_rate;
      TextView tvBoardRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardRate == null) {
        break missingId;
      }

      id = R.id.tv_board_time;
      TextView tvBoardTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTime == null) {
        break missingId;
      }

      id = R.id.tv_board_timestamp;
      TextView tvBoardTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_chart_info;
      TextView tvChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChartInfo == null) {
        break missingId;
      }

      id = R.id.tv_chart_sub_type;
      TextView tvChartSubType = ViewBindings.findChildViewById(rootView, id);
      if (tvChartSubType == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_chart_type;
      TextView tvChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tv_charttip_close;
      TextView tvCharttipClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCharttipClose == null) {
        break missingId;
      }

      id = R.id.tv_charttip_height;
      TextView tvCharttipHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvCharttipHeight == null) {
        break missingId;
      }

      id = R.id.tv_charttip_low;
      TextView tvCharttipLow = ViewBindings.findChildViewById(rootView, id);
      if (tvCharttipLow == null) {
        break missingId;
      }

      id = R.id.tv_charttip_open;
      TextView tvCharttipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvCharttipOpen == null) {
        break missingId;
      }

      id = R.id.tv_charttip_time;
      TextView tvCharttipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCharttipTime == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The id tvCloseTitle is camel case in the layout, so the field keeps the same spelling.
      // Compare tv_close just above, which maps to tvClose.
      id = R.id.tvCloseTitle;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_hide_footer;
      TextView tvHideFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvHideFooter == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvHighTitle;
      TextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvLowTitle;
      TextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tv_mainchart_ybottom;
      TextView tvMainchartYbottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMainchartYbottom == null) {
        break missingId;
      }

      id = R.id.tv_mainchart_ytop;
      TextView tvMainchartYtop = ViewBindings.findChildViewById(rootView, id);
      if (tvMainchartYtop == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenTitle;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_opt_chart_type;
      TextView tvOptChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptChartType == null) {
        break missingId;
      }

      id = R.id.tv_opt_crossline;
      TextView tvOptCrossline = ViewBindings.findChildViewById(rootView, id);
      if (tvOptCrossline == null) {
        break missingId;
      }

      id = R.id.tv_opt_price_line;
      TextView tvOptPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOptPriceLine == null) {
        break missingId;
      }

      id = R.id.tv_opt_subchart_type;
      TextView tvOptSubchartType = ViewBindings.findChildViewById(rootView, id);
      if (tvOptSubchartType == null) {
        break missingId;
      }

      id = R.id.tv_opt_tick_chart;
      TextView tvOptTickChart = ViewBindings.findChildViewById(rootView, id);
      if (tvOptTickChart == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_sub_chart_info;
      TextView tvSubChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChartInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_chart_title;
      TextView tvSubChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_subchart_ybottom;
      TextView tvSubchartYbottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSubchartYbottom == null) {
        break missingId;
      }

      id = R.id.tv_subchart_ytop;
      TextView tvSubchartYtop = ViewBindings.findChildViewById(rootView, id);
      if (tvSubchartYtop == null) {
        break missingId;
      }

      id = R.id.tv_timechart_ybottom;
      TextView tvTimechartYbottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimechartYbottom == null) {
        break missingId;
      }

      id = R.id.tv_timechart_ytop;
      TextView tvTimechartYtop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimechartYtop == null) {
        break missingId;
      }

      // Declared as View, so this lookup accepts any view class and can fail only if the id is
      // absent.
      id = R.id.v_splitline;
      View vSplitline = ViewBindings.findChildViewById(rootView, id);
      if (vSplitline == null) {
        break missingId;
      }

      // Last required lookup. If it succeeds, all 74 locals are non-null and the constructor can
      // be called.
      id = R.id.volume_chart;
      ChartViewImp volumeChart = ViewBindings.findChildViewById(rootView, id);
      if (volumeChart == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root itself. A root of another class
      // throws ClassCastException here, after all 74 child lookups have already succeeded. The
      // arguments must follow the constructor's parameter order exactly.
      return new ActivityKlineChartBinding((LinearLayout) rootView, chartSubView, chartTimeView,
          chartview, clBuysell, clFooter, flSubchart, ivBack1, llAsk, llBid, llCrossInfo, llProdInfo,
          llTimeScale, rlCharttipFloat, rlEmpty, rlScale, rlScale2, rlTitle, scaleLeft, scaleLeft2,
          scaleMiddle, scaleMiddle2, scaleRight, scaleRight2, scaleTimeLeft, scaleTimeMiddle,
          scaleTimeRight, space, space1, timeChartContainer, tvAsk, tvBid, tvBoardClose, tvBoardHigh,
          tvBoardKrate, tvBoardLow, tvBoardOpen, tvBoardRate, tvBoardTime, tvBoardTimestamp,
          tvChartInfo, tvChartSubType, tvChartTitle, tvChartType, tvCharttipClose, tvCharttipHeight,
          tvCharttipLow, tvCharttipOpen, tvCharttipTime, tvClose, tvCloseTitle, tvHideFooter, tvHigh,
          tvHighTitle, tvLow, tvLowTitle, tvMainchartYbottom, tvMainchartYtop, tvOpen, tvOpenTitle,
          tvOptChartType, tvOptCrossline, tvOptPriceLine, tvOptSubchartType, tvOptTickChart,
          tvProdName, tvSpread, tvSubChartInfo, tvSubChartTitle, tvSubchartYbottom, tvSubchartYtop,
          tvTimechartYbottom, tvTimechartYtop, vSplitline, volumeChart);
    }
    // id still holds the id that failed, because each step assigns id before looking it up. The
    // message names that view by its resource entry, for example "Missing required view with ID:
    // cn.com.valbenia:id/tv_spread". Because lookups stop at the first miss, only one missing view is
    // reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause, and a caller that does not catch it crashes at the point of binding. concat places
    // the resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
