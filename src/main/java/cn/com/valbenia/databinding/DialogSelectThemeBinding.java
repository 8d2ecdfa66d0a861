/*
 * Wraps the dialog_select_theme layout so callers get its close icon, OK and title texts and
 * nested theme-setting section as typed fields instead of repeated lookups. Both inflate methods
 * end in bind, and bind can also take a root that was inflated elsewhere. bind either returns a
 * binding with every field set or throws, so a binding never holds some views and not others.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogSelectThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the one root view and passes it to the constructor twice,
   * so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nested binding that LayoutSettingThemeBinding.bind built from the child view found in bind,
   * not the raw child view itself.
   */
  @NonNull
  public final LayoutSettingThemeBinding layoutSettingTheme;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull ImageView ivClose,
      @NonNull LayoutSettingThemeBinding layoutSettingTheme, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.ivClose = ivClose;
    this.layoutSettingTheme = layoutSettingTheme;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent, and the attach is then done by hand. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectThemeBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any child lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view error.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutSettingTheme;
      View layoutSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingTheme == null) {
        break missingId;
      }
      // Runs only after the child is found, so a missing child is reported here by its own id and
      // not through the nested bind.
      LayoutSettingThemeBinding binding_layoutSettingTheme = LayoutSettingThemeBinding.bind(layoutSettingTheme);

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // This lookup uses a numeric literal instead of an R.id constant, but a miss is still
      // reported through getResourceName like the others.
      id = 2131364327;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectThemeBinding((ConstraintLayout) rootView, clRootLayout, ivClose,
          binding_layoutSettingTheme, tvOk, tvTitle);
    }
    // Reached only by a break, so id holds the first missing view's id. For example, if ivClose
    // exists but layoutSettingTheme does not, the message names R.id.layoutSettingTheme, and tvOk
    // and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
