/*
 * Binds a country-list row: a RelativeLayout root with a divider view and two text views. inflate
 * builds the row and hands it to bind. bind finds all three children in order and constructs the
 * binding, or throws naming the first one it cannot find. The fields are fixed after construction,
 * so a binding always points at the views of the single row it was made from.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemSelectCountryNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under the gapline id satisfies bind.
   */
  @NonNull
  public final View gapline;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryNumber;

  private ItemSelectCountryNumberBinding(@NonNull RelativeLayout rootView, @NonNull View gapline,
      @NonNull TextView tvCountryName, @NonNull TextView tvCountryNumber) {
    this.rootView = rootView;
    this.gapline = gapline;
    this.tvCountryName = tvCountryName;
    this.tvCountryNumber = tvCountryNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with layout params from parent; attachment happens below only on request.
    View root = inflater.inflate(R.layout.item_select_country_number, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups is gapline, tvCountryName, tvCountryNumber. For example, if both text views
    // are missing, the message names tvCountryName.
    missingId: {
      id = R.id.gapline;
      View gapline = ViewBindings.findChildViewById(rootView, id);
      if (gapline == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCountryNumber;
      TextView tvCountryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSelectCountryNumberBinding((RelativeLayout) rootView, gapline, tvCountryName,
          tvCountryNumber);
    }
    // getResourceName expands the int id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
