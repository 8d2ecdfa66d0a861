package unnamed

/**
 * Base of the growable primitive-array builders: [count] slots are in use, [ensureCapacity] grows
 * the backing array (by default so one more value fits) and [toArrayAny] returns the used part.
 */
abstract class LongListBase {
    abstract fun count(): Int

    abstract fun ensureCapacity(i: Int = count() + 1)

    abstract fun toArrayAny(): Any
}
