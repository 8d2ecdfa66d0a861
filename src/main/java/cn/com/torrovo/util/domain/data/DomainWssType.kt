package cn.com.torrovo.util.domain.data

import unnamed.DomainProtocol

/** The websocket domains (trade and copy-trading sockets), keyed by the account's region. */
enum class DomainWssType(override val bizName: String) : DomainType {
    TRADE_WSS("trade"),
    ST_WSS("st");

    override val protocol: DomainProtocol
        get() = DomainProtocol.WSS

    override val byAccountRegion: Boolean
        get() = true
}
