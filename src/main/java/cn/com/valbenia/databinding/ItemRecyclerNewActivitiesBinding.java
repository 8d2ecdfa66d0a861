/*
 * Inflates or wraps the item_recycler_new_activities layout and exposes its ConstraintLayout root
 * together with an ImageView, two TextViews and a plain View. The inflate overloads create the
 * view tree and hand it to bind. bind finds the four children by id one after another and throws a
 * NullPointerException naming the first one that is absent, so a successful instance always holds
 * four non-null views.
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

public final class ItemRecyclerNewActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final TextView tvLot;

  @NonNull
  public final TextView tvState;

  /**
   * Typed as plain View, so any widget class placed under this id passes the lookup.
   */
  @NonNull
  public final View view1;

  private ItemRecyclerNewActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageView, @NonNull TextView tvLot, @NonNull TextView tvState,
      @NonNull View view1) {
    this.rootView = rootView;
    this.mImageView = mImageView;
    this.tvLot = tvLot;
    this.tvState = tvState;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerNewActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens in the next step, only on
    // request.
    View root = inflater.inflate(R.layout.item_recycler_new_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerNewActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mImageView, tvLot, tvState, view1. The first missing view ends the
    // chain, so the views after it are never searched for.
    missingId: {
      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.tvLot;
      TextView tvLot = ViewBindings.findChildViewById(rootView, id);
      if (tvLot == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemRecyclerNewActivitiesBinding((ConstraintLayout) rootView, mImageView, tvLot,
          tvState, view1);
    }
    // getResourceName converts the numeric id held in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
