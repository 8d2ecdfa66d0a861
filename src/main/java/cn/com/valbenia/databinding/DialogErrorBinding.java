/*
 * Binds the dialog_error layout: a FrameLayout root with an ImageView, a NestedScrollView and four
 * TextViews for cancel, message, okay and title. inflate builds the tree and calls bind. bind
 * checks the six ids one by one and constructs the holder only after all are found; otherwise it
 * throws a NullPointerException carrying the missing id's resource name.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field names follow the layout ids in camel case, for example tv_okay becomes tvOkay.
   * imageView and scrollView keep their ids unchanged.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvTitle;

  private DialogErrorBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCancel, @NonNull TextView tvMsg,
      @NonNull TextView tvOkay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    // Adding the root after inflating, rather than letting the inflater attach it, keeps root
    // pointing at the layout's root so bind and getRoot work on it. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imageView, scrollView, tv_cancel, tv_msg, tv_okay, tv_title, and the first null
    // breaks out with id still set to it. If tv_okay is missing, the exception names tv_okay and
    // tv_title is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast matches the return type of getRoot, so a layout with a different root
      // type throws ClassCastException.
      return new DialogErrorBinding((FrameLayout) rootView, imageView, scrollView, tvCancel, tvMsg,
          tvOkay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
