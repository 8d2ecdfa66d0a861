package cn.com.torrovo.data.enums

/**
 * Steps of the start-up data load, reported as each finishes.
 */
enum class EnumInitStep {
    USERINFO, MT4_LOGIN, PRODUCT, ORDER, SIGNAL_SOURCE
}
