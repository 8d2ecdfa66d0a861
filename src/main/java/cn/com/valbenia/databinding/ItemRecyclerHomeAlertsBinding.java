/*
 * Binds one home alerts row: a LinearLayout root whose eleven child views, one of them a nested
 * LinearLayout, are found by id and kept in final fields. inflate creates the row and hands it to
 * bind. bind tries the ids one after another, stops at the first absent one and throws with its
 * resource name. Otherwise it returns the binding through the private constructor, so callers get
 * either a binding with every field set or an exception, never a partial one.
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

public final class ItemRecyclerHomeAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAddProd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayout llHotProd;

  @NonNull
  public final View rightView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTypeProd;

  private ItemRecyclerHomeAlertsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull TextView ivAddProd, @NonNull ImageView ivArrow, @NonNull ImageView ivDelete,
      @NonNull View leftView, @NonNull LinearLayout llHotProd, @NonNull View rightView,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvTypeProd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAddProd = ivAddProd;
    this.ivArrow = ivArrow;
    this.ivDelete = ivDelete;
    this.leftView = leftView;
    this.llHotProd = llHotProd;
    this.rightView = rightView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvTypeProd = tvTypeProd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerHomeAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerHomeAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row itself is returned. The parent only supplies layout
    // params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.item_recycler_home_alerts, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerHomeAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id naming the missing view, and success
    // returns from inside, so the code after it runs only on failure.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddProd;
      TextView ivAddProd = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Same check as the other lookups, with the id written as a number. On failure the message
      // shows whatever resource name the app's resources resolve for it.
      id = 2131362857;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_hot_prod;
      // The nested LinearLayout gets a field of its own. Its children are not bound here.
      LinearLayout llHotProd = ViewBindings.findChildViewById(rootView, id);
      if (llHotProd == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTypeProd;
      TextView tvTypeProd = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeProd == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws if it is not a
      // LinearLayout.
      return new ItemRecyclerHomeAlertsBinding((LinearLayout) rootView, ivAdd, ivAddProd, ivArrow,
          ivDelete, leftView, llHotProd, rightView, tvContent, tvName, tvRate, tvTypeProd);
    }
    // Example: if tvRate is missing, the break leaves id at R.id.tvRate, tvTypeProd is never
    // searched, and the message ends with tvRate's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
