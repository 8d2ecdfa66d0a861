package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlin.reflect.KProperty1

/** Observes one property of a state: action runs with its value at first and each time it changes. */
fun <T, A> LiveData<T>.observeState(owner: LifecycleOwner, property: KProperty1<T, A>, action: (A) -> Unit) {
    map { property.get(it) }.distinctUntilChanged().observe(owner) { action(it) }
}
