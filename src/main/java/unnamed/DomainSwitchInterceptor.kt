/*
 * Wraps each outgoing request of one domain type in an OkHttp interceptor that tries the request's
 * own host first and then falls back to alternative hosts. When domain switching is disabled, it
 * restores the type's default base URL and forwards the request without the accountRegion header.
 * Otherwise, a non-blank region other than the default region goes straight to the backup list.
 * Without such a region, the original host gets up to three attempts, each failure is reported,
 * and then backups from DomainManager are tried in order, three attempts each. A backup that
 * succeeds becomes the type's current base URL in AppUrlConfig and SpManager, and
 * restoreDefaultDomain reverts that.
 */
package unnamed

import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.torrovo.util.domain.DomainManager
import cn.com.torrovo.util.domain.data.DomainHttpType
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class DomainSwitchInterceptor(val domainType:DomainHttpType) : Interceptor {

    /**
     * Counts requests slower than five seconds over this instance's lifetime; it is shared by
     * every call through the interceptor, hence atomic.
     */
    private val slowRequestCount = AtomicInteger(0)
    /**
     * The string resource is read only on first use. Its text also works as a marker:
     * requestWithBackupDomains rethrows any exception carrying it instead of moving to the next
     * host.
     */
    private val noInternetMessage by lazy { AppContextProvider.context.getString(R.string.slow_or_no_internet_connection) }
    private val dataExceptionMessage by lazy { AppContextProvider.context.getString(R.string.data_exception_please_try_again_later) }

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (!DomainManager.isDomainEnabled()) {
            restoreDefaultDomain()
            // The region header is stripped on this path too, so it never reaches the server.
            chain.proceed(removeHeader2(chain.request(), "accountRegion"))
        } else {
            proceedDirect(chain)
        }
    }

    private fun isNetworkConnected() = NetworkUtils.isConnected()

    private fun proceedDirect(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        val domain = originalRequest.url.let {
            val scheme = it.scheme
            val host = it.host
            val port = if (it.port != HttpUrl.defaultPort(scheme)) {
                ":${it.port}"
            } else {
                ""
            }
            "$scheme://$host${port}/"
        }
        val url = originalRequest.url.toString()
        val region = originalRequest.headers["accountRegion"]
        // A non-default region skips the original host entirely and asks DomainManager for backups
        // keyed by that region.
        if (region.isNullOrBlank().not() && region != DomainReportConfig.getDefaultRegion()) {
            LogUtil.log("DomainManager", "type ----> ${domainType} ---- 拼接获取的备用域名 accountRegion ----> $region")
            return requestWithBackupDomains(region, domain, chain)
        }

        var response: Response? = null
        // Makes three attempts on the original host; a lost connection aborts at once with the
        // no-internet message instead of using up the attempts.
        for (index in 1..3) {
            if (!isNetworkConnected()) {
                throw IOException(noInternetMessage)
            }
            try {
                // The header is removed before each attempt so the region never reaches the
                // server.
                originalRequest = removeHeader2(originalRequest, "accountRegion")
                response = timedProceed(chain, originalRequest)
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- ---- 原生请求成功 ----> ${originalRequest.url}")
                return response
            } catch (e: IOException) {
                // Cancellation, recognised by OkHttp's "Canceled" message, propagates unchanged so
                // a cancelled call is neither retried nor reported.
                if (e.message == "Canceled") {
                    throw e
                }
                response?.close()
                val isDefault = isDefaultDomain(domain)
                // Each failed attempt is reported with "0" when the host equals one of the four
                // configured default URLs and "1" otherwise.
                DomainReporter.report(
                    DomainReportConfig.getReportType(domainType),
                    domainType.bizName,
                    domain,
                    "https",
                    url,
                    when (isDefault) {
                        true -> "0"
                        false -> "1"
                    },
                )
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- ---- 原生请求失败 ---- 请求次数----> $index  请求url ----> ${url}")
            }
        }
        // Reached only after all three attempts on the original host have failed.
        return requestWithBackupDomains(originalHost = domain, chain = chain)

    }
    private fun requestWithBackupDomains(host: String? = null, originalHost: String, chain: Interceptor.Chain): Response {
        // A null list means there are no backups; createFailureException then restores defaults
        // and resets domain state before this throws.
        val urls = DomainManager.getDomainUrls(domainType = domainType, host = host) ?: throw createFailureException()

        val json = GsonUtil.toJson(urls)
        LogUtil.log("DomainManager", "type ----> ${domainType} ---- 获取的备用域名 ----> $json")
        LogUtil.log("DomainManager", "type ----> ${domainType} ---- 拼接获取的原生使用域名 ----> $originalHost")
        // Drops the host that already failed so it is not tried again as a backup.
        urls.remove(originalHost)
        // Hosts are tried in list order and the first success is returned; any other failure is
        // logged and the next host is tried.
        for (domain in urls) {
            try {
                return requestWithDomain(chain, domain)
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation and loss of network end the whole fallback, since switching hosts
                // cannot help with either.
                if (e.message == "Canceled" || e.message == noInternetMessage) {
                    throw e
                }
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- 新域名请求失败，换下一个新域名重新请求 ---- 当前尝试域名 ----> $domain")
            }
        }

        // Every backup failed, so defaults are restored and domain state is reset before throwing.
        throw createFailureException()
    }

    private fun requestWithDomain(chain: Interceptor.Chain, domain: String): Response {
        for (index in 1..3) {
            if (!isNetworkConnected()) {
                throw IOException(noInternetMessage)
            }
            // Rebuilt from chain.request() on each attempt, so only scheme, host and port change
            // while the original path and query are kept.
            val request = rewriteRequestHost(chain, domain)
            var response: Response? = null
            try {
                val url = request.url
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- 使用新域名开始进行请求 ---- 尝试次数 ----> $index ---- 当前使用接口 ----> $url")
                response = timedProceed(chain, request)
                // Only after a successful response is the host stored as this type's current base
                // URL, with the type's API path appended by appendApiPath.
                when (domainType) {
                    DomainHttpType.BIT_NONTRADE_HTTPS -> {
                        AppUrlConfig.currentBitNonTradeUrl = appendApiPath(domain)
                        SpManager.setCurrentTypeUrl(domainType, AppUrlConfig.currentBitNonTradeUrl)
                    }
                    DomainHttpType.NONTRADE_HTTPS -> {
                        AppUrlConfig.currentNonTradeUrl = appendApiPath(domain)
                        SpManager.setCurrentTypeUrl(domainType, AppUrlConfig.currentNonTradeUrl)
                    }
                    DomainHttpType.ST_HTTPS -> {
                        AppUrlConfig.currentStTradeUrl = appendApiPath(domain)
                        SpManager.setCurrentTypeUrl(domainType, AppUrlConfig.currentStTradeUrl)
                    }
                    DomainHttpType.TRADE_HTTPS -> {
                        AppUrlConfig.currentTradeUrl = appendApiPath(domain)
                        SpManager.setCurrentTypeUrl(domainType, AppUrlConfig.currentTradeUrl)
                    }
                    else -> {
                        //应该不会执行到
                        throw IllegalBranchException()
                    }
                }
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- 新接口请求成功 ----> ${request.url}")
                return response
            } catch (e: IOException) {
                if (e.message == "Canceled") {
                    throw e
                }
                response?.close()
                val isDefault = isDefaultDomain(domain)
                DomainReporter.report(
                    DomainReportConfig.getReportType(domainType),
                    domainType.bizName,
                    domain,
                    "https",
                    request.url.toString(),
                    when (isDefault) {
                        true -> "0"
                        false -> "1"
                    },
                )
                LogUtil.log("DomainManager", "type ----> ${domainType} ---- 使用新域名进行请求失败 ---- 尝试次数 ----> $index ---- 当前使用接口 ----> ${request.url}")

            }
        }
        // After three failures on one host, the generic data-exception message is thrown; the
        // caller treats it as a reason to try the next host.
        throw IOException(dataExceptionMessage)
    }


    /**
     * Compares against the default base URLs of all four types, not only this interceptor's type.
     */
    private fun isDefaultDomain(host: String): Boolean {
        return host == AppUrlConfig.nonTradeUrl
                || host == AppUrlConfig.stTradeUrl
                || host == AppUrlConfig.tradeUrl
                || host == AppUrlConfig.bitNonTradeUrl
    }

    /**
     * A newHost that does not parse as an HttpUrl leaves the request unchanged. A null or empty
     * one keeps the old host but drops the region header.
     */
    fun rewriteRequestHost(chain: Interceptor.Chain, newHost: String?): Request {
        val request = chain.request()
        if (!newHost.isNullOrEmpty()) {
            val newUrl = newHost.toHttpUrlOrNull() ?: return request
            val url = request.url.newBuilder()
                .scheme(newUrl.scheme)
                .host(newUrl.host)
                .port(newUrl.port)
                .build()
            return request.newBuilder().url(url).build()
        }else{
            LogUtil.log("DomainManager","type ----> ${domainType} ---- 新域名为null或空字符串，使用旧域名重试")
            return removeHeader2(request, "accountRegion")
        }
    }

    private fun removeHeader2(request: Request, name: String): Request {
        return request.newBuilder().removeHeader(name).build()
    }

    /**
     * Durations over 5000 ms count as slow. The counter only increments, so once more than ten
     * slow requests have been seen, every further slow request calls DomainManager.resetDomains.
     */
    @Throws(IOException::class)
    fun timedProceed(chain: Interceptor.Chain, request: Request): Response {
        val startTime = System.currentTimeMillis()
        val response: Response = checkResponseCode(chain.proceed(request))
        val endTime = System.currentTimeMillis()
        if (endTime - startTime > 5000) {
            //请求超过5秒为慢请求
            val slowCount: Int = slowRequestCount.incrementAndGet()
            if (slowCount > 10) {
                DomainManager.resetDomains()
            }
        }
        return response
    }

    /**
     * Codes 200 to 399 pass through. Any other code, such as 404 or 503, closes the response and
     * throws the data-exception IOException, so it is retried like a network error.
     */
    fun checkResponseCode(response: Response): Response {
        if (response.code >= 200 && response.code < 400) {
            return response
        } else {
            LogUtil.log("DomainManager", "type ----> ${domainType} ---- 响应码异常 ---- 响应码 ----> ${response.code}")
            response.close()
            throw IOException(dataExceptionMessage)
        }
    }

    /**
     * The side effects run when the exception is built, not when it is thrown: the current URL
     * reverts to the default and DomainManager resets.
     */
    fun createFailureException(): IOException {
        restoreDefaultDomain()
        DomainManager.resetDomains()
        return IOException(noInternetMessage)
    }

    private fun appendApiPath(domain: String):String {
        return when (domainType) {
            DomainHttpType.TRADE_HTTPS, DomainHttpType.BIT_NONTRADE_HTTPS -> {
                //默认不拼接
                domain
            }
            DomainHttpType.ST_HTTPS -> {
                "${domain}stTradeApp/"
            }
            DomainHttpType.NONTRADE_HTTPS -> {
                "${domain}pu/"
            }
            else -> {
                throw IllegalBranchException()
            }
        }
    }

    /**
     * Writes the default into both SpManager and AppUrlConfig only when the current URL differs,
     * so repeated calls on the disabled path store nothing.
     */
    private fun restoreDefaultDomain() {
        val defaultUrl = when (domainType) {
            DomainHttpType.NONTRADE_HTTPS -> AppUrlConfig.nonTradeUrl
            DomainHttpType.TRADE_HTTPS -> AppUrlConfig.tradeUrl
            DomainHttpType.ST_HTTPS -> AppUrlConfig.stTradeUrl
            DomainHttpType.BIT_NONTRADE_HTTPS -> AppUrlConfig.bitNonTradeUrl
            else -> throw IllegalBranchException();
        }
        val currentUrl = when (domainType) {
            DomainHttpType.NONTRADE_HTTPS -> AppUrlConfig.currentNonTradeUrl
            DomainHttpType.TRADE_HTTPS -> AppUrlConfig.currentTradeUrl
            DomainHttpType.ST_HTTPS -> AppUrlConfig.currentStTradeUrl
            DomainHttpType.BIT_NONTRADE_HTTPS -> AppUrlConfig.currentBitNonTradeUrl
            else -> throw IllegalBranchException();
        }
        if (currentUrl != defaultUrl) {
            when (domainType) {
                DomainHttpType.NONTRADE_HTTPS -> {
                    SpManager.setCurrentTypeUrl(domainType, defaultUrl)
                    AppUrlConfig.currentNonTradeUrl = defaultUrl
                }
                DomainHttpType.TRADE_HTTPS -> {
                    SpManager.setCurrentTypeUrl(domainType, defaultUrl)
                    AppUrlConfig.currentTradeUrl = defaultUrl
                }
                DomainHttpType.ST_HTTPS -> {
                    SpManager.setCurrentTypeUrl(domainType, defaultUrl)
                    AppUrlConfig.currentStTradeUrl = defaultUrl
                }
                DomainHttpType.BIT_NONTRADE_HTTPS -> {
                    SpManager.setCurrentTypeUrl(domainType, defaultUrl)
                    AppUrlConfig.currentBitNonTradeUrl = defaultUrl
                }
                else -> throw IllegalBranchException();
            }
        }
    }
}
