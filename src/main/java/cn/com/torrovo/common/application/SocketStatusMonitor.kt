package cn.com.torrovo.common.application

import cn.com.valbenia.common.utils.LogUtil

/**
 * Debug builds only: follows the trade socket (WsManager) and the copy-trading socket
 * (StWsManager) as they report their connection and heartbeat, keeping each one's last status and
 * logging each change.
 */
object SocketStatusMonitor {

    var status: String = "idle"
        private set

    var stStatus: String = "idle"
        private set

    fun onSocketConnected() = update("connected")

    fun onSocketDisconnected() = update("disconnected")

    fun onHeartbeatNormal() = update("heartbeat normal")

    fun onHeartbeatError() = update("heartbeat error")

    fun onStConnected() = updateSt("connected")

    fun onStDisconnected() = updateSt("disconnected")

    fun onStHeartbeatNormal() = updateSt("heartbeat normal")

    fun onStHeartbeatError() = updateSt("heartbeat error")

    private fun update(newStatus: String) {
        status = newStatus
        LogUtil.d("SocketStatusMonitor", "trade socket: $newStatus")
    }

    private fun updateSt(newStatus: String) {
        stStatus = newStatus
        LogUtil.d("SocketStatusMonitor", "copy-trading socket: $newStatus")
    }
}
