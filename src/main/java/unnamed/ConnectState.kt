package unnamed

/**
 * The connection states a page title shows: connecting..., reconnecting, slow connection and
 * connected.
 */
sealed class ConnectState {
    object Connecting : ConnectState()
    object Reconnecting : ConnectState()
    object SlowConnection : ConnectState()
    object Connected : ConnectState()
}
