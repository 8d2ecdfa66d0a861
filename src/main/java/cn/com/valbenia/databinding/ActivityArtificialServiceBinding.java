/*
 * Binds the views of the activity_artificial_service layout to typed final fields: an input field,
 * a bottom bar, a list, a refresh layout, a scroll view and a send label under a RelativeLayout
 * root. inflate builds the tree, and bind finds each child by id and throws on the first one
 * absent, so an instance always has all of them.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityArtificialServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSend;

  private ActivityArtificialServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llBottom = llBottom;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.scrollView = scrollView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtificialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params and stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtificialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, not parent. Attaching,
    // if asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_artificial_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtificialServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups follow the order below. If only tv_Send were absent, the five lookups before it
    // succeed and the message names tv_Send.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_Bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_Send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root is cast to RelativeLayout here, so a
      // root of another type fails with ClassCastException instead of the missing-view message.
      return new ActivityArtificialServiceBinding((RelativeLayout) rootView, etInput, llBottom,
          mRecyclerView, mRefreshLayout, scrollView, tvSend);
    }
    // Resolves the kept id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
