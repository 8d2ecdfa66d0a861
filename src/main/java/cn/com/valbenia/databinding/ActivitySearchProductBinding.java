/*
 * Holds typed references to the LinearLayout root of the activity_search_product layout and
 * fourteen children. These include a title bar, an input with its container, history and result
 * RecyclerViews, three LinearLayout sections and four text views. inflate builds the view tree and
 * passes the root to bind, which looks up every child in a fixed order before constructing the
 * object. The first id not found stops the lookups and raises a NullPointerException naming it, so
 * a returned binding has every field set.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivitySearchProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The three LinearLayout fields are separate containers in the layout. The binding only exposes
   * them and keeps no state about which one is shown.
   */
  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearNoresult;

  @NonNull
  public final LinearLayout linearResult;

  @NonNull
  public final RecyclerView mRecyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerResult;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryFooter;

  @NonNull
  public final TextView tvSearchResult;

  private ActivitySearchProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleRoot, @NonNull EditText etInput, @NonNull ImageView ivLeft,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearInfo,
      @NonNull LinearLayout linearNoresult, @NonNull LinearLayout linearResult,
      @NonNull RecyclerView mRecyclerViewHistory, @NonNull RecyclerView recyclerResult,
      @NonNull RelativeLayout rlInput, @NonNull TextView tvClearHistory,
      @NonNull TextView tvHistory, @NonNull TextView tvHistoryFooter,
      @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.clTitleRoot = clTitleRoot;
    this.etInput = etInput;
    this.ivLeft = ivLeft;
    this.ivSearch = ivSearch;
    this.linearInfo = linearInfo;
    this.linearNoresult = linearNoresult;
    this.linearResult = linearResult;
    this.mRecyclerViewHistory = mRecyclerViewHistory;
    this.recyclerResult = recyclerResult;
    this.rlInput = rlInput;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
    this.tvHistoryFooter = tvHistoryFooter;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. The parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_search_product, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Each lookup that returns null breaks out with id set to that child. For example, if
    // recycler_result is missing, the first eight lookups pass, id is R.id.recycler_result, and
    // the five lookups after it are skipped.
    missingId: {
      id = R.id.clTitleRoot;
      ConstraintLayout clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_Left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_Search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_noresult;
      LinearLayout linearNoresult = ViewBindings.findChildViewById(rootView, id);
      if (linearNoresult == null) {
        break missingId;
      }

      id = R.id.linear_result;
      LinearLayout linearResult = ViewBindings.findChildViewById(rootView, id);
      if (linearResult == null) {
        break missingId;
      }

      // Uses the same id as the history list in the activity_search layout. Each binding searches
      // only under its own root, so the two do not clash.
      id = R.id.mRecyclerView_History;
      RecyclerView mRecyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tvClearHistory;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_History;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_History_Footer;
      TextView tvHistoryFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryFooter == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivitySearchProductBinding((LinearLayout) rootView, clTitleRoot, etInput, ivLeft,
          ivSearch, linearInfo, linearNoresult, linearResult, mRecyclerViewHistory, recyclerResult,
          rlInput, tvClearHistory, tvHistory, tvHistoryFooter, tvSearchResult);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
