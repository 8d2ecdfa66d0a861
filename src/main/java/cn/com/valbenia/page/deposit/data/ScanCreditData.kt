/*
 * Holds one card scan result as nullable strings, including is_fake and success, and is
 * Serializable so it can be serialized whole.
 */
package cn.com.valbenia.page.deposit.data

import java.io.Serializable

data class ScanCreditData(
    var bank_name : String?,
    var card_num : String?,
    var valid_date : String?,
    var card_type : String?,
    var is_fake : String?,
    var request_id : String?,
    var success : String?
) : Serializable
