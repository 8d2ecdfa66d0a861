/*
 * Names a group of symbols with a size count.
 */
package cn.com.valbenia.common.socket.data

data class ShareGoodData(
    var groupname: String,
    var size: Int,
    var symbolList: List<ShareSymbolData>?
) {

    /**
     * The no-argument form gives size 0 and an empty list.
     */
    constructor() : this(
        "",
        0,
        arrayListOf()
    )
}
