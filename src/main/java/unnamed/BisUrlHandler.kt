package unnamed

import cn.com.torrovo.util.widget.webview.offline.info.BisInfo

/**
 * Maps the URLs of an H5 offline package to its bundled copy. A history package keeps its page
 * URLs and rewrites its resources; a hash package maps its pages and keeps its resources.
 */
interface BisUrlHandler {

    fun isBisUrl(bisInfo: BisInfo?, url: String?): Boolean

    fun getHistoryUrl(bisInfo: BisInfo?, url: String?): String? = url

    fun getHashUrl(bisInfo: BisInfo?, url: String?): String?

    fun getHistoryRewrite(bisInfo: BisInfo?, url: String?): String?

    fun getHashRewrite(bisInfo: BisInfo?, url: String?): String? = url
}
