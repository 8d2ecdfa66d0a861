/*
 * Pairs an optional message type with a mutable list of SseData entries.
 */
package cn.com.valbenia.common

import java.util.ArrayList

data class SseMsgData  constructor(var  messageType: String? , var message:ArrayList<SseData>)
