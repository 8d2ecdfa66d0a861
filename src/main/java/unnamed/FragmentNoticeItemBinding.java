/*
 * Wraps fragment_notice_item, where the list part is a separate layout with its own binding class.
 * bind finds the view under listLayout and builds a LayoutRefreshListBinding from it. It then
 * resolves the alerts button, throwing with the resource name of the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_notice_item as NoticeFragment reads it: the message list and the button to
 * the price alerts screen.
 */
public final class FragmentNoticeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding: the list's views are reached through it rather than directly from this
   * class.
   */
  @NonNull
  public final LayoutRefreshListBinding listLayout;

  @NonNull
  public final TextView managePriceAlertsView;

  private FragmentNoticeItemBinding(@NonNull FrameLayout rootView, @NonNull LayoutRefreshListBinding listLayout,
      @NonNull TextView managePriceAlertsView) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.managePriceAlertsView = managePriceAlertsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params. The root is added by hand so that bind
    // receives this layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listLayout;
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      // The view found under listLayout is handed to the nested binding's bind before
      // managePriceAlertsView is looked up. Anything that nested bind throws therefore comes
      // before a missing-button error.
      LayoutRefreshListBinding binding_listLayout = LayoutRefreshListBinding.bind(listLayout);

      id = R.id.managePriceAlertsView;
      TextView managePriceAlertsView = ViewBindings.findChildViewById(rootView, id);
      if (managePriceAlertsView == null) {
        break missingId;
      }

      return new FragmentNoticeItemBinding((FrameLayout) rootView, binding_listLayout, managePriceAlertsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
