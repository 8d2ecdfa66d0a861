package unnamed

/**
 * The fast symbol-loading switch of the start-up chain: one of the feature switches (off unless
 * set).
 */
object FeatureSwitch {

    fun isEnabled(): Boolean = FeatureToggle.isEnabled("fast_symbol_list")
}
