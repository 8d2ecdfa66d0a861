/*
 * Forwards upstream values, dropping each one whose key the comparator finds equivalent to the
 * last emitted key; for example, the keys 1, 1, 2, 1 emit three values.
 */
package unnamed

class DistinctUntilChangedFlow(
    private val upstream: Collectable<*>,
    private val keySelector: (Any?) -> Any?,
    private val comparator: (Any?, Any?) -> Boolean
) : Collectable<Any?> {

    override suspend fun collect(collector: ValueCollector<Any?>) {
        // The sentinel lets the first value through even when its key is null.
        var previousKey: Any? = UninitializedSentinel.VALUE

        upstream.collect { value ->
            val key = keySelector(value)

            // Skip values whose key is equivalent to the previous one
            if (previousKey === UninitializedSentinel.VALUE || !comparator(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
