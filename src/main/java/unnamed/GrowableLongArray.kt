/*
 * Growable list of longs kept in a ULongArray. size starts at the wrapped array's length,
 * ensureCapacity grows storage to the larger of the request and double the current length, and
 * toArray returns a copy trimmed to size.
 */
package unnamed

class GrowableLongArray(var values: ULongArray) : LongListBase() {
    var size: Int = 0
    init {
        size = values.size
        ensureCapacity(10)
    }

    override fun toArrayAny(): Any {
        return toArray()
    }
    override fun ensureCapacity(i: Int) {
        if (values.size < i) {
            // e.g. 4 slots and a request for 10 grow to max(10, 8) = 10 slots.
            values = values.copyOf(i.coerceAtLeast(values.size * 2))
        }
    }

    override fun count(): Int {
        return size
    }

    fun addLong(l: Long) {
        ensureCapacity()
        values[size++] = l.toULong()
    }

    fun toArray(): ULongArray {
        return values.copyOf(count())
    }
}
