/*
 * Binds the softupdate_progress layout to a holder that exposes its text view and progress bar.
 * inflate builds the tree from the layout resource and passes its root to bind. bind resolves the
 * two children by id in order and then calls the private constructor. If a child is not found,
 * bind throws NullPointerException naming the first missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《softupdate_progress.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class SoftupdateProgressBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the given root to this type, so binding a tree with another
   * root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgresstext;

  @NonNull
  public final ProgressBar updateProgress;

  private SoftupdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgresstext, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.tvProgresstext = tvProgresstext;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the result is detached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent and attachToParent true, the root is added
    // by the addView call next; otherwise it is returned unattached.
    View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftupdateProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order matters only for reporting: tv_Progresstext is checked first, so if both
      // children are missing the message names it and not update_progress.
      id = R.id.tv_Progresstext;
      TextView tvProgresstext = ViewBindings.findChildViewById(rootView, id);
      if (tvProgresstext == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      return new SoftupdateProgressBinding((LinearLayout) rootView, tvProgresstext,
          updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
