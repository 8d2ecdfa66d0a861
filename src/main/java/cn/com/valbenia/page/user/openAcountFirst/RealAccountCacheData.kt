/*
 * Payload with the cached account object and an optional appraisal flag.
 */
package cn.com.valbenia.page.user.openAcountFirst

data class RealAccountCacheData(
    var obj: RealAccountCacheObj?,
    var isAppraisal: Boolean? = null
)
