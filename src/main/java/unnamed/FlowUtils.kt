/*
 * Helpers that collect flows: discard every value, run a latest-only transform, forward into
 * another collector, or launch collection in a scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

suspend fun Flow<*>.collectFlow(): Unit {
    this.collect {}
}

suspend fun <T> Flow<T>.collectMapped(transform: suspend (value: T) -> Unit): Unit {
    // mapLatest cancels an unfinished transform when a newer value arrives.
    this.mapLatest(transform).buffer(0).collectFlow()
}

suspend fun <T> FlowCollector<T>.collectInto(upstream: Flow<T>): Unit {
    // Fails fast if the caller is already cancelled.
    currentCoroutineContext().ensureActive()
    upstream.collect(this)
}

fun Flow<*>.launchCollect(
    coroutineScope: CoroutineScope
): Job = coroutineScope.launch { this@launchCollect.collectFlow() }
