/*
 * Each list is built anew on every read from serverDomain, so a change to AppUrlConfig.nonTradeUrl
 * shows up at the next read of every tier, kind and region, with no cache to clear. The top-level
 * objects group the lists by tier (Primary, Secondary, Tertiary) and by kind (St, NonTrade, Trade
 * and H5, over HTTPS or WSS, plus Extra H5). Not every object has every region: some have no hk
 * list, and the Extra H5 ones have only global. getDefaultDomainList wraps the same host in one
 * SortedBizDomainBean that the pool is sorted from.
 */
package unnamed

import cn.com.torrovo.util.domain.data.SortedBizDomainBean
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The built-in domains of the domain pool (DomainConfigs), per tier, kind and region (nv, hk,
 * global). Every built-in domain is the configured server (host and port of the system property
 * app.server.url, as AppUrlConfig), so the pool starts with the same server the app talks to.
 */
object DomainDefaults {

    /**
     * The URL is parsed with java.net.URI on each read. URI.port is -1 when the URL names no port,
     * so a URL with port 8443 gives "host:8443" and one without a port gives the host alone. The
     * scheme, path and query are dropped.
     */
    val serverDomain: String
        get() = URI(AppUrlConfig.nonTradeUrl).let { if (it.port > 0) "${it.host}:${it.port}" else it.host }

    /** The domains the pool is sorted from: the configured server, unchecked. */
    fun getDefaultDomainList(): CopyOnWriteArrayList<SortedBizDomainBean> =
        CopyOnWriteArrayList(listOf(SortedBizDomainBean(serverDomain, "/check/status", "/check/status", Long.MAX_VALUE)))

    /**
     * This object and PrimaryExtraH5Domains hold only a global list. The explicit DomainDefaults
     * qualifier here reads the same property that the unqualified serverDomain below reads.
     */
    object SecondaryExtraH5Domains {
        val global: List<String> get() = listOf(DomainDefaults.serverDomain)
    }

    object PrimaryExtraH5Domains {
        val global: List<String> get() = listOf(serverDomain)
    }
}

/**
 * Each getter returns a new one-element read-only list, so two reads are equal but are not the
 * same object.
 */
object PrimaryStHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object PrimaryStWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object PrimaryNonTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object PrimaryTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object PrimaryTradeWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object PrimaryH5HttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

/**
 * Unlike the primary tier, this object has no hk list. The same is true of SecondaryStWss,
 * SecondaryNonTradeWss and SecondaryH5Https, while this tier's NonTrade HTTPS and Trade objects
 * keep hk.
 */
object SecondaryStHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryStWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryNonTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryNonTradeWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryTradeWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object SecondaryH5HttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}


/**
 * In the tertiary tier, only the Trade HTTPS and Trade WSS objects have an hk list. The other St,
 * NonTrade and H5 objects offer nv and global.
 */
object TertiaryStHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryStWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryNonTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryNonTradeWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryTradeHttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryTradeWssDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val hk: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

object TertiaryH5HttpsDomains {
    val nv: List<String> get() = listOf(DomainDefaults.serverDomain)
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}

/**
 * Only a global list, like the two Extra H5 objects nested in DomainDefaults, but this one is
 * declared at top level.
 */
object TertiaryExtraH5Domains {
    val global: List<String> get() = listOf(DomainDefaults.serverDomain)
}
