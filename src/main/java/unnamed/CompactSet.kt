package unnamed

import java.util.ConcurrentModificationException

/**
 * A set that keeps the hashes of its elements and the elements themselves in two parallel arrays.
 */
class CompactSet
/**
 * Elements sit in [elements] at the same index as their hash in [hashes]; only the first [size]
 * slots of each are in use.
 */
constructor(capacity: Int = 0) : MutableSet<Any?> {

    override var size: Int = 0

    var hashes: IntArray = EmptyArrays.EMPTY_INTS

    var elements: Array<Any?> = EmptyArrays.EMPTY_OBJECTS

    init {
        // A non-positive capacity keeps the shared empty arrays until the first insert.
        if (capacity > 0) HashTableHelper.allocArrays(this, capacity)
    }

    /**
     * Adds the specified [element] to this set if it is not already present.
     *
     * @return `true` if the element has been added, `false` if it was already present.
     */
    override fun add(element: Any?): Boolean {
        val oldSize = size
        val hash: Int
        var index: Int
        if (element == null) {
            hash = 0
            index = HashTableHelper.indexOfNull(this)
        } else {
            hash = element.hashCode()
            index = HashTableHelper.indexOf(this, element, hash)
        }
        if (index >= 0) {
            return false
        }

        // A negative index holds the insertion point as its bitwise complement
        index = index.inv()
        if (oldSize >= hashes.size) {
            // Capacity grows 0-3 to 4, 4-7 to 8, then by half: 8 becomes 12, 12 becomes 18.
            val newCapacity = when {
                oldSize >= 8 -> oldSize + (oldSize shr 1)
                oldSize >= 4 -> 8
                else         -> 4
            }
            val oldHashes = hashes
            val oldElements = elements
            HashTableHelper.allocArrays(this, newCapacity)
            // Any change to size while the arrays are swapped means another writer interfered.
            if (oldSize != size) throw ConcurrentModificationException()
            if (hashes.isNotEmpty()) {
                oldHashes.copyInto(hashes, endIndex = oldHashes.size)
                oldElements.copyInto(elements, endIndex = oldElements.size)
            }
        }

        if (index < oldSize) {
            // Shift the tail right by one to open the slot at index, keeping both arrays aligned.
            hashes.copyInto(hashes, destinationOffset = index + 1, startIndex = index, endIndex = oldSize)
            elements.copyInto(elements, destinationOffset = index + 1, startIndex = index, endIndex = oldSize)
        }

        // A size change or an index past the end would put the pair in the wrong slot.
        if (oldSize != size || index >= hashes.size) throw ConcurrentModificationException()
        hashes[index] = hash
        elements[index] = element
        size += 1
        return true
    }

    /**
     * Adds all of the elements in the specified collection to this set if they are not already
     * present. If the given collection is also a [CompactSet], the [addAll] operation is
     * effectively an in-place *set union* operation.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        ensureCapacity(size + elements.size)
        // add is evaluated first so the || never skips it.
        return elements.fold(false) { changed, elem -> add(elem) || changed }
    }

    /**
     * Makes sure that this set can hold at least the specified [minCapacity] number of elements
     * without rehashing.
     */
    fun ensureCapacity(minCapacity: Int) {
        val size = size
        if (hashes.size < minCapacity) {
            val oldHashes = hashes
            val oldElements = elements
            HashTableHelper.allocArrays(this, minCapacity)

            // Only the first size entries are copied; the rest of the new arrays stay empty.
            if (isNotEmpty()) {
                oldHashes.copyInto(hashes, startIndex = 0, endIndex = this.size)
                oldElements.copyInto(elements, startIndex = 0, endIndex = this.size)
            }
        }

        // The collection should not be modified in another thread while we are doing this
        if (size != this.size) throw ConcurrentModificationException()
    }

    /**
     * Removes all elements from this set.
     */
    override fun clear() {
        // Dropping to the shared empty arrays releases the old storage at once.
        if (size != 0) {
            hashes = EmptyArrays.EMPTY_INTS
            elements = EmptyArrays.EMPTY_OBJECTS
            size = 0
        }
        if (size != 0) throw ConcurrentModificationException()
    }

    /**
     * Returns `true` if this set contains the specified [element], `false` otherwise.
     */
    override fun contains(element: Any?): Boolean {
        return indexOf(element) >= 0
    }

    /**
     * Checks whether all elements of the specified [elements] collection are present in this set.
     *
     * @return `true` if this set contains all elements of the specified collection.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (elem in elements) if (!this.contains(elem)) return false
        return true
    }

    fun elementAt(index: Int): Any? = elements[index]

    /**
     * Compares the specified object [other] with this set for equality.
     *
     * Two sets are equal if they have the same sizes and if all elements of the set [other] are
     * contained in this set.
     *
     * @return `true` if the specified object [other] is equal to this set.
     */
    override fun equals(other: Any?): Boolean {
        // A contains call on the other set that throws NullPointerException or ClassCastException
        // counts as not equal.
        return this === other || (other is Set<*> && size == other.size
            && try {
                (0 until size).none { !other.contains(elementAt(it)) }
            } catch (ex: NullPointerException) {
                false
            } catch (ex: ClassCastException) {
                false
            })
    }

    /**
     * Returns the hash code value for this set.
     */
    override fun hashCode(): Int {
        val hashes = hashes
        // The sum of element hashes; null contributes 0, matching the Set hash rule.
        return (0 until size).map { hashes[it] }.sum()
    }

    /**
     * Returns the index of the given [element] if it is present in this set or a negative value
     * otherwise.
     */
    fun indexOf(element: Any?): Int {
        return if (element == null) HashTableHelper.indexOfNull(this)
        else HashTableHelper.indexOf(this, element, element.hashCode())
    }

    /**
     * Returns `true` if the set does not contain any elements.
     */
    override fun isEmpty(): Boolean {
        return size <= 0
    }

    /**
     * Returns an iterator over the elements of this set.
     */
    override fun iterator() = ElementIterator()

    fun currentSize(): Int = size

    /**
     * Removes every element of the given [elements] set from this set.
     *
     * @return `true` if this set has been modified.
     */
    fun removeAllOf(elements: CompactSet): Boolean {
        val otherSize = elements.size
        val oldSize = size
        for (i in 0 until otherSize) remove(elements.elementAt(i))
        return (oldSize != size)
    }

    fun removeAt(index: Int): Any? {
        val oldSize = size
        val elemToRemove = elements[index]
        // Removing the last element goes through clear, which also drops the arrays.
        if (oldSize > 1) {
            val newSize = oldSize - 1
            // Shrink when capacity is above 8 and under a third is used: capacity 30 with 9
            // elements becomes 13.
            if (hashes.size > 8 && size < hashes.size / 3) {
                val newCapacity = when {
                    size > 8 -> (size + (size shr 1))
                    else     -> 8
                }
                val oldHashes = hashes
                val oldElements = elements
                HashTableHelper.allocArrays(this, newCapacity)
                // The new arrays are filled from the old ones, skipping the removed slot.
                if (index > 0) {
                    oldHashes.copyInto(hashes, endIndex = index)
                    oldElements.copyInto(elements, endIndex = index)
                }
                if (index < newSize) {
                    oldHashes.copyInto(hashes, startIndex = index + 1, endIndex = oldSize, destinationOffset = index)
                    oldElements.copyInto(elements, startIndex = index + 1, endIndex = oldSize, destinationOffset = index)
                }
            } else {
                if (index < newSize) {
                    hashes.copyInto(hashes, startIndex = index + 1, endIndex = oldSize, destinationOffset = index)
                    elements.copyInto(elements, startIndex = index + 1, endIndex = oldSize, destinationOffset = index)
                }
                // Clearing the vacated last slot stops the array from keeping the element
                // reachable.
                elements[newSize] = null
            }

            // size must not have changed since the start; only then is it reduced.
            if (oldSize != size) throw ConcurrentModificationException()
            size = newSize
        } else {
            clear()
        }
        return elemToRemove
    }

    /**
     * Removes a single instance of the specified [element] from this set, if it is present.
     *
     * @return `true` if the element has been successfully removed, `false` if it was not present
     *   in the set.
     */
    override fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    /**
     * Removes all elements of the specified [elements] collection from this set.
     *
     * @return `true` if any elements were removed.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        // remove is evaluated first so every element is tried.
        return elements.fold(false) { changed, elem -> remove(elem) || changed }
    }

    /**
     * Retains only the elements in this set that are contained in the specified collection.
     *
     * @return `true` if any element has been removed from this set, `false` if all elements were
     *   retained.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        var changed = false
        // Walking backwards keeps the indices still to visit valid as removeAt shifts later
        // entries left.
        for (i in (0 until size).reversed()) {
            if (elements.contains(this.elements[i]).not()) {
                removeAt(i)
                changed = true
            }
        }
        return changed
    }

    fun toArray(): Array<Any?> = elements.copyOfRange(0, size)

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = when {
        isEmpty() -> "{}"
        else              -> {
            buildString(size * 14) {
                append('{')
                repeat(size) { index ->
                    if (index > 0) append(", ")
                    val element = elementAt(index)
                    // The placeholder avoids endless recursion when the set contains itself.
                    if (element !== this@CompactSet) append(element) else append("(this Set)")
                }
                append('}')
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(array: Array<T>): Array<T> {
        return ArrayFactory.withSize(array, size).also {
            (elements as Array<T>).copyInto(it, endIndex = size)
        }
    }

    // The iterator is given the element count at the time it is created.
    inner class ElementIterator : IndexedIterator<Any?>(currentSize()) {
        override fun valueAt(index: Int): Any? = elementAt(index)
        override fun removeAt(index: Int) {
            this@CompactSet.removeAt(index)
        }
    }
}
