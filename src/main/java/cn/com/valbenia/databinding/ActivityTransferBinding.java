/*
 * Binds the transfer screen layout to a typed holder whose public fields give direct access to its
 * amount input, text views, scroll container, root container and a nested title binding. inflate
 * creates the view tree and then defers to bind, which looks up each id once, wraps the included
 * title layout in its own binding, and either returns a fully filled holder or throws on the first
 * absent id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Private and read through getRoot; mainlayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAmount;

  /**
   * Exposed as a nested binding rather than a plain View, so callers reach the title's children
   * through this object's own fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding include8;

  /**
   * Refers to the root itself, taken straight from rootView in bind rather than found by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDesc;

  @NonNull
  public final TextView tvCurrencyType;

  @NonNull
  public final TextView tvGoTransfer;

  @NonNull
  public final TextView tvTransferFrom;

  @NonNull
  public final TextView tvTransferFromDesc;

  @NonNull
  public final TextView tvTransferTo;

  @NonNull
  public final TextView tvTransferToDesc;

  private ActivityTransferBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAmount,
      @NonNull LayoutCommonTitleBinding include8, @NonNull ConstraintLayout mainlayout,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountDesc, @NonNull TextView tvCurrencyType,
      @NonNull TextView tvGoTransfer, @NonNull TextView tvTransferFrom,
      @NonNull TextView tvTransferFromDesc, @NonNull TextView tvTransferTo,
      @NonNull TextView tvTransferToDesc) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.include8 = include8;
    this.mainlayout = mainlayout;
    this.nestedScrollView2 = nestedScrollView2;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvCurrencyType = tvCurrencyType;
    this.tvGoTransfer = tvGoTransfer;
    this.tvTransferFrom = tvTransferFrom;
    this.tvTransferFromDesc = tvTransferFromDesc;
    this.tvTransferTo = tvTransferTo;
    this.tvTransferToDesc = tvTransferToDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // A null parent with attachToParent set to true fails on this dereference, so callers must
    // pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Reaching the end of this block means a break ran; the return inside is the only successful
    // exit.
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.include8;
      // Fetched as a plain View because the included layout is handed whole to the nested
      // binding's bind, which does its own typed lookups.
      View include8 = ViewBindings.findChildViewById(rootView, id);
      if (include8 == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even if a later
      // id turns out to be absent and the outer bind throws.
      LayoutCommonTitleBinding binding_include8 = LayoutCommonTitleBinding.bind(include8);

      // No lookup is done for the root because findChildViewById searches only below the starting
      // view and would never match rootView itself.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountDesc;
      TextView tvAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvCurrencyType;
      TextView tvCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyType == null) {
        break missingId;
      }

      id = R.id.tvGoTransfer;
      TextView tvGoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferFrom;
      TextView tvTransferFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFrom == null) {
        break missingId;
      }

      id = R.id.tvTransferFromDesc;
      TextView tvTransferFromDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFromDesc == null) {
        break missingId;
      }

      id = R.id.tvTransferTo;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.tvTransferToDesc;
      TextView tvTransferToDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToDesc == null) {
        break missingId;
      }

      // All twelve views are non-null at this point; rootView and mainlayout refer to the same
      // object.
      return new ActivityTransferBinding((ConstraintLayout) rootView, etAmount, binding_include8,
          mainlayout, nestedScrollView2, tvAmount, tvAmountDesc, tvCurrencyType, tvGoTransfer,
          tvTransferFrom, tvTransferFromDesc, tvTransferTo, tvTransferToDesc);
    }
    // id holds the last id assigned before the break, for example R.id.tvGoTransfer if that lookup
    // returned null while all earlier ones succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
