/*
 * Forwards a packed value to the callback only when it differs from the last value forwarded. The
 * starting pair of Int.MIN_VALUE halves means the first value that differs from it fires. Equality
 * and the hash code depend on the callback alone.
 */
package unnamed

class ValueChangeListener(
    private val callback: (PackedValue) -> Unit,
    handle: (Long) -> Unit,
) : ValueListenerBase(handle), ValueListener {
    private var lastValue = pack(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun setValue(newValue: PackedValue) {
        if (lastValue != newValue) {
            callback(newValue)
            lastValue = newValue
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueChangeListener) return false
        return callback == other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
