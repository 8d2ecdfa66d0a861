/*
 * Combines two to five flows into one, calling a transform with one value from each. combine2
 * delegates to the library combine. The other builders put their flows into an array and pass it,
 * with a factory that returns null, to combineInternal on the collecting FlowCollector. Its
 * callback receives that collector and a values array, read by index in the order the flows were
 * listed. combine3Scoped hands the collector itself to the transform, which then chooses what to
 * emit and how much.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * 组合多个 Flow（2~5 个泛型版本）。
 */
fun <T1, T2, R> combine2(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> = flow1.combine(flow2, transform)


fun <T1, T2, T3, R> combine3(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend (T1, T2, T3) -> R
): Flow<R> {

    // Flow's type parameter is covariant, so these casts only widen the type. The array is built
    // once and reused by every collection of the returned flow.
    val flows: Array<Flow<Any?>> = arrayOf(
        flow1 as Flow<Any?>,
        flow2 as Flow<Any?>,
        flow3 as Flow<Any?>,
    )

    // The returned flow is cold: nothing is collected until collect runs, and each collect call
    // starts its own combineInternal pass.
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(flows, getEmptyFunction()) { target, values ->
                target.emit(transform(values[0] as T1, values[1] as T2, values[2] as T3,))
            }
        }
    }
}

/**
 * 变换函数以 FlowCollector 为接收者，自行决定发射内容
 */
fun <T1, T2, T3, R> combine3Scoped(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    transform: suspend FlowCollector<R>.(T1, T2, T3) -> Unit
): Flow<R> {
    val flows = arrayOf(flow1, flow2, flow3)
    return flow {
        // Inside the flow builder the receiver is the FlowCollector, so the transform can emit
        // zero, one or several values per callback.
        combineInternal(flows, getEmptyFunction()) { target, values ->
            target.transform(
                values[0] as T1,
                values[1] as T2,
                values[2] as T3
            )
        }
    }
}

fun <T1, T2, T3, T4, R> combine4(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> {
    val flows: Array<Flow<Any?>> = arrayOf(
        flow1 as Flow<Any?>,
        flow2 as Flow<Any?>,
        flow3 as Flow<Any?>,
        flow4 as Flow<Any?>,
    )
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(flows, getEmptyFunction()) { target, values ->
                target.emit(transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4))
            }
        }
    }
}

fun <T1, T2, T3, T4, T5, R> combine5(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    transform: suspend (T1, T2, T3, T4, T5) -> R
): Flow<R> {
    val flows: Array<Flow<Any?>> = arrayOf(
        flow1 as Flow<Any?>,
        flow2 as Flow<Any?>,
        flow3 as Flow<Any?>,
        flow4 as Flow<Any?>,
        flow5 as Flow<Any?>,
    )
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(flows, getEmptyFunction()) { target, values ->
                target.emit(transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5))
            }
        }
    }
}


/**
 * 将接收者 Flow 与另一个 Flow 组合
 */
fun <T1, T2, R> Flow<T1>.combine2Wrapped(other: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // this@combine2Wrapped is the receiver flow, while plain this here would be the
            // anonymous Flow object. Index 0 holds the receiver's value and index 1 the value from
            // other.
            collector.combineInternal(arrayOf(this@combine2Wrapped, other), getEmptyFunction()) { target, values ->
                target.emit(transform(values[0] as T1, values[1] as T2))
            }
        }
    }
}


private fun getNoOpFunction(): () -> Nothing? = EmptyFunction // 静态函数引用不会重复创建对象

private fun getEmptyFunction() = getNoOpFunction()
