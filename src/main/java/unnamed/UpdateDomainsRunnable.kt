package unnamed

import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.domain.data.DomainType

/**
 * Sorts the pool list of one kind of domain (as UpdateAllDomainsRunnable does for all) and puts
 * its fastest domain in use.
 */
class UpdateDomainsRunnable(private val type: DomainType) : Runnable {

    override fun run() {
        val list = DomainManager.getDomainList(type) ?: return
        val sorted = UpdateAllDomainsRunnable.checkAndSort(list)
        DomainManager.putDomainList(type, sorted)
        if (DomainManager.isDomainEnabled()) {
            DomainManager.replaceDomain(type, sorted.firstOrNull())
        }
    }
}
