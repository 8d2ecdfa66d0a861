/*
 * Holds typed references to the LinearLayout root of the activity_search layout and five children:
 * an input field, a delete icon, two RecyclerViews and the input's container. inflate creates the
 * tree and passes its root to bind. bind checks each id in order and throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView mRecyclerViewHistory;

  @NonNull
  public final RecyclerView mRecyclerViewHot;

  @NonNull
  public final RelativeLayout rlInput;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivDelete, @NonNull RecyclerView mRecyclerViewHistory,
      @NonNull RecyclerView mRecyclerViewHot, @NonNull RelativeLayout rlInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivDelete = ivDelete;
    this.mRecyclerViewHistory = mRecyclerViewHistory;
    this.mRecyclerViewHot = mRecyclerViewHot;
    this.rlInput = rlInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. Attaching, if requested, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id left at that child. For example, if mRecyclerView_History
    // is absent, et_input and iv_Delete pass, and mRecyclerView_Hot and rl_input are never
    // checked.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_Delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_History;
      RecyclerView mRecyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_Hot;
      RecyclerView mRecyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewHot == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new ActivitySearchBinding((LinearLayout) rootView, etInput, ivDelete,
          mRecyclerViewHistory, mRecyclerViewHot, rlInput);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
