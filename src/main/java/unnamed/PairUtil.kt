package unnamed

/** A key and its value, as the analytics maps (MapUtil.of) take them. */
object PairUtil {

    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}
