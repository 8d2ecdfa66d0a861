/*
 * Inflates item_tip_bottom and exposes its ConstraintLayout root and two TextViews. inflate builds
 * the tree and hands it to bind. bind checks tvAgreementClick and then tvPending, and reports the
 * first one missing, so a returned instance never has a null field.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemTipBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgreementClick;

  @NonNull
  public final TextView tvPending;

  private ItemTipBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAgreementClick, @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.tvAgreementClick = tvAgreementClick;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, this throws NullPointerException at addView, after
   * inflation has already run.
   */
  @NonNull
  public static ItemTipBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_tip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tvAgreementClick;
      TextView tvAgreementClick = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementClick == null) {
        break missingId;
      }

      id = R.id.tvPending;
      // Reached only if tvAgreementClick was found; if both views are missing, only
      // tvAgreementClick is reported.
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemTipBottomBinding((ConstraintLayout) rootView, tvAgreementClick, tvPending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
