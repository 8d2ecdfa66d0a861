/*
 * Handler that, once given message 0, runs the callback and then re-posts message 0 after 333 ms
 * (1000 / 3 in integer maths), so the callback repeats about three times a second until message 0
 * is removed.
 */
package cn.com.valbenia.page.common

import android.os.Handler
import android.os.Message

class RefreshHandler(val callback: () -> Unit) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 0) {
            //执行代码
            callback.invoke()
            sendEmptyMessageDelayed(0, 1000 / 3L)
        }
    }
}
