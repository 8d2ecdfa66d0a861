/*
 * Looks up the five TextViews of activity_close_history_main beneath a LinearLayout root and keeps
 * them in final fields. bind walks the IDs in a fixed order and stops at the first missing one,
 * turning it into a NullPointerException that carries the resource name. Both inflate overloads
 * end in bind, so every instance has all five views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.torrovo.R;

/**
 * Binding for activity_close_history_main: the summary of a position's closes above the list.
 */
public final class ActivityCloseHistoryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvClosedVolume;

  @NonNull
  public final TextView tvRemainedVolume;

  @NonNull
  public final TextView tvClosePnl;

  @NonNull
  public final TextView tvCloseNetPnl;

  /**
   * Takes the views without validation; because it is private, it is reached only from bind once
   * all five are non-null.
   */
  private ActivityCloseHistoryMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSymbol, @NonNull TextView tvClosedVolume, @NonNull TextView tvRemainedVolume, @NonNull TextView tvClosePnl, @NonNull TextView tvCloseNetPnl) {
    this.rootView = rootView;
    this.tvSymbol = tvSymbol;
    this.tvClosedVolume = tvClosedVolume;
    this.tvRemainedVolume = tvRemainedVolume;
    this.tvClosePnl = tvClosePnl;
    this.tvCloseNetPnl = tvCloseNetPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does that
    // instead, so the binding is built from the inflated root itself.
    View root = inflater.inflate(R.layout.activity_close_history_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseHistoryMainBinding bind(@NonNull View rootView) {
    // Shared by every step: the value left here when the block exits early is the ID reported in
    // the exception.
    int id;
    missingId: {
      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvClosedVolume;
      TextView tvClosedVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedVolume == null) {
        break missingId;
      }

      id = R.id.tvRemainedVolume;
      TextView tvRemainedVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainedVolume == null) {
        break missingId;
      }

      // The order of the checks decides which name is reported: with both tvClosePnl and
      // tvCloseNetPnl absent, only tvClosePnl appears in the message.
      id = R.id.tvClosePnl;
      TextView tvClosePnl = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePnl == null) {
        break missingId;
      }

      id = R.id.tvCloseNetPnl;
      TextView tvCloseNetPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNetPnl == null) {
        break missingId;
      }

      return new ActivityCloseHistoryMainBinding((LinearLayout) rootView, tvSymbol, tvClosedVolume, tvRemainedVolume, tvClosePnl, tvCloseNetPnl);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, e.g.
    // one ending in ":id/tvSymbol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
