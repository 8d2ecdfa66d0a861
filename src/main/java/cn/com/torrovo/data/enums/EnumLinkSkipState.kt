package cn.com.torrovo.data.enums

/**
 * Where a link in the trade page leads: the default account flow, the golden entry or a newcomer event.
 */
enum class EnumLinkSkipState {
    DEFAULT, GOLDEN, NEWCOMER_EVENT_OPEN_ACCOUNT, NEWCOMER_EVENT_DEPOSIT, NEWCOMER_EVENT_REFER
}
