/*
 * Wraps the dialog_copy_opened_trades layout in a holder with four required children: a TextView,
 * a CheckBox, a ConstraintLayout and a second TextView. Both inflate overloads end in bind. bind
 * resolves the children in a fixed order and throws on the first one it cannot find, so any
 * returned object has every field non-null.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogCopyOpenedTradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbCopyOpenTrade;

  @NonNull
  public final ConstraintLayout clTopTip;

  @NonNull
  public final TextView tvTips;

  private DialogCopyOpenedTradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CheckBox cbCopyOpenTrade,
      @NonNull ConstraintLayout clTopTip, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbCopyOpenTrade = cbCopyOpenTrade;
    this.clTopTip = clTopTip;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyOpenedTradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyOpenedTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand keeps the returned root equal to the inflated
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_copy_opened_trades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyOpenedTradesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was missing. For example, if cbCopyOpenTrade is absent, the message
    // names cbCopyOpenTrade, and clTopTip and tvTips are never looked up.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbCopyOpenTrade;
      CheckBox cbCopyOpenTrade = ViewBindings.findChildViewById(rootView, id);
      if (cbCopyOpenTrade == null) {
        break missingId;
      }

      id = R.id.clTopTip;
      ConstraintLayout clTopTip = ViewBindings.findChildViewById(rootView, id);
      if (clTopTip == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new DialogCopyOpenedTradesBinding((ConstraintLayout) rootView, btnConfirm,
          cbCopyOpenTrade, clTopTip, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
