/*
 * Binds header_community_filter, exposing its root ConstraintLayout and four children. These
 * include a NestedScrollableHost from the app's common view package and a child typed only as
 * View. Inflate and bind follow one path: inflate without attaching, add to the parent if asked,
 * then look up each child by id and throw if one is missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;
import cn.com.valbenia.common.view.NestedScrollableHost;

public final class HeaderCommunityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxHighlight;

  @NonNull
  public final RecyclerView fastFilterList;

  @NonNull
  public final NestedScrollableHost host;

  /**
   * Typed as View, so any widget carrying the id view satisfies the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View view;

  private HeaderCommunityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxHighlight, @NonNull RecyclerView fastFilterList,
      @NonNull NestedScrollableHost host, @NonNull View view) {
    this.rootView = rootView;
    this.checkBoxHighlight = checkBoxHighlight;
    this.fastFilterList = fastFilterList;
    this.host = host;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommunityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommunityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters for that parent, while attachment stays
    // under the caller's flag; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.header_community_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommunityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its check, so on a break id names the first missing child
    // in the order checkBoxHighlight, fastFilterList, host, view.
    missingId: {
      id = R.id.checkBoxHighlight;
      ImageView checkBoxHighlight = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHighlight == null) {
        break missingId;
      }

      id = R.id.fastFilterList;
      RecyclerView fastFilterList = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterList == null) {
        break missingId;
      }

      id = R.id.host;
      NestedScrollableHost host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new HeaderCommunityFilterBinding((ConstraintLayout) rootView, checkBoxHighlight,
          fastFilterList, host, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
