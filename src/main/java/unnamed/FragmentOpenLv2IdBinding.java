/*
 * Wraps fragment_open_lv2_id with typed fields for the ID type title and image, the passport tip,
 * the upload list, the upload limit text and the next button. The inflate overloads create the
 * layout and hand its root to bind. bind resolves those six children in order and throws with the
 * resource name of the first one missing. The root stays an uncast View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for fragment_open_lv2_id (the ID photo page of the account-opening guide's level 2: the ID type's title and sample, the upload slots, the tips and the next button).
 */
public final class FragmentOpenLv2IdBinding implements ViewBinding {
  /**
   * The root is kept uncast and returned as is by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvIdTypeTitle;

  @NonNull
  public final ImageView ivIdType;

  @NonNull
  public final TextView tvPassportTip;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final TextView tvUploadLimit;

  @NonNull
  public final TextView tvNext;

  private FragmentOpenLv2IdBinding(@NonNull View rootView, @NonNull TextView tvIdTypeTitle, @NonNull ImageView ivIdType, @NonNull TextView tvPassportTip, @NonNull RecyclerView rvUpload, @NonNull TextView tvUploadLimit, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvIdTypeTitle = tvIdTypeTitle;
    this.ivIdType = ivIdType;
    this.tvPassportTip = tvPassportTip;
    this.rvUpload = rvUpload;
    this.tvUploadLimit = tvUploadLimit;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenLv2IdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand if asked, so bind always
   * gets this layout's own root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentOpenLv2IdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_lv2_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenLv2IdBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here to the throw, with id naming the view that was not found.
    // Lookups after it do not run.
    missingId: {
      id = R.id.tvIdTypeTitle;
      TextView tvIdTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTypeTitle == null) {
        break missingId;
      }

      id = R.id.ivIdType;
      ImageView ivIdType = ViewBindings.findChildViewById(rootView, id);
      if (ivIdType == null) {
        break missingId;
      }

      id = R.id.tvPassportTip;
      TextView tvPassportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportTip == null) {
        break missingId;
      }

      id = R.id.rvUpload;
      RecyclerView rvUpload = ViewBindings.findChildViewById(rootView, id);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadLimit;
      TextView tvUploadLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLimit == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Every field is non-null at this point, which matches the @NonNull annotations.
      return new FragmentOpenLv2IdBinding(rootView, tvIdTypeTitle, ivIdType, tvPassportTip, rvUpload, tvUploadLimit, tvNext);
    }
    // Converts the int ID to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
