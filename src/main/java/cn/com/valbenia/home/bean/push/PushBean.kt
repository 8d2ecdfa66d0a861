/*
 * Holds push fields; all are nullable except status, which defaults to -1.
 */
package cn.com.valbenia.home.bean.push

data class PushBean(
    var regulator: String?,

    var openType: String?,

    var viewType: String?,

    var urls: PushUrl?,

    var titles: PushTitle?,

    var param: PushParam?,

    var status: Int = -1,

    var accountStep: String?
) {
    /**
     * The no-argument constructor sets strings to empty and the object fields to null.
     */
    constructor() : this("", "", "", null, null, null, -1, "")
}
