package cn.com.torrovo.util.domain.data

import unnamed.DomainProtocol

/** The https API domains. */
enum class DomainHttpType(
    override val bizName: String,
    override val byAccountRegion: Boolean
) : DomainType {
    NONTRADE_HTTPS("nontrade", false),
    BIT_NONTRADE_HTTPS("bit_nontrade", false),
    TRADE_HTTPS("trade", true),
    ST_HTTPS("st", true);

    override val protocol: DomainProtocol
        get() = DomainProtocol.HTTPS
}
