/*
 * Holds typed references to the settings sheet's LinearLayout root, its three SelectableGridView
 * option groups and the style text. An instance comes from inflate, which builds the layout, or
 * from bind, which wraps a view that already exists. bind performs one id lookup per view.
 */
package cn.com.torrovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.R;
import cn.com.torrovo.trade.view.SelectableGridView;

/**
 * Binding for dialog_bottom_kline_settings (the K-line settings sheet: chart lines, order lines,
 * chart mode and the style button).
 */
public final class DialogBottomKLineSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableGridView chartDisplayView;

  @NonNull
  public final SelectableGridView chartModeView;

  @NonNull
  public final SelectableGridView orderDisplayView;

  @NonNull
  public final TextView tvStyle;

  /**
   * The constructor is private and only stores the views, so instances come only from bind.
   */
  private DialogBottomKLineSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableGridView chartDisplayView, @NonNull SelectableGridView chartModeView,
      @NonNull SelectableGridView orderDisplayView, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.chartDisplayView = chartDisplayView;
    this.chartModeView = chartModeView;
    this.orderDisplayView = orderDisplayView;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomKLineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the view is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomKLineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view to the parent only afterwards.
    // When attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_bottom_kline_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomKLineSettingsBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout and finds each of the four children by id under it.
    return new DialogBottomKLineSettingsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.chartDisplayView), rootView.findViewById(R.id.chartModeView),
        rootView.findViewById(R.id.orderDisplayView), rootView.findViewById(R.id.tvStyle));
  }
}
