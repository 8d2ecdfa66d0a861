/*
 * Describes one event with only non-null fields, keeping times as strings and a PushBean in
 * appJumpDefModel.
 */
package cn.com.valbenia.home.bean.events

import cn.com.valbenia.home.bean.push.PushBean

class EventObjData(
    val eventId: String,
    val appJumpDefModel: PushBean,
    val eventsStatus: Int,
    val endTime: String,
    val imgUrl: String,
    val longTerm: Int,
    val startTime: String
)
