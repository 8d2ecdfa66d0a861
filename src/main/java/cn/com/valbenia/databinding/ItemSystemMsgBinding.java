/*
 * Inflates the item_system_msg layout and gives typed access to its LinearLayout root and to
 * eighteen views inside it, each found by id. Both inflate overloads pass the new tree to bind,
 * and bind is the only caller of the private constructor, so every instance holds non-null views
 * from one view tree. bind looks the views up in a fixed order and stops at the first id it cannot
 * find. A layout edit that drops or renames one of these views therefore fails when the item is
 * bound, not later as a null field. Apart from these view references, the object keeps no state.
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
import cn.com.valbenia.common.view.ScaleImageView;

public final class ItemSystemMsgBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type is this LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so it points at the same
   * view for the life of the binding; each is a descendant of rootView found by bind.
   */
  @NonNull
  public final ScaleImageView ivIMG;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutOrderNormal;

  @NonNull
  public final LinearLayout llStyleX1;

  @NonNull
  public final LinearLayout llStyleX2;

  @NonNull
  public final TextView tvClassStyleX1;

  @NonNull
  public final TextView tvClassStyleX2;

  @NonNull
  public final TextView tvContentStyleX2;

  @NonNull
  public final TextView tvExecutionType;

  @NonNull
  public final TextView tvFirstTitleStyleX2;

  @NonNull
  public final TextView tvLots;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSecondTitleStyleX2;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTermStyleX1;

  @NonNull
  public final TextView tvTimeX1;

  @NonNull
  public final TextView tvTimeX2;

  @NonNull
  public final TextView tvTitleStyleX1;

  private ItemSystemMsgBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView ivIMG,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutOrderNormal,
      @NonNull LinearLayout llStyleX1, @NonNull LinearLayout llStyleX2,
      @NonNull TextView tvClassStyleX1, @NonNull TextView tvClassStyleX2,
      @NonNull TextView tvContentStyleX2, @NonNull TextView tvExecutionType,
      @NonNull TextView tvFirstTitleStyleX2, @NonNull TextView tvLots, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvSecondTitleStyleX2, @NonNull TextView tvSymbol,
      @NonNull TextView tvTermStyleX1, @NonNull TextView tvTimeX1, @NonNull TextView tvTimeX2,
      @NonNull TextView tvTitleStyleX1) {
    this.rootView = rootView;
    this.ivIMG = ivIMG;
    this.layoutOrder = layoutOrder;
    this.layoutOrderNormal = layoutOrderNormal;
    this.llStyleX1 = llStyleX1;
    this.llStyleX2 = llStyleX2;
    this.tvClassStyleX1 = tvClassStyleX1;
    this.tvClassStyleX2 = tvClassStyleX2;
    this.tvContentStyleX2 = tvContentStyleX2;
    this.tvExecutionType = tvExecutionType;
    this.tvFirstTitleStyleX2 = tvFirstTitleStyleX2;
    this.tvLots = tvLots;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSecondTitleStyleX2 = tvSecondTitleStyleX2;
    this.tvSymbol = tvSymbol;
    this.tvTermStyleX1 = tvTermStyleX1;
    this.tvTimeX1 = tvTimeX1;
    this.tvTimeX2 = tvTimeX2;
    this.tvTitleStyleX1 = tvTitleStyleX1;
  }

  /**
   * Returns the same view that was passed to bind; when inflate ran with attachToParent false, the
   * caller must add this view to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no LayoutParams from a container, so its layout_ width
   * and height attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // with true it would return parent instead. A non-null parent still supplies the root's
    // LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a LinearLayout. Otherwise a child id
   * is not found and a NullPointerException follows, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemSystemMsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_IMG;
      // findChildViewById searches the descendants of rootView but not rootView itself, and yields
      // null when no view has that id. id is set before each lookup so that the report names the
      // view that failed.
      ScaleImageView ivIMG = ViewBindings.findChildViewById(rootView, id);
      if (ivIMG == null) {
        break missingId;
      }

      id = R.id.layoutOrder;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layoutOrderNormal;
      LinearLayout layoutOrderNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNormal == null) {
        break missingId;
      }

      id = R.id.ll_StyleX1;
      LinearLayout llStyleX1 = ViewBindings.findChildViewById(rootView, id);
      if (llStyleX1 == null) {
        break missingId;
      }

      id = R.id.ll_StyleX2;
      LinearLayout llStyleX2 = ViewBindings.findChildViewById(rootView, id);
      if (llStyleX2 == null) {
        break missingId;
      }

      id = R.id.tv_ClassStyleX1;
      TextView tvClassStyleX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStyleX1 == null) {
        break missingId;
      }

      id = R.id.tv_ClassStyleX2;
      TextView tvClassStyleX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStyleX2 == null) {
        break missingId;
      }

      id = R.id.tv_ContentStyleX2;
      TextView tvContentStyleX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentStyleX2 == null) {
        break missingId;
      }

      id = R.id.tvExecutionType;
      TextView tvExecutionType = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionType == null) {
        break missingId;
      }

      id = R.id.tv_FirstTitleStyleX2;
      TextView tvFirstTitleStyleX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitleStyleX2 == null) {
        break missingId;
      }

      id = R.id.tvLots;
      TextView tvLots = ViewBindings.findChildViewById(rootView, id);
      if (tvLots == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_SecondTitleStyleX2;
      TextView tvSecondTitleStyleX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitleStyleX2 == null) {
        break missingId;
      }

      id = R.id.tv_Symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_TermStyleX1;
      TextView tvTermStyleX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTermStyleX1 == null) {
        break missingId;
      }

      id = R.id.tv_TimeX1;
      TextView tvTimeX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeX1 == null) {
        break missingId;
      }

      id = R.id.tv_TimeX2;
      TextView tvTimeX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeX2 == null) {
        break missingId;
      }

      id = R.id.tv_TitleStyleX1;
      TextView tvTitleStyleX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStyleX1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemSystemMsgBinding((LinearLayout) rootView, ivIMG, layoutOrder, layoutOrderNormal,
          llStyleX1, llStyleX2, tvClassStyleX1, tvClassStyleX2, tvContentStyleX2, tvExecutionType,
          tvFirstTitleStyleX2, tvLots, tvOrderNumber, tvSecondTitleStyleX2, tvSymbol, tvTermStyleX1,
          tvTimeX1, tvTimeX2, tvTitleStyleX1);
    }
    // id still holds the failed lookup. For example, if tvLots is absent, the eleven lookups
    // before it pass, id equals R.id.tvLots, and the message ends with that id's resource name,
    // ending in id/tvLots.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
