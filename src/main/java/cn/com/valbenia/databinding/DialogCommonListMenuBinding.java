/*
 * Wraps the dialog_common_list_menu layout in a holder that gives typed access to its one required
 * child, a RecyclerView. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up the list by id and either returns a holder with every field set or throws a
 * NullPointerException naming the missing id.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class DialogCommonListMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyCommonList;

  private DialogCommonListMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyCommonList) {
    this.rootView = rootView;
    this.rcyCommonList = rcyCommonList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's own root and not
    // the parent. The parent, when given, only supplies layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy_common_list;
      // findChildViewById returns null when no descendant carries this id. The break then leaves
      // id set to it, so the message below can name it.
      RecyclerView rcyCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rcyCommonList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which matches the return type
      // of getRoot.
      return new DialogCommonListMenuBinding((ConstraintLayout) rootView, rcyCommonList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
