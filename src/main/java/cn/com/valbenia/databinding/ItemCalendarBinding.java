/*
 * Binds the item_calendar layout, a LinearLayout root with two ImageViews and ten TextViews, into
 * final typed fields. Both inflate overloads create the view and hand it to bind, which looks up
 * the twelve children one by one in a fixed order. The binding is built only when every lookup
 * succeeds. The first null lookup exits the labeled block, and a NullPointerException reports that
 * view's resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNationalFlag;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvActTitle;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFcstTitle;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvImportance;

  @NonNull
  public final TextView tvPrevTitle;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNationalFlag,
      @NonNull ImageView ivState, @NonNull TextView tvActTitle, @NonNull TextView tvActual,
      @NonNull TextView tvCountry, @NonNull TextView tvFcstTitle, @NonNull TextView tvForecast,
      @NonNull TextView tvImportance, @NonNull TextView tvPrevTitle, @NonNull TextView tvPrevious,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNationalFlag = ivNationalFlag;
    this.ivState = ivState;
    this.tvActTitle = tvActTitle;
    this.tvActual = tvActual;
    this.tvCountry = tvCountry;
    this.tvFcstTitle = tvFcstTitle;
    this.tvForecast = tvForecast;
    this.tvImportance = tvImportance;
    this.tvPrevTitle = tvPrevTitle;
    this.tvPrevious = tvPrevious;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params. addView
    // attaches the view afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // id holds the id currently being searched, so the code after the block can report exactly
    // which child was not found.
    int id;
    // Lookups follow field order, and the first failure ends the search. For example, if
    // tv_importance is missing, the seven lookups before it succeed and the four after it never
    // run. The exception then names tv_importance.
    missingId: {
      // The resource id names mix cases, as in iv_NationalFlag beside tv_act_title, and must match
      // the layout exactly; the fields use camel case regardless.
      id = R.id.iv_NationalFlag;
      ImageView ivNationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalFlag == null) {
        break missingId;
      }

      id = R.id.iv_State;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_Actual;
      TextView tvActual = ViewBindings.findChildViewById(rootView, id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_Country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_fcst_title;
      TextView tvFcstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFcstTitle == null) {
        break missingId;
      }

      id = R.id.tv_Forecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_importance;
      TextView tvImportance = ViewBindings.findChildViewById(rootView, id);
      if (tvImportance == null) {
        break missingId;
      }

      id = R.id.tv_prev_title;
      TextView tvPrevTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevTitle == null) {
        break missingId;
      }

      id = R.id.tv_Previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve children are found; the root must be a LinearLayout for this
      // cast to succeed.
      return new ItemCalendarBinding((LinearLayout) rootView, ivNationalFlag, ivState, tvActTitle,
          tvActual, tvCountry, tvFcstTitle, tvForecast, tvImportance, tvPrevTitle, tvPrevious,
          tvTime, tvTitle);
    }
    // getResourceName converts the numeric id recorded above into a package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
