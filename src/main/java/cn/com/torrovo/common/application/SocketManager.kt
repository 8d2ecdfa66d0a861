package cn.com.torrovo.common.application

import android.os.Handler
import android.os.Looper
import com.neovisionaries.ws.client.WebSocketState
import unnamed.SocketConnectListener
import unnamed.WsManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trade socket as the pages see it. Its connect state is the start-up chain's state
 * (AppInitializer.initState: -1 idle or failed, 0 done, 1-5 loading), so the data is pending
 * until the chain has finished, and a reconnect restarts the chain. Pages register
 * SocketConnectListeners, which WsManager's connect and failure callbacks reach on the main
 * thread.
 */
object SocketManager {

    private val listeners = CopyOnWriteArrayList<SocketConnectListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun getConnectState(): Int = AppInitializer.initState

    fun isDataPending(): Boolean = AppInitializer.initStateActive

    fun isDisconnected(): Boolean = AppInitializer.initStateActive

    fun isConnected(): Boolean = WsManager.getInstance().socketState == WebSocketState.OPEN

    fun reconnect() = AppInitializer.restartInit()

    fun addConnectListener(listener: SocketConnectListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeConnectListener(listener: SocketConnectListener) {
        listeners.remove(listener)
    }

    fun notifyConnectSuccess() = mainHandler.post { listeners.forEach { it.onConnectSuccess() } }

    fun notifyConnectFailed() = mainHandler.post { listeners.forEach { it.onConnectFailed() } }
}
