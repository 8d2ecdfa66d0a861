/*
 * Binds the dialog_sl_tp_tip layout, a FrameLayout root with an icon, a confirm text, a title, and
 * two pairs of text views, tvSl with tvSlMsg and tvTp with tvTpMsg. Each inflate overload inflates
 * the layout and hands the root to bind. bind finds all seven children in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogSlTpTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, passed twice by bind after a single cast, so getRoot and this field
   * always agree.
   */
  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvSlMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTp;

  @NonNull
  public final TextView tvTpMsg;

  private DialogSlTpTipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRootLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvConfirm, @NonNull TextView tvSl,
      @NonNull TextView tvSlMsg, @NonNull TextView tvTitle, @NonNull TextView tvTp,
      @NonNull TextView tvTpMsg) {
    this.rootView = rootView;
    this.flRootLayout = flRootLayout;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvSl = tvSl;
    this.tvSlMsg = tvSlMsg;
    this.tvTitle = tvTitle;
    this.tvTp = tvTp;
    this.tvTpMsg = tvTpMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlTpTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlTpTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot is false, and the attach is done
    // manually afterward. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sl_tp_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlTpTipBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before any child is
      // searched for.
      FrameLayout flRootLayout = (FrameLayout) rootView;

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

      // The children are looked up in this order, and the first null stops the search. If tv_sl is
      // missing, tv_sl_msg, the title, tv_tp and tv_tp_msg are not looked up at all.
      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_sl_msg;
      TextView tvSlMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSlMsg == null) {
        break missingId;
      }

      // Title lookup given as a numeric literal instead of an R.id constant. A miss is still named
      // through getResourceName.
      id = 2131364795;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tp;
      TextView tvTp = ViewBindings.findChildViewById(rootView, id);
      if (tvTp == null) {
        break missingId;
      }

      id = R.id.tv_tp_msg;
      TextView tvTpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTpMsg == null) {
        break missingId;
      }

      return new DialogSlTpTipBinding((FrameLayout) rootView, flRootLayout, ivIcon, tvConfirm,
          tvSl, tvSlMsg, tvTitle, tvTp, tvTpMsg);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
