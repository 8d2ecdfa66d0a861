/*
 * Holds typed references to the views of the popup_search_result layout: an empty-result
 * LinearLayout and a RecyclerView. Either inflate overload builds the tree and hands its root to
 * bind. bind returns a binding only when both views are found; otherwise it throws with the first
 * missing id. The structure matches PopupResidenceResultBinding, but it reads its own layout.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class PopupSearchResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the given view to LinearLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RecyclerView mRecyclerViewResult;

  private PopupSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoResult, @NonNull RecyclerView mRecyclerViewResult) {
    this.rootView = rootView;
    this.llNoResult = llNoResult;
    this.mRecyclerViewResult = mRecyclerViewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ll_NoResult is searched first, so if both views are absent the exception names ll_NoResult.
    missingId: {
      id = R.id.ll_NoResult;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Result;
      RecyclerView mRecyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewResult == null) {
        break missingId;
      }

      // Reached only after both views were found.
      return new PopupSearchResultBinding((LinearLayout) rootView, llNoResult, mRecyclerViewResult);
    }
    // getResourceName maps the failing int id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
