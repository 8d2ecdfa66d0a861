package unnamed

import cn.com.torrovo.common.storage.SpManager

/**
 * Feature switches by name, read from the app's settings (SpManager) at init; a switch that
 * was never set is off.
 */
object FeatureToggle {

    private val toggles = HashMap<String, Boolean>()

    fun init() {
        toggles.clear()
        toggles.putAll(SpManager.getFeatureToggles())
    }

    fun isEnabled(key: String): Boolean = toggles[key] ?: false
}
