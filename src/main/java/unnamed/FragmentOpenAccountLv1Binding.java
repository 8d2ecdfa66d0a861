/*
 * Wraps fragment_open_account_lv1 with typed fields for its three lists, the tip and glossary
 * texts, the wallet block and the next button. The root is kept as a plain View, so bind accepts a
 * root of any type without a cast. bind checks the seven required children in declaration order
 * and throws with the first missing ID's resource name. Both inflate methods finish in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_open_account_lv1 (the account configuration page of the account-opening guide: platforms, account types, currencies).
 */
public final class FragmentOpenAccountLv1Binding implements ViewBinding {
  /**
   * Declared as View, so the root is stored uncast and getRoot returns it as a View. Callers that
   * need a ViewGroup must cast it themselves.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPlatformTip;

  @NonNull
  public final RecyclerView rvPlatform;

  @NonNull
  public final TextView tvGlossary;

  @NonNull
  public final RecyclerView rvAccountType;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView tvNext;

  private FragmentOpenAccountLv1Binding(@NonNull View rootView, @NonNull TextView tvPlatformTip, @NonNull RecyclerView rvPlatform, @NonNull TextView tvGlossary, @NonNull RecyclerView rvAccountType, @NonNull RecyclerView rvCurrency, @NonNull LinearLayout layoutWallet, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvPlatformTip = tvPlatformTip;
    this.rvPlatform = rvPlatform;
    this.tvGlossary = tvGlossary;
    this.rvAccountType = rvAccountType;
    this.rvCurrency = rvCurrency;
    this.layoutWallet = layoutWallet;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenAccountLv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes null for parent. That works because attachToParent is then
   * false, and parent is handed to LayoutInflater only to build layout params.
   */
  @NonNull
  public static FragmentOpenAccountLv1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_account_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenAccountLv1Binding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks to the throw with id still set to the view just tried, so later views are
    // not looked up.
    missingId: {
      id = R.id.tvPlatformTip;
      TextView tvPlatformTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTip == null) {
        break missingId;
      }

      id = R.id.rvPlatform;
      RecyclerView rvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatform == null) {
        break missingId;
      }

      id = R.id.tvGlossary;
      TextView tvGlossary = ViewBindings.findChildViewById(rootView, id);
      if (tvGlossary == null) {
        break missingId;
      }

      id = R.id.rvAccountType;
      RecyclerView rvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountType == null) {
        break missingId;
      }

      id = R.id.rvCurrency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.layoutWallet;
      LinearLayout layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, which is what lets every public field
      // be @NonNull.
      return new FragmentOpenAccountLv1Binding(rootView, tvPlatformTip, rvPlatform, tvGlossary, rvAccountType, rvCurrency, layoutWallet, tvNext);
    }
    // Resources.getResourceName gives the package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
