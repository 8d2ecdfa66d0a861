package unnamed

import cn.com.valbenia.util.MmkvDb

/**
 * The domain pool kept across restarts: the last sorted pool and the source list it was sorted
 * from, both as JSON ("" when never stored).
 */
object DomainCache {

    private val db: MmkvDb
        get() = MmkvDb.instance

    fun getSortedDomainsJson(): String = db.getString("sorted_domains_json", "") ?: ""

    fun setSortedDomainsJson(json: String) = db.saveString("sorted_domains_json", json)

    fun getDomainUrlsJson(): String = db.getString("domain_urls_json", "") ?: ""

    fun setDomainUrlsJson(json: String) = db.saveString("domain_urls_json", json)
}
