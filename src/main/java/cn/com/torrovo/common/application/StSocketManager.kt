package cn.com.torrovo.common.application

import android.os.Handler
import android.os.Looper
import com.neovisionaries.ws.client.WebSocketState
import unnamed.SocketConnectListener
import unnamed.StWsManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The copy-trading socket (StWsManager) as the pages see it: whether it is open, and the
 * SocketConnectListeners that its connect and failure callbacks reach on the main thread.
 */
object StSocketManager {

    private val listeners = CopyOnWriteArrayList<SocketConnectListener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun isConnected(): Boolean = StWsManager.getInstance().socketState == WebSocketState.OPEN

    fun addConnectListener(listener: SocketConnectListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeConnectListener(listener: SocketConnectListener) {
        listeners.remove(listener)
    }

    fun notifyConnectSuccess() = mainHandler.post { listeners.forEach { it.onConnectSuccess() } }

    fun notifyConnectFailed() = mainHandler.post { listeners.forEach { it.onConnectFailed() } }
}
