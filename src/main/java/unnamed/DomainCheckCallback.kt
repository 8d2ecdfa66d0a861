package unnamed

import cn.com.torrovo.common.application.AppForegroundMonitor
import cn.com.torrovo.util.domain.DomainManager

/**
 * Checks the domain pool when the app comes back to the foreground: DomainManager refreshes it
 * unless it was updated within the last half hour.
 */
class DomainCheckCallback : AppForegroundMonitor.Callback {

    override fun onForeground() {
        DomainManager.scheduleDomainUpdate(false)
    }

    override fun onBackground() {
    }
}
