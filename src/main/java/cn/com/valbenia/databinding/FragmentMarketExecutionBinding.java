/*
 * Binds the fragment_market_execution layout: a ConstraintLayout root with a confirm button, a
 * NestedScrollView and four included sub-layouts. Each sub-layout is wrapped in its own binding
 * class, so its children are reached through a nested binding object rather than through views
 * stored here. bind finds each include's root view by id within this tree, then passes that view
 * to the include type's own bind. Any missing id aborts binding with a NullPointerException that
 * names the resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentMarketExecutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComfirm;

  /**
   * These four fields hold binding objects, not views; use getRoot on one of them to reach the
   * included layout's root view.
   */
  @NonNull
  public final LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin;

  @NonNull
  public final LayoutOrderStopLossBinding layoutOrderStopLoss;

  @NonNull
  public final LayoutOrderTradeTypeBinding layoutOrderTradeType;

  @NonNull
  public final LayoutOrderVolumeBinding layoutOrderVolume;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  private FragmentMarketExecutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComfirm,
      @NonNull LayoutOrderRequiredmarginAndMarginlevelBinding layoutOrderMargin,
      @NonNull LayoutOrderStopLossBinding layoutOrderStopLoss,
      @NonNull LayoutOrderTradeTypeBinding layoutOrderTradeType,
      @NonNull LayoutOrderVolumeBinding layoutOrderVolume,
      @NonNull NestedScrollView nestedScrollView2) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.layoutOrderMargin = layoutOrderMargin;
    this.layoutOrderStopLoss = layoutOrderStopLoss;
    this.layoutOrderTradeType = layoutOrderTradeType;
    this.layoutOrderVolume = layoutOrderVolume;
    this.nestedScrollView2 = nestedScrollView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout's root, so bind can cast it. Attaching is done by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_execution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains all six ids. A wrong root type
   * throws ClassCastException at the return.
   */
  @NonNull
  public static FragmentMarketExecutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.btnComfirm;
      Button btnComfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnComfirm == null) {
        break missingId;
      }

      id = R.id.layoutOrderMargin;
      // The include's root is fetched as a plain View, because its concrete type is left to the
      // included binding class.
      View layoutOrderMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderMargin == null) {
        break missingId;
      }
      // The nested bind receives the include's root, not this fragment's root, so its lookups are
      // limited to that sub-layout.
      LayoutOrderRequiredmarginAndMarginlevelBinding binding_layoutOrderMargin = LayoutOrderRequiredmarginAndMarginlevelBinding.bind(layoutOrderMargin);

      id = R.id.layoutOrderStopLoss;
      View layoutOrderStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStopLoss == null) {
        break missingId;
      }
      LayoutOrderStopLossBinding binding_layoutOrderStopLoss = LayoutOrderStopLossBinding.bind(layoutOrderStopLoss);

      id = R.id.layoutOrderTradeType;
      View layoutOrderTradeType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderTradeType == null) {
        break missingId;
      }
      LayoutOrderTradeTypeBinding binding_layoutOrderTradeType = LayoutOrderTradeTypeBinding.bind(layoutOrderTradeType);

      id = R.id.layoutOrderVolume;
      View layoutOrderVolume = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderVolume == null) {
        break missingId;
      }
      LayoutOrderVolumeBinding binding_layoutOrderVolume = LayoutOrderVolumeBinding.bind(layoutOrderVolume);

      // The scroll view is looked up last; when several views are missing, the one reported
      // follows this order.
      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      return new FragmentMarketExecutionBinding((ConstraintLayout) rootView, btnComfirm,
          binding_layoutOrderMargin, binding_layoutOrderStopLoss, binding_layoutOrderTradeType,
          binding_layoutOrderVolume, nestedScrollView2);
    }
    // For example, this produces "cn.com.valbenia:id/layoutOrderVolume" when that include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
