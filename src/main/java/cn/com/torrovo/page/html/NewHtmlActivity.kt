package cn.com.torrovo.page.html

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.com.valbenia.page.html.HtmlActivity

/**
 * The newer version's opener of a web page. The page itself is the built web screen,
 * cn.com.valbenia.page.html.HtmlActivity: tradeType 4 shows the url under the given title, -2 the
 * url with no title bar. The entries of dataMap go on the url as query parameters.
 */
class NewHtmlActivity private constructor() {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun openActivity(
            context: Context?,
            url: String?,
            title: String? = null,
            dataMap: Map<String, Any?>? = null,
            noTitle: Boolean = false
        ) {
            context ?: return
            val uri = Uri.parse(url.orEmpty()).buildUpon()
            dataMap?.forEach { (key, value) -> uri.appendQueryParameter(key, value?.toString().orEmpty()) }
            val bundle = Bundle().apply {
                putInt("tradeType", if (noTitle) -2 else 4)
                putString("url", uri.build().toString())
                if (title != null) putString("title", title)
            }
            val intent = Intent(context, HtmlActivity::class.java).putExtras(bundle)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, url: String?, title: String? = null, dataMap: Map<String, Any?>? = null, noTitle: Boolean = false) =
            openActivity(context, url, title, dataMap, noTitle)

        @JvmStatic
        @JvmOverloads
        fun open(context: Context?, url: String?, title: String? = null) = openActivity(context, url, title)

        @JvmStatic
        fun openPage(context: Context?, url: String?) = openActivity(context, url)

        @JvmStatic
        fun launch(context: Context?, url: String?) = openActivity(context, url)
    }
}
