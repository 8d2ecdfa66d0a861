/*
 * Builds the activity_economic_calendar screen, a ConstraintLayout root, and keeps final, typed
 * references to its required children: an error container, an included title layout wrapped in its
 * own binding, two ImageViews, a CalendarLineChart and eleven TextViews. inflate creates the view
 * tree and passes its root to bind, which finds each child by id in declaration order. The first
 * missing child ends the search with a NullPointerException naming it. Only bind calls the private
 * constructor, so a returned instance holds no null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.CalendarLineChart;

public final class ActivityEconomicCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clError;

  /**
   * A LayoutCommonTitleBinding for the included title layout, not the include's View; the title's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding include4;

  @NonNull
  public final ImageView ivChartDataError;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Typed as the app's CalendarLineChart, so the view with id line_chart in the layout must be
   * that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final CalendarLineChart lineChart;

  @NonNull
  public final TextView tvAct;

  @NonNull
  public final TextView tvActTitle;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvFcst;

  @NonNull
  public final TextView tvFcstTitle;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvPrevTitle;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after every lookup has succeeded. Eleven parameters are TextView, so the
   * argument order in bind's return statement must match this order by hand; the compiler will not
   * flag two swapped TextViews.
   */
  private ActivityEconomicCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clError, @NonNull LayoutCommonTitleBinding include4,
      @NonNull ImageView ivChartDataError, @NonNull ImageView ivLoading,
      @NonNull CalendarLineChart lineChart, @NonNull TextView tvAct, @NonNull TextView tvActTitle,
      @NonNull TextView tvEvent, @NonNull TextView tvFcst, @NonNull TextView tvFcstTitle,
      @NonNull TextView tvFollow, @NonNull TextView tvImportance, @NonNull TextView tvPrev,
      @NonNull TextView tvPrevTitle, @NonNull TextView tvRegion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clError = clError;
    this.include4 = include4;
    this.ivChartDataError = ivChartDataError;
    this.ivLoading = ivLoading;
    this.lineChart = lineChart;
    this.tvAct = tvAct;
    this.tvActTitle = tvActTitle;
    this.tvEvent = tvEvent;
    this.tvFcst = tvFcst;
    this.tvFcstTitle = tvFcstTitle;
    this.tvFollow = tvFollow;
    this.tvImportance = tvImportance;
    this.tvPrev = tvPrev;
    this.tvPrevTitle = tvPrevTitle;
    this.tvRegion = tvRegion;
    this.tvTime = tvTime;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers can use constraint-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEconomicCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEconomicCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants attaching, so parent only supplies layout
    // params here; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_economic_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEconomicCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all lookups one exit. Each step writes its id before searching, so
    // after a break id still names the view that was not found.
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.include4;
      // The include is found as a plain View; wrapping it is the next step.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      // Reached only if the include exists; an exception from LayoutCommonTitleBinding.bind is not
      // caught and leaves this method as is.
      LayoutCommonTitleBinding binding_include4 = LayoutCommonTitleBinding.bind(include4);

      id = R.id.ivChartDataError;
      ImageView ivChartDataError = ViewBindings.findChildViewById(rootView, id);
      if (ivChartDataError == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CalendarLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_act;
      TextView tvAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_fcst;
      TextView tvFcst = ViewBindings.findChildViewById(rootView, id);
      if (tvFcst == null) {
        break missingId;
      }

      id = R.id.tv_fcst_title;
      TextView tvFcstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFcstTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Ids tv_Importance, tv_Region and tv_Time keep a capital letter while the other tv_ ids are
      // all lower case; R uses those exact spellings.
      id = R.id.tv_Importance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tv_prev;
      TextView tvPrev = ViewBindings.findChildViewById(rootView, id);
      if (tvPrev == null) {
        break missingId;
      }

      id = R.id.tv_prev_title;
      TextView tvPrevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevTitle == null) {
        break missingId;
      }

      id = R.id.tv_Region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEconomicCalendarBinding((ConstraintLayout) rootView, clError,
          binding_include4, ivChartDataError, ivLoading, lineChart, tvAct, tvActTitle, tvEvent,
          tvFcst, tvFcstTitle, tvFollow, tvImportance, tvPrev, tvPrevTitle, tvRegion, tvTime);
    }
    // Example: if tv_fcst is missing, the five steps before it succeed, id stays at R.id.tv_fcst,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
