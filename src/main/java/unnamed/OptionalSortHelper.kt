package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Ties helpers to the fragment's lifecycle: a bound LoginChecker runs its kept action when the fragment shows again. */
class OptionalSortHelper(private val fragment: Fragment) {

    fun bind(checker: LoginChecker) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = checker.runPending()
        })
    }
}
