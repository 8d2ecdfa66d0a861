/*
 * Wraps the nullable address-proof payload in a response type that extends BaseBean.
 */
package cn.com.valbenia.profile.bean.manageFunds

import cn.com.valbenia.common.base.BaseBean

data class NeedUploadAddressProofBean(
    var data: NeedUploadAddressProofData?,
) : BaseBean()
