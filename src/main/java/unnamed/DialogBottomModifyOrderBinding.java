/*
 * Holds typed references to the views of the dialog_bottom_modify_order layout. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the LinearLayout root
 * for the dialog to show.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for dialog_bottom_modify_order: the pending price, take profit and stop loss of the order
 * being modified, and the confirm button.
 */
public final class DialogBottomModifyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTakeProfit;

  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final TextView tvConfirm;

  private DialogBottomModifyOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull EditText etTakeProfit, @NonNull EditText etStopLoss, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etTakeProfit = etTakeProfit;
    this.etStopLoss = etStopLoss;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomModifyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomModifyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params are built, with attach false. The addView
    // below is the only step that adds the root to the parent, and attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.dialog_bottom_modify_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomModifyOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in field order. A miss breaks out with id still holding
    // the missing view's id, and the code after the block turns it into a resource name for the
    // message.
    missingId: {
      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etTakeProfit;
      EditText etTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (etTakeProfit == null) {
        break missingId;
      }

      id = R.id.etStopLoss;
      EditText etStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (etStopLoss == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new DialogBottomModifyOrderBinding((LinearLayout) rootView, etPrice, etTakeProfit, etStopLoss, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
