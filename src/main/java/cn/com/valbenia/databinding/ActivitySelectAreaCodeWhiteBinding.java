/*
 * Gives typed access to the views of the activity_select_area_code_white layout. It has a
 * RelativeLayout root and seven required descendants: a ConstraintLayout, a RelativeLayout, an
 * EditText, an ExpandableListView, a LinearLayout and two RecyclerViews. It keeps no included
 * sub-binding, so every field is a plain view. inflate creates the hierarchy and bind finds each
 * view by ID once, fixing the references in final fields. bind fails as a whole if any view is
 * absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySelectAreaCodeWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RelativeLayout clFilterContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView rcyNavLetter;

  private ActivitySelectAreaCodeWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RelativeLayout clFilterContainer,
      @NonNull EditText etSearch, @NonNull ExpandableListView expandListView,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView rcyNavLetter) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clFilterContainer = clFilterContainer;
    this.etSearch = etSearch;
    this.expandListView = expandListView;
    this.llEmptyView = llEmptyView;
    this.mRecyclerView = mRecyclerView;
    this.rcyNavLetter = rcyNavLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaCodeWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaCodeWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout parameters. The
    // optional addView that follows does the attaching, and calling with attachToParent true and a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_select_area_code_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaCodeWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. id is updated before each
    // search, so after a break it still names the view that was not found, and the checks after it
    // never run.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clFilterContainer;
      RelativeLayout clFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFilterContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.expandListView;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      // The ID resource uses underscores while the field is camel-cased: ll_empty_view becomes
      // llEmptyView.
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rcy_nav_letter;
      RecyclerView rcyNavLetter = ViewBindings.findChildViewById(rootView, id);
      if (rcyNavLetter == null) {
        break missingId;
      }

      return new ActivitySelectAreaCodeWhiteBinding((RelativeLayout) rootView, clContainer,
          clFilterContainer, etSearch, expandListView, llEmptyView, mRecyclerView, rcyNavLetter);
    }
    // Reached only through a break; getResourceName expands the numeric ID into its full
    // package:type/entry resource name, so the thrown message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
