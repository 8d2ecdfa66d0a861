/*
 * Binds the views of the show_facebook_layout resource to typed fields, so callers reach them
 * without their own findViewById calls. The two inflate methods turn the layout resource into a
 * view tree and hand its root to bind. bind resolves four child ids under that root and builds the
 * holder through the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere.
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

/**
 * ****************************************************************** <br>
 * <B>概要说明：</B>《show_facebook_layout.xml》对应绑定类 <br>
 * ******************************************************************
 */
public final class ShowFacebookLayoutBinding implements ViewBinding {
  /**
   * Root of the tree and the value getRoot returns. bind casts the passed view to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView facebookId;

  @NonNull
  public final ImageView facebookProfileImage;

  @NonNull
  public final TextView facebookTitle;

  /**
   * Resolved by id among the root's descendants, so it is a view below the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutFacebook;

  private ShowFacebookLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView facebookId, @NonNull ImageView facebookProfileImage,
      @NonNull TextView facebookTitle, @NonNull ConstraintLayout layoutFacebook) {
    this.rootView = rootView;
    this.facebookId = facebookId;
    this.facebookProfileImage = facebookProfileImage;
    this.facebookTitle = facebookTitle;
    this.layoutFacebook = layoutFacebook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFacebookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFacebookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root. Attachment stays false here
    // and is done by hand below, so the returned binding wraps the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.show_facebook_layout, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFacebookLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.facebookId;
      TextView facebookId = ViewBindings.findChildViewById(rootView, id);
      if (facebookId == null) {
        // break leaves the labeled block with id still holding the id that failed, which the code
        // after the block reports.
        break missingId;
      }

      id = R.id.facebookProfileImage;
      ImageView facebookProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (facebookProfileImage == null) {
        break missingId;
      }

      id = R.id.facebookTitle;
      TextView facebookTitle = ViewBindings.findChildViewById(rootView, id);
      if (facebookTitle == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      ConstraintLayout layoutFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutFacebook == null) {
        break missingId;
      }

      return new ShowFacebookLayoutBinding((ConstraintLayout) rootView, facebookId,
          facebookProfileImage, facebookTitle, layoutFacebook);
    }
    // For example, if facebookId resolves but facebookProfileImage does not, id is
    // R.id.facebookProfileImage here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
