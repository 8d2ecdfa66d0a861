/*
 * Binds the activity_modified_close_configuration_end layout to final fields: the ConstraintLayout
 * root and eight child views. inflate builds the tree, adds it to a parent when asked, and passes
 * the root to bind. bind finds each child by id in a fixed order and either returns a full binding
 * or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.R;
import cn.com.torrovo.common.view.system.LinkSpanTextView;
import cn.com.torrovo.util.widget.HeaderBar;

public final class CloseConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pnlLayout;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinkSpanTextView stvCloseAll;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvEstimatedPnl;

  @NonNull
  public final TextView tvEstimatedPnlTitle;

  @NonNull
  public final TextView tvNext;

  /**
   * Stores the views as given without checks. bind supplies them only after each lookup has
   * returned non-null.
   */
  public CloseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pnlLayout, @NonNull HeaderBar headerBar,
      @NonNull RecyclerView recyclerView, @NonNull LinkSpanTextView stvCloseAll,
      @NonNull TextView tvCurrencyType, @NonNull TextView tvEstimatedPnl,
      @NonNull TextView tvEstimatedPnlTitle, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.pnlLayout = pnlLayout;
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
    this.stvCloseAll = stvCloseAll;
    this.tvCurrencyType = tvCurrencyType;
    this.tvEstimatedPnl = tvEstimatedPnl;
    this.tvEstimatedPnlTitle = tvEstimatedPnlTitle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseConfigBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout root. With true,
    // LayoutInflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_modified_close_configuration_end, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added before bind runs, so it stays attached
      // even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error can name the view that was absent.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw.
    missingId: {
      // Field names differ from ids here: ctlPnl feeds pnlLayout, mHeaderBar feeds headerBar and
      // mRecyclerView feeds recyclerView.
      id = R.id.ctlPnl;
      ConstraintLayout pnlLayout = ViewBindings.findChildViewById(rootView, id);
      if (pnlLayout == null) {
        break missingId;
      }

      id = R.id.mHeaderBar;
      HeaderBar headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stvCloseAll;
      LinkSpanTextView stvCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (stvCloseAll == null) {
        break missingId;
      }

      id = R.id.tvCurrencyType;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tvEstimatedPnl;
      TextView tvEstimatedPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPnl == null) {
        break missingId;
      }

      id = R.id.tvEstimatedPnlTitle;
      TextView tvEstimatedPnlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPnlTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new CloseConfigBinding((ConstraintLayout) rootView, pnlLayout, headerBar, recyclerView,
          stvCloseAll, tvCurrencyType, tvEstimatedPnl, tvEstimatedPnlTitle, tvNext);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
