/*
 * Binds the include_fragment_mine_ib1_bottom layout, whose LinearLayout root also serves as the
 * llIbBottom field, together with four text views below it. inflate builds the tree and hands the
 * root to bind. bind looks up the four text views by id and builds the object only when all are
 * found. The first missing one is reported in a NullPointerException.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeFragmentMineIb1BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind does not look this field up by id; it fills it by casting
   * the root, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout llIbBottom;

  @NonNull
  public final TextView tvIbActiveCount;

  @NonNull
  public final TextView tvIbDepositCount;

  @NonNull
  public final TextView tvIbMyClients;

  @NonNull
  public final TextView tvIbSilentCount;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * llIbBottom.
   */
  private IncludeFragmentMineIb1BottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIbBottom, @NonNull TextView tvIbActiveCount,
      @NonNull TextView tvIbDepositCount, @NonNull TextView tvIbMyClients,
      @NonNull TextView tvIbSilentCount) {
    this.rootView = rootView;
    this.llIbBottom = llIbBottom;
    this.tvIbActiveCount = tvIbActiveCount;
    this.tvIbDepositCount = tvIbDepositCount;
    this.tvIbMyClients = tvIbMyClients;
    this.tvIbSilentCount = tvIbSilentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentMineIb1BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentMineIb1BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_fragment_mine_ib1_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the four text views can be missing. A root that is not a LinearLayout fails the cast
   * first with ClassCastException.
   */
  @NonNull
  public static IncludeFragmentMineIb1BottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the llIbBottom layout
      LinearLayout llIbBottom = (LinearLayout) rootView;

      // The search runs beneath the root, which is why the root's own id is not looked up here and
      // the cast above is used instead.
      id = R.id.tvIbActiveCount;
      TextView tvIbActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIbActiveCount == null) {
        break missingId;
      }

      id = R.id.tvIbDepositCount;
      TextView tvIbDepositCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIbDepositCount == null) {
        break missingId;
      }

      id = R.id.tvIbMyClients;
      TextView tvIbMyClients = ViewBindings.findChildViewById(rootView, id);
      if (tvIbMyClients == null) {
        break missingId;
      }

      id = R.id.tvIbSilentCount;
      TextView tvIbSilentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIbSilentCount == null) {
        break missingId;
      }

      // Passing the root in both places keeps getRoot() and llIbBottom pointing at the same view.
      return new IncludeFragmentMineIb1BottomBinding((LinearLayout) rootView, llIbBottom,
          tvIbActiveCount, tvIbDepositCount, tvIbMyClients, tvIbSilentCount);
    }
    // id still holds the id of the lookup that failed, for example R.id.tvIbMyClients if the first
    // two were found. This line turns it into that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
