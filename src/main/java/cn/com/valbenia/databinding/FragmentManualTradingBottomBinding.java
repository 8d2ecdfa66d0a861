/*
 * Wraps the view tree of the fragment_manual_trading_bottom layout: a ConstraintLayout root
 * holding twelve TextViews, arranged as title and value pairs for balance, credit, floating PnL,
 * free margin, margin level and margin. Callers either call inflate, which inflates the layout and
 * then calls bind, or call bind directly on a view they already inflated. bind looks up every
 * child by id once and keeps direct references to them, so later code reads the fields instead of
 * repeating view lookups. If any child is missing, binding fails at once and the error names that
 * child's resource.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class FragmentManualTradingBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceVal;

  @NonNull
  public final TextView tvCreditTitle;

  @NonNull
  public final TextView tvCreditVal;

  @NonNull
  public final TextView tvFloatingPnLTitle;

  @NonNull
  public final TextView tvFloatingPnLVal;

  @NonNull
  public final TextView tvFreeMarginTitle;

  @NonNull
  public final TextView tvFreeMarginVal;

  /**
   * Value counterpart of tvMarginLevelTitle; unlike the other pairs its name has an extra word, so
   * search for both names when renaming.
   */
  @NonNull
  public final TextView tvManualMarginLevelVal;

  @NonNull
  public final TextView tvMarginLevelTitle;

  @NonNull
  public final TextView tvMarginTitle;

  @NonNull
  public final TextView tvMarginVal;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentManualTradingBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceVal,
      @NonNull TextView tvCreditTitle, @NonNull TextView tvCreditVal,
      @NonNull TextView tvFloatingPnLTitle, @NonNull TextView tvFloatingPnLVal,
      @NonNull TextView tvFreeMarginTitle, @NonNull TextView tvFreeMarginVal,
      @NonNull TextView tvManualMarginLevelVal, @NonNull TextView tvMarginLevelTitle,
      @NonNull TextView tvMarginTitle, @NonNull TextView tvMarginVal) {
    this.rootView = rootView;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceVal = tvBalanceVal;
    this.tvCreditTitle = tvCreditTitle;
    this.tvCreditVal = tvCreditVal;
    this.tvFloatingPnLTitle = tvFloatingPnLTitle;
    this.tvFloatingPnLVal = tvFloatingPnLVal;
    this.tvFreeMarginTitle = tvFreeMarginTitle;
    this.tvFreeMarginVal = tvFreeMarginVal;
    this.tvManualMarginLevelVal = tvManualMarginLevelVal;
    this.tvMarginLevelTitle = tvMarginLevelTitle;
    this.tvMarginTitle = tvMarginTitle;
    this.tvMarginVal = tvMarginVal;
  }

  /**
   * Returns the same object that was passed to bind; when inflate was called without a parent, the
   * caller must attach this view itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualTradingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualTradingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater returns the layout's own root and not the
    // parent; bind(root) can then cast it. The parent is still passed so the inflater can create
    // layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_manual_trading_bottom, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, and every one of the twelve ids must be
   * found below it. If the root has another type, the cast at the return throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentManualTradingBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the return to the error path. Because id is set before each lookup, it
    // always holds the id that failed; for example, if tvCreditTitle is absent, id is
    // R.id.tvCreditTitle at the break, and the views found earlier are discarded.
    missingId: {
      id = R.id.tvBalanceTitle;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself. Its result is cast to the type of the variable, so a view with this id but of
      // another class throws ClassCastException.
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBalanceVal;
      TextView tvBalanceVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceVal == null) {
        break missingId;
      }

      id = R.id.tvCreditTitle;
      TextView tvCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditTitle == null) {
        break missingId;
      }

      id = R.id.tvCreditVal;
      TextView tvCreditVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditVal == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLTitle;
      TextView tvFloatingPnLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLTitle == null) {
        break missingId;
      }

      id = R.id.tvFloatingPnLVal;
      TextView tvFloatingPnLVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingPnLVal == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginTitle;
      TextView tvFreeMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeMarginVal;
      TextView tvFreeMarginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMarginVal == null) {
        break missingId;
      }

      id = R.id.tvManualMarginLevelVal;
      TextView tvManualMarginLevelVal = ViewBindings.findChildViewById(rootView, id);
      if (tvManualMarginLevelVal == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelTitle;
      TextView tvMarginLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginTitle;
      TextView tvMarginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginVal;
      TextView tvMarginVal = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginVal == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups have succeeded.
      return new FragmentManualTradingBottomBinding((ConstraintLayout) rootView, tvBalanceTitle,
          tvBalanceVal, tvCreditTitle, tvCreditVal, tvFloatingPnLTitle, tvFloatingPnLVal,
          tvFreeMarginTitle, tvFreeMarginVal, tvManualMarginLevelVal, tvMarginLevelTitle,
          tvMarginTitle, tvMarginVal);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "cn.com.valbenia:id/tvCreditTitle", which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in lookup order, is reported, even when several views are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
