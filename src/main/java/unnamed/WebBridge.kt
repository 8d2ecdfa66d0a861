package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.webkit.WebView

/**
 * A native page's web view and its page: the page calls the given object as window.vfx_android (as the app's
 * web screens name it), the app calls the page's global functions by event name.
 */
class WebBridge(private val activity: Activity) {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun bindWebView(webView: WebView, jsInterface: Any) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(jsInterface, "vfx_android")
    }

    /** Loads the page for the strategy, its id as the strategyId parameter (none without one). */
    fun loadUrl(url: String, strategyId: String?) {
        val uri = Uri.parse(url).buildUpon()
        if (strategyId != null) uri.appendQueryParameter("strategyId", strategyId)
        webView?.loadUrl(uri.build().toString())
    }

    fun sendEvent(event: String, json: String) {
        activity.runOnUiThread { webView?.evaluateJavascript("$event($json)", null) }
    }

    fun release() {
        webView?.run {
            removeJavascriptInterface("vfx_android")
            destroy()
        }
        webView = null
    }
}
