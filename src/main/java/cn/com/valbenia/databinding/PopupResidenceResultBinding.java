/*
 * Holds typed references to the views of the popup_residence_result layout: an empty-result
 * LinearLayout and a RecyclerView. Either inflate overload builds the tree and hands its root to
 * bind. bind returns a binding only when both views are found; otherwise it throws, naming the
 * first missing id. The field layout matches PopupSearchResultBinding, but it reads a different
 * layout resource.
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

public final class PopupResidenceResultBinding implements ViewBinding {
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

  private PopupResidenceResultBinding(@NonNull LinearLayout rootView,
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
  public static PopupResidenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResidenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.popup_residence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResidenceResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ll_NoResult is searched before mRecyclerView_Result, so when both are absent the exception
    // names ll_NoResult.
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
      return new PopupResidenceResultBinding((LinearLayout) rootView, llNoResult,
          mRecyclerViewResult);
    }
    // Converts the failing int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
