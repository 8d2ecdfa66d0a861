/*
 * Waits delayMillis, then sends a refresh-chat-list DataEvent; cancellation during the delay skips
 * the event.
 */
package cn.com.torrovo.signals.model

import cn.com.torrovo.common.base.DataEvent
import kotlinx.coroutines.delay

suspend fun LiveViewModel.refreshChatListCoroutine(delayMillis: Long) = delay(delayMillis)
                    .also {
                        sendEvent(DataEvent("EVENT_REFRESH_CHAT_LIST"))
                    }
