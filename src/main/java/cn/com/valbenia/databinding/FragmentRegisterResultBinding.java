/*
 * Binds the fragment_register_result layout. inflate builds the view tree, and bind collects eight
 * required children: two ImageViews, one ConstraintLayout and five TextViews. It fails with
 * NullPointerException naming the first id it does not find. An instance only holds those
 * references plus the ConstraintLayout root, which getRoot returns.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentRegisterResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOpenTop;

  /**
   * Resolved through R.id.layoutTop, the same id the register-first binding uses; top_back_button
   * and top_rightbutton_need_help are shared the same way.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ImageView topBackButton;

  @NonNull
  public final TextView topRightbuttonNeedHelp;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogDesc2;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, and called only from bind once all eight views are found, so every field of an
   * instance is non-null.
   */
  private FragmentRegisterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOpenTop, @NonNull ConstraintLayout layoutTop,
      @NonNull ImageView topBackButton, @NonNull TextView topRightbuttonNeedHelp,
      @NonNull TextView tvDialogDesc, @NonNull TextView tvDialogDesc2,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivOpenTop = ivOpenTop;
    this.layoutTop = layoutTop;
    this.topBackButton = topBackButton;
    this.topRightbuttonNeedHelp = topRightbuttonNeedHelp;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogDesc2 = tvDialogDesc2;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params without adding it;
    // the addView call just below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterResultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    // If tvDialogDesc2 is missing, the first five lookups succeed and id becomes
    // R.id.tvDialogDesc2. The break skips tvDialogTitle and tv_next, so those two are not checked
    // and only the first missing id is ever reported.
    missingId: {
      id = R.id.ivOpenTop;
      ImageView ivOpenTop = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTop == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      ImageView topBackButton = ViewBindings.findChildViewById(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      id = R.id.top_rightbutton_need_help;
      TextView topRightbuttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (topRightbuttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc2;
      TextView tvDialogDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs the inflated root to be a
      // ConstraintLayout or throws ClassCastException.
      return new FragmentRegisterResultBinding((ConstraintLayout) rootView, ivOpenTop, layoutTop,
          topBackButton, topRightbuttonNeedHelp, tvDialogDesc, tvDialogDesc2, tvDialogTitle,
          tvNext);
    }
    // getResourceName turns the last id set into its package:id/entry name, so the exception text
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
