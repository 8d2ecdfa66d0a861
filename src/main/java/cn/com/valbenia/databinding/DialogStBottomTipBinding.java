/*
 * Binds the dialog_st_bottom_tip layout. Its FrameLayout root holds a checkbox row (a CheckBox
 * inside the ConstraintLayout clCheck), delete and icon images, and confirm, copy-opened-trades,
 * message and title texts. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child in a fixed order and returns a fully populated binding, or
 * throws on the first child it cannot find. Callers reach the views through the public final
 * fields, which are set once in the private constructor.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogStBottomTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbCopyOpenTrade;

  /**
   * A nested ConstraintLayout found as a child of the root, not the root itself. The root of this
   * layout is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout clCheck;

  /**
   * Same object as rootView, since bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopyOpenedTrades;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogStBottomTipBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbCopyOpenTrade, @NonNull ConstraintLayout clCheck,
      @NonNull FrameLayout flRootLayout, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull TextView tvConfirm, @NonNull TextView tvCopyOpenedTrades, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCopyOpenTrade = cbCopyOpenTrade;
    this.clCheck = clCheck;
    this.flRootLayout = flRootLayout;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvCopyOpenedTrades = tvCopyOpenedTrades;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent. The
    // manual addView then attaches it only when asked. With attachToParent true, parent has to be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_st_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStBottomTipBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The two lookups before the root cast mean a missing cbCopyOpenTrade or cl_check is
      // reported before a non-FrameLayout root could cause a ClassCastException.
      id = R.id.cbCopyOpenTrade;
      CheckBox cbCopyOpenTrade = ViewBindings.findChildViewById(rootView, id);
      if (cbCopyOpenTrade == null) {
        break missingId;
      }

      id = R.id.cl_check;
      ConstraintLayout clCheck = ViewBindings.findChildViewById(rootView, id);
      if (clCheck == null) {
        break missingId;
      }

      // The cast happens only after cbCopyOpenTrade and clCheck are found. If either is missing,
      // the method throws the missing-view error without ever checking the root's type.
      FrameLayout flRootLayout = (FrameLayout) rootView;

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy_opened_trades;
      TextView tvCopyOpenedTrades = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOpenedTrades == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Looked up by a numeric literal instead of an R.id constant. A null result still breaks out
      // with that value in id for the message.
      id = 2131364795;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogStBottomTipBinding((FrameLayout) rootView, cbCopyOpenTrade, clCheck,
          flRootLayout, ivDelete, ivIcon, tvConfirm, tvCopyOpenedTrades, tvMsg, tvTitle);
    }
    // Reached only through a break. For example, if every view up to tv_copy_opened_trades exists
    // but tv_msg does not, id is R.id.tv_msg, and the title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
