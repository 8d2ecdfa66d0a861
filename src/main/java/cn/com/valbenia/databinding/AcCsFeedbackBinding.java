/*
 * Binds the ac_cs_feedback layout: a LinearLayout root holding an EditText, an inner LinearLayout
 * and three TextViews. Both inflate overloads end in bind, which resolves the five children by id
 * in a fixed order. bind either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. All references are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class AcCsFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout inputLinear;

  @NonNull
  public final TextView tvDescript;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private AcCsFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout inputLinear, @NonNull TextView tvDescript, @NonNull TextView tvSend,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputLinear = inputLinear;
    this.tvDescript = tvDescript;
    this.tvSend = tvSend;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root; with attachToParent true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ac_cs_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the id
    // being searched: if etInput and inputLinear resolve but tvDescript does not, the exception
    // names tvDescript and tvSend and tvTitleName are never looked up.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputLinear;
      LinearLayout inputLinear = ViewBindings.findChildViewById(rootView, id);
      if (inputLinear == null) {
        break missingId;
      }

      id = R.id.tvDescript;
      TextView tvDescript = ViewBindings.findChildViewById(rootView, id);
      if (tvDescript == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new AcCsFeedbackBinding((LinearLayout) rootView, etInput, inputLinear, tvDescript,
          tvSend, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
