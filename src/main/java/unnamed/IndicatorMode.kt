package unnamed

/** How a tab strip draws its indicator: WRAP_INDICATOR makes it as wide as the tab's text, LINE_INDICATOR as wide as the tab;
 * TEXT_SCALE marks the shown tab by its text alone. */
enum class IndicatorMode {
    WRAP_INDICATOR,
    LINE_INDICATOR,
    TEXT_SCALE
}
