package unnamed

/**
 * Loads the stored configuration (feature switches) before the first screen reads it.
 */
object ConfigPreloader {

    fun preload() {
        FeatureToggle.init()
    }
}
