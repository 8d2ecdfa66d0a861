/*
 * A web dialog whose URI is built from an action name and a parameter Bundle when it is
 * constructed, using the shared dialog host.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

/**
 * 根据操作名称构建对话框Uri。
 */
class OAuthDialog(action: String, parameters: Bundle?) : WebDialog(action, parameters) {
    init {
        var parameters : Bundle? = parameters
        // A null Bundle is replaced with an empty one, so buildUri always receives non-null
        // parameters.
        if (parameters == null) {
            parameters = Bundle()
        }
        val url = buildUri(action, parameters!!)
        setUri(url)
    }

    companion object {
        fun buildUri(action: String, parameters: Bundle): Uri {
            val uri: Uri
            // "oauth" maps to the fixed path "oauth/authorize" with no API version. Any other
            // action, such as "share", becomes "<apiVersion>/dialog/share".
            if ("oauth" == action) {
                uri = DialogUris.buildUrl(DialogHosts.getDialogHost(), "oauth/authorize", parameters)
            } else {
                uri = DialogUris.buildUrl(
                    DialogHosts.getDialogHost(),
                    ApiConfig.getApiVersion() + "/dialog/" + action, parameters
                )
            }
            return uri
        }
    }
}
