package cn.com.torrovo.util.widget.webview.offline.info

import unnamed.BisUrlHandler
import unnamed.RewriteMode

/**
 * One H5 offline package ("bis"): the pages under host + bisPath are served from the bundled
 * copy of version versionCode; urlHandler maps and rewrites their URLs, rewriteMode says whether
 * the pages route by history paths or by hash.
 */
class BisInfo(
    val host: String,
    val bis: String,
    val bisPath: String,
    val versionCode: String,
    val minVersion: Int,
    val urlHandler: BisUrlHandler?,
    val extra: Map<String, String>?,
    val rewriteMode: RewriteMode
) {
    fun isHistory(): Boolean = rewriteMode == RewriteMode.HISTORY

    fun isHash(): Boolean = rewriteMode == RewriteMode.HASH
}
