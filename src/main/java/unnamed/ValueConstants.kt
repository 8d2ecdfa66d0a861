/*
 * Names 0 and 1 as Int values; of and hashOf both return the Int unchanged, and sameValue is plain
 * equality.
 */
package unnamed

/**
 * 整数常量及其比较、哈希工具。
 */
internal abstract class ValueConstants {
    companion object {
        inline val Zero: Int get() = of(0)
        inline val One: Int get() = of(1)
        inline fun of(value: Int): Int = value
        inline fun sameValue(a: Int, b: Int): Boolean = a == b
        inline fun hashOf(value: Int): Int = value.hashCode()
    }

}
