/*
 * Wraps the chart page's layout, whose root view is itself the WebView, so the same view serves as
 * both root and webView. inflate inflates the layout unattached and adds it to the parent only
 * when asked. bind only casts the root and does no id lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.torrovo.R;

/**
 * Binding for fragment_strategy_details_chart (a strategy's chart page: one web view).
 */
public final class FragmentStrategyDetailsChartBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private FragmentStrategyDetailsChartBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyDetailsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below
    // throws.
    View root = inflater.inflate(R.layout.fragment_strategy_details_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyDetailsChartBinding bind(@NonNull View rootView) {
    // With no child lookup, a root that is not a WebView fails here with ClassCastException.
    WebView webView = (WebView) rootView;
    return new FragmentStrategyDetailsChartBinding(webView, webView);
  }
}
