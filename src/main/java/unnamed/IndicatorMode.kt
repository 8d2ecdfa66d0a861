package unnamed

/** How a tab strip draws its indicator: WRAP_INDICATOR makes it as wide as the tab's text. */
enum class IndicatorMode {
    WRAP_INDICATOR
}
