/*
 * Wraps the inflated fragment_product_item_chart layout and gives callers typed, final references
 * to its chart, scale, board, tip and option views, so no lookup is repeated after binding.
 * Control enters through either inflate overload, which inflates the layout and hands the root to
 * bind, or straight through bind when a view tree already exists. bind looks up every required id
 * under the root in a fixed order and calls the private constructor only after all of them are
 * found, so a binding is never partly filled. If an id is not found, no binding is built and a
 * NullPointerException names that id. The root must be a LinearLayout, because bind casts it and
 * getRoot returns it as one.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance holds
 * strong references to every bound view, so keeping it longer than its view tree also keeps that
 * tree reachable in memory.
 */
public final class FragmentProductItemChartBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind stores the same object
   * in llRoot, so both always refer to one LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * The four ChartViewImp fields (chartSubView, chartTimeView, chartview, volumeChart) must be
   * found as that class, because the generic lookup in bind is cast to the declared type at
   * assignment and would throw ClassCastException for a view of another class.
   */
  public final ChartViewImp chartSubView;

  public final ChartViewImp chartTimeView;

  public final ChartViewImp chartview;

  public final ConstraintLayout clFooter;

  public final FrameLayout flChart;

  public final FrameLayout flSubchart;

  public final LinearLayout llChartRoot;

  public final LinearLayout llHighLow;

  public final LinearLayout llHighLowTitle;

  public final LinearLayout llOpenClose;

  public final LinearLayout llOpenCloseTitle;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so this field
   * and getRoot return the same object.
   */
  public final LinearLayout llRoot;

  public final LinearLayout llTimeRate;

  public final RelativeLayout rlCharttipFloat;

  public final RelativeLayout rlEmpty;

  public final RelativeLayout rlScale2;

  public final RelativeLayout rlScaleTime;

  /**
   * The scale TextViews, like the board and tip ones below, are only held here; this class never
   * reads or changes their text or visibility.
   */
  public final TextView scaleLeft;

  public final TextView scaleLeft2;

  public final TextView scaleMiddle;

  public final TextView scaleMiddle2;

  public final TextView scaleRight;

  public final TextView scaleRight2;

  public final TextView scaleTimeLeft;

  public final TextView scaleTimeMiddle;

  public final TextView scaleTimeRight;

  public final ConstraintLayout timeChartContainer;

  public final TextView tvBoardClose;

  public final TextView tvBoardHigh;

  public final TextView tvBoardLow;

  public final TextView tvBoardOpen;

  public final TextView tvBoardRate;

  public final TextView tvBoardTime;

  public final TextView tvChartInfo;

  public final TextView tvChartSubType;

  public final TextView tvChartTitle;

  public final TextView tvChartType;

  public final TextView tvCharttipClose;

  public final TextView tvCharttipHeight;

  public final TextView tvCharttipLow;

  public final TextView tvCharttipOpen;

  public final TextView tvCharttipTime;

  public final TextView tvMainchartYbottom;

  public final TextView tvMainchartYtop;

  public final TextView tvOptChartType;

  public final TextView tvOptCrossline;

  public final TextView tvOptPriceLine;

  public final TextView tvOptSubchartType;

  public final TextView tvOptTickChart;

  public final TextView tvSubChartInfo;

  public final TextView tvSubChartTitle;

  public final TextView tvSubchartYbottom;

  public final TextView tvSubchartYtop;

  public final TextView tvTimechartYbottom;

  public final TextView tvTimechartYtop;

  /**
   * Declared as plain View, so bind accepts any view class under v_splitline, unlike the other
   * fields whose declared classes must match exactly.
   */
  public final View vSplitline;

  public final ChartViewImp volumeChart;

  /**
   * Private, so instances come only from bind, which passes views already checked as non-null;
   * parameters are stored in order without checks, so swapping two same-typed arguments at the
   * call would bind views to the wrong fields with no error.
   */
  private FragmentProductItemChartBinding(LinearLayout rootView, ChartViewImp chartSubView,
      ChartViewImp chartTimeView, ChartViewImp chartview, ConstraintLayout clFooter,
      FrameLayout flChart, FrameLayout flSubchart, LinearLayout llChartRoot, LinearLayout llHighLow,
      LinearLayout llHighLowTitle, LinearLayout llOpenClose, LinearLayout llOpenCloseTitle,
      LinearLayout llRoot, LinearLayout llTimeRate, RelativeLayout rlCharttipFloat,
      RelativeLayout rlEmpty, RelativeLayout rlScale2, RelativeLayout rlScaleTime,
      TextView scaleLeft, TextView scaleLeft2, TextView scaleMiddle, TextView scaleMiddle2,
      TextView scaleRight, TextView scaleRight2, TextView scaleTimeLeft, TextView scaleTimeMiddle,
      TextView scaleTimeRight, ConstraintLayout timeChartContainer, TextView tvBoardClose,
      TextView tvBoardHigh, TextView tvBoardLow, TextView tvBoardOpen, TextView tvBoardRate,
      TextView tvBoardTime, TextView tvChartInfo, TextView tvChartSubType, TextView tvChartTitle,
      TextView tvChartType, TextView tvCharttipClose, TextView tvCharttipHeight,
      TextView tvCharttipLow, TextView tvCharttipOpen, TextView tvCharttipTime,
      TextView tvMainchartYbottom, TextView tvMainchartYtop, TextView tvOptChartType,
      TextView tvOptCrossline, TextView tvOptPriceLine, TextView tvOptSubchartType,
      TextView tvOptTickChart, TextView tvSubChartInfo, TextView tvSubChartTitle,
      TextView tvSubchartYbottom, TextView tvSubchartYtop, TextView tvTimechartYbottom,
      TextView tvTimechartYtop, View vSplitline, ChartViewImp volumeChart) {
    // Every field is final and assigned once here, so a binding never changes which views it
    // points at after construction.
    this.rootView = rootView;
    this.chartSubView = chartSubView;
    this.chartTimeView = chartTimeView;
    this.chartview = chartview;
    this.clFooter = clFooter;
    this.flChart = flChart;
    this.flSubchart = flSubchart;
    this.llChartRoot = llChartRoot;
    this.llHighLow = llHighLow;
    this.llHighLowTitle = llHighLowTitle;
    this.llOpenClose = llOpenClose;
    this.llOpenCloseTitle = llOpenCloseTitle;
    this.llRoot = llRoot;
    this.llTimeRate = llTimeRate;
    this.rlCharttipFloat = rlCharttipFloat;
    this.rlEmpty = rlEmpty;
    this.rlScale2 = rlScale2;
    this.rlScaleTime = rlScaleTime;
    this.scaleLeft = scaleLeft;
    this.scaleLeft2 = scaleLeft2;
    this.scaleMiddle = scaleMiddle;
    this.scaleMiddle2 = scaleMiddle2;
    this.scaleRight = scaleRight;
    this.scaleRight2 = scaleRight2;
    this.scaleTimeLeft = scaleTimeLeft;
    this.scaleTimeMiddle = scaleTimeMiddle;
    this.scaleTimeRight = scaleTimeRight;
    this.timeChartContainer = timeChartContainer;
    this.tvBoardClose = tvBoardClose;
    this.tvBoardHigh = tvBoardHigh;
    this.tvBoardLow = tvBoardLow;
    this.tvBoardOpen = tvBoardOpen;
    this.tvBoardRate = tvBoardRate;
    this.tvBoardTime = tvBoardTime;
    this.tvChartInfo = tvChartInfo;
    this.tvChartSubType = tvChartSubType;
    this.tvChartTitle = tvChartTitle;
    this.tvChartType = tvChartType;
    this.tvCharttipClose = tvCharttipClose;
    this.tvCharttipHeight = tvCharttipHeight;
    this.tvCharttipLow = tvCharttipLow;
    this.tvCharttipOpen = tvCharttipOpen;
    this.tvCharttipTime = tvCharttipTime;
    this.tvMainchartYbottom = tvMainchartYbottom;
    this.tvMainchartYtop = tvMainchartYtop;
    this.tvOptChartType = tvOptChartType;
    this.tvOptCrossline = tvOptCrossline;
    this.tvOptPriceLine = tvOptPriceLine;
    this.tvOptSubchartType = tvOptSubchartType;
    this.tvOptTickChart = tvOptTickChart;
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
   * The covariant LinearLayout return type lets callers use the root without a cast, for example
   * when returning it from a fragment's view creation.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching; with a null parent LayoutInflater cannot build layout
   * params from the root's layout_ attributes, so whoever later adds the root to a container
   * supplies them.
   */
  public static FragmentProductItemChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException after inflation has already happened.
   */
  public static FragmentProductItemChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false so the call returns the layout's own root; with true,
    // LayoutInflater would return parent instead, and bind would then search the wrong tree.
    // Giving parent still lets the inflater create fitting layout params for the root.
    View root = inflater.inflate(R.layout.fragment_product_item_chart, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if bind then throws for a missing id, the inflated
      // view stays attached to parent.
      parent.addView(root);
    }
    // The inflated root, not parent, is bound, so ids are searched only inside this layout and a
    // same-named id elsewhere in parent cannot be picked up.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding all listed ids, whether it was inflated
   * here or elsewhere; it returns a complete binding or throws, never a binding with null fields.
   */
  public static FragmentProductItemChartBinding bind(View rootView) {
    // Any missing view breaks out with its id, which is reported after the block.
    int id;
    // A labeled block, not a loop: each break jumps past the return to the reporting code, and the
    // block cannot fall through because it ends in a return.
    missingId: {
      id = R.id.chart_sub_view;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself, and yields null on no match; if rootView is not a ViewGroup, it
      // yields null here and chart_sub_view is the id reported missing.
      ChartViewImp chartSubView = ViewBindings.findChildViewById(rootView, id);
      if (chartSubView == null) {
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

      id = R.id.cl_footer;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.fl_subchart;
      FrameLayout flSubchart = ViewBindings.findChildViewById(rootView, id);
      if (flSubchart == null) {
        break missingId;
      }

      id = R.id.ll_chart_root;
      LinearLayout llChartRoot = ViewBindings.findChildViewById(rootView, id);
      if (llChartRoot == null) {
        break missingId;
      }

      id = R.id.ll_high_low;
      LinearLayout llHighLow = ViewBindings.findChildViewById(rootView, id);
      if (llHighLow == null) {
        break missingId;
      }

      id = R.id.ll_high_low_title;
      LinearLayout llHighLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHighLowTitle == null) {
        break missingId;
      }

      id = R.id.ll_open_close;
      LinearLayout llOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (llOpenClose == null) {
        break missingId;
      }

      id = R.id.ll_open_close_title;
      LinearLayout llOpenCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCloseTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips rootView
      // itself; a root that is a ViewGroup but not a LinearLayout passes the eleven lookups above
      // and then fails here with ClassCastException instead of a missing-id message.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_time_rate;
      LinearLayout llTimeRate = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRate == null) {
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

      id = R.id.rl_scale2;
      RelativeLayout rlScale2 = ViewBindings.findChildViewById(rootView, id);
      if (rlScale2 == null) {
        break missingId;
      }

      id = R.id.rl_scale_time;
      RelativeLayout rlScaleTime = ViewBindings.findChildViewById(rootView, id);
      if (rlScaleTime == null) {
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

      // This id is written in camelCase, unlike the snake_case ids around it; the lookup must use
      // the name exactly as declared in the layout, so renaming either side requires renaming
      // both.
      id = R.id.timeChartContainer;
      ConstraintLayout timeChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeChartContainer == null) {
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

      // Any view class is accepted for this id, since the variable is typed View; only its absence
      // breaks out of the block.
      id = R.id.v_splitline;
      View vSplitline = ViewBindings.findChildViewById(rootView, id);
      if (vSplitline == null) {
        break missingId;
      }

      // The last required lookup; adding a view to this binding means a new field, constructor
      // parameter, lookup here and argument in the return below, all kept in matching order.
      id = R.id.volume_chart;
      ChartViewImp volumeChart = ViewBindings.findChildViewById(rootView, id);
      if (volumeChart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root and
      // also passed as llRoot, so the two fields hold one object. Arguments follow the
      // constructor's parameter order exactly.
      return new FragmentProductItemChartBinding((LinearLayout) rootView, chartSubView,
          chartTimeView, chartview, clFooter, flChart, flSubchart, llChartRoot, llHighLow,
          llHighLowTitle, llOpenClose, llOpenCloseTitle, llRoot, llTimeRate, rlCharttipFloat,
          rlEmpty, rlScale2, rlScaleTime, scaleLeft, scaleLeft2, scaleMiddle, scaleMiddle2,
          scaleRight, scaleRight2, scaleTimeLeft, scaleTimeMiddle, scaleTimeRight, timeChartContainer,
          tvBoardClose, tvBoardHigh, tvBoardLow, tvBoardOpen, tvBoardRate, tvBoardTime, tvChartInfo,
          tvChartSubType, tvChartTitle, tvChartType, tvCharttipClose, tvCharttipHeight,
          tvCharttipLow, tvCharttipOpen, tvCharttipTime, tvMainchartYbottom, tvMainchartYtop,
          tvOptChartType, tvOptCrossline, tvOptPriceLine, tvOptSubchartType, tvOptTickChart,
          tvSubChartInfo, tvSubChartTitle, tvSubchartYbottom, tvSubchartYtop, tvTimechartYbottom,
          tvTimechartYtop, vSplitline, volumeChart);
    }
    // getResourceName returns the full resource name in the form package:type/entry, so for a
    // missing tv_board_rate the message ends in id/tv_board_rate and points straight at the layout
    // id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required id fails here at bind time
    // rather than leaving a null field that would fail later, far from its cause, when a caller
    // first uses it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
