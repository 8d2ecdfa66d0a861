/*
 * Inflates or wraps the item_recycler_prod_item_remint layout and exposes its LinearLayout root, a
 * delete ImageView and three TextViews. The inflate paths forward the new view to bind. bind finds
 * the four children in order, using an R.id constant for the first and integer literals for the
 * other three, and throws a NullPointerException naming the first id it cannot find.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemRecyclerProdItemRemintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ItemRecyclerProdItemRemintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerProdItemRemintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerProdItemRemintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching, if requested, happens in the following
    // addView.
    View root = inflater.inflate(R.layout.item_recycler_prod_item_remint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerProdItemRemintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this lookup uses an R.id constant; the three after it pass integer literals directly.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The literal is used as the lookup key in the same way as an R.id constant, and if it is
      // missing it is resolved to a resource name for the message.
      id = 2131364553;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131364588;
      // If nothing under the root carries this literal id, the chain stops here and tvName is not
      // searched for.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = 2131364666;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. All four children have already been checked for
      // null at this point.
      return new ItemRecyclerProdItemRemintBinding((LinearLayout) rootView, ivDelete, tvContent,
          tvDate, tvName);
    }
    // getResourceName works the same for literal ids as for constants; it reports whichever value
    // id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
