/*
 * Exposes typed references to the views of the layout_st_title layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and passes its root to bind, which
 * resolves eight children by ID and throws if any is missing. clTitleRoot differs from the other
 * fields: it is not looked up but is the root view itself, so clTitleRoot and getRoot() return the
 * same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class LayoutStTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRight;

  /**
   * Always the same object as rootView; bind sets it from a cast of the root, never from a lookup.
   */
  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivTittle;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  /**
   * Private; bind supplies the root twice, once as rootView and once as clTitleRoot.
   */
  private LayoutStTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRight,
      @NonNull ConstraintLayout clTitleRoot, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivTittle,
      @NonNull LinearLayout layoutRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.clTitleRoot = clTitleRoot;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.ivTittle = ivTittle;
    this.layoutRight = layoutRight;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_st_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves the failing ID in it for the error
    // message below.
    missingId: {
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it has no null check and id is not
      // changed here; a later failure still reports the correct ID. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clTitleRoot = (ConstraintLayout) rootView;

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivTittle;
      ImageView ivTittle = ViewBindings.findChildViewById(rootView, id);
      if (ivTittle == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; rootView is cast again for the root field, so
      // both fields share the one ConstraintLayout.
      return new LayoutStTitleBinding((ConstraintLayout) rootView, btnRight, clTitleRoot, ivLeft,
          ivRight, ivRightIcon, ivTittle, layoutRight, tvTitle, tvTitleContent);
    }
    // For example, if btnRight and ivLeft are found but ivRight is not, id is R.id.ivRight and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
