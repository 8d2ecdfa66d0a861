/*
 * List backed by an array of at most 32 elements. Reads go straight to the array after the index
 * is passed to qp1. addAll returns a new list rather than changing this one, and hands off to the
 * builder when the result would exceed 32.
 */
package unnamed

internal class TU2<out E>(private val elements: Array<Any?>) : K0<E>(), HZ0<E> {

    init {
        // The 32-element limit is passed to FS.a when the list is created.
        FS.a(elements.size <= 32)
    }

    override val size: Int
        get() = elements.size

    override fun get(i: Int): E {
        qp1.a(i, size)
        @Suppress("UNCHECKED_CAST")
        return elements[i] as E
    }

    override fun indexOf(o: @UnsafeVariance E): Int {
        return elements.indexOf(o)
    }

    override fun lastIndexOf(o: @UnsafeVariance E): Int {
        return elements.lastIndexOf(o)
    }

    override fun addAll(elements: Collection<@UnsafeVariance E>): rg2<E> {
        // Example: 30 elements plus 2 fit, so the array is copied into 32 slots and filled in
        // order; adding 3 goes through builder() instead.
        if (size + elements.size <= 32) {
            val newElements = this.elements.copyOf(size + elements.size)
            var i = size
            elements.forEach {
                newElements[i] = it
                i++
            }
            return TU2(newElements)
        }
        return this.builder().apply { addAll(elements) }.build()
    }

    override fun builder(): rg2.a<E> {
        return Pg2(this, null, elements, 0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        qp1.b(index, size)
        return TB(elements, index, size)
    }

    internal companion object {
        /**
         * One shared empty instance is cast to any element type, which works because it holds no
         * elements.
         */
        @Suppress("UNCHECKED_CAST")
        private val empty = TU2<Nothing>(emptyArray())
        fun <E> getEmptyList(): rg2<E> {
            return empty as rg2<E>
        }
    }
}
