package unnamed

internal object ValueListUtil {

    internal fun identity(it: Any? = null): Any? {
        return it
    }

    // A single value is held as is, several values are collected in an ArrayList
    internal fun appendValue(it: Any?, value: Any?): Any? {
        if (it == null) {
            return identity(value)
        }

        // An ArrayList already held is appended to in place, so a list stored as a single value
        // gets merged into.
        if (it is ArrayList<*>) {
            (it as ArrayList<Any?>).add(value)
            return identity(it)
        }

        return identity(
            ArrayList<Any?>(4).apply {
                add(it)
                add(value)
            }
        )
    }

}
