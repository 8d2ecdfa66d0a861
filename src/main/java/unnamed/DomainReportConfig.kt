package unnamed

import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.util.domain.data.DomainType

/**
 * The regions the domain pool is read by (the user's and the trade account's, kept in SpManager)
 * and the analytics event domain failures and switches are reported under.
 */
object DomainReportConfig {

    private const val REPORT_TAG = "domain_switch"
    private const val DEFAULT_REGION = "global"

    /** A logged-out user without a region of his own takes the device's region. */
    fun init() {
        if (SpManager.getUserRegion().isBlank()) {
            SpManager.setUserRegion(SpManager.getDeviceRegion())
        }
    }

    fun getReportTag(): String = REPORT_TAG

    fun getDefaultRegion(): String = DEFAULT_REGION

    fun getUserRegion(): String = SpManager.getUserRegion()

    fun getAccountRegion(): String = SpManager.getAccountRegion()

    fun setAccountRegion(region: String?) {
        SpManager.setAccountRegion(region ?: "")
    }

    /**
     * The pool key of a kind of domain: "<bizName>_<protocol>_<region>", the region being the
     * account's for trade kinds and the user's otherwise; a blank region is "global".
     */
    fun getBizName(
        domainType: DomainType,
        userRegion: String = getUserRegion(),
        accountRegion: String = getAccountRegion()
    ): String {
        val region = (if (domainType.byAccountRegion) accountRegion else userRegion)
            .ifBlank { DEFAULT_REGION }
        return "${domainType.bizName}_${domainType.protocol.value}_$region"
    }

    /** The default URLs are the configured server's again (AppUrlConfig). */
    fun refreshDefaultUrls() {
        AppUrlConfig.useDefaults = true
    }
}
