package cn.com.valbenia.common

/**
 * Prices, sizes and time start null, so an unset value is never read as zero.
 */
class Tick {

    // symbol
    var p = ""
    // ask
    var a: Double? = null
    // period type
    var pt: String? = ""
    // high ask
    var ha: Double? = null
    // low ask
    var la: Double? = null
    // bid
    var b: Double? = null
    // high bid
    var hb: Double? = null
    // low bid
    var lb: Double? = null
    // ask size
    var _as: Double? = null
    // bid size
    var bs: Double? = null
    // time
    var t: Long? = null


}
