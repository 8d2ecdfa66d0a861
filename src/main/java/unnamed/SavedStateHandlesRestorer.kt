package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.savedStateHandlesVM

/**
 * A [SavedStateRegistry.SavedStateProvider] that will save bundles containing
 * the values held by the saved state handles of [handlesVm].
 */
internal class SavedStateHandlesRestorer(
    registry: SavedStateRegistry,
    owner: ViewModelStoreOwner
) : SavedStateRegistry.SavedStateProvider {
    private val registry: SavedStateRegistry
    private var restored: Boolean = false

    // restored state that has not been consumed yet
    private var restoredBundle: Bundle? = null

    val handlesVm: SavedStateHandlesVM by lazy { owner.savedStateHandlesVM }

    init {
        this.registry = registry
    }

    override fun saveState(): Bundle {
        val outState = Bundle()
        // Restored bundles that nobody has consumed yet are written out again, so they survive
        // another save.
        restoredBundle?.let {
            outState.putAll(restoredBundle)
        }
        for ((key, value) in handlesVm.handles) {
            val savedState = value.savedStateProvider().saveState()
            // Handles that produce the shared empty bundle are skipped.
            if (savedState != Bundle.EMPTY) {
                outState.putBundle(key, savedState)
            }
        }

        // When we saveState we clear out our currently restored state.
        restored = false
        return outState
    }

    fun performRestore() {
        if (!restored) {
            // The registry gives this state once; leftovers from earlier restores are merged with
            // it.
            val savedState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")

            val result = Bundle()
            restoredBundle?.let {
                result.putAll(restoredBundle)
            }
            savedState?.let {
                result.putAll(savedState)
            }
            restoredBundle = result

            restored = true
            handlesVm // forces the lazy ViewModel to be created
        }
    }

    /**
     * Consume restored state for this provider.
     *
     * When you consume the state, the restorer removes the bundle from the restorer and further
     * attempts to consume the state will return `null`.
     */
    fun consumeRestoredState(key: String): Bundle? {
        performRestore()
        val result: Bundle? = restoredBundle?.getBundle(key)
        // Each key can be consumed once; later calls return null.
        restoredBundle?.remove(key)
        // Once every key has been consumed the bundle is dropped, so saveState writes nothing
        // extra.
        if (restoredBundle?.isEmpty == true) {
            restoredBundle = null
        }
        return result
    }
}
