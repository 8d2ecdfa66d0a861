package unnamed

/**
 * The H5 offline-package switch, one of the feature switches (off unless set).
 */
object BisSwitch {

    fun isEnabled(): Boolean = FeatureToggle.isEnabled("bis_offline")
}
