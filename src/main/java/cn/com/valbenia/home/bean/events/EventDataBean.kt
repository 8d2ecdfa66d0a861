/*
 * Wraps a list of EventObjData under obj; as a plain class, its equality is by identity.
 */
package cn.com.valbenia.home.bean.events

class EventDataBean(
    val obj: List<EventObjData>
)
