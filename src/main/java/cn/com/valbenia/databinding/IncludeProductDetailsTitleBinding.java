/*
 * Wraps the include_product_details_title layout, holding two ImageViews and two TextViews found
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind, which
 * resolves the four ids in order and throws, naming the first one it cannot find. Only a complete
 * set of views produces an instance.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeProductDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditProd;

  @NonNull
  public final TextView tvNameEn;

  @NonNull
  public final TextView tvProdParam;

  /**
   * Private, and reached only from bind once all four lookups are non-null.
   */
  private IncludeProductDetailsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditProd, @NonNull TextView tvNameEn,
      @NonNull TextView tvProdParam) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEditProd = ivEditProd;
    this.tvNameEn = tvNameEn;
    this.tvProdParam = tvProdParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and the attach happens next. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_product_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit_prod;
      ImageView ivEditProd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProd == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      id = R.id.tv_prod_param;
      TextView tvProdParam = ViewBindings.findChildViewById(rootView, id);
      if (tvProdParam == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; otherwise it throws
      // ClassCastException after the four lookups succeed.
      return new IncludeProductDetailsTitleBinding((ConstraintLayout) rootView, ivBack, ivEditProd,
          tvNameEn, tvProdParam);
    }
    // If, for example, iv_edit_prod is absent, id still holds its value when the block exits, and
    // that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
