/*
 * Binds the dialog_disclaimer_list layout: a FrameLayout root holding a NestedScrollView, five
 * LinearLayouts and five TextViews numbered one to five, plus an okay TextView and a title
 * TextView. inflate creates the tree and passes its root to bind. bind resolves all thirteen
 * children and either returns a holder with every field non-null or throws naming the first id it
 * could not find. The fields are final, so the holder's references never change after
 * construction.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogDisclaimerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * llMsg1 to llMsg5 and tvMsg1 to tvMsg5 are separate fields, each with its own lookup in bind. A
   * sixth message would need a new field, constructor parameter and lookup.
   */
  @NonNull
  public final LinearLayout llMsg1;

  @NonNull
  public final LinearLayout llMsg2;

  @NonNull
  public final LinearLayout llMsg3;

  @NonNull
  public final LinearLayout llMsg4;

  @NonNull
  public final LinearLayout llMsg5;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @NonNull
  public final TextView tvMsg4;

  @NonNull
  public final TextView tvMsg5;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind. Its parameters follow the same
   * order as the lookups there.
   */
  private DialogDisclaimerListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMsg1, @NonNull LinearLayout llMsg2, @NonNull LinearLayout llMsg3,
      @NonNull LinearLayout llMsg4, @NonNull LinearLayout llMsg5,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvMsg3, @NonNull TextView tvMsg4, @NonNull TextView tvMsg5,
      @NonNull TextView tvOkay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMsg1 = llMsg1;
    this.llMsg2 = llMsg2;
    this.llMsg3 = llMsg3;
    this.llMsg4 = llMsg4;
    this.llMsg5 = llMsg5;
    this.scrollView = scrollView;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvMsg4 = tvMsg4;
    this.tvMsg5 = tvMsg5;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisclaimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisclaimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // afterwards through addView, and only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_disclaimer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisclaimerListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed. For
    // example, if ll_msg3 is missing, llMsg1 and llMsg2 are found, the block exits at the third
    // check and the message names ll_msg3.
    missingId: {
      id = R.id.ll_msg1;
      LinearLayout llMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg1 == null) {
        break missingId;
      }

      id = R.id.ll_msg2;
      LinearLayout llMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg2 == null) {
        break missingId;
      }

      id = R.id.ll_msg3;
      LinearLayout llMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg3 == null) {
        break missingId;
      }

      id = R.id.ll_msg4;
      LinearLayout llMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg4 == null) {
        break missingId;
      }

      id = R.id.ll_msg5;
      LinearLayout llMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (llMsg5 == null) {
        break missingId;
      }

      // The lookup searches among the root's descendants, so the scroll view and the message views
      // do not have to be direct children of the root.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_msg3;
      TextView tvMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg3 == null) {
        break missingId;
      }

      id = R.id.tv_msg4;
      TextView tvMsg4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg4 == null) {
        break missingId;
      }

      id = R.id.tv_msg5;
      TextView tvMsg5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg5 == null) {
        break missingId;
      }

      // This id is spelled tvOkay, unlike the snake_case ids around it. The layout must use
      // exactly this spelling or bind fails here.
      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here even after every child was found.
      return new DialogDisclaimerListBinding((FrameLayout) rootView, llMsg1, llMsg2, llMsg3, llMsg4,
          llMsg5, scrollView, tvMsg1, tvMsg2, tvMsg3, tvMsg4, tvMsg5, tvOkay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as the full name of
    // ll_msg3 in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
