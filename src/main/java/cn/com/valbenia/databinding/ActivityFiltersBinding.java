/*
 * Gives typed access to the seven required child views of the activity_filters layout, whose root
 * is a RelativeLayout. Either inflate overload inflates the layout unattached, optionally adds it
 * to a parent, and passes the root to bind. bind resolves each id in a fixed order and either
 * builds the binding with all of them or throws, naming the first one not found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mRecyclerViewCountry;

  @NonNull
  public final RecyclerView mRecyclerViewImportance;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvChooseRegion;

  @NonNull
  public final TextView tvReset;

  /**
   * Private, so bind is the only way in and every field is set from a successful lookup.
   */
  private ActivityFiltersBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView mRecyclerViewCountry, @NonNull RecyclerView mRecyclerViewImportance,
      @NonNull TextView tvApply, @NonNull TextView tvChooseDate, @NonNull TextView tvChooseRegion,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.mRecyclerViewCountry = mRecyclerViewCountry;
    this.mRecyclerViewImportance = mRecyclerViewImportance;
    this.tvApply = tvApply;
    this.tvChooseDate = tvChooseDate;
    this.tvChooseRegion = tvChooseRegion;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching, so bind
    // still gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null; for example, if both the date and
    // region TextViews were missing, id would hold R.id.tv_chooseDate and the error would name
    // that one, never the region view.
    missingId: {
      id = R.id.ll_Bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Country;
      RecyclerView mRecyclerViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewCountry == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Importance;
      RecyclerView mRecyclerViewImportance = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewImportance == null) {
        break missingId;
      }

      id = R.id.tv_Apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_chooseDate;
      TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_chooseRegion;
      TextView tvChooseRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRegion == null) {
        break missingId;
      }

      id = R.id.tv_Reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Casting assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityFiltersBinding((RelativeLayout) rootView, llBottom, mRecyclerViewCountry,
          mRecyclerViewImportance, tvApply, tvChooseDate, tvChooseRegion, tvReset);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
