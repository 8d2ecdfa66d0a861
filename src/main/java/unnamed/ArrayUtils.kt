package unnamed

/**
 * Array and list helpers.
 */
object ArrayUtils {

    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.toList()
}
