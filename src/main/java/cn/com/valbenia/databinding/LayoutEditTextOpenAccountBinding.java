/*
 * Binds the four views of a reusable form field so code can reach its input, hint, error text and
 * arrow through one object. bind requires all four ids under the given root and a ConstraintLayout
 * at the top, and then fixes the binding to that view tree.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * Binding for layout_edit_text_open_account, the field of the account-opening forms: the input,
 * its hint above, the error under it and the drop-down arrow.
 */
public final class LayoutEditTextOpenAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the element under R.id.mEditText must be an EditText or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText mEditText;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHint;

  private LayoutEditTextOpenAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEditText,
      @NonNull ImageView ivArrow,
      @NonNull TextView tvError,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.mEditText = mEditText;
    this.ivArrow = ivArrow;
    this.tvError = tvError;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditTextOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root here is a ConstraintLayout. Inflation does not check its type; the cast at the end of
   * bind does.
   */
  @NonNull
  public static LayoutEditTextOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_text_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditTextOpenAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order. With tvError and tvHint both absent, the message names tvError,
    // because the break happens before tvHint is searched.
    missingId: {
      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only once all four views are non-null.
      return new LayoutEditTextOpenAccountBinding((ConstraintLayout) rootView, mEditText, ivArrow, tvError, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
