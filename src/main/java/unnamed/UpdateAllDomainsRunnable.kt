package unnamed

import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.domain.data.SortedBizDomainBean
import cn.com.torrovo.util.domain.data.SortedDomainBean
import cn.com.valbenia.common.utils.GsonUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sorts the whole domain pool: every domain of every pool key is health-checked, the lists are
 * ordered fastest first (failed checks last), the pool is stamped, cached with its sources, and
 * handed to DomainManager.replaceAllDomains.
 */
class UpdateAllDomainsRunnable(private val sources: List<SortedBizDomainBean>) : Runnable {

    override fun run() {
        val current = DomainManager.sortedDomains ?: DomainConfigs.currentDomains ?: return
        val sorted = SortedDomainBean(
            current.updateInterval,
            System.currentTimeMillis(),
            CopyOnWriteArrayList(sources),
            current.enable,
            sortAll(current.data),
            sortAll(current.resourceData)
        )
        DomainCache.setDomainUrlsJson(GsonUtil.buildGson().toJson(sources))
        DomainCache.setSortedDomainsJson(GsonUtil.buildGson().toJson(sorted))
        DomainManager.replaceAllDomains(sorted)
    }

    private fun sortAll(
        pool: Map<String, MutableList<SortedBizDomainBean>>?
    ): MutableMap<String, MutableList<SortedBizDomainBean>>? =
        pool?.mapValuesTo(HashMap()) { (_, list) -> checkAndSort(list) }

    companion object {
        /** Times each domain's health check (Long.MAX_VALUE when it fails) and sorts by it. */
        fun checkAndSort(list: List<SortedBizDomainBean>): MutableList<SortedBizDomainBean> =
            CopyOnWriteArrayList(list.map { bean ->
                val start = System.currentTimeMillis()
                val ok = runCatching {
                    DomainManager.newHealthCheckCall(bean).execute().use { it.isSuccessful }
                }.getOrDefault(false)
                bean.copy(timeToken = if (ok) System.currentTimeMillis() - start else Long.MAX_VALUE)
            }.sortedBy { it.timeToken })
    }
}
