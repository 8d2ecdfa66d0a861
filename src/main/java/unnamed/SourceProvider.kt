package unnamed

import cn.com.torrovo.common.application.VauApplication

/**
 * The source the app was installed from, sent as the "x-source" header: the installer's package
 * name ("" when the system names none).
 */
object SourceProvider {

    @Suppress("DEPRECATION")
    fun getSource(): String {
        val context = VauApplication.appContext ?: return ""
        return runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull() ?: ""
    }
}
