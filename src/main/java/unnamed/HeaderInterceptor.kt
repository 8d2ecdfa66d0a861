/*
 * Adds client headers to each request passing through and then forwards it. These include ts,
 * shifted by the server time difference, and an MD5 sign over ts, device data and a salt. The
 * response body is read fully into a string and rebuilt with its original content type. A socket
 * timeout shows a toast from a coroutine, and the exception is then rethrown.
 */
package unnamed

import android.text.TextUtils
import cn.com.torrovo.R
import cn.com.torrovo.common.application.VauApplication
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.util.domain.DomainManager
import cn.com.valbenia.common.utils.DeviceIpAddressUtil
import cn.com.valbenia.common.utils.MD5Util
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.net.SocketTimeoutException

class HeaderInterceptor : Interceptor {

    /**
     * Returns at once; the connectivity check and the toast run later in a coroutine on
     * AppCoroutines.
     */
    fun showNetworkError(url: String) {
        AppCoroutines.launch {
            val isInterrupted = NetworkUtils.isInterrupted(url)
            if (isInterrupted) {
                ToastUtil.show(VauApplication.contextHolder.get().getString(R.string.network_interrupted_please_check))
            } else {
                ToastUtil.show(VauApplication.contextHolder.get().getString(R.string.slow_or_no_internet_connection))
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // Moves the local clock by the stored server difference; for example, local 1000500 ms
        // with a difference of 500 gives ts 1000000.
        val timestamp = (System.currentTimeMillis() - AppStateHolder.instance.getServerTimeDiff()).toString()
        // A null or empty model becomes Android, and that same value feeds both the signature and
        // the model header.
        val model = if (TextUtils.isEmpty(DeviceInfo.getModel())) "Android" else DeviceInfo.getModel()
        val localIp = DeviceIpAddressUtil.getIPAddress(VauApplication.contextHolder.get())
        var ip = "0.0.0.0"
        if (localIp != null) {
            ip = localIp
        }
        val uuid = DeviceInfo.getOrCreateUuid()
        // signature source: timestamp, product, device data and the signing salt
        val signSrc = timestamp + "pu" + model + ip + uuid + "SIGN_SALT_PLACEHOLDER"
        // The server can only match this digest if the ts, model, IP and uuid headers carry the
        // values used here, so each is computed once above and reused.
        val sign = MD5Util.parseStrToMd5U32(signSrc)

        val appsflyerId = SpManager.getAppsflyerId()
        // A caller-set apiVer is kept, while a missing or blank one is replaced by the version
        // NetworkUtils derives from the URL.
        val apiVer = oldRequest.headers["apiVer"]
        val appInstanceId = if (TextUtils.isEmpty(AppStateHolder.instance.getAppInstanceId())) {
            SpManager.getFirebaseAppInstanceId("")
        } else {
            AppStateHolder.instance.getAppInstanceId()
        }
        // header() replaces any value with the same name, so these override caller headers; among
        // these names, only apiVer and ri keep a caller value.
        val requestBuilder: Request.Builder = oldRequest.newBuilder()
            .header("product", "pu")
            .header("apiVer", if (apiVer == null || apiVer.isBlank()) {
                NetworkUtils.getApiVersion(oldRequest.url.toString())
            } else {
                apiVer
            })
            .header("ts", timestamp)
            .header("sign", sign)
            .header("appVersion", DeviceInfo.getAppVersionName())
            .header("model", model)
            .header("osVersion", DeviceInfo.getOsVersion())
            .header("uuid", uuid)
            .header("IP", ip)
            .header("language", LocaleManager.getLanguageTag())
            .header("promoteId", SpManager.getPromoteId())
            .header("systemType", "android")
            .header("timeZone", DeviceInfo.getTimezoneOffsetHours().toString())
            .header("appTime", getAppTime())
            .header("theme", if (DeviceInfo.isFirstLaunch()) "0" else "1")
            .header("app-token", UserSession.getAppToken())
            .header("xtoken", UserSession.getXToken())
            .header("x-source", SourceProvider.getSource())
            .header("branchversion", "")
            .header("st-token", UserSession.getStToken())
            .header("trade-token", UserSession.getTradeToken())
            .header("appsflyer_id", appsflyerId)
            .header("Content-Encoding", "gzip")
            .header("app-instance-id", appInstanceId)
            .header("app-store", SpManager.getChannelType(""))
            .header("keyChainUUID", DeviceInfo.getDeviceId())
            .header("isSimulator", if (!DebugConfig.isDebug && DeviceInfo.isEmulator()) "true" else "false")
            .header("serverId", UserSession.getServerId())
            .header("threat-session-id", SpManager.getTmxSessionId(""))

        // An absent or blank ri gets a new id from DomainManager, while a given one is passed
        // through NumberUtil.normalize.
        val ri = oldRequest.headers["ri"]
        if (ri == null || ri.isBlank()) {
            requestBuilder.header("ri", DomainManager.buildRequestId())
        } else {
            requestBuilder.header("ri", NumberUtil.normalize(ri))
        }

        val newRequest = requestBuilder.method(oldRequest.method, oldRequest.body).build()

        try {
            val originalResponse: Response = chain.proceed(newRequest)
            val responseBuilder: Response.Builder = originalResponse.newBuilder()
            val contentType: MediaType? = originalResponse.body?.contentType()
            val body: ResponseBody? = originalResponse.body
            // string() reads and closes the body, so a new body must be built below; a missing
            // body becomes an empty string.
            val responseBodyStr: String = (body?.string() ?: "")

            return (responseBuilder.body(ResponseBody.create(contentType, responseBodyStr))).build()
        } catch (e: SocketTimeoutException) {
            // Only timeouts are caught here, so other IO errors propagate without a toast; the
            // rethrow keeps the call failing.
            showNetworkError(newRequest.url.toUri().toString())
            throw e
        }
    }
}
