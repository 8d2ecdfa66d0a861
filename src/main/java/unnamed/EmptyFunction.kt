/*
 * Singleton no-argument function object whose every call yields null.
 */
package unnamed

object EmptyFunction : () -> Nothing? {
    // 始终返回 null
    override fun invoke(): Nothing? = null
}
