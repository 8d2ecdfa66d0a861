/*
 * Wraps array helpers as static calls for Java callers. The first three delegate to extension
 * functions that compare, hash or print a window of an array that begins at start and spans length
 * elements. The rest allocate, resize or null out slots. The window functions do no bounds checks
 * of their own, so a start or length past the array end fails on the array access.
 */
package unnamed

object ArrayUtils2 {

    @JvmStatic
    fun subarrayEqualsList(
        array: Array<Any?>, start: Int, length: Int, list: List<*>,
    ): Boolean = array.subarrayContentEquals(start, length, list)

    @JvmStatic
    fun subarrayHash(array: Array<Any?>, start: Int, length: Int): Int =
        array.computeSubarrayHash(start, length)

    @JvmStatic
    fun subarrayToStringOf(
        array: Array<Any?>, start: Int, length: Int, collection: Collection<*>,
    ): String = array.computeSubarrayString(start, length, collection)

    @JvmStatic
    fun newArray(capacity: Int): Array<Any?> {
        require(capacity >= 0) { "capacity must be non-negative." }
        return arrayOfNulls(capacity)
    }

    @JvmStatic
    fun copyArray(array: Array<Any?>, newSize: Int): Array<Any?> = array.copyOf(newSize)

    @JvmStatic
    fun clearAt(array: Array<Any?>, index: Int) {
        array[index] = null
    }

    @JvmStatic
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        // fromIndex is inclusive and toIndex exclusive, so an empty or reversed range clears
        // nothing.
        for (index in fromIndex until toIndex) array[index] = null
    }
}


fun Array<Any?>.subarrayContentEquals(start: Int, length: Int, list: List<*>): Boolean {
    // Differing sizes return false at once, so the loop never indexes past the end of the list.
    if (length != list.size) return false
    for (i in 0 until length) {
        if (this[start + i] != list[i]) return false
    }
    return true
}

fun Array<Any?>.computeSubarrayHash(start: Int, length: Int): Int {
    var hash = 1
    for (i in 0 until length) {
        val element = this[start + i]
        // Uses the same 31-based scheme as List.hashCode, with null counted as 0, so [a, null]
        // gives 31 * (31 + a.hashCode()) + 0.
        hash = 31 * hash + (element?.hashCode() ?: 0)
    }
    return hash
}

fun Array<Any?>.computeSubarrayString(
    start: Int, length: Int, collection: Collection<*>,
): String {
    val buffer = StringBuilder(2 + 3 * length)
    buffer.append("[")
    for (i in 0 until length) {
        if (i > 0) buffer.append(", ")
        val element = this[start + i]
        // An element that is the collection itself prints as a marker instead of calling its own
        // toString again.
        if (element === collection) {
            buffer.append("(this Collection)")
        } else {
            buffer.append(element)
        }
    }
    buffer.append("]")
    return buffer.toString()
}
