/*
 * Keeps direct references to the views of the item_watch_list layout, so callers reach the copy
 * button, two images, the guideline and three text views without repeated id lookups. inflate
 * builds the view tree from the layout resource and passes its root to bind, and bind alone serves
 * when the tree already exists. bind resolves all eight children by id and constructs the object
 * only after every one is found, so each public field is non-null once an instance exists.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class ItemWatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCopy;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnValue;

  private ItemWatchListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCopy,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivHeader, @NonNull ImageView ivStar,
      @NonNull Guideline middle, @NonNull TextView tvName, @NonNull TextView tvReturn,
      @NonNull TextView tvReturnValue) {
    this.rootView = rootView;
    this.btCopy = btCopy;
    this.cl = cl;
    this.ivHeader = ivHeader;
    this.ivStar = ivStar;
    this.middle = middle;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
    this.tvReturnValue = tvReturnValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_watch_list, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a failed lookup breaks out of the block, id still
    // holds the one not found.
    int id;
    missingId: {
      id = R.id.bt_copy;
      Button btCopy = ViewBindings.findChildViewById(rootView, id);
      if (btCopy == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.middle;
      Guideline middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_return_value;
      TextView tvReturnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnValue == null) {
        break missingId;
      }

      // Casting the root means binding a view that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      return new ItemWatchListBinding((ConstraintLayout) rootView, btCopy, cl, ivHeader, ivStar,
          middle, tvName, tvReturn, tvReturnValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message carries the resource name
    // of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
