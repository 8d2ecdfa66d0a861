/*
 * Does the same work as the quotes binding but for the fragment_quotes_st layout. It inflates that
 * resource, then bind fetches iv_event_net and mStatusBarView from under the root. It wraps them
 * with the root in a holder whose fields are final, and throws if either view is absent.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentQuotesStBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventNet;

  @NonNull
  public final View mStatusBarView;

  private FragmentQuotesStBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEventNet, @NonNull View mStatusBarView) {
    this.rootView = rootView;
    this.ivEventNet = ivEventNet;
    this.mStatusBarView = mStatusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesStBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is detached and belongs to
    // no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quotes_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesStBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // The labeled block is the single exit for failures: any null result jumps past the return to
    // the throw, with id naming the view that was missing.
    missingId: {
      id = R.id.iv_event_net;
      ImageView ivEventNet = ViewBindings.findChildViewById(rootView, id);
      if (ivEventNet == null) {
        break missingId;
      }

      id = R.id.mStatusBarView;
      View mStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStatusBarView == null) {
        break missingId;
      }

      return new FragmentQuotesStBinding((ConstraintLayout) rootView, ivEventNet, mStatusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because every field is marked NonNull and is checked here, a layout that drops or renames
    // either id fails when the binding is created, with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
