/*
 * Models a response whose data holds a single nullable string named obj.
 */
package cn.com.valbenia.page.user.transfer.bean

import cn.com.valbenia.common.base.BaseBean

data class TransferAcctOrderBean(
    val data: Data
) :BaseBean(){
    data class Data(
        val obj: String?
    )
}
