package cn.com.torrovo.signals.model

import cn.com.torrovo.common.mvvm.base.BaseViewModel

/**
 * The view model of a live stream's screen: the stream's channel id, which its like and chat
 * calls (the *Coroutine functions beside it) use.
 */
class LiveViewModel : BaseViewModel() {

    var channelId: Long = 0
}
