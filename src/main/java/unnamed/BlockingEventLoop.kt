/*
 * Blocks the calling thread until a coroutine completes, running queued events from an optional
 * event loop between parks, then returns the result or rethrows its failure. joinBlocking must run
 * on the given thread, because unparkOnCompletion wakes exactly that thread when completion
 * happens on another thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop<T>(
    context: CoroutineContext,
    val thread: Thread,
    private val eventLoop: EventLoop?
) : EventLoopImpl<T>(context, true, true) {

    override val isBlockingEvent: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        // 读取时间源（结果不使用）
        TimeSourceHolder.get()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // An interrupt clears the flag, cancels the coroutine with the same exception
                    // and then throws it to the caller.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // With no event loop the park has no time limit, so only completion or an
                    // interrupt wakes the thread; a spurious wake just loops back to these checks.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    TimeSourceHolder.get()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            TimeSourceHolder.get()
        }
        // now return result
        val state = StateHelper.unbox(currentState())
        // A failed state rethrows its cause; any other state is cast unchecked to T.
        return if (state is CompletedExceptionally) throw state.cause else state as T
    }

    override fun unparkOnCompletion(state: Any?) {
        // Unpark waiting thread
        if (Thread.currentThread() != thread) {
            TimeSourceHolder.get()
            LockSupport.unpark(thread)
        }
    }
}
