/*
 * Binds the item_adapter_cs_question layout, whose root is itself the single TextView, so no child
 * lookup is needed. inflate creates the view and bind casts it, giving rootView and tvQuestion the
 * same object.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.valbenia.R;

public final class ItemAdapterCsQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvQuestion;

  private ItemAdapterCsQuestionBinding(@NonNull TextView rootView, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterCsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterCsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching the
    // view; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_adapter_cs_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterCsQuestionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null argument at runtime. With no child
    // lookup, this check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; otherwise the same
    // reference fills both fields.
    TextView tvQuestion = (TextView) rootView;

    return new ItemAdapterCsQuestionBinding((TextView) rootView, tvQuestion);
  }
}
