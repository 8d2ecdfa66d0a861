/*
 * Wraps fragment_open_lv1 with typed fields for the agreement texts, the leverage notice, the
 * agreement check box and the next button. Nine of the agreement texts are typed LinkSpanTextView.
 * A plain TextView declared in the layout under one of those IDs would make bind throw
 * ClassCastException at the assignment. bind resolves the twelve views in declaration order,
 * stopping at the first ID not found and throwing with its resource name. The root stays an uncast
 * View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.torrovo.common.view.system.LinkSpanTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_open_lv1 (the declaration page of the account-opening guide: the agreements, their check box and the submit button).
 */
public final class FragmentOpenLv1Binding implements ViewBinding {
  /**
   * Typed View, so bind applies no cast to the root and getRoot returns exactly the view that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinkSpanTextView tvAgreement1;

  @NonNull
  public final LinkSpanTextView tvAgreement2;

  @NonNull
  public final LinkSpanTextView tvAgreement3;

  @NonNull
  public final LinkSpanTextView tvAgreement4;

  @NonNull
  public final LinkSpanTextView tvAgreement5;

  @NonNull
  public final LinkSpanTextView tvAgreement6;

  @NonNull
  public final LinkSpanTextView tvAgreement8;

  @NonNull
  public final LinkSpanTextView tvCopyTradingTerms;

  @NonNull
  public final LinkSpanTextView tvCryptoWalletAgreement;

  /**
   * A plain TextView, unlike the agreement fields around it, so the lookup for this ID accepts any
   * TextView or subclass.
   */
  @NonNull
  public final TextView tvLeverageNotice;

  /**
   * Its checked state is not read anywhere in this class; the binding only hands out the
   * reference.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvNext;

  private FragmentOpenLv1Binding(@NonNull View rootView, @NonNull LinkSpanTextView tvAgreement1, @NonNull LinkSpanTextView tvAgreement2, @NonNull LinkSpanTextView tvAgreement3, @NonNull LinkSpanTextView tvAgreement4, @NonNull LinkSpanTextView tvAgreement5, @NonNull LinkSpanTextView tvAgreement6, @NonNull LinkSpanTextView tvAgreement8, @NonNull LinkSpanTextView tvCopyTradingTerms, @NonNull LinkSpanTextView tvCryptoWalletAgreement, @NonNull TextView tvLeverageNotice, @NonNull CheckBox cbAgreement, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvAgreement3 = tvAgreement3;
    this.tvAgreement4 = tvAgreement4;
    this.tvAgreement5 = tvAgreement5;
    this.tvAgreement6 = tvAgreement6;
    this.tvAgreement8 = tvAgreement8;
    this.tvCopyTradingTerms = tvCopyTradingTerms;
    this.tvCryptoWalletAgreement = tvCryptoWalletAgreement;
    this.tvLeverageNotice = tvLeverageNotice;
    this.cbAgreement = cbAgreement;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenLv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. The root is attached by hand afterwards so that the
   * view given to bind is always this layout's own root. A true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentOpenLv1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_lv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenLv1Binding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this labeled block skips the constructor and lands on the throw,
    // with id holding the ID that failed. Views after that one are never searched.
    missingId: {
      id = R.id.tvAgreement1;
      // findChildViewById looks only beneath the root, so an ID placed on the root view itself
      // would not match.
      LinkSpanTextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tvAgreement2;
      LinkSpanTextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tvAgreement3;
      LinkSpanTextView tvAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement3 == null) {
        break missingId;
      }

      id = R.id.tvAgreement4;
      LinkSpanTextView tvAgreement4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement4 == null) {
        break missingId;
      }

      id = R.id.tvAgreement5;
      LinkSpanTextView tvAgreement5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement5 == null) {
        break missingId;
      }

      id = R.id.tvAgreement6;
      LinkSpanTextView tvAgreement6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement6 == null) {
        break missingId;
      }

      id = R.id.tvAgreement8;
      LinkSpanTextView tvAgreement8 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement8 == null) {
        break missingId;
      }

      id = R.id.tvCopyTradingTerms;
      LinkSpanTextView tvCopyTradingTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTradingTerms == null) {
        break missingId;
      }

      id = R.id.tvCryptoWalletAgreement;
      LinkSpanTextView tvCryptoWalletAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoWalletAgreement == null) {
        break missingId;
      }

      id = R.id.tvLeverageNotice;
      TextView tvLeverageNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverageNotice == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded.
      return new FragmentOpenLv1Binding(rootView, tvAgreement1, tvAgreement2, tvAgreement3, tvAgreement4, tvAgreement5, tvAgreement6, tvAgreement8, tvCopyTradingTerms, tvCryptoWalletAgreement, tvLeverageNotice, cbAgreement, tvNext);
    }
    // The int ID becomes a package:type/name string, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
