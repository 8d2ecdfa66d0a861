package unnamed

import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref

/**
 * Live view of backingList covering backing indices from offset up to offset + sizeCount. Writes
 * go to the backing list, and changes made to it from outside make the view throw.
 */
private class PersistentSubList<T>(
    private val backingList: PersistentList<T>,
    private val offset: Int,
    toIndex: Int
) : MutableList<T> {
    /**
     * Every mutation through this view refreshes the snapshot afterwards, so only changes made
     * elsewhere trip checkForComodification.
     */
    private var expectedModCount: Int = backingList.modCount
    private var sizeCount: Int = toIndex - offset
    override val size: Int
        get() = sizeCount

    /**
     * Adds the specified [element] to the end of this list.
     *
     * @return `true` because the list is always modified as the result of this operation.
     */
    override fun add(element: T): Boolean {
        checkForComodification()
        // Appends right after the view's last element. Example: offset 2, size 3 inserts at
        // backing index 5.
        backingList.add(offset + size, element)
        sizeCount = size + 1
        expectedModCount = backingList.modCount
        return true
    }

    /**
     * Inserts an [element] into the list at the specified [index].
     */
    override fun add(index: Int, element: T) {
        checkForComodification()
        backingList.add(offset + index, element)
        sizeCount = size + 1
        expectedModCount = backingList.modCount
    }

    /**
     * Adds all elements of the specified collection [elements] to the end of this list.
     *
     * @return `true` if the list was changed as the result of the operation.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        return addAll(size, elements)
    }

    /**
     * Inserts all of the elements in the specified [elements] collection into this list at the specified [index].
     *
     * @return `true` if the list was changed as the result of the operation.
     */
    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        // Size grows by elements.size only when the backing list reports a change.
        val result = backingList.addAll(index + offset, elements)
        if (result) {
            sizeCount = size + elements.size
            expectedModCount = backingList.modCount
        }
        return result
    }

    /**
     * Removes all elements from this list.
     *
     * The list will be empty after this call returns.
     */
    override fun clear() {
        // Clearing an empty view changes nothing and skips the comodification check.
        if (size > 0) {
            checkForComodification()
            backingList.removeRange(offset, offset + size)
            sizeCount = 0
            expectedModCount = backingList.modCount
        }
    }

    /** Returns `true` if this list contains the specified [element]. */
    override operator fun contains(element: T): Boolean {
        return indexOf(element) >= 0
    }

    /** Returns `true` if all elements of the specified collection [elements] are contained by this list. */
    override fun containsAll(elements: Collection<T>): Boolean {
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    /** Returns the element at the specified [index] in this list. */
    override operator fun get(index: Int): T {
        checkForComodification()
        ListIndexUtils.checkElementIndex(index, size)
        return backingList[offset + index]
    }

    /**
     * Returns the index of the first occurrence of the specified [element] in this list, or `-1` if the specified
     * [element] is not contained in this list.
     */
    override fun indexOf(element: T): Int {
        checkForComodification()
        for (i in offset until offset + size) {
            // Converts to a view index. Example: offset 2, match at backing index 4 returns 2.
            if (element == backingList[i]) return i - offset
        }
        return -1
    }

    /** Returns `true` if the list is empty. */
    override fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Returns an iterator over the elements of this list.
     */
    override fun iterator(): MutableIterator<T> = listIterator()

    /**
     * Returns the index of the last occurrence of the specified [element] in this list, or -1 if the specified
     * [element] is not contained in this list.
     */
    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        for (i in offset + size - 1 downTo offset) {
            if (element == backingList[i]) return i - offset
        }
        return -1
    }

    /**
     * Returns a list iterator over the elements of this list.
     */
    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    /**
     * Returns a list iterator over the elements of this list, starting from the specified [index].
     */
    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // The cursor holds the index of the last element returned, so starting at index means the
        // cursor is index - 1.
        return PersistentSubListIterator(Ref.IntRef().apply { element = index - 1 }, this)
    }

    /**
     * Removes a single instance of the specified [element] from this list if it is present.
     *
     * @return `true` if the element has been successfully removed, `false` if it was not present.
     */
    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else {
            false
        }
    }

    /**
     * Removes all of the elements of the specified collection [elements] from this list.
     *
     * @return `true` if the list has been changed as the result of the operation.
     */
    override fun removeAll(elements: Collection<T>): Boolean {
        var result = false
        // Removes one occurrence for each item in elements, so duplicates there remove several
        // matches.
        elements.forEach { if (remove(it)) result = true }
        return result
    }

    /**
     * Removes an element at the specified [index].
     */
    override fun removeAt(index: Int): T {
        checkForComodification()
        val res = backingList.removeAt(offset + index)
        sizeCount = size - 1
        expectedModCount = backingList.modCount
        return res
    }

    /**
     * Retains only the elements in this list that are contained in the specified collection [elements].
     *
     * @return `true` if the list has been changed as the result of the operation.
     */
    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        // Only elements inside this view's range are considered, and the return value is the
        // number removed.
        val countRemoved = backingList.retainAllRange(elements, offset, offset + size)
        if (countRemoved > 0) {
            expectedModCount = backingList.modCount
            sizeCount = size - countRemoved
        }
        return countRemoved > 0
    }

    /**
     * Replaces the element at the specified [index] in this list with the specified [element].
     */
    override operator fun set(index: Int, element: T): T {
        ListIndexUtils.checkElementIndex(index, size)
        checkForComodification()
        val result = backingList.set(index + offset, element)
        expectedModCount = backingList.modCount
        return result
    }

    /**
     * Bounds are relative to this view. Example: offset 2, subList(1, 3) covers backing indices 3
     * until 5 of the same backing list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        require(fromIndex in 0..toIndex && toIndex <= size) {
            "fromIndex or toIndex are out of bounds"
        }
        checkForComodification()
        return PersistentSubList(backingList, fromIndex + offset, toIndex + offset)
    }

    /**
     * Checks that the structure of the backing list was not modified, based on the `modCount` counter of the backing list.
     *
     * @throws ConcurrentModificationException if the backing list structure was modified.
     */
    private fun checkForComodification() {
        if (backingList.modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    /**
     * Reads through parent.get, so every step checks for comodification. Structural changes
     * through the iterator always throw.
     */
    private class PersistentSubListIterator<T>(
        private val indexRef: Ref.IntRef,
        private val parent: PersistentSubList<T>
    ) : MutableListIterator<T> {

        /**
         * Not supported; always throws.
         */
        override fun add(element: T) {
            ListIndexUtils.unsupported()
        }
        /**
         * Not supported; always throws.
         */
        override fun remove() {
            ListIndexUtils.unsupported()
        }
        /**
         * Not supported; always throws.
         */
        override fun set(element: T) {
            ListIndexUtils.unsupported()
        }

        /**
         * Returns `true` if the iterator has more elements when traversing the list in the forward direction.
         */
        override fun hasNext(): Boolean =
            indexRef.element < parent.size - 1

        /**
         * Returns `true` if the iterator has more elements when traversing the list in the reverse direction.
         */
        override fun hasPrevious(): Boolean =
            indexRef.element >= 0

        /**
         * Returns the next element in the list and advances the cursor position.
         */
        override fun next(): T {
            // Example: a fresh iterator has cursor -1, so the first next() returns element 0 and
            // sets the cursor to 0.
            val nextIndex = indexRef.element + 1
            ListIndexUtils.checkElementIndex(nextIndex, parent.size)
            indexRef.element = nextIndex
            return parent[nextIndex]
        }

        /**
         * Returns the index of the element that would be returned by a subsequent call to [next].
         */
        override fun nextIndex(): Int =
            indexRef.element + 1

        /**
         * Returns the previous element in the list and moves the cursor position backwards.
         */
        override fun previous(): T {
            // Returns the element at the cursor and then steps back, so next() followed by
            // previous() yields the same element.
            val index = indexRef.element
            ListIndexUtils.checkElementIndex(index, parent.size)
            indexRef.element = index - 1
            return parent[index]
        }

        /**
         * Returns the index of the element that would be returned by a subsequent call to [previous].
         */
        override fun previousIndex(): Int =
            indexRef.element
    }
}
