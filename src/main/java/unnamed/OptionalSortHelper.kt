package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties helpers to the fragment's lifecycle: a bound LoginChecker runs its kept action when the fragment shows again;
 * registered behaviours get the fragment's lifecycle events.
 */
class OptionalSortHelper(private val fragment: Fragment) {

    private val behaviors = ArrayList<DefaultLifecycleObserver>()

    /** A page's behaviour (its title bar, lists...) follows the fragment's lifecycle from now on. */
    fun register(behavior: DefaultLifecycleObserver) {
        behaviors.add(behavior)
        fragment.lifecycle.addObserver(behavior)
    }

    /** Each registered behaviour runs its resume work again (after a sign-in change). */
    fun reload() {
        behaviors.forEach { it.onResume(fragment) }
    }

    /** Binds those of a page's helpers that need the lifecycle (a LoginChecker); the others need none. */
    fun register(helper: Any) {
        if (helper is LoginChecker) bind(helper)
    }

    fun addObserver(helper: Any) = register(helper)

    fun bind(checker: LoginChecker) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = checker.runPending()
        })
    }
}
