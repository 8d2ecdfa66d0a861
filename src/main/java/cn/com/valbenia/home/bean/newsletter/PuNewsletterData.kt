/*
 * Models a response whose data holds Obj items, each with id, thumbnail, title, time and content.
 */
package cn.com.valbenia.home.bean.newsletter

import cn.com.valbenia.common.socket.data.BaseData

data class PuNewsletterData(
    val data: Data,
) : BaseData() {
    /**
     * Both the list and its elements are nullable, so readers must handle null entries.
     */
    data class Data(
        val obj: List<Obj?>?,
    )

    class Obj(
        val id: String,
        var thumbnail_img: String,
        val title: String,
        val time: String,
        val content: String,
    )
}
