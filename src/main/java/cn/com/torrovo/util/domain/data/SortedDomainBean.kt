package cn.com.torrovo.util.domain.data

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sorted domain pool: its refresh interval in minutes, when it was last sorted, the sources
 * it was built from (domainList), whether switching is enabled remotely, the domains per pool
 * key "<bizName>_<protocol>_<region>" (data) and the resource domains (resourceData).
 */
data class SortedDomainBean(
    var updateInterval: Long = 30L,
    var lastUpdateTime: Long = 0L,
    var domainList: CopyOnWriteArrayList<SortedBizDomainBean>? = null,
    var enable: Boolean? = null,
    var data: MutableMap<String, MutableList<SortedBizDomainBean>>? = null,
    var resourceData: MutableMap<String, MutableList<SortedBizDomainBean>>? = null
)
