/*
 * Carries the address-proof flag and its message text, both as nullable strings.
 */
package cn.com.valbenia.profile.bean.manageFunds

data class NeedUploadAddressProofObj(
    /*是否需要上传地址证明*/
    var needUploadAddressProof: String?,
    /*文案*/
    var msg: String?,
)
