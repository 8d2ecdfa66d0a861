/*
 * Wraps the item_acount_list layout so callers reach its root LinearLayout and its product-name
 * TextView through typed fields instead of repeated lookups. Both inflate overloads lead into
 * bind. bind casts the root and resolves the one child, so a binding exists only when every
 * required view was found.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemAcountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView: bind casts the root itself into this field rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layoutmain;

  @NonNull
  public final TextView tvProductName;

  private ItemAcountListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutmain,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.layoutmain = layoutmain;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
    // view is added to parent by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_acount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcountListBinding bind(@NonNull View rootView) {
    LinearLayout layoutmain = (LinearLayout) rootView;

    TextView tvProductName = ViewBindings.findChildViewById(rootView, R.id.tv_product_name);
    // A missing tv_product_name child stops binding here, and the message carries the resource
    // name instead of leaving a null field.
    if (tvProductName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_product_name)));
    }

    return new ItemAcountListBinding((LinearLayout) rootView, layoutmain, tvProductName);
  }
}
