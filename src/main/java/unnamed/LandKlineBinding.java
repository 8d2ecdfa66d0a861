/*
 * Holds typed references to the views of the land_kline page, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind resolves nineteen children by id in
 * a fixed order. It wraps the included draw-hint layout in its own LayoutDrawHintBinding, so a
 * missing view inside that include surfaces from the nested bind. The first absent id ends the
 * search with a NullPointerException that names the view, and only a complete set reaches the
 * private constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;
import com.github.zaldavex.kchartlib.helper.chart.KChartView;
import com.upex.common.drawTools.DrawView;

/**
 * Binding for land_kline (the landscape K-line page: the symbol's quote, the intervals, the chart with its drawing
 * layer and cross-line box, the drawing hint and toolbar, and the side bar of indicators and drawing tools).
 */
public final class LandKlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvSelectOrder;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RecyclerView rvInterval;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final KChartView chartView;

  @NonNull
  public final DrawView drawView;

  /**
   * Holds the stub itself, not the layout it inflates; callers inflate it when needed, and the
   * binding keeps pointing at the stub afterwards.
   */
  @NonNull
  public final ViewStub vsCrossInfo;

  /**
   * Same stub rule as vsCrossInfo: ViewStub.inflate takes the stub out of its parent, so bind only
   * finds it while it has not yet been inflated.
   */
  @NonNull
  public final ViewStub vsNoData;

  @NonNull
  public final TextView tvTpSlTip;

  /**
   * A nested binding rather than a plain view: bind finds the include's root by id and binds its
   * children through LayoutDrawHintBinding.bind.
   */
  @NonNull
  public final LayoutDrawHintBinding includeDrawHint;

  @NonNull
  public final DrawToolsLayout drawToolsLayout;

  @NonNull
  public final DrawingToolbar drawingToolbar;

  @NonNull
  public final ChartSettingView chartSettingView;

  /**
   * Private: bind is the only caller, and only after all nineteen lookups and the nested bind have
   * succeeded.
   */
  private LandKlineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSymbol, @NonNull TextView tvPrice, @NonNull TextView tvDiff, @NonNull TextView tvTime, @NonNull TextView tvSelectOrder, @NonNull ImageView ivGuide, @NonNull ImageView ivSetting, @NonNull ImageView ivPortrait, @NonNull RecyclerView rvInterval, @NonNull NestedScrollView scrollView, @NonNull KChartView chartView, @NonNull DrawView drawView, @NonNull ViewStub vsCrossInfo, @NonNull ViewStub vsNoData, @NonNull TextView tvTpSlTip, @NonNull LayoutDrawHintBinding includeDrawHint, @NonNull DrawToolsLayout drawToolsLayout, @NonNull DrawingToolbar drawingToolbar, @NonNull ChartSettingView chartSettingView) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
    this.tvPrice = tvPrice;
    this.tvDiff = tvDiff;
    this.tvTime = tvTime;
    this.tvSelectOrder = tvSelectOrder;
    this.ivGuide = ivGuide;
    this.ivSetting = ivSetting;
    this.ivPortrait = ivPortrait;
    this.rvInterval = rvInterval;
    this.scrollView = scrollView;
    this.chartView = chartView;
    this.drawView = drawView;
    this.vsCrossInfo = vsCrossInfo;
    this.vsNoData = vsNoData;
    this.tvTpSlTip = tvTpSlTip;
    this.includeDrawHint = includeDrawHint;
    this.drawToolsLayout = drawToolsLayout;
    this.drawingToolbar = drawingToolbar;
    this.chartSettingView = chartSettingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandKlineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root still gets the parent's LayoutParams, then adds it by
    // hand; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.land_kline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandKlineBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error path, with id still
    // holding the id it was searching for; the search runs top bar, chart layers, stubs, tip and
    // draw hint, then the drawing and settings views.
    missingId: {
      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvDiff;
      TextView tvDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvSelectOrder;
      TextView tvSelectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOrder == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rvInterval;
      RecyclerView rvInterval = ViewBindings.findChildViewById(rootView, id);
      if (rvInterval == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.chartView;
      KChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.drawView;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.vsCrossInfo;
      ViewStub vsCrossInfo = ViewBindings.findChildViewById(rootView, id);
      if (vsCrossInfo == null) {
        break missingId;
      }

      id = R.id.vsNoData;
      ViewStub vsNoData = ViewBindings.findChildViewById(rootView, id);
      if (vsNoData == null) {
        break missingId;
      }

      id = R.id.tvTpSlTip;
      TextView tvTpSlTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTpSlTip == null) {
        break missingId;
      }

      id = R.id.includeDrawHint;
      // Found as a plain View because it is the root of an included layout; its children are
      // resolved on the next step.
      View includeDrawHint = ViewBindings.findChildViewById(rootView, id);
      if (includeDrawHint == null) {
        break missingId;
      }
      // Runs a full nested bind: if tvDrawTitle or tvDrawHint is missing inside the include, the
      // NullPointerException comes from LayoutDrawHintBinding and names that inner id, and the
      // lookups below never run.
      LayoutDrawHintBinding binding_includeDrawHint = LayoutDrawHintBinding.bind(includeDrawHint);

      id = R.id.drawToolsLayout;
      DrawToolsLayout drawToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawToolsLayout == null) {
        break missingId;
      }

      id = R.id.drawingToolbar;
      DrawingToolbar drawingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drawingToolbar == null) {
        break missingId;
      }

      id = R.id.chartSettingView;
      ChartSettingView chartSettingView = ViewBindings.findChildViewById(rootView, id);
      if (chartSettingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LandKlineBinding((LinearLayout) rootView, tvSymbol, tvPrice, tvDiff, tvTime, tvSelectOrder, ivGuide, ivSetting, ivPortrait, rvInterval, scrollView, chartView, drawView, vsCrossInfo, vsNoData, tvTpSlTip, binding_includeDrawHint, drawToolsLayout, drawingToolbar, chartSettingView);
    }
    // Only reached via a break, so id is always the one whose lookup returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
