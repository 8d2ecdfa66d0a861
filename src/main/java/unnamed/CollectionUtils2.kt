package unnamed

/** List helpers callable from Java. */
object CollectionUtils2 {

    /** The element at index, or null when the list is null or the index is outside it. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** A new list holding the elements of collection (empty for null). */
    @JvmStatic
    fun <T> toList(collection: Collection<T>?): ArrayList<T> = ArrayList(collection ?: emptyList())
}
