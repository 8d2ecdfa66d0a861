package cn.com.torrovo.data.enums

/**
 * State of a request to copy a strategy.
 */
enum class EnumStrategyFollowState {
    OPEN, PENDING_REVIEW, REJECTED
}
