/*
 * Holds typed references to the views of the include_kline_title layout, one ImageView and eleven
 * TextViews under a RelativeLayout root, so callers avoid repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind finds every child by id in a fixed order and throws on the
 * first one that is absent, so an instance exists only when all twelve are present. The fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

public final class IncludeKlineTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvHighTitle;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvLowTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTitle;

  @NonNull
  public final TextView tvRose;

  @NonNull
  public final TextView tvRoseTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. That is what lets
   * every field be marked NonNull.
   */
  private IncludeKlineTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvClose, @NonNull TextView tvCloseTitle, @NonNull TextView tvHigh,
      @NonNull TextView tvHighTitle, @NonNull TextView tvLow, @NonNull TextView tvLowTitle,
      @NonNull TextView tvName, @NonNull TextView tvOpen, @NonNull TextView tvOpenTitle,
      @NonNull TextView tvRose, @NonNull TextView tvRoseTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvClose = tvClose;
    this.tvCloseTitle = tvCloseTitle;
    this.tvHigh = tvHigh;
    this.tvHighTitle = tvHighTitle;
    this.tvLow = tvLow;
    this.tvLowTitle = tvLowTitle;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvOpenTitle = tvOpenTitle;
    this.tvRose = tvRose;
    this.tvRoseTitle = tvRoseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKlineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKlineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params and the add
    // happens below as a separate step. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.include_kline_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static IncludeKlineTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: reaching its end without returning means a lookup failed, and id then still
    // holds that view's id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCloseTitle;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvHighTitle;
      TextView tvHighTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTitle == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvLowTitle;
      TextView tvLowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOpenTitle;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_rose;
      TextView tvRose = ViewBindings.findChildViewById(rootView, id);
      if (tvRose == null) {
        break missingId;
      }

      id = R.id.tvRoseTitle;
      TextView tvRoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoseTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new IncludeKlineTitleBinding((RelativeLayout) rootView, ivBack, tvClose, tvCloseTitle,
          tvHigh, tvHighTitle, tvLow, tvLowTitle, tvName, tvOpen, tvOpenTitle, tvRose,
          tvRoseTitle);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    // For example, if only tv_rose is absent, the name behind tv_rose is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding. Because the lookups run in a fixed order,
    // the reported id is the first absent one in that order, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
