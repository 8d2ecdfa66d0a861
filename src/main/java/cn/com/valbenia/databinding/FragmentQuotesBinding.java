/*
 * Binds the fragment_quotes layout. inflate builds the tree from that resource and passes it to
 * bind, which requires two children: the iv_event_net ImageView and mStatusBarView. bind throws
 * NullPointerException naming the first of them that is missing.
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

public final class FragmentQuotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventNet;

  @NonNull
  public final View mStatusBarView;

  private FragmentQuotesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEventNet,
      @NonNull View mStatusBarView) {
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
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // Lookups run in the order the fields are declared. If iv_event_net is absent, mStatusBarView
    // is never searched, and id still holds R.id.iv_event_net when the message is built.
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

      // The root must be a ConstraintLayout for this cast to hold.
      return new FragmentQuotesBinding((ConstraintLayout) rootView, ivEventNet, mStatusBarView);
    }
    // getResourceName turns the int id into a readable package:id/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
