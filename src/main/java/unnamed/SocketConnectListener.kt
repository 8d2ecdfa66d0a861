package unnamed

/**
 * Told when a socket (SocketManager for the trade socket, StSocketManager for the copy-trading
 * one) connects or fails to connect; called on the main thread.
 */
interface SocketConnectListener {
    fun onConnectSuccess()
    fun onConnectFailed()
}
