/*
 * Keeps the app's ranked domain table in memory and turns its top entries into the live base URLs.
 * The table (sortedDomains) is guarded by a read-write lock. Lookups such as getDomainUrls,
 * getAlternateWssUrl and the apply methods take the read lock, while replaceAllDomains,
 * loadSortedDomains and putDomainList take the write lock. A refresh starts at
 * scheduleDomainUpdate, runs updateDomains on one background thread, seeds the table from the disk
 * cache if memory is empty, and hands the source list to UpdateAllDomainsRunnable. The replace
 * methods write the chosen host into AppUrlConfig, persist it through SpManager, and for wss types
 * reconnect a socket that is not open.
 */
package cn.com.torrovo.util.domain

import android.text.TextUtils
import android.util.Base64
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.domain.data.DomainGlobalType
import cn.com.torrovo.util.domain.data.DomainH5Type
import cn.com.torrovo.util.domain.data.DomainHttpType
import cn.com.torrovo.util.domain.data.DomainType
import cn.com.torrovo.util.domain.data.DomainWssType
import cn.com.torrovo.util.domain.data.SortedBizDomainBean
import cn.com.torrovo.util.domain.data.SortedDomainBean
import com.google.gson.reflect.TypeToken
import com.neovisionaries.ws.client.WebSocketState
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AppUrlConfig
import unnamed.DomainConfigs
import unnamed.DomainCache
import unnamed.DomainProtocol
import unnamed.DomainReportConfig
import unnamed.LogUtil
import unnamed.StWsManager
import unnamed.TrackingHelper
import unnamed.UpdateAllDomainsRunnable
import unnamed.UpdateDomainsRunnable
import unnamed.UserSession
import unnamed.WsManager
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Process-wide singleton, so the table, the lock, the executor and both HTTP clients are shared by
 * every caller.
 */
object DomainManager {

    /**
     * Set only inside the synchronized block in updateDomains and cleared in its finally. Volatile
     * so scheduleDomainUpdate can read it without taking the monitor.
     */
    @Volatile
    private var refreshing = false
    /**
     * Starts from DomainConfigs.currentDomains and can be replaced only from inside this object.
     * Reassigned under the write lock. putDomainList mutates its data map in place instead of
     * replacing it.
     */
    var sortedDomains: SortedDomainBean? = DomainConfigs.currentDomains
        private set
    /**
     * Read lock for lookups that walk sortedDomains, write lock for swapping the table or changing
     * its map, so a reader never sees a table half-replaced.
     */
    private val lock = ReentrantReadWriteLock()
    /**
     * A single worker thread, so updates queued by scheduleDomainUpdate run one after another in
     * submission order and never overlap each other.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * General client with 5000 ms connect, read and write timeouts and BASIC logging; it is public
     * so other code can share it.
     */
    val httpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        })
        .connectTimeout(5000, TimeUnit.MILLISECONDS)
        .readTimeout(5000, TimeUnit.MILLISECONDS)
        .writeTimeout(5000, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Shorter 3000 ms timeouts for probing candidate hosts, so one dead host cannot hold a probe
     * for long; used by newHealthCheckCall and newRequestCall.
     */
    private val probeClient = OkHttpClient.Builder()
        // 添加日志拦截器
        .addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC // 可根据需要调整日志级别
        })
        .connectTimeout(3000, TimeUnit.MILLISECONDS)
        .readTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)
        .build()

    /** A new request id ("ri" header): a random UUID without dashes. */
    fun buildRequestId(): String = java.util.UUID.randomUUID().toString().replace("-", "")

    /**
     * Swaps in a whole new table and applies it while still holding the write lock. A null
     * argument is ignored, so the current table and URLs stay as they are.
     */
    fun replaceAllDomains(newDomains: SortedDomainBean?) {
        if (newDomains == null) return
        try {
            lock.writeLock().lock()
            sortedDomains = newDomains
            LogUtil.i(TAG, "全部替换成功，并设置region最快域名")
            // Each business list that passes isReplaceable goes to dispatchDomainReplace, which
            // acts only on names matching the current user or account region and only when
            // isDomainEnabled is true.
            sortedDomains?.data?.forEach { (bizName, sortedBizDomains) ->
                if (isReplaceable(bizName, sortedBizDomains)) {
                    dispatchDomainReplace(bizName, sortedBizDomains)
                }
            }
            // Resource entries skip both isReplaceable and isDomainEnabled. Whatever host ranks
            // first in each non-empty list is written to the global H5 URL, so with several lists
            // the last one iterated wins.
            sortedDomains?.resourceData?.forEach { (bizName, sortedBizDomains) ->
                val sortedBizDomain = sortedBizDomains?.firstOrNull()
                if (sortedBizDomain != null) {
                    replaceH5ResourceDomain(bizName, sortedBizDomain)
                }
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * 替换交易https域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     */
    fun replaceTradeHttpsDomain(bizName: String, sortedBizDomainBean: SortedBizDomainBean) {
        LogUtil.i(
            TAG, "bizName ----> $bizName" +
                    "    ======== 替换最快域名  ========  " +
                    "替换前：${AppUrlConfig.currentTradeUrl}"
        )
        AppUrlConfig.currentTradeUrl = "https://${sortedBizDomainBean.domain}/"
        SpManager.setCurrentTypeUrl(
            DomainHttpType.TRADE_HTTPS,
            AppUrlConfig.currentTradeUrl
        )
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "    ======== 替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentTradeUrl}"
        )
    }

    /**
     * 替换交易wss域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     */
    fun replaceTradeWssDomain(bizName: String, sortedBizDomainBean: SortedBizDomainBean) {
        LogUtil.i(
            TAG, "bizName ----> " + bizName + " ======== 替换第一个域名  ========  " +
                    "替换前：${AppUrlConfig.currentTradeWssUrl}"
        )
        AppUrlConfig.currentTradeWssUrl = "wss://${sortedBizDomainBean.domain}/websocket"
        SpManager.setCurrentTypeUrl(
            DomainWssType.TRADE_WSS,
            AppUrlConfig.currentTradeWssUrl
        )
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "  ======== 替换第一个域名  ========  " +
                    "替换后：${AppUrlConfig.currentTradeWssUrl}"
        )
        // Non-grayscale sessions use WsManager (grayscale ones use StWsManager in
        // replaceStWssDomain). An already OPEN socket is left alone and keeps its old host until
        // it reconnects for another reason.
        if (!UserSession.isGrayScale) {
            if (WsManager.getInstance().socketState != WebSocketState.OPEN) {
                WsManager.getInstance().resetConnect()
            }
        }
    }

    /**
     * 应用非交易https域名
     */
    fun applyNontradeDomains() {
        // Applies the first-ranked non-trade and H5 hosts for the current regions; does nothing
        // unless both the remote flag and the local switch are on.
        if (!isDomainEnabled()) return
        try {
            val nonTradeBizName = DomainReportConfig.getBizName(DomainHttpType.NONTRADE_HTTPS)
            val h5BizName = DomainReportConfig.getBizName(DomainH5Type.H5_HTTPS)
            // Bizness names are computed before the read lock is taken, so the lock is held only
            // while the table is walked and URLs are written.
            lock.readLock().lock()
            // 非交易
            sortedDomains?.data?.get(nonTradeBizName)?.let { list ->
                list.firstOrNull()?.let { bizDomain ->
                    replaceNontradeHttpsDomain(nonTradeBizName, bizDomain)
                }
            }
            // h5
            sortedDomains?.data?.get(h5BizName)?.let { list ->
                list.firstOrNull()?.let { bizDomain ->
                    replaceH5Domain(h5BizName, bizDomain)
                }
            }
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * 分发域名替换
     * @param bizName String
     * @param sortedBizDomainBeans MutableList<BizDomainBean>
     */
    fun dispatchDomainReplace(
        bizName: String,
        sortedBizDomainBeans: MutableList<SortedBizDomainBean>
    ) {
        // Callers must pass a non-empty list, because first() throws NoSuchElementException on an
        // empty one; replaceAllDomains guarantees this through isReplaceable.
        if (!isDomainEnabled()) return

        val sortedBizDomainBean = sortedBizDomainBeans.first()

        val domain = sortedBizDomainBean.domain
        if (domain.isNullOrEmpty()) return

        // A blank region is treated as "global" so the key still matches the global entries of the
        // table.
        val userRegion = DomainReportConfig.getUserRegion().let {
            if (it.isBlank()) "global" else it
        }
        val accountRegion = DomainReportConfig.getAccountRegion().let {
            if (it.isBlank()) "global" else it
        }

        // Keys have the form "<type bizName>_<protocol>_<region>". Non-trade and H5 match on the
        // user region; trade, ST and both wss types match on the account region. A key for any
        // other region or type matches no branch and changes nothing.
        when (bizName) {
            "${DomainHttpType.NONTRADE_HTTPS.bizName}_${DomainProtocol.HTTPS.value}_${userRegion}" -> {
                replaceNontradeHttpsDomain(bizName, sortedBizDomainBean)
            }

            "${DomainHttpType.TRADE_HTTPS.bizName}_${DomainProtocol.HTTPS.value}_${accountRegion}" -> {
                replaceTradeHttpsDomain(bizName, sortedBizDomainBean)
            }

            "${DomainHttpType.ST_HTTPS.bizName}_${DomainProtocol.HTTPS.value}_${accountRegion}" -> {
                replaceStHttpsDomain(bizName, sortedBizDomainBean)
            }

            "${DomainH5Type.H5_HTTPS.bizName}_${DomainProtocol.HTTPS.value}_${userRegion}" -> {
                replaceH5Domain(bizName, sortedBizDomainBean)
            }

            "${DomainWssType.TRADE_WSS.bizName}_${DomainProtocol.WSS.value}_${accountRegion}" -> {
                replaceTradeWssDomain(bizName, sortedBizDomainBean)
            }

            "${DomainWssType.ST_WSS.bizName}_${DomainProtocol.WSS.value}_${accountRegion}" -> {
                replaceStWssDomain(bizName, sortedBizDomainBean)
            }
        }
    }

    /**
     * force = false skips the refresh when the table was updated less than 30 * 60 * 1000 =
     * 1,800,000 ms ago; lastUpdateTime 1,200,000 ms in the past is skipped, 2,000,000 ms is
     * refreshed. A table with no lastUpdateTime always refreshes.
     */
    fun scheduleDomainUpdate(force: Boolean = true) {
        if (refreshing) return
        if (!force) {
            val lastUpdateTime = sortedDomains?.lastUpdateTime
            // 判断当前时间与上次更新时间的时间差是否在半小时内
            if (lastUpdateTime != null && System.currentTimeMillis() - lastUpdateTime < 30 * 60 * 1000) {
                return
            }
        }
        // 开始更新域名
        LogUtil.d(TAG, "缓存的userRegion: ${SpManager.getUserRegion()}")
        LogUtil.d(TAG, "缓存的accountRegion: ${SpManager.getAccountRegion()}")
        LogUtil.d(TAG, "缓存的deviceRegion: ${SpManager.getDeviceRegion()}")

        // The actual work runs off the caller's thread; updateDomains repeats the refreshing check
        // under a monitor, because this early check is not atomic.
        executor.execute {
            updateDomains()
        }
    }

    /**
     * May also be called directly, in which case it blocks the caller until
     * UpdateAllDomainsRunnable finishes. The synchronized check-and-set lets only one run proceed,
     * and a concurrent caller returns at once.
     */
    fun updateDomains() {
        synchronized(this) {
            if (refreshing) return
            refreshing = true
        }
        try {

            // The disk copy is loaded only when memory holds no table, so a newer in-memory table
            // is never overwritten by the cached one.
            val lastSortedDomain = DomainCache.getSortedDomainsJson()
            LogUtil.i(TAG, "缓存的上次的排序域名信息：$lastSortedDomain")
            if (lastSortedDomain.isNotEmpty() && sortedDomains == null) {
                loadSortedDomains(lastSortedDomain)
            }

            val dynamicSources = mutableListOf<SortedBizDomainBean>()
            val url = DomainCache.getDomainUrlsJson()
            LogUtil.i(TAG, "缓存的上次请求配置的URLs：${url}")
            // Cached source URLs are parsed only when present; an empty cache leaves urls null and
            // falls through to the built-in list.
            val urls =
                if (!TextUtils.isEmpty(url)) parseDomainList(url) else null
            // Source order: URLs cached from the last config, else the built-in
            // DomainConfigs.domainList. A non-empty choice is written back so later runs start
            // from it.
            val defaultSources =
                if (urls.isNullOrEmpty()) DomainConfigs.domainList else urls
            if (defaultSources.isNotEmpty()) {
                DomainConfigs.domainList = defaultSources
                dynamicSources.addAll(defaultSources)
            }
            // Last resort so UpdateAllDomainsRunnable is always given the configured list when
            // nothing was collected above.
            if (dynamicSources.isEmpty()) {
                dynamicSources.addAll(DomainConfigs.domainList)
            }

            // Runs synchronously on the current thread (the executor thread when started from
            // scheduleDomainUpdate), so refreshing stays true for the whole update.
            UpdateAllDomainsRunnable(dynamicSources).run()
        } catch (e: Exception) {
            // Failures are reported and swallowed, so a failed refresh leaves the previous table
            // in place and does not kill the executor thread.
            TrackingHelper.reportError(Exception("domain UpdateDomainsRunnable:${e.message}"))
        } finally {
            // Cleared even on failure, otherwise every later scheduleDomainUpdate would return
            // early.
            refreshing = false
        }
    }

    /**
     * 更新指定类型域名数据
     * @param type DomainType
     */
    fun updateDomainsOf(type: DomainType) {
        // Runs synchronously on the caller's thread and skips the refreshing guard, so it can
        // overlap a full update.
        try {
            UpdateDomainsRunnable(type).run()
        } catch (e: Exception) {
            TrackingHelper.reportError(Exception("domain UpdateDomainsRunnable:${e.message}"))
        }
    }

    /**
     * Returns an unexecuted call on the probe client; the caller chooses execute or enqueue and
     * owns the response.
     */
    fun newHealthCheckCall(source: SortedBizDomainBean): Call {
        val url = buildHealthCheckUrl(source)
        val request = Request.Builder()
            .url(url)
            .build()
        return probeClient.newCall(request)
    }

    fun newRequestCall(url: String): Call {
        val request = Request.Builder()
            .url(url)
            .build()
        return probeClient.newCall(request)
    }

    /**
     * Builds the ranked base URLs for one type. A null or blank region argument falls back to
     * DomainReportConfig. Returns null when the table has no entries for the name, otherwise a
     * list in table order, so index 0 is the preferred host.
     */
    fun getDomainUrls(
        domainType: DomainType,
        userRegion: String? = DomainReportConfig.getUserRegion(),
        accountRegion: String? = DomainReportConfig.getAccountRegion()
    ): List<String>? {
        try {
            var userRegion = userRegion
            userRegion = if (userRegion != null) {
                if (userRegion.isBlank()) {
                    DomainReportConfig.getUserRegion()
                } else userRegion
            } else DomainReportConfig.getUserRegion()

            var accountRegion = accountRegion
            accountRegion = if (accountRegion != null) {
                if (accountRegion.isBlank()) {
                    DomainReportConfig.getAccountRegion()
                } else accountRegion
            } else DomainReportConfig.getAccountRegion()

            LogUtil.d(
                TAG,
                "type ----> ${domainType} ---- userRegion ----> $userRegion ---- accountRegion ----> $accountRegion"
            )
            val bizName = DomainReportConfig.getBizName(domainType, userRegion, accountRegion)

            lock.readLock().lock()
            LogUtil.d(
                TAG,
                "type ----> ${domainType} ---- 拼接业务名称 ----> $bizName"
            )
            val bizDomains = sortedDomains?.data?.get(bizName)
            if (bizDomains.isNullOrEmpty()) {
                return null
            }
            // HTTPS is tested first, so a name containing both protocol values maps to https.
            // Names with neither produce null and are dropped by filterNotNull, which can leave an
            // empty list instead of null.
            val urls = bizDomains.map { bizDomain ->
                when {
                    bizName.contains(DomainProtocol.HTTPS.value) -> "https://${bizDomain.domain}/"
                    bizName.contains(DomainProtocol.WSS.value) -> "wss://${bizDomain.domain}/websocket"
                    else -> null
                }
            }.filterNotNull()

            return urls
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Same mapping as getDomainUrls but over resourceData, with both regions fixed to "global";
     * resource names are also served as https.
     */
    fun getResourceUrls(
        domainType: DomainGlobalType
    ): List<String>? {
        try {
            val bizName = DomainReportConfig.getBizName(domainType, "global", "global")

            lock.readLock().lock()
            val bizDomains = sortedDomains?.resourceData?.get(bizName)
            if (bizDomains.isNullOrEmpty()) {
                return null
            }
            val urls = bizDomains.map { bizDomain ->
                when {
                    bizName.contains(DomainProtocol.HTTPS.value) ||
                            bizName.contains(DomainProtocol.RESOURCE.value) -> "https://${bizDomain.domain}/"
                    bizName.contains(DomainProtocol.WSS.value) -> "wss://${bizDomain.domain}/websocket"
                    else -> null
                }
            }.filterNotNull()

            return urls
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Each argument that is null or blank is replaced by the stored value. The four values are
     * joined as "ur=..&ar=..&sid=..&cc=.." and Base64-encoded with NO_WRAP so the result holds no
     * line breaks and fits in a single header value.
     */
    fun buildHeaderQueryString(
        userRegion: String? = SpManager.getUserRegion(),
        accountRegion: String? = SpManager.getAccountRegion(),
        sessionId: String? = UserSession.getSid(),
        clientCookie: String? = UserSession.getCc()
    ): String {
        val ur = if (userRegion.isNullOrBlank()) SpManager.getUserRegion() else userRegion
        val ar = if (accountRegion.isNullOrBlank()) SpManager.getAccountRegion() else accountRegion
        val sid = if (sessionId.isNullOrBlank()) UserSession.getSid() else sessionId
        val cc = if (clientCookie.isNullOrBlank()) UserSession.getCc() else clientCookie
        val headerInfo = "ur=$ur&ar=$ar&sid=$sid&cc=$cc"
        LogUtil.d(TAG, "getHeaderQueryString: $headerInfo")
        return Base64.encodeToString(headerInfo.toByteArray(), Base64.NO_WRAP)
    }

    fun buildHealthCheckUrl(source: SortedBizDomainBean): String {
        val domain = source.domain
        val healthCheckPath = source.healthCheckHttpsPath
        // The path is appended directly, so healthCheckHttpsPath must start with "/". The scheme is the base-URL setting's.
        return "${java.net.URI(AppUrlConfig.nonTradeUrl).scheme}://${domain}${healthCheckPath}"
    }

    /**
     * 返回失败域名之后的下一个wss地址，没有失败域名时返回第一个
     */
    fun getAlternateWssUrl(domainType: DomainType, failedDomain: String?): String? {
        // Picks the next socket host after a failure. With hosts [A, B, C]: a blank failedDomain
        // gives A; failedDomain containing B gives index 1, so C; containing C gives index 2 =
        // size - 1, so null (list exhausted); matching none gives index -1, so A. An empty list
        // gives -1 >= -1 and returns null.
        try {
            val bizName = DomainReportConfig.getBizName(domainType)

            lock.readLock().lock()
            val bizDomains = sortedDomains?.data?.get(bizName)

            val nextDomain = if (failedDomain.isNullOrBlank()) {
                bizDomains?.firstOrNull()?.domain
            } else {
                if (bizDomains == null) {
                    return null
                }
                val index = bizDomains.indexOfFirst {
                    val domain = it.domain
                    !domain.isNullOrBlank() && failedDomain.contains(domain)
                }
                if (index >= bizDomains.size - 1) {
                    return null
                }
                if (index == -1) bizDomains.first().domain else {
                    bizDomains.getOrNull(index + 1)?.domain
                }
            }
            if (nextDomain.isNullOrBlank()) {
                return null
            }
            // Only wss business names yield a URL; for any other type the method returns null even
            // when a host was found.
            val nextUrl = when {
                bizName.contains(DomainProtocol.WSS.value) -> "wss://${nextDomain}/websocket"
                else -> null
            }
            return nextUrl
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Returns the list object stored in the table, so changes made to it show up in later lookups.
     * Reading it after the lock is released is not covered by the lock.
     */
    fun getDomainList(domainType: DomainType): MutableList<SortedBizDomainBean>? {
        try {
            lock.readLock().lock()
            return sortedDomains?.data?.get(DomainReportConfig.getBizName(domainType))
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * The null check is repeated under the write lock, so an existing table is never replaced;
     * only the first loader wins.
     */
    fun loadSortedDomains(lastSortedDomain: String) {
        try {
            lock.writeLock().lock()
            if (sortedDomains == null) {
                LogUtil.d(
                    TAG,
                    "缓存的上次的排序域名信息：$lastSortedDomain"
                )
                sortedDomains =
                    GsonUtil.fromJson(lastSortedDomain, SortedDomainBean::class.java)
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    /**
     * Both the table's own enable flag and the locally stored switch must be true; with no table
     * loaded it is false.
     */
    fun isDomainEnabled() =
        sortedDomains?.enable == true && SpManager.isDomainSwitchEnabled()

    /**
     * False for a null or empty list. A wss name containing the account region is always
     * replaceable. Otherwise it is true as soon as any entry has a timeToken below Long.MAX_VALUE;
     * the return inside the lambda exits isReplaceable itself, so map acts like any(). Entries
     * that all hold Long.MAX_VALUE give false.
     */
    fun isReplaceable(
        bizName: String,
        sortedBizDomains: MutableList<SortedBizDomainBean>?
    ): Boolean {
        if (sortedBizDomains.isNullOrEmpty()) return false
        if (bizName.contains(DomainProtocol.WSS.value)) {
            if (bizName.contains(DomainReportConfig.getAccountRegion())) return true
        }
        sortedBizDomains.map { sortedBizDomain ->
            if (sortedBizDomain.timeToken < Long.MAX_VALUE) return true
        }
        return false
    }

    /**
     * Blank input and a null parse result both become an empty list, so callers never get null.
     * The TypeToken keeps the generic element type, which Gson needs to build SortedBizDomainBean
     * items.
     */
    fun parseDomainList(json: String):
            CopyOnWriteArrayList<SortedBizDomainBean> {
        if (json.isBlank()) return CopyOnWriteArrayList()
        val type: Type = object : TypeToken<CopyOnWriteArrayList<SortedBizDomainBean>>() {
        }.type
        return GsonUtil.fromJsonByType<CopyOnWriteArrayList<SortedBizDomainBean>>(
            json, type
        ) ?: CopyOnWriteArrayList()
    }

    /**
     * Replaces the list stored under this type's business name in place. Returns null and stores
     * nothing when no table is loaded; a table whose data map is null is returned unchanged.
     */
    fun putDomainList(
        domainType: DomainType,
        list: MutableList<SortedBizDomainBean>
    ): SortedDomainBean? {
        try {
            lock.writeLock().lock()
            return sortedDomains?.also { domain ->
                domain.data?.put(DomainReportConfig.getBizName(domainType), list)
            }
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun syncDomainPrefs() {
        DomainReportConfig.refreshDefaultUrls()
        AppUrlConfig.apply {
            if (currentNonTradeUrl != nonTradeUrl) {
                SpManager.setCurrentTypeUrl(DomainHttpType.NONTRADE_HTTPS, nonTradeUrl)
                currentNonTradeUrl = nonTradeUrl
            }
            if (currentBitNonTradeUrl != bitNonTradeUrl) {
                SpManager.setCurrentTypeUrl(DomainHttpType.BIT_NONTRADE_HTTPS, bitNonTradeUrl)
                currentBitNonTradeUrl = bitNonTradeUrl
            }
            if (currentStTradeUrl != stTradeUrl) {
                SpManager.setCurrentTypeUrl(DomainHttpType.ST_HTTPS, stTradeUrl)
                currentStTradeUrl = stTradeUrl
            }
            if (currentTradeUrl != tradeUrl) {
                SpManager.setCurrentTypeUrl(DomainHttpType.TRADE_HTTPS, tradeUrl)
                currentTradeUrl = tradeUrl
            }
            if (currentTradeWssUrl != tradeWssUrl) {
                SpManager.setCurrentTypeUrl(DomainWssType.TRADE_WSS, tradeWssUrl)
                currentTradeWssUrl = tradeWssUrl
            }
            if (currentStWssUrl != stWssUrl) {
                SpManager.setCurrentTypeUrl(DomainWssType.ST_WSS, stWssUrl)
                currentStWssUrl = stWssUrl
            }
        }
    }

    /**
     * Applies the first-ranked trade, ST, ST wss and trade wss hosts in that order. The wss steps
     * may restart a socket that is not open while the read lock is still held.
     */
    fun applyCachedDomains() {
        if (!isDomainEnabled()) return
        try {
            val tradeHttpsType = DomainReportConfig.getBizName(DomainHttpType.TRADE_HTTPS)
            val stHttpsType = DomainReportConfig.getBizName(DomainHttpType.ST_HTTPS)
            val stWssType = DomainReportConfig.getBizName(DomainWssType.ST_WSS)
            val tradeWssType = DomainReportConfig.getBizName(DomainWssType.TRADE_WSS)
            lock.readLock().lock()
            // 交易
            sortedDomains?.data?.get(tradeHttpsType)?.let {
                it.firstOrNull()?.let { bizDomain ->
                    replaceTradeHttpsDomain(tradeHttpsType, bizDomain)
                }
            }
            // St
            sortedDomains?.data?.get(stHttpsType)?.let {
                it.firstOrNull()?.let { bizDomain ->
                    replaceStHttpsDomain(stHttpsType, bizDomain)
                }
            }
            //st_Wss
            sortedDomains?.data?.get(stWssType)?.let {
                it.firstOrNull()?.let { bizDomain ->
                    replaceStWssDomain(stWssType, bizDomain)
                }
            }
            //交易_Wss
            sortedDomains?.data?.get(tradeWssType)?.let {
                it.firstOrNull()?.let { bizDomain ->
                    replaceTradeWssDomain(tradeWssType, bizDomain)
                }
            }
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * A null domain is ignored. Both non-trade types route to replaceNontradeHttpsDomain, which
     * sets the plain and the bit URL together. Types without a branch, such as the wss types,
     * change nothing here.
     */
    fun replaceDomain(domainType: DomainType, domain: SortedBizDomainBean?) {
        domain ?: return
        when (domainType) {
            DomainHttpType.NONTRADE_HTTPS,
            DomainHttpType.BIT_NONTRADE_HTTPS -> {
                replaceNontradeHttpsDomain(DomainReportConfig.getBizName(domainType), domain)
            }

            DomainHttpType.ST_HTTPS -> {
                replaceStHttpsDomain(DomainReportConfig.getBizName(domainType), domain)
            }

            DomainH5Type.H5_HTTPS -> {
                replaceH5Domain(DomainReportConfig.getBizName(domainType), domain)
            }

            DomainHttpType.TRADE_HTTPS -> {
                replaceTradeHttpsDomain(DomainReportConfig.getBizName(domainType), domain)
            }
        }
    }

    /**
     * 替换H5资源域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     * @return Unit
     */
    fun replaceH5ResourceDomain(
        bizName: String,
        sortedBizDomainBean: SortedBizDomainBean
    ) {
        LogUtil.i(
            TAG, "bizName ----> " + bizName +
                    "  ======== 替换最快域名  ========  " +
                    "替换前：${AppUrlConfig.currentGlobalH5Url}"
        )
        AppUrlConfig.currentGlobalH5Url =
            "https://${sortedBizDomainBean.domain}/"
        SpManager.setCurrentTypeUrl(
            DomainGlobalType.H5_HTTPS,
            AppUrlConfig.currentGlobalH5Url
        )
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "  ======== 替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentGlobalH5Url}"
        )
    }

    /**
     * 替换H5域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     * @return Unit
     */
    fun replaceH5Domain(
        bizName: String,
        sortedBizDomainBean: SortedBizDomainBean
    ) {
        LogUtil.i(
            TAG, "bizName ----> " + bizName +
                    "    ======== 替换最快域名  ========  " +
                    "替换前：${AppUrlConfig.currentH5Url}"
        )
        AppUrlConfig.currentH5Url =
            "https://${sortedBizDomainBean.domain}/"
        SpManager.setCurrentTypeUrl(
            DomainH5Type.H5_HTTPS,
            AppUrlConfig.currentH5Url
        )
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "    ======== 替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentH5Url}"
        )
    }

    /**
     * 替换非交易域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     * @return Unit
     */
    fun replaceNontradeHttpsDomain(
        bizName: String,
        sortedBizDomainBean: SortedBizDomainBean
    ) {
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "    ======== 替换最快域名   ======== 替换前：${AppUrlConfig.currentNonTradeUrl}"
        )
        AppUrlConfig.currentNonTradeUrl =
            "https://${sortedBizDomainBean.domain}/pu/"
        SpManager.setCurrentTypeUrl(DomainHttpType.NONTRADE_HTTPS, AppUrlConfig.currentNonTradeUrl)
        LogUtil.i(
            TAG, "bizName ----> " + bizName +
                    "    ========  替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentNonTradeUrl}"
        )
        LogUtil.i(
            TAG,
            "bizName ----> bit_" + bizName + "    ======== 替换最快域名   ======== 替换前：${AppUrlConfig.currentBitNonTradeUrl}"
        )
        AppUrlConfig.currentBitNonTradeUrl =
            "https://${sortedBizDomainBean.domain}/"
        SpManager.setCurrentTypeUrl(
            DomainHttpType.BIT_NONTRADE_HTTPS,
            AppUrlConfig.currentBitNonTradeUrl
        )
        LogUtil.i(
            TAG, "bizName ----> bit_" + bizName + "    ========  替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentBitNonTradeUrl}"
        )

    }

    /**
     * 替换ST域名
     * @param bizName String
     * @param sortedBizDomainBean SortedBizDomainBean
     * @return Unit
     */
    fun replaceStHttpsDomain(
        bizName: String,
        sortedBizDomainBean: SortedBizDomainBean
    ) {
        LogUtil.i(
            TAG, "bizName ----> " + bizName +
                    "    ======== 替换最快域名  ========  " +
                    "替换前：${AppUrlConfig.currentStTradeUrl}"
        )
        AppUrlConfig.currentStTradeUrl =
            "https://${sortedBizDomainBean.domain}/stTradeApp/"
        SpManager.setCurrentTypeUrl(DomainHttpType.ST_HTTPS, AppUrlConfig.currentStTradeUrl)
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "    ======== 替换最快域名  ========  " +
                    "替换后：${AppUrlConfig.currentStTradeUrl}"
        )
    }

    fun replaceStWssDomain(
        bizName: String,
        sortedBizDomainBean: SortedBizDomainBean
    ) {
        LogUtil.i(
            TAG, "bizName ----> " + bizName +
                    "    ======== 替换第一个域名  ========  " +
                    "替换前：${AppUrlConfig.currentStWssUrl}"
        )
        AppUrlConfig.currentStWssUrl = "wss://${sortedBizDomainBean.domain}/websocket"
        SpManager.setCurrentTypeUrl(DomainWssType.ST_WSS, AppUrlConfig.currentStWssUrl)
        LogUtil.i(
            TAG,
            "bizName ----> " + bizName + "    ======== 替换第一个域名  ========  " +
                    "替换后：${AppUrlConfig.currentStWssUrl}"
        )
        // Only grayscale sessions use the ST socket, mirroring replaceTradeWssDomain, which
        // reconnects only for non-grayscale sessions; an OPEN socket keeps its old host.
        if (UserSession.isGrayScale) {
            if (StWsManager.getInstance().socketState != WebSocketState.OPEN) {
                StWsManager.getInstance().resetConnect()
            }
        }
    }

    /**
     * Log tag shared by every log call in this object.
     */
    private const val TAG = "DomainManager"
}
