/*
 * Holds typed references to every child view of one fragment layout, so callers can reach each
 * view without looking it up again. To get an instance, call inflate, which inflates the layout
 * and passes its root to bind, or call bind alone when the view tree already exists. bind looks up
 * each child id in a fixed order under the root. It stops at the first id it cannot find and
 * throws with that id's resource name; otherwise it passes all the found views to the private
 * constructor. The object only stores references: it registers no listeners and changes no view.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.RoundedBarChart;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements ViewBinding; getRoot meets its contract by returning the ConstraintLayout that bind
 * received. Every field is final and set once in the constructor, so an instance never points at a
 * different view tree, and binding a new tree needs a new instance.
 */
public final class FragmentStSignalSourceDataBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ConstraintLayout, so if the layout's
   * top element has another class, bind throws ClassCastException and no instance is created.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a non-null reference fixed at construction; it cannot be reassigned, but
   * the view it points to can still be changed, such as its text or visibility.
   */
  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clMonthReturn;

  @NonNull
  public final ConstraintLayout clMonthlyRiskBand;

  @NonNull
  public final ConstraintLayout clProfitSharingSummary;

  @NonNull
  public final ConstraintLayout clTrading;

  /**
   * A Guideline is a View subclass, so bind finds it like any other child, and bind fails if it is
   * absent, even though it draws nothing.
   */
  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivMonthlyReturn;

  @NonNull
  public final ImageView ivMonthlyRiskBand;

  @NonNull
  public final ImageView ivProfitSharingSummary;

  @NonNull
  public final ImageView ivTrading;

  @NonNull
  public final TextView maxMonthlyLoss;

  @NonNull
  public final TextView maxMonthlyLossValue;

  @NonNull
  public final TextView maxMonthlyReturns;

  @NonNull
  public final TextView maxMonthlyReturnsValue;

  /**
   * rbCopy is typed as LineChart, while rbMonthReturn, rbMonthlyRiskBand and rbTrading are
   * RoundedBarChart. Code that configures these charts must use the API of the declared type. If
   * the layout element's class changes, the field, parameter and lookup types here must change
   * with it, or bind throws ClassCastException.
   */
  @NonNull
  public final LineChart rbCopy;

  @NonNull
  public final RoundedBarChart rbMonthReturn;

  @NonNull
  public final RoundedBarChart rbMonthlyRiskBand;

  /**
   * Like rbCopy, rbNumberCopiers is a LineChart, even though it shares the rb prefix with the
   * RoundedBarChart fields.
   */
  @NonNull
  public final LineChart rbNumberCopiers;

  @NonNull
  public final RoundedBarChart rbTrading;

  @NonNull
  public final TextView returnYtd;

  @NonNull
  public final TextView returnYtdValue;

  @NonNull
  public final TextView returnsBand;

  @NonNull
  public final TextView returnsBandValue;

  @NonNull
  public final RelativeLayout rlProfitRecycleView;

  @NonNull
  public final RelativeLayout rlRecycleView;

  /**
   * This class sets no adapter or layout manager on either RecyclerView field; the code that uses
   * the binding must attach both before any item can be shown.
   */
  @NonNull
  public final RecyclerView rvProfitRecycleView;

  @NonNull
  public final RecyclerView rvRecycleView;

  /**
   * The NestedScrollView is a descendant of the root, not the root itself; getRoot returns the
   * ConstraintLayout that contains it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyManagement;

  @NonNull
  public final TextView tvCurrentFloatingProfits;

  @NonNull
  public final TextView tvCurrentFloatingProfitsValue;

  @NonNull
  public final TextView tvCurrentRiskBand;

  @NonNull
  public final TextView tvDailyName;

  @NonNull
  public final TextView tvDailyValue;

  @NonNull
  public final TextView tvFrequentlyTraded;

  @NonNull
  public final TextView tvHighWaterMark;

  @NonNull
  public final TextView tvHighWaterMarkValue;

  @NonNull
  public final TextView tvMaxDrawdown;

  @NonNull
  public final TextView tvMonthlyName;

  @NonNull
  public final TextView tvMonthlyReturn;

  @NonNull
  public final TextView tvMonthlyRiskBand;

  @NonNull
  public final TextView tvMonthlyRiskYear;

  @NonNull
  public final TextView tvMonthlyValue;

  @NonNull
  public final TextView tvNumberCopiers;

  @NonNull
  public final TextView tvNumberCopiersValue;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitSharingRatio;

  @NonNull
  public final TextView tvProfitSharingRatioValue;

  /**
   * bind finds this view under the id tv_profit_sharing_summary and passes it to the constructor
   * as the parameter tvProfitSharingSummory.
   */
  @NonNull
  public final TextView tvProfitSharingSummary;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final TextView tvTotalProfits;

  @NonNull
  public final TextView tvTotalProfitsValue;

  @NonNull
  public final TextView tvTotalTrade;

  @NonNull
  public final TextView tvTotalTradeValue;

  @NonNull
  public final TextView tvTrading;

  @NonNull
  public final TextView tvYearlyName;

  @NonNull
  public final TextView tvYearlyValue;

  /**
   * Typed as plain View, as are the other v and view fields below, so only View methods such as
   * setVisibility are available without a cast; bind accepts an element of any class under these
   * ids.
   */
  @NonNull
  public final View vCopyManagement;

  @NonNull
  public final View vNumberCopiers;

  @NonNull
  public final View vSpace;

  @NonNull
  public final View viewGreenMonth;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewRecyclerViewLine;

  @NonNull
  public final View viewRedMonth;

  @NonNull
  public final View viewTradingLine;

  private FragmentStSignalSourceDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCopy, @NonNull ConstraintLayout clMonthReturn,
      @NonNull ConstraintLayout clMonthlyRiskBand, @NonNull ConstraintLayout clProfitSharingSummary,
      @NonNull ConstraintLayout clTrading, @NonNull Guideline glMiddle, @NonNull ImageView ivCopy,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMonthlyReturn,
      @NonNull ImageView ivMonthlyRiskBand, @NonNull ImageView ivProfitSharingSummary,
      @NonNull ImageView ivTrading, @NonNull TextView maxMonthlyLoss,
      @NonNull TextView maxMonthlyLossValue, @NonNull TextView maxMonthlyReturns,
      @NonNull TextView maxMonthlyReturnsValue, @NonNull LineChart rbCopy,
      @NonNull RoundedBarChart rbMonthReturn, @NonNull RoundedBarChart rbMonthlyRiskBand,
      @NonNull LineChart rbNumberCopiers, @NonNull RoundedBarChart rbTrading,
      @NonNull TextView returnYtd, @NonNull TextView returnYtdValue, @NonNull TextView returnsBand,
      @NonNull TextView returnsBandValue, @NonNull RelativeLayout rlProfitRecycleView,
      @NonNull RelativeLayout rlRecycleView, @NonNull RecyclerView rvProfitRecycleView,
      @NonNull RecyclerView rvRecycleView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCopy, @NonNull TextView tvCopyManagement,
      @NonNull TextView tvCurrentFloatingProfits,
      @NonNull TextView tvCurrentFloatingProfitsValue, @NonNull TextView tvCurrentRiskBand,
      @NonNull TextView tvDailyName, @NonNull TextView tvDailyValue,
      @NonNull TextView tvFrequentlyTraded, @NonNull TextView tvHighWaterMark,
      @NonNull TextView tvHighWaterMarkValue, @NonNull TextView tvMaxDrawdown,
      @NonNull TextView tvMonthlyName, @NonNull TextView tvMonthlyReturn,
      @NonNull TextView tvMonthlyRiskBand, @NonNull TextView tvMonthlyRiskYear,
      @NonNull TextView tvMonthlyValue, @NonNull TextView tvNumberCopiers,
      @NonNull TextView tvNumberCopiersValue, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitSharingRatio, @NonNull TextView tvProfitSharingRatioValue,
      @NonNull TextView tvProfitSharingSummory, @NonNull TextView tvSelectYear,
      @NonNull TextView tvTotalProfits, @NonNull TextView tvTotalProfitsValue,
      @NonNull TextView tvTotalTrade, @NonNull TextView tvTotalTradeValue,
      @NonNull TextView tvTrading, @NonNull TextView tvYearlyName, @NonNull TextView tvYearlyValue,
      @NonNull View vCopyManagement, @NonNull View vNumberCopiers, @NonNull View vSpace,
      @NonNull View viewGreenMonth, @NonNull View viewLine, @NonNull View viewRecyclerViewLine,
      @NonNull View viewRedMonth, @NonNull View viewTradingLine) {
    // Plain field stores, one per parameter; no view is touched or configured here, so
    // constructing the object has no visible effect on the screen.
    this.rootView = rootView;
    this.clCopy = clCopy;
    this.clMonthReturn = clMonthReturn;
    this.clMonthlyRiskBand = clMonthlyRiskBand;
    this.clProfitSharingSummary = clProfitSharingSummary;
    this.clTrading = clTrading;
    this.glMiddle = glMiddle;
    this.ivCopy = ivCopy;
    this.ivLevel = ivLevel;
    this.ivMonthlyReturn = ivMonthlyReturn;
    this.ivMonthlyRiskBand = ivMonthlyRiskBand;
    this.ivProfitSharingSummary = ivProfitSharingSummary;
    this.ivTrading = ivTrading;
    this.maxMonthlyLoss = maxMonthlyLoss;
    this.maxMonthlyLossValue = maxMonthlyLossValue;
    this.maxMonthlyReturns = maxMonthlyReturns;
    this.maxMonthlyReturnsValue = maxMonthlyReturnsValue;
    this.rbCopy = rbCopy;
    this.rbMonthReturn = rbMonthReturn;
    this.rbMonthlyRiskBand = rbMonthlyRiskBand;
    this.rbNumberCopiers = rbNumberCopiers;
    this.rbTrading = rbTrading;
    this.returnYtd = returnYtd;
    this.returnYtdValue = returnYtdValue;
    this.returnsBand = returnsBand;
    this.returnsBandValue = returnsBandValue;
    this.rlProfitRecycleView = rlProfitRecycleView;
    this.rlRecycleView = rlRecycleView;
    this.rvProfitRecycleView = rvProfitRecycleView;
    this.rvRecycleView = rvRecycleView;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvCopyManagement = tvCopyManagement;
    this.tvCurrentFloatingProfits = tvCurrentFloatingProfits;
    this.tvCurrentFloatingProfitsValue = tvCurrentFloatingProfitsValue;
    this.tvCurrentRiskBand = tvCurrentRiskBand;
    this.tvDailyName = tvDailyName;
    this.tvDailyValue = tvDailyValue;
    this.tvFrequentlyTraded = tvFrequentlyTraded;
    this.tvHighWaterMark = tvHighWaterMark;
    this.tvHighWaterMarkValue = tvHighWaterMarkValue;
    this.tvMaxDrawdown = tvMaxDrawdown;
    this.tvMonthlyName = tvMonthlyName;
    this.tvMonthlyReturn = tvMonthlyReturn;
    this.tvMonthlyRiskBand = tvMonthlyRiskBand;
    this.tvMonthlyRiskYear = tvMonthlyRiskYear;
    this.tvMonthlyValue = tvMonthlyValue;
    this.tvNumberCopiers = tvNumberCopiers;
    this.tvNumberCopiersValue = tvNumberCopiersValue;
    this.tvProfit = tvProfit;
    this.tvProfitSharingRatio = tvProfitSharingRatio;
    this.tvProfitSharingRatioValue = tvProfitSharingRatioValue;
    // The one store where the parameter and field names differ: tvProfitSharingSummory goes into
    // tvProfitSharingSummary.
    this.tvProfitSharingSummary = tvProfitSharingSummory;
    this.tvSelectYear = tvSelectYear;
    this.tvTotalProfits = tvTotalProfits;
    this.tvTotalProfitsValue = tvTotalProfitsValue;
    this.tvTotalTrade = tvTotalTrade;
    this.tvTotalTradeValue = tvTotalTradeValue;
    this.tvTrading = tvTrading;
    this.tvYearlyName = tvYearlyName;
    this.tvYearlyValue = tvYearlyValue;
    this.vCopyManagement = vCopyManagement;
    this.vNumberCopiers = vNumberCopiers;
    this.vSpace = vSpace;
    this.viewGreenMonth = viewGreenMonth;
    this.viewLine = viewLine;
    this.viewRecyclerViewLine = viewRecyclerViewLine;
    this.viewRedMonth = viewRedMonth;
    this.viewTradingLine = viewTradingLine;
  }

  /**
   * Returns the same ConstraintLayout on every call: the object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the inflater gives the root no
   * layout params, so layout_ attributes on the layout's root element are ignored, and a later
   * addView gives the root the parent's default params.
   */
  @NonNull
  public static FragmentStSignalSourceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it.
   */
  @NonNull
  public static FragmentStSignalSourceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants to attach. The inflater then uses parent
    // only to build the root's layout params, and it returns the layout's own root rather than
    // parent. bind needs that root, because it casts it to ConstraintLayout and searches under it.
    View root = inflater.inflate(R.layout.fragment_st_signal_source_data, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout root while still
    // adding it to parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing, the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup succeeds, each typed by its field's class. Otherwise
   * it throws a NullPointerException that names the first id that was not found. It can be called
   * on any root inflated from this layout, not only on the one that inflate produced.
   */
  @NonNull
  public static FragmentStSignalSourceDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still holding the value that failed. A label has its own namespace, so it
    // does not clash with the String local missingId after the block.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view just found
      // missing. For example, if cl_copy is present but cl_month_return is not, id holds the
      // cl_month_return value when the throw runs.
      id = R.id.cl_copy;
      // findChildViewById is generic in its return type, so the cast to ConstraintLayout happens
      // at this assignment. A view of another class under this id throws ClassCastException here
      // and never reaches the null check.
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView has this id. Each lookup must keep its own check,
      // because the constructor assumes every argument is non-null.
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.cl_month_return;
      ConstraintLayout clMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (clMonthReturn == null) {
        break missingId;
      }

      id = R.id.cl_monthly_risk_band;
      ConstraintLayout clMonthlyRiskBand = ViewBindings.findChildViewById(rootView, id);
      if (clMonthlyRiskBand == null) {
        break missingId;
      }

      id = R.id.cl_profit_sharing_summary;
      ConstraintLayout clProfitSharingSummary = ViewBindings.findChildViewById(rootView, id);
      if (clProfitSharingSummary == null) {
        break missingId;
      }

      id = R.id.cl_trading;
      ConstraintLayout clTrading = ViewBindings.findChildViewById(rootView, id);
      if (clTrading == null) {
        break missingId;
      }

      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_monthly_return;
      ImageView ivMonthlyReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyReturn == null) {
        break missingId;
      }

      id = R.id.iv_monthly_risk_band;
      ImageView ivMonthlyRiskBand = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyRiskBand == null) {
        break missingId;
      }

      id = R.id.iv_profit_sharing_summary;
      ImageView ivProfitSharingSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivProfitSharingSummary == null) {
        break missingId;
      }

      id = R.id.iv_trading;
      ImageView ivTrading = ViewBindings.findChildViewById(rootView, id);
      if (ivTrading == null) {
        break missingId;
      }

      id = R.id.max_monthly_loss;
      TextView maxMonthlyLoss = ViewBindings.findChildViewById(rootView, id);
      if (maxMonthlyLoss == null) {
        break missingId;
      }

      id = R.id.max_monthly_loss_value;
      TextView maxMonthlyLossValue = ViewBindings.findChildViewById(rootView, id);
      if (maxMonthlyLossValue == null) {
        break missingId;
      }

      id = R.id.max_monthly_returns;
      TextView maxMonthlyReturns = ViewBindings.findChildViewById(rootView, id);
      if (maxMonthlyReturns == null) {
        break missingId;
      }

      id = R.id.max_monthly_returns_value;
      TextView maxMonthlyReturnsValue = ViewBindings.findChildViewById(rootView, id);
      if (maxMonthlyReturnsValue == null) {
        break missingId;
      }

      // The declared type must be the class of the rb_copy element or a superclass of it; this
      // lookup expects a LineChart, not a RoundedBarChart like rb_month_return below.
      id = R.id.rb_copy;
      LineChart rbCopy = ViewBindings.findChildViewById(rootView, id);
      if (rbCopy == null) {
        break missingId;
      }

      id = R.id.rb_month_return;
      RoundedBarChart rbMonthReturn = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthReturn == null) {
        break missingId;
      }

      id = R.id.rb_monthly_risk_band;
      RoundedBarChart rbMonthlyRiskBand = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthlyRiskBand == null) {
        break missingId;
      }

      id = R.id.rb_number_copiers;
      LineChart rbNumberCopiers = ViewBindings.findChildViewById(rootView, id);
      if (rbNumberCopiers == null) {
        break missingId;
      }

      id = R.id.rb_trading;
      RoundedBarChart rbTrading = ViewBindings.findChildViewById(rootView, id);
      if (rbTrading == null) {
        break missingId;
      }

      id = R.id.return_ytd;
      TextView returnYtd = ViewBindings.findChildViewById(rootView, id);
      if (returnYtd == null) {
        break missingId;
      }

      id = R.id.return_ytd_value;
      TextView returnYtdValue = ViewBindings.findChildViewById(rootView, id);
      if (returnYtdValue == null) {
        break missingId;
      }

      id = R.id.returns_band;
      TextView returnsBand = ViewBindings.findChildViewById(rootView, id);
      if (returnsBand == null) {
        break missingId;
      }

      id = R.id.returns_band_value;
      TextView returnsBandValue = ViewBindings.findChildViewById(rootView, id);
      if (returnsBandValue == null) {
        break missingId;
      }

      id = R.id.rl_profit_recycle_view;
      RelativeLayout rlProfitRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlProfitRecycleView == null) {
        break missingId;
      }

      id = R.id.rl_recycle_view;
      RelativeLayout rlRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycleView == null) {
        break missingId;
      }

      id = R.id.rv_profit_recycle_view;
      RecyclerView rvProfitRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvProfitRecycleView == null) {
        break missingId;
      }

      id = R.id.rv_recycle_view;
      RecyclerView rvRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycleView == null) {
        break missingId;
      }

      // The lookup order does not depend on where each view sits in the tree; it only decides
      // which id is reported when several are missing. For example, with both scroll_view and
      // tv_copy absent, the message names scroll_view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_management;
      TextView tvCopyManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyManagement == null) {
        break missingId;
      }

      id = R.id.tv_current_floating_profits;
      TextView tvCurrentFloatingProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfits == null) {
        break missingId;
      }

      id = R.id.tv_current_floating_profits_value;
      TextView tvCurrentFloatingProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFloatingProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_current_risk_band;
      TextView tvCurrentRiskBand = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRiskBand == null) {
        break missingId;
      }

      id = R.id.tv_daily_name;
      TextView tvDailyName = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyName == null) {
        break missingId;
      }

      id = R.id.tv_daily_value;
      TextView tvDailyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyValue == null) {
        break missingId;
      }

      id = R.id.tv_frequently_traded;
      TextView tvFrequentlyTraded = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequentlyTraded == null) {
        break missingId;
      }

      id = R.id.tv_high_water_mark;
      TextView tvHighWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMark == null) {
        break missingId;
      }

      id = R.id.tv_high_water_mark_value;
      TextView tvHighWaterMarkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighWaterMarkValue == null) {
        break missingId;
      }

      id = R.id.tv_max_drawdown;
      TextView tvMaxDrawdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDrawdown == null) {
        break missingId;
      }

      id = R.id.tv_monthly_name;
      TextView tvMonthlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyName == null) {
        break missingId;
      }

      id = R.id.tv_monthly_return;
      TextView tvMonthlyReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyReturn == null) {
        break missingId;
      }

      id = R.id.tv_monthly_risk_band;
      TextView tvMonthlyRiskBand = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRiskBand == null) {
        break missingId;
      }

      id = R.id.tv_monthly_risk_year;
      TextView tvMonthlyRiskYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRiskYear == null) {
        break missingId;
      }

      id = R.id.tv_monthly_value;
      TextView tvMonthlyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyValue == null) {
        break missingId;
      }

      id = R.id.tv_number_copiers;
      TextView tvNumberCopiers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCopiers == null) {
        break missingId;
      }

      id = R.id.tv_number_copiers_value;
      TextView tvNumberCopiersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCopiersValue == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio;
      TextView tvProfitSharingRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRatio == null) {
        break missingId;
      }

      id = R.id.tv_profit_sharing_ratio_value;
      TextView tvProfitSharingRatioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingRatioValue == null) {
        break missingId;
      }

      // The local tvProfitSharingSummory holds the view with id tv_profit_sharing_summary and goes
      // to the constructor parameter of the same spelling.
      id = R.id.tv_profit_sharing_summary;
      TextView tvProfitSharingSummory = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitSharingSummory == null) {
        break missingId;
      }

      id = R.id.tv_select_year;
      TextView tvSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYear == null) {
        break missingId;
      }

      id = R.id.tv_total_profits;
      TextView tvTotalProfits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfits == null) {
        break missingId;
      }

      id = R.id.tv_total_profits_value;
      TextView tvTotalProfitsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitsValue == null) {
        break missingId;
      }

      id = R.id.tv_total_trade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      id = R.id.tv_total_trade_value;
      TextView tvTotalTradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTradeValue == null) {
        break missingId;
      }

      id = R.id.tv_trading;
      TextView tvTrading = ViewBindings.findChildViewById(rootView, id);
      if (tvTrading == null) {
        break missingId;
      }

      id = R.id.tv_yearly_name;
      TextView tvYearlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyName == null) {
        break missingId;
      }

      id = R.id.tv_yearly_value;
      TextView tvYearlyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyValue == null) {
        break missingId;
      }

      id = R.id.v_copy_management;
      View vCopyManagement = ViewBindings.findChildViewById(rootView, id);
      if (vCopyManagement == null) {
        break missingId;
      }

      id = R.id.v_number_copiers;
      View vNumberCopiers = ViewBindings.findChildViewById(rootView, id);
      if (vNumberCopiers == null) {
        break missingId;
      }

      id = R.id.v_space;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.view_green_month;
      View viewGreenMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewGreenMonth == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Resource id names are case-sensitive: this id keeps its mixed case,
      // view_recyclerView_line, while the field is viewRecyclerViewLine.
      id = R.id.view_recyclerView_line;
      View viewRecyclerViewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerViewLine == null) {
        break missingId;
      }

      id = R.id.view_red_month;
      View viewRedMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewRedMonth == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every lookup above found a view of the
      // expected class.
      id = R.id.view_trading_line;
      View viewTradingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTradingLine == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all the child lookups. So a root of
      // the wrong class whose children are all present fails with ClassCastException, not with the
      // missing-id exception. The arguments must follow the constructor's parameter order exactly.
      return new FragmentStSignalSourceDataBinding((ConstraintLayout) rootView, clCopy,
          clMonthReturn, clMonthlyRiskBand, clProfitSharingSummary, clTrading, glMiddle, ivCopy,
          ivLevel, ivMonthlyReturn, ivMonthlyRiskBand, ivProfitSharingSummary, ivTrading,
          maxMonthlyLoss, maxMonthlyLossValue, maxMonthlyReturns, maxMonthlyReturnsValue, rbCopy,
          rbMonthReturn, rbMonthlyRiskBand, rbNumberCopiers, rbTrading, returnYtd, returnYtdValue,
          returnsBand, returnsBandValue, rlProfitRecycleView, rlRecycleView, rvProfitRecycleView,
          rvRecycleView, scrollView, tvCopy, tvCopyManagement, tvCurrentFloatingProfits,
          tvCurrentFloatingProfitsValue, tvCurrentRiskBand, tvDailyName, tvDailyValue,
          tvFrequentlyTraded, tvHighWaterMark, tvHighWaterMarkValue, tvMaxDrawdown, tvMonthlyName,
          tvMonthlyReturn, tvMonthlyRiskBand, tvMonthlyRiskYear, tvMonthlyValue, tvNumberCopiers,
          tvNumberCopiersValue, tvProfit, tvProfitSharingRatio, tvProfitSharingRatioValue,
          tvProfitSharingSummory, tvSelectYear, tvTotalProfits, tvTotalProfitsValue, tvTotalTrade,
          tvTotalTradeValue, tvTrading, tvYearlyName, tvYearlyValue, vCopyManagement, vNumberCopiers,
          vSpace, viewGreenMonth, viewLine, viewRecyclerViewLine, viewRedMonth, viewTradingLine);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns that integer into a name of the form package:type/entry, and throws
    // Resources.NotFoundException if rootView's resources have no name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need neither a throws clause nor a catch. The message ends with the
    // full resource name; for example, when tv_copy is the first absent view, the name ends in
    // id/tv_copy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
