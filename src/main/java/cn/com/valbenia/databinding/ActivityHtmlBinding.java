/*
 * Gives typed access to the activity_html layout: a ConstraintLayout root with an included title
 * layout held as a nested binding, a SmartRefreshLayout, a BridgeWebView and a PDFView. Inflation
 * yields the detached root, which can optionally be added to a parent. bind resolves the four
 * children in order and throws with the first missing id's name before any binding exists.
 */
package cn.com.valbenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.valbenia.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for an included layout, not a raw view; its inner views are reached through it.
   */
  @NonNull
  public final LayoutWebviewTitleBinding commonTitle;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final BridgeWebView mWebView;

  @NonNull
  public final PDFView pdfView;

  private ActivityHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWebviewTitleBinding commonTitle,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull BridgeWebView mWebView,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.mRefreshLayout = mRefreshLayout;
    this.mWebView = mWebView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps bind working on the layout root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.commonTitle;
      // The include is found as a plain View and wrapped on the next line, before mRefreshLayout
      // is searched.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      LayoutWebviewTitleBinding binding_commonTitle = LayoutWebviewTitleBinding.bind(commonTitle);

      id = R.id.mRefreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mWebView;
      BridgeWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityHtmlBinding((ConstraintLayout) rootView, binding_commonTitle,
          mRefreshLayout, mWebView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
