/*
 * Holds typed references to six child views of the header_navigation_drawer layout, whose root
 * must be a ConstraintLayout. The inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and pass the root to bind. bind can also wrap a tree that was
 * inflated elsewhere. It looks each child up by id in a fixed order and either builds the binding
 * or throws NullPointerException naming the first id it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderNavigationDrawerBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFaceBook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View vSplitline;

  /**
   * Private, so instances come only from bind, which passes a child here only after finding every
   * one of them.
   */
  private HeaderNavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivEdit, @NonNull ImageView ivFaceBook,
      @NonNull TextView tvName, @NonNull TextView tvNickName, @NonNull View vSplitline) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivEdit = ivEdit;
    this.ivFaceBook = ivFaceBook;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.vSplitline = vSplitline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root from a container, and the returned
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.header_navigation_drawer, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it; the block's
    // last step returns, so that code runs only on failure.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFaceBook;
      ImageView ivFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBook == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_splitline;
      View vSplitline = ViewBindings.findChildViewById(rootView, id);
      if (vSplitline == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // when every child was found.
      return new HeaderNavigationDrawerBinding((ConstraintLayout) rootView, civHeader, ivEdit,
          ivFaceBook, tvName, tvNickName, vSplitline);
    }
    // id still holds the lookup that failed, and ids after it were never checked; for a missing
    // tvName the message ends in package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
