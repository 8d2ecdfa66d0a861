/*
 * Advert payload: showClose as text and an events list, each event holding an image address, an id
 * and a PushBean jump target, all nullable.
 */
package cn.com.torrovo.data.init

import cn.com.valbenia.home.bean.push.PushBean

data class ImgAdvertInfoObj(
    var showClose: String? = null,
    var eventsList: List<Event>? = null
) {
    data class Event(
        var imgUrl: String? = null,
        var eventId: String? = null,
        var appJumpDefModel: PushBean? = null
    )
}
