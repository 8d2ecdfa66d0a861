/*
 * Binds the item_st_signal_invested layout: bind looks up two Guideline views and three TextViews
 * under a ConstraintLayout root once and keeps them as final fields. The inflate overloads create
 * the view tree and delegate to bind. If a view is missing, bind throws and names the first
 * missing id rather than return a binding with null fields.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemStSignalInvestedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline line;

  @NonNull
  public final Guideline line1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView value;

  /**
   * Private; instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemStSignalInvestedBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline line,
      @NonNull Guideline line1, @NonNull TextView name, @NonNull TextView type,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.name = name;
    this.type = type;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStSignalInvestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params; the view is added by hand when attachToParent is true,
   * and that case needs a non-null parent.
   */
  @NonNull
  public static ItemStSignalInvestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_st_signal_invested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStSignalInvestedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The checks run line, line1, name, type, value. The first null leaves the block with id still
    // holding that view's id, so only one missing view is named even if several are absent.
    missingId: {
      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type throws
      // a ClassCastException here.
      return new ItemStSignalInvestedBinding((ConstraintLayout) rootView, line, line1, name, type,
          value);
    }
    // Resolves the id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
