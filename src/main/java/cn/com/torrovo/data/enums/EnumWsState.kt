package cn.com.torrovo.data.enums

/**
 * State of a trade socket.
 */
enum class EnumWsState {
    CONNECTING, CONNECT_SUCCESS, CONNECT_FAIL, BREAK, RESET
}
