/*
 * Holds the nullable address-proof object in the field obj.
 */
package cn.com.valbenia.profile.bean.manageFunds

data class NeedUploadAddressProofData(
    var obj: NeedUploadAddressProofObj?,
)
