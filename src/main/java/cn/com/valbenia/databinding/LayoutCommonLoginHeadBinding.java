/*
 * Holds the views of layout_common_login_head: a CircleImageView from the de.hdodenhof library and
 * three TextViews, all inside a ConstraintLayout root. inflate turns the layout into views and
 * hands the root to bind, which looks up the four children in field order and constructs the
 * binding only when all are present.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommonLoginHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to a CircleImageView, so the view with this id must be that
   * class or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTitleFirst;

  @NonNull
  public final TextView tvTitleSecond;

  private LayoutCommonLoginHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull TextView tvNickName,
      @NonNull TextView tvTitleFirst, @NonNull TextView tvTitleSecond) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.tvNickName = tvNickName;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonLoginHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonLoginHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_login_head, parent, false);
    // Attaching after inflation with addView places the root at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonLoginHeadBinding bind(@NonNull View rootView) {
    int id;
    // If, say, both tvNickName and tvTitleSecond are absent, only tvNickName is reported, since
    // the search stops at the first failure.
    missingId: {
      id = R.id.civHeader;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTitleFirst;
      TextView tvTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirst == null) {
        break missingId;
      }

      id = R.id.tvTitleSecond;
      TextView tvTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecond == null) {
        break missingId;
      }

      return new LayoutCommonLoginHeadBinding((ConstraintLayout) rootView, civHeader, tvNickName,
          tvTitleFirst, tvTitleSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
