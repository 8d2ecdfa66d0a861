/*
 * Binds the account title views that a merge layout adds straight into a host view. Because the
 * layout has no root of its own, the host doubles as the binding's root, and bind looks up every
 * child under it by id, throwing on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for the merge layout st_view_trade_title (the trade tab's account title), attached to its StTradeTitleView.
 */
public final class StTradeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final View viewSetting;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewRedDot;

  private StTradeTitleBinding(@NonNull View rootView, @NonNull TextView tvAccountId, @NonNull TextView tvAccountStatus, @NonNull TextView tvConnect, @NonNull View viewSetting, @NonNull View viewMessage, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.tvAccountId = tvAccountId;
    this.tvAccountStatus = tvAccountStatus;
    this.tvConnect = tvConnect;
    this.viewSetting = viewSetting;
    this.viewMessage = viewMessage;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StTradeTitleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a non-null parent and attached at once, so this
    // form has no attachToParent flag and no null parent.
    inflater.inflate(R.layout.st_view_trade_title, parent);
    // Binds parent itself, since the inflated children now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static StTradeTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.tvAccountId;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvConnect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewRedDot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      return new StTradeTitleBinding(rootView, tvAccountId, tvAccountStatus, tvConnect, viewSetting, viewMessage, viewRedDot);
    }
    // The message carries the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
