package cn.com.torrovo.data.enums

/**
 * Where an adapter of positions is shown.
 */
enum class EnumAdapterPosition {
    K_LINE, MAIN_ORDER, STRATEGY
}
